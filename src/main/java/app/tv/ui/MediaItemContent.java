/*
 * Draws one media card as the body of a focusable surface, receiving the focus flag, the Composer
 * and the change bits on each recomposition. A clipped, panel-coloured outer box stacks the
 * artwork, a shimmer layer, a selection indicator, optional live, watched and type badges, a
 * bottom-left info column and an optional progress bar. Later children are drawn above earlier
 * ones. Each nested box follows the same node sequence on the shared Composer, and each
 * conditional part sits in its own replace group, so the slot layout stays aligned between
 * recompositions. The item type selects the image scaling, the title framing, the metadata row and
 * the badge label.
 */
package app.tv.ui;

import app.compose.util.Details2BridgesKt;
import app.compose.util.RadioSetBridgesKt;
import app.compose.util.TvUiBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.data.MediaType;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The three constructor values are captured once, and invoke reads them on every recomposition;
 * only the focus flag arrives per call.
 */
public final class MediaItemContent implements Function3 {
    public final MediaItemData $item;
    public final boolean $selected;
    /**
     * Used only to pick the title text size, so changing its unit or scale shifts that threshold.
     */
    public final int $maxWidth;

    public MediaItemContent(MediaItemData item, boolean selected, int maxWidth) {
        this.$item = item;
        this.$selected = selected;
        this.$maxWidth = maxWidth;
    }

    @Override
    public final Object invoke(Object focusArg, Object composerArg, Object changedArg) {
        // The arguments are unboxed directly, so a null focus flag or change value throws
        // NullPointerException.
        boolean hasFocus = (Boolean) focusArg;
        Composer $this$TvSurface = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When neither bit in mask 6 is set, the focus flag's state is still unknown, so it is
        // asked for: 4 if it changed since the last composition, otherwise 2.
        if ((changed & 6) == 0) {
            changed |= $this$TvSurface.changed(hasFocus) ? 4 : 2;
        }
        // Work is needed unless the masked bits equal exactly 18; for example, changed 0 with an
        // unchanged focus flag becomes 2, and 2 & 0x13 = 2, which is not 18, so the body runs.
        boolean parametersChanged = (changed & 0x13) != 18;
        int skipFlags = changed & 1;
        Composer $this$Box = $this$TvSurface;
        androidx.compose.runtime.Applier applier = $this$Box.getApplier();
        // If the Composer says nothing needs redrawing, the whole body is skipped via
        // skipToGroupEnd at the bottom, keeping the previously emitted nodes.
        if ($this$Box.shouldExecute(parametersChanged, skipFlags)) {
            // Card container: clipped, panel-coloured box
            Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            Modifier clipped = ClipKt.clip(fill, TvUiBridgesKt.roundedCornerShape(8));
            long panelColor = app.tv.theme.ColorKt.getCardBackground();
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier panelBackground = UiBridgesKt.background(clipped, panelColor, rectangle);
            Alignment center = Alignment.Companion.getCenter();
            // The outer box centres its children by default; children that call align override
            // this per child.
            MeasurePolicy measurePolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(center, false);
            long keyHash = $this$Box.getCompositeKeyHashCode();
            // The 64-bit key hash is folded into an int by XORing its high half into the low half;
            // for example, 0x1_00000002 gives 2 ^ 1 = 3.
            int keyHashCode = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = $this$Box.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($this$TvSurface, panelBackground);
            // The node constructor and the setter functions are fetched once here and reused for
            // every nested box below, so every box node is built the same way.
            Function0 factory = UiComposeBridges.getConstructor();
            // If the Composer is inserting, a fresh node is created; otherwise the existing node
            // at this slot is reused. Each startReusableNode must be matched by an endNode, and
            // this one is closed at the very end of the body.
            $this$Box.startReusableNode();
            if ($this$Box.getInserting()) {
                $this$Box.createNode(factory);
            } else {
                $this$Box.useNode();
            }
            Function2 setMeasurePolicy = UiComposeBridges.getSetMeasurePolicy();
            UiComposeBridges.set($this$TvSurface, measurePolicy, setMeasurePolicy);
            Function2 setLocalMap = UiComposeBridges.getSetResolvedCompositionLocals();
            UiComposeBridges.set($this$TvSurface, localMap, setLocalMap);
            Integer keyHashValue = keyHashCode;
            Function2 setKeyHash = UiComposeBridges.getSetCompositeKeyHash();
            UiComposeBridges.set($this$TvSurface, keyHashValue, setKeyHash);
            Function1 updater = UiComposeBridges.getApplyOnDeactivatedNodeAssertion();
            // The setters run in a fixed order for every node: measure policy, composition locals,
            // key hash, reconcile, then modifier. The nested boxes repeat that order.
            UiComposeBridges.reconcile($this$TvSurface, updater);
            Function2 setModifier = UiComposeBridges.getSetModifier();
            UiComposeBridges.set($this$TvSurface, materialized, setModifier);
            MediaItemData $item = this.$item;
            MediaType type = $item.getType();
            MediaType live = MediaType.LIVE;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Live items get a padded inner box with fixed-width artwork scaled to fit; all other
            // types fill the card with cropped artwork.
            if (type == live) {
                $this$Box.startReplaceGroup(1335955296);
                Modifier imagePadding = TvUiBridgesKt.padding(fill, 12, 26, 0);
                MeasurePolicy imageMeasurePolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                long imageKeyHash = $this$Box.getCompositeKeyHashCode();
                int imageKeyHashCode = (int) (imageKeyHash ^ imageKeyHash >>> 32);
                CompositionLocalMap imageLocalMap = $this$Box.getCurrentCompositionLocalMap();
                Modifier imageMaterialized = ComposedModifierKt.materializeModifier($this$TvSurface, imagePadding);
                $this$Box.startReusableNode();
                if ($this$Box.getInserting()) {
                    $this$Box.createNode(factory);
                } else {
                    $this$Box.useNode();
                }
                UiComposeBridges.set($this$TvSurface, imageMeasurePolicy, setMeasurePolicy);
                UiComposeBridges.set($this$TvSurface, imageLocalMap, setLocalMap);
                UiComposeBridges.set($this$TvSurface, imageKeyHashCode, setKeyHash); UiComposeBridges.reconcile($this$TvSurface, updater);
                UiComposeBridges.set($this$TvSurface, imageMaterialized, setModifier);
                // Fixed at 76 wide, so a live logo keeps one size regardless of the card width.
                Modifier imageWidth = RadioSetBridgesKt.width(modifierCompanion, 76);
                int imageChanged = MediaItemData.$stable | 0xc30;
                MediaImagesKt.MediaItemImage($item, imageWidth, false, ContentScale.Companion.getFit(), $this$TvSurface, imageChanged, 4);
                // Closes the inner image box before its replace group ends; swapping these two
                // calls would unbalance the node and group stacks.
                $this$Box.endNode();
                $this$Box.endReplaceGroup();
            } else {
                $this$Box.startReplaceGroup(1336210612);
                int imageChanged = MediaItemData.$stable | 0xc30;
                // Uses the card's fill modifier directly, so the cropped image covers the whole
                // clipped card with no inner box.
                MediaImagesKt.MediaItemImage($item, fill, false, ContentScale.Companion.getCrop(), $this$TvSurface, imageChanged, 4);
                $this$Box.endReplaceGroup();
            }
            // Emitted after the artwork, so the light shimmer brush is painted over the full card
            // above the image.
            BoxKt.Box(BackgroundKt.background(fill, MediaItemViewsKt.getShimmerBrushLight(), RectangleShapeKt.getRectangleShape(), 1.0F), $this$TvSurface, 6);
            Alignment bottom = Alignment.Companion.getBottomCenter();
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The selection indicator box is pinned to the bottom centre and inset by the shared
            // 7-unit padding, which later badges reuse.
            Modifier selectionAligned = boxScope.align(modifierCompanion, bottom);
            float badgePadding = 7;
            Modifier selectionPadded = RadioSetBridgesKt.padding(selectionAligned, badgePadding);
            MeasurePolicy selectionMeasurePolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(center, false);
            long selectionKeyHash = $this$Box.getCompositeKeyHashCode();
            int selectionKeyHashCode = (int) (selectionKeyHash ^ selectionKeyHash >>> 32);
            CompositionLocalMap selectionLocalMap = $this$Box.getCurrentCompositionLocalMap();
            Modifier selectionMaterialized = ComposedModifierKt.materializeModifier($this$TvSurface, selectionPadded);
            $this$Box.startReusableNode();
            if ($this$Box.getInserting()) {
                $this$Box.createNode(factory);
            } else {
                $this$Box.useNode();
            }
            UiComposeBridges.set($this$TvSurface, selectionMeasurePolicy, setMeasurePolicy);
            UiComposeBridges.set($this$TvSurface, selectionLocalMap, setLocalMap);
            UiComposeBridges.set($this$TvSurface, selectionKeyHashCode, setKeyHash); UiComposeBridges.reconcile($this$TvSurface, updater);
            UiComposeBridges.set($this$TvSurface, selectionMaterialized, setModifier);
            // Receives the constructor's selected flag as is; this box is emitted for every item,
            // whether or not it is selected.
            MediaItemViewsKt.selectionIndicator(this.$selected, $this$TvSurface, 0);
            $this$Box.endNode();
            // The live badge appears only for live items not yet marked watched; because the
            // watched badge below needs the opposite flag, the two never show together.
            if ($item.getType() == live && !$item.getWatched()) {
                $this$Box.startReplaceGroup(1336549845);
                Modifier liveBadge = TvUiBridgesKt.padding(UiBridgesKt.background(RadioSetBridgesKt.padding(boxScope.align(modifierCompanion, center), badgePadding), Details2BridgesKt.subtleText(), TvUiBridgesKt.roundedCornerShape(4)), 6, 2, 0);
                MeasurePolicy liveMeasurePolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(center, false);
                long liveKeyHash = $this$Box.getCompositeKeyHashCode();
                int liveKeyHashCode = (int) (liveKeyHash ^ liveKeyHash >>> 32);
                CompositionLocalMap liveLocalMap = $this$Box.getCurrentCompositionLocalMap();
                Modifier liveMaterialized = ComposedModifierKt.materializeModifier($this$TvSurface, liveBadge);
                $this$Box.startReusableNode();
                if ($this$Box.getInserting()) {
                    $this$Box.createNode(factory);
                } else {
                    $this$Box.useNode();
                }
                UiComposeBridges.set($this$TvSurface, liveMeasurePolicy, setMeasurePolicy);
                UiComposeBridges.set($this$TvSurface, liveLocalMap, setLocalMap);
                UiComposeBridges.set($this$TvSurface, liveKeyHashCode, setKeyHash); UiComposeBridges.reconcile($this$TvSurface, updater);
                UiComposeBridges.set($this$TvSurface, liveMaterialized, setModifier);
                TvUiBridgesKt.Text("AO VIVO", null, ColorKt.Color(4294967295L), TextUnitKt.getSp(7), FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, null, 131026, $this$TvSurface, 0, 0);
                $this$Box.endNode();
                $this$Box.endReplaceGroup();
            } else {
                // Even when nothing is drawn, an empty group is opened and closed so that this
                // position always holds a group whichever branch ran.
                $this$Box.startReplaceGroup(1336837184);
                $this$Box.endReplaceGroup();
            }
            // Watched items get a centred badge; since the focused type badge further down
            // requires an unwatched item, a watched card never shows it.
            if ($item.getWatched()) {
                $this$Box.startReplaceGroup(1336871160);
                Modifier watchedPadded = RadioSetBridgesKt.padding(boxScope.align(modifierCompanion, center), badgePadding);
                MeasurePolicy watchedMeasurePolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(center, false);
                long watchedKeyHash = $this$Box.getCompositeKeyHashCode();
                int watchedKeyHashCode = (int) (watchedKeyHash ^ watchedKeyHash >>> 32);
                CompositionLocalMap watchedLocalMap = $this$Box.getCurrentCompositionLocalMap();
                Modifier watchedMaterialized = ComposedModifierKt.materializeModifier($this$TvSurface, watchedPadded);
                $this$Box.startReusableNode();
                if ($this$Box.getInserting()) {
                    $this$Box.createNode(factory);
                } else {
                    $this$Box.useNode();
                }
                UiComposeBridges.set($this$TvSurface, watchedMeasurePolicy, setMeasurePolicy);
                UiComposeBridges.set($this$TvSurface, watchedLocalMap, setLocalMap);
                UiComposeBridges.set($this$TvSurface, watchedKeyHashCode, setKeyHash); UiComposeBridges.reconcile($this$TvSurface, updater);
                UiComposeBridges.set($this$TvSurface, watchedMaterialized, setModifier);
                MediaItemViewsKt.watchedBadge($this$TvSurface, 0);
                $this$Box.endNode();
                $this$Box.endReplaceGroup();
            } else {
                $this$Box.startReplaceGroup(1336971104);
                $this$Box.endReplaceGroup();
            }
            // Info column: badges, title and metadata
            Modifier infoPadded = RadioSetBridgesKt.padding(boxScope.align(modifierCompanion, Alignment.Companion.getBottomStart()), 10);
            // The info column stacks its children from the top with start alignment, while the
            // column itself is aligned to the card's bottom-left corner with 10 units of padding.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $this$TvSurface, 0);
            long infoKeyHash = $this$Box.getCompositeKeyHashCode();
            int infoKeyHashCode = (int) (infoKeyHash ^ infoKeyHash >>> 32);
            CompositionLocalMap infoLocalMap = $this$Box.getCurrentCompositionLocalMap();
            Modifier infoMaterialized = ComposedModifierKt.materializeModifier($this$TvSurface, infoPadded);
            $this$Box.startReusableNode();
            if ($this$Box.getInserting()) {
                $this$Box.createNode(factory);
            } else {
                $this$Box.useNode();
            }
            UiComposeBridges.set($this$TvSurface, columnMeasurePolicy, setMeasurePolicy);
            UiComposeBridges.set($this$TvSurface, infoLocalMap, setLocalMap);
            UiComposeBridges.set($this$TvSurface, infoKeyHashCode, setKeyHash); UiComposeBridges.reconcile($this$TvSurface, updater);
            UiComposeBridges.set($this$TvSurface, infoMaterialized, setModifier);
            // The new-episode label and a 3-unit spacer appear only when isNew is true, above the
            // title.
            if ($item.isNew()) {
                $this$Box.startReplaceGroup(371734365);
                TvUiBridgesKt.Text("NOVO EPISÓDIO", null, ColorKt.Color(4292912127L), TextUnitKt.getSp(7), FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, null, 131026, $this$TvSurface, 0, 0);
                SpacerKt.Spacer(RadioSetBridgesKt.height(modifierCompanion, 3), $this$TvSurface, 0);
                $this$Box.endReplaceGroup();
            } else {
                $this$Box.startReplaceGroup(371912150);
                $this$Box.endReplaceGroup();
            }
            int $maxWidth = this.$maxWidth;
            // Movie and series titles sit in a rounded, tinted and bordered box; the border uses
            // the title colour at 0.1 alpha with the same corner radius as the clip.
            if ($item.getType() == MediaType.MOVIE || $item.getType() == MediaType.SERIES) {
                $this$Box.startReplaceGroup(372020216);
                float cornerRadius = 6;
                Modifier titleBackground = UiBridgesKt.background(ClipKt.clip(modifierCompanion, TvUiBridgesKt.roundedCornerShape(cornerRadius)), ColorKt.Color(3641250079L), rectangle);
                long titleColor = ColorKt.Color(4294967295L);
                Modifier titlePadded = TvUiBridgesKt.padding(RadioSetBridgesKt.border(titleBackground, 1, TvUiBridgesKt.copy(titleColor, 0.1F), TvUiBridgesKt.roundedCornerShape(cornerRadius)), badgePadding, 4, 0);
                MeasurePolicy titleMeasurePolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(center, false);
                long titleKeyHash = $this$Box.getCompositeKeyHashCode();
                int titleKeyHashCode = (int) (titleKeyHash ^ titleKeyHash >>> 32);
                CompositionLocalMap titleLocalMap = $this$Box.getCurrentCompositionLocalMap();
                Modifier titleMaterialized = ComposedModifierKt.materializeModifier($this$TvSurface, titlePadded);
                $this$Box.startReusableNode();
                if ($this$Box.getInserting()) {
                    $this$Box.createNode(factory);
                } else {
                    $this$Box.useNode();
                }
                UiComposeBridges.set($this$TvSurface, titleMeasurePolicy, setMeasurePolicy);
                UiComposeBridges.set($this$TvSurface, titleLocalMap, setLocalMap);
                UiComposeBridges.set($this$TvSurface, titleKeyHashCode, setKeyHash); UiComposeBridges.reconcile($this$TvSurface, updater);
                UiComposeBridges.set($this$TvSurface, titleMaterialized, setModifier);
                // The size switches at 150: a maxWidth of 149 gives 13 sp, and 150 or more gives
                // 15 sp. Both title paths pass the same 2 to two parameters, so the two layouts
                // stay consistent.
                TvUiBridgesKt.Text($item.getName(), null, titleColor, $maxWidth < 150 ? TextUnitKt.getSp(13) : TextUnitKt.getSp(15), FontWeight.Companion.getMedium(), 0L, null, 0L, 2, false, 2, 0, null, null, 120786, $this$TvSurface, 0, 0);
                $this$Box.endNode();
                $this$Box.endReplaceGroup();
            } else {
                $this$Box.startReplaceGroup(372825100);
                String name = $item.getName();
                // Other types draw the title directly in the column, with no framing box, using
                // the same size rule.
                TvUiBridgesKt.Text(name, null, ColorKt.Color(4294967295L), $maxWidth < 150 ? TextUnitKt.getSp(13) : TextUnitKt.getSp(15), FontWeight.Companion.getMedium(), 0L, null, 0L, 2, false, 2, 0, null, null, 120786, $this$TvSurface, 0, 0);
                $this$Box.endReplaceGroup();
            }
            SpacerKt.Spacer(RadioSetBridgesKt.height(modifierCompanion, 5), $this$TvSurface, 0);
            // The case labels are slots of this map, not ordinals of MediaType.
            // Tabela do when sobre o tipo, na ordem dos ramos: série 1, filme 2, canal 3, episódio 4.
            int[] typeOrdinals = new int[MediaType.values().length];
            typeOrdinals[MediaType.SERIES.ordinal()] = 1; typeOrdinals[MediaType.MOVIE.ordinal()] = 2; typeOrdinals[MediaType.LIVE.ordinal()] = 3; typeOrdinals[MediaType.EPISODE.ordinal()] = 4;
            // Any type missing from the map reads slot 0, so it falls to the default branch here,
            // along with live and episode items, which hold slots 3 and 4.
            switch (typeOrdinals[$item.getType().ordinal()]) {
                case 1:
                    $this$Box.startReplaceGroup(2090251360);
                    // Series pass their seasons count to the rating row.
                    MediaItemViewsKt.ratingRow($item.getRating(), $item.getYear(), $item.getSeasonsCount(), $this$TvSurface, 0, 0);
                    $this$Box.endReplaceGroup();
                    break;
                case 2:
                    $this$Box.startReplaceGroup(2090254285);
                    // Movies pass 0 for the seasons count and a different final argument, 4, than
                    // series do.
                    MediaItemViewsKt.ratingRow($item.getRating(), $item.getYear(), 0, $this$TvSurface, 0, 4);
                    $this$Box.endReplaceGroup();
                    break;
                default:
                    $this$Box.startReplaceGroup(2090256284);
                    // Live, episode and any unmapped types use the shared metadata row; here the
                    // rating and year are passed and the two middle arguments are null.
                    ScreenComponentsKt.MediaMetadataRow($item.getRating(), $item.getYear(), null, null, true, $this$TvSurface, 24576);
                    $this$Box.endReplaceGroup();
                    break;
            }
            // Closes the info column node opened for the badges, title and metadata.
            $this$Box.endNode();
            // The progress bar spans the full card width along the bottom edge, and appears only
            // for a progress strictly above 0, so 0 or a negative value draws nothing.
            if ($item.getProgress() > 0.0f) {
                $this$Box.startReplaceGroup(1338903117);
                MediaItemViewsKt.progressBar($item.getProgress(), SizeKt.fillMaxWidth(boxScope.align(modifierCompanion, Alignment.Companion.getBottomStart()), 1.0f), $this$TvSurface, 0);
                $this$Box.endReplaceGroup();
            } else {
                $this$Box.startReplaceGroup(1339013632);
                $this$Box.endReplaceGroup();
            }
            // The type label is shown only while the card has focus and the item is unwatched; a
            // focused, unwatched live card shows both this and the live badge, each centred.
            if (hasFocus && !$item.getWatched()) {
                $this$Box.startReplaceGroup(2121405873);
                Modifier typeBadge = TvUiBridgesKt.padding(UiBridgesKt.background(RadioSetBridgesKt.padding(boxScope.align(modifierCompanion, center), badgePadding), RadioSetBridgesKt.accentColor(), TvUiBridgesKt.roundedCornerShape(4)), badgePadding, 3, 0);
                MeasurePolicy typeMeasurePolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(center, false);
                long typeKeyHash = $this$Box.getCompositeKeyHashCode();
                int typeKeyHashCode = (int) (typeKeyHash ^ typeKeyHash >>> 32);
                CompositionLocalMap typeLocalMap = $this$Box.getCurrentCompositionLocalMap();
                Modifier typeMaterialized = ComposedModifierKt.materializeModifier($this$TvSurface, typeBadge);
                $this$Box.startReusableNode();
                if ($this$Box.getInserting()) {
                    $this$Box.createNode(factory);
                } else {
                    $this$Box.useNode();
                }
                UiComposeBridges.set($this$TvSurface, typeMeasurePolicy, setMeasurePolicy);
                UiComposeBridges.set($this$TvSurface, typeLocalMap, setLocalMap);
                UiComposeBridges.set($this$TvSurface, typeKeyHashCode, setKeyHash); UiComposeBridges.reconcile($this$TvSurface, updater);
                UiComposeBridges.set($this$TvSurface, typeMaterialized, setModifier);
                String typeLabel;
                // Reuses the type map; a type outside the four mapped ones reads slot 0 and throws
                // NoWhenBranchMatchedException, but only when this focused badge is drawn.
                switch (typeOrdinals[$item.getType().ordinal()]) {
                    case 1:
                        typeLabel = "S\u00c9RIE";
                        break;
                    case 2:
                        typeLabel = "DESTAQUE";
                        break;
                    case 3:
                        typeLabel = "CANAL";
                        break;
                    case 4:
                        typeLabel = "EPIS\u00d3DIO";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                TvUiBridgesKt.Text(typeLabel, null, ColorKt.Color(4294967295L), TextUnitKt.getSp(7), FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, null, null, 131026, $this$TvSurface, 0, 0);
                $this$Box.endNode();
                $this$Box.endReplaceGroup();
            } else {
                $this$Box.startReplaceGroup(1339579072);
                $this$Box.endReplaceGroup();
            }
            // Closes the outer card box; every node opened above must already be closed at this
            // point, or the Composer's node stack is left unbalanced.
            $this$Box.endNode();
        } else {
            $this$Box.skipToGroupEnd();
        }
        // The lambda has no result of its own; Unit is returned on both the drawn and the skipped
        // paths.
        return Unit.INSTANCE;
    }
}
