/*
 * Renders one media card into a Compose composer when invoked, picking one of two layouts by kind
 * and reading the name, watched flag, progress and type of the held MediaItemData. Both layouts
 * build the same node tree by hand: an outer box with the cropped image, a brush overlay, a
 * favorite-icon box, an optional watched-badge box and a bottom title column that may hold a
 * progress track. Each node is opened with startReusableNode, filled through UiComposeBridges
 * setters and closed with endNode in nesting order. Optional parts sit in replace groups that have
 * their own key for each branch.
 */
package app.tv.ui;

import app.compose.util.RadioSetBridgesKt;
import app.compose.util.TvUiBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;
import app.tv.theme.ColorKt;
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
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.data.MediaType;

/**
 * Card body with two layouts chosen by kind. 0 draws the card clipped with TvUiBridgesKt.roundedCornerShape(9), whose
 * favorite icon follows highlighted. Any other value draws the wide card, which always passes
 * false to the icon and shows its progress bar only for some items.
 */
public final class MediaItemCardContent implements Function3 {
    public final int kind;
    /**
     * The item's getters are read each time invoke runs the body, so the card shows the values
     * they return at composition time, not at construction.
     */
    public final MediaItemData item;
    /**
     * Reaches favoriteIcon only when kind is 0; in the other layout it only widens the set of
     * items that get a progress bar.
     */
    public final boolean highlighted;

    /**
     * Argument order is item, highlighted, kind, although kind is declared first among the fields.
     */
    public MediaItemCardContent(MediaItemData item, boolean highlighted, int kind) {
        this.kind = kind;
        this.item = item;
        this.highlighted = highlighted;
    }

    @Override
    public final Object invoke(Object visible, Object composerObj, Object changedObj) {
        // Each branch casts the second argument to Composer and unboxes the third as the changed
        // int; the first argument is not read.
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // The body may be skipped only when bit 4 is set and bit 0 is clear: changed
                    // 16 gives 16 & 0x11 = 16, so this is false; changed 17 gives 17, so this is
                    // true and shouldExecute is told the parameters changed.
                    boolean notSkippable = (changed & 0x11) != 16;
                    // Bit 0 of changed is passed on as the flags argument of shouldExecute.
                    int forceBit = changed & 1;
                    Composer composerImpl = composer;
                    androidx.compose.runtime.Applier applier = composerImpl.getApplier();
                    // When shouldExecute returns false, the else branch calls skipToGroupEnd and
                    // keeps the nodes emitted last time instead of building them again.
                    if (composerImpl.shouldExecute(notSkippable, forceBit)) {
                        // Card box: rounded corners, background, image and overlay
                        Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                        // The clip comes before the background, so the card colour is painted
                        // inside the rounded shape of corner size 9. fillModifier itself stays
                        // unclipped and is reused for the image and overlay below.
                        Modifier cardModifier = UiBridgesKt.background(ClipKt.clip(fillModifier, TvUiBridgesKt.roundedCornerShape(9)), ColorKt.getCardBackground(), RectangleShapeKt.getRectangleShape());
                        Alignment topStart = Alignment.Companion.getTopStart();
                        // topStart only places children that set no alignment of their own; the
                        // icon, badge and title column each set theirs through boxScope.align.
                        MeasurePolicy cardPolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(topStart, false);
                        long cardHash = composerImpl.getCompositeKeyHashCode();
                        // Folds the 64-bit key hash into an int by XORing its high and low halves;
                        // a hash of 0x0000000100000002 gives 1 ^ 2 = 3.
                        int cardKey = (int) (cardHash ^ cardHash >>> 32);
                        CompositionLocalMap cardLocals = composerImpl.getCurrentCompositionLocalMap();
                        // Composed modifiers are resolved against the composer here, before the
                        // result is stored on the node by the last setter below.
                        Modifier cardMaterialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
                        // Fetched once and reused for every nested node below, as are the setter
                        // functions fetched next.
                        Function0 nodeFactory = UiComposeBridges.getConstructor();
                        composerImpl.startReusableNode();
                        // A new node is created only while the composer is inserting. On
                        // recomposition useNode takes the node already in this slot, so each set
                        // call that follows updates that existing node.
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        Function2 setPolicy = UiComposeBridges.getSetMeasurePolicy();
                        UiComposeBridges.set(composer, cardPolicy, setPolicy);
                        Function2 setLocals = UiComposeBridges.getSetResolvedCompositionLocals();
                        UiComposeBridges.set(composer, cardLocals, setLocals);
                        Integer boxedCardKey = cardKey;
                        Function2 setKeyHash = UiComposeBridges.getSetCompositeKeyHash();
                        UiComposeBridges.set(composer, boxedCardKey, setKeyHash);
                        Function1 applyKeyHash = UiComposeBridges.getApplyOnDeactivatedNodeAssertion();
                        UiComposeBridges.reconcile(composer, applyKeyHash);
                        Function2 setModifier = UiComposeBridges.getSetModifier();
                        // The modifier is set last. The icon, badge, column and track nodes repeat
                        // the same order of setters on their own nodes.
                        UiComposeBridges.set(composer, cardMaterialized, setModifier);
                        int imageFlags = MediaItemData.$stable | 0xc30;
                        MediaItemData data = item;
                        // The image is emitted as the first child, so the overlay box emitted next
                        // is drawn on top of it; both use fillModifier to cover the whole card.
                        MediaImagesKt.MediaItemImage(data, fillModifier, false, ContentScale.Companion.getCrop(), composer, imageFlags, 4);
                        // A Box with only a modifier acts as a layer that paints the shimmer brush
                        // with alpha 1.0 over the image.
                        BoxKt.Box(BackgroundKt.background(fillModifier, MediaItemViewsKt.getShimmerBrushDark(), RectangleShapeKt.getRectangleShape(), 1.0F), composer, 6);
                        // Favorite icon in the corner
                        Alignment iconAlignment = Alignment.Companion.getTopEnd();
                        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                        Modifier.Companion baseModifier = Modifier.Companion;
                        Modifier iconAligned = boxScope.align(baseModifier, iconAlignment);
                        // The same inset of 6 is reused for the watched badge, so both top corners
                        // are equally padded.
                        float cornerPadding = 6;
                        Modifier iconModifier = RadioSetBridgesKt.padding(iconAligned, cornerPadding);
                        MeasurePolicy iconPolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(topStart, false);
                        long iconHash = composerImpl.getCompositeKeyHashCode();
                        int iconKey = (int) (iconHash ^ iconHash >>> 32);
                        CompositionLocalMap iconLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier iconMaterialized = ComposedModifierKt.materializeModifier(composer, iconModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        UiComposeBridges.set(composer, iconPolicy, setPolicy);
                        UiComposeBridges.set(composer, iconLocals, setLocals);
                        UiComposeBridges.set(composer, iconKey, setKeyHash); UiComposeBridges.reconcile(composer, applyKeyHash);
                        UiComposeBridges.set(composer, iconMaterialized, setModifier);
                        // highlighted is passed straight to favoriteIcon. The endNode right after
                        // closes the icon box, so the icon is its only child.
                        MediaItemViewsKt.favoriteIcon(highlighted, composer, 0);
                        composerImpl.endNode();
                        if (data.getWatched()) {
                            // Each branch opens a replace group with its own key, so when watched
                            // flips between recompositions the badge group is replaced instead of
                            // having its slots matched against the empty group.
                            composerImpl.startReplaceGroup(1616114154);
                            // The badge sits top-start with the same inset of 6 as the icon at
                            // top-end.
                            Modifier badgeModifier = RadioSetBridgesKt.padding(boxScope.align(baseModifier, topStart), cornerPadding);
                            MeasurePolicy badgePolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(topStart, false);
                            long badgeHash = composerImpl.getCompositeKeyHashCode();
                            int badgeKey = (int) (badgeHash ^ badgeHash >>> 32);
                            CompositionLocalMap badgeLocals = composerImpl.getCurrentCompositionLocalMap();
                            Modifier badgeMaterialized = ComposedModifierKt.materializeModifier(composer, badgeModifier);
                            composerImpl.startReusableNode();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(nodeFactory);
                            } else {
                                composerImpl.useNode();
                            }
                            UiComposeBridges.set(composer, badgePolicy, setPolicy);
                            UiComposeBridges.set(composer, badgeLocals, setLocals);
                            UiComposeBridges.set(composer, badgeKey, setKeyHash); UiComposeBridges.reconcile(composer, applyKeyHash);
                            UiComposeBridges.set(composer, badgeMaterialized, setModifier);
                            MediaItemViewsKt.watchedBadge(composer, 0);
                            composerImpl.endNode();
                        } else {
                            // The empty group still has to be opened, because the endReplaceGroup
                            // below closes whichever group was started.
                            composerImpl.startReplaceGroup(-1439999584);
                        }
                        composerImpl.endReplaceGroup();
                        // Title column at the bottom
                        Modifier columnModifier = RadioSetBridgesKt.padding(boxScope.align(baseModifier, Alignment.Companion.getBottomStart()), 8);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        long columnHash = composerImpl.getCompositeKeyHashCode();
                        int columnKey = (int) (columnHash ^ columnHash >>> 32);
                        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        UiComposeBridges.set(composer, columnPolicy, setPolicy);
                        UiComposeBridges.set(composer, columnLocals, setLocals);
                        UiComposeBridges.set(composer, columnKey, setKeyHash); UiComposeBridges.reconcile(composer, applyKeyHash);
                        UiComposeBridges.set(composer, columnMaterialized, setModifier);
                        // The title uses 10 sp and ColorKt.textColor, one size smaller than the 11
                        // sp of the wide layout.
                        TvUiBridgesKt.Text(data.getName(), null, ColorKt.textColor, TextUnitKt.getSp(10), FontWeight.Companion.getMedium(), 0L, null, 0L, 2, false, 2, 0,
                                null, null, 120786, composer, 0, 0);
                        // This gap of 5 is added even when no progress bar follows. In the wide
                        // layout the spacer sits inside the bar branch instead.
                        SpacerKt.Spacer(RadioSetBridgesKt.height(baseModifier, 5), composer, 0);
                        // Zero, negative and NaN progress all fail this test, so only a positive
                        // value adds the track; 0.0 skips it and 0.25 draws it.
                        if (data.getProgress() > 0.0F) {
                            // Progress bar: track with a filled part
                            composerImpl.startReplaceGroup(1203412390);
                            // Here the track spans the full width the column allows, against 0.76
                            // in the wide layout.
                            Modifier trackWidth = SizeKt.fillMaxWidth(baseModifier, 1.0F);
                            float barHeight = 4;
                            Modifier trackSized = RadioSetBridgesKt.height(trackWidth, barHeight);
                            long trackColor = androidx.compose.ui.graphics.ColorKt.Color(4280693322L);
                            float barCorner = 3;
                            // The track and the fill share height 4 and corner size 3, so the
                            // fill's start lines up with the track's rounded start.
                            Modifier trackModifier = UiBridgesKt.background(trackSized, trackColor, TvUiBridgesKt.roundedCornerShape(barCorner));
                            MeasurePolicy trackPolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(topStart, false);
                            long trackHash = composerImpl.getCompositeKeyHashCode();
                            int trackKey = (int) (trackHash ^ trackHash >>> 32);
                            CompositionLocalMap trackLocals = composerImpl.getCurrentCompositionLocalMap();
                            Modifier trackMaterialized = ComposedModifierKt.materializeModifier(composer, trackModifier);
                            composerImpl.startReusableNode();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(nodeFactory);
                            } else {
                                composerImpl.useNode();
                            }
                            UiComposeBridges.set(composer, trackPolicy, setPolicy);
                            UiComposeBridges.set(composer, trackLocals, setLocals);
                            UiComposeBridges.set(composer, trackKey, setKeyHash); UiComposeBridges.reconcile(composer, applyKeyHash);
                            UiComposeBridges.set(composer, trackMaterialized, setModifier);
                            // The fill fraction is clamped to 0..1 before it reaches fillMaxWidth.
                            // Progress 0.25 fills a quarter of the track, and a stored 1.7 becomes
                            // 1.0 and fills all of it.
                            BoxKt.Box(UiBridgesKt.background(RadioSetBridgesKt.height(SizeKt.fillMaxWidth(baseModifier, RangesKt.coerceIn(data.getProgress(), 0.0F, 1.0F)), barHeight),
                                    ColorKt.getAccent(), TvUiBridgesKt.roundedCornerShape(barCorner)), composer, 0);
                            // This closes the track node, whose only child is the fill box. The
                            // replace group is closed after it.
                            composerImpl.endNode();
                            composerImpl.endReplaceGroup();
                        } else {
                            // An empty group with its own key keeps the slot layout consistent
                            // when progress moves between zero and a positive value.
                            composerImpl.startReplaceGroup(1203704534);
                            composerImpl.endReplaceGroup();
                        }
                        // The first endNode closes the title column and the second closes the
                        // outer card box opened at the top. Dropping either one leaves the node
                        // stack unbalanced.
                        composerImpl.endNode();
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // Same skip test as in the layout for kind 0: changed 16 may skip, and 17
                    // runs.
                    boolean notSkippable = (changed & 0x11) != 16;
                    int forceBit = changed & 1;
                    Composer composerImpl = composer;
                    androidx.compose.runtime.Applier applier = composerImpl.getApplier();
                    if (composerImpl.shouldExecute(notSkippable, forceBit)) {
                        // Card box: shaped, background, image and overlay
                        Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                        // Clips with MediaItemViewsKt.getCardShape(), and below uses wideOverlay, where
                        // kind 0 uses TvUiBridgesKt.roundedCornerShape(9) and posterOverlay.
                        Modifier cardModifier = UiBridgesKt.background(ClipKt.clip(fillModifier, MediaItemViewsKt.getCardShape()), ColorKt.getCardBackground(), RectangleShapeKt.getRectangleShape());
                        Alignment topStart = Alignment.Companion.getTopStart();
                        MeasurePolicy cardPolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(topStart, false);
                        long cardHash = composerImpl.getCompositeKeyHashCode();
                        int cardKey = (int) (cardHash ^ cardHash >>> 32);
                        CompositionLocalMap cardLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier cardMaterialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
                        // As in kind 0, the node factory and the setters fetched below are shared
                        // by every nested node of this card.
                        Function0 nodeFactory = UiComposeBridges.getConstructor();
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            // On recomposition the existing node is reused, and each setter only
                            // updates it.
                            composerImpl.useNode();
                        }
                        Function2 setPolicy = UiComposeBridges.getSetMeasurePolicy();
                        UiComposeBridges.set(composer, cardPolicy, setPolicy);
                        Function2 setLocals = UiComposeBridges.getSetResolvedCompositionLocals();
                        UiComposeBridges.set(composer, cardLocals, setLocals);
                        Integer boxedCardKey = cardKey;
                        Function2 setKeyHash = UiComposeBridges.getSetCompositeKeyHash();
                        UiComposeBridges.set(composer, boxedCardKey, setKeyHash);
                        Function1 applyKeyHash = UiComposeBridges.getApplyOnDeactivatedNodeAssertion();
                        UiComposeBridges.reconcile(composer, applyKeyHash);
                        Function2 setModifier = UiComposeBridges.getSetModifier();
                        UiComposeBridges.set(composer, cardMaterialized, setModifier);
                        int imageFlags = MediaItemData.$stable | 0xc30;
                        MediaItemData data = item;
                        MediaImagesKt.MediaItemImage(data, fillModifier, false, ContentScale.Companion.getCrop(), composer, imageFlags, 4);
                        // This overlay is drawn over the image just like the shimmer in kind 0,
                        // but it paints MediaItemViewsKt.getRatingGradientBrush.
                        BoxKt.Box(BackgroundKt.background(fillModifier, MediaItemViewsKt.getRatingGradientBrush(), RectangleShapeKt.getRectangleShape(), 1.0F), composer, 6);
                        // Favorite icon in the corner, never highlighted here
                        Alignment iconAlignment = Alignment.Companion.getTopEnd();
                        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                        Modifier.Companion baseModifier = Modifier.Companion;
                        Modifier iconAligned = boxScope.align(baseModifier, iconAlignment);
                        float cornerPadding = 6;
                        Modifier iconModifier = RadioSetBridgesKt.padding(iconAligned, cornerPadding);
                        MeasurePolicy iconPolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(topStart, false);
                        long iconHash = composerImpl.getCompositeKeyHashCode();
                        int iconKey = (int) (iconHash ^ iconHash >>> 32);
                        CompositionLocalMap iconLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier iconMaterialized = ComposedModifierKt.materializeModifier(composer, iconModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        UiComposeBridges.set(composer, iconPolicy, setPolicy);
                        UiComposeBridges.set(composer, iconLocals, setLocals);
                        UiComposeBridges.set(composer, iconKey, setKeyHash); UiComposeBridges.reconcile(composer, applyKeyHash);
                        UiComposeBridges.set(composer, iconMaterialized, setModifier);
                        MediaItemViewsKt.favoriteIcon(false, composer, 0);
                        // Closes the icon box, so the watched badge group that follows becomes a
                        // sibling of it inside the card.
                        composerImpl.endNode();
                        if (data.getWatched()) {
                            // The group keys here differ from those in the kind 0 badge branch,
                            // but the badge node and its inset of 6 are built the same way.
                            composerImpl.startReplaceGroup(-1856396622);
                            Modifier badgeModifier = RadioSetBridgesKt.padding(boxScope.align(baseModifier, topStart), cornerPadding);
                            MeasurePolicy badgePolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(topStart, false);
                            long badgeHash = composerImpl.getCompositeKeyHashCode();
                            int badgeKey = (int) (badgeHash ^ badgeHash >>> 32);
                            CompositionLocalMap badgeLocals = composerImpl.getCurrentCompositionLocalMap();
                            Modifier badgeMaterialized = ComposedModifierKt.materializeModifier(composer, badgeModifier);
                            composerImpl.startReusableNode();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(nodeFactory);
                            } else {
                                composerImpl.useNode();
                            }
                            UiComposeBridges.set(composer, badgePolicy, setPolicy);
                            UiComposeBridges.set(composer, badgeLocals, setLocals);
                            UiComposeBridges.set(composer, badgeKey, setKeyHash); UiComposeBridges.reconcile(composer, applyKeyHash);
                            UiComposeBridges.set(composer, badgeMaterialized, setModifier);
                            MediaItemViewsKt.watchedBadge(composer, 0);
                            composerImpl.endNode();
                        } else {
                            // An empty group keeps the shared endReplaceGroup below balanced when
                            // the item is not watched.
                            composerImpl.startReplaceGroup(-1713651240);
                        }
                        composerImpl.endReplaceGroup();
                        // Title column at the bottom
                        Modifier columnModifier = RadioSetBridgesKt.padding(boxScope.align(baseModifier, Alignment.Companion.getBottomStart()), 9);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        long columnHash = composerImpl.getCompositeKeyHashCode();
                        int columnKey = (int) (columnHash ^ columnHash >>> 32);
                        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        UiComposeBridges.set(composer, columnPolicy, setPolicy);
                        UiComposeBridges.set(composer, columnLocals, setLocals);
                        UiComposeBridges.set(composer, columnKey, setKeyHash); UiComposeBridges.reconcile(composer, applyKeyHash);
                        UiComposeBridges.set(composer, columnMaterialized, setModifier);
                        // The title is 11 sp. No spacer follows it unless the progress branch
                        // below runs.
                        TvUiBridgesKt.Text(data.getName(), null, ColorKt.textColor, TextUnitKt.getSp(11), FontWeight.Companion.getMedium(), 0L, null, 0L, 2, false, 1, 0,
                                null, null, 120786, composer, 0, 0);
                        // Progress only for highlighted cards, movies or series with some progress
                        if (!highlighted && data.getType() != MediaType.MOVIE && data.getType() != MediaType.SERIES
                                || !(data.getProgress() > 0.0F)) {
                            composerImpl.startReplaceGroup(-1359208606);
                            composerImpl.endReplaceGroup();
                        } else {
                            // Unlike kind 0, the spacer of 5 lives inside this branch, so cards
                            // without a bar end right after the title.
                            composerImpl.startReplaceGroup(-1359552644);
                            SpacerKt.Spacer(RadioSetBridgesKt.height(baseModifier, 5), composer, 0);
                            // The track spans 0.76 of the width the column allows, and the fill
                            // takes its fraction of that track, so progress 0.5 covers 0.38 of
                            // that width.
                            Modifier trackWidth = SizeKt.fillMaxWidth(baseModifier, 0.76F);
                            float barHeight = 4;
                            Modifier trackSized = RadioSetBridgesKt.height(trackWidth, barHeight);
                            // The track colour differs from the one in kind 0, while the fill uses
                            // ColorKt.getAccent in both layouts.
                            long trackColor = androidx.compose.ui.graphics.ColorKt.Color(4280365384L);
                            float barCorner = 3;
                            Modifier trackModifier = UiBridgesKt.background(trackSized, trackColor, TvUiBridgesKt.roundedCornerShape(barCorner));
                            MeasurePolicy trackPolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(topStart, false);
                            long trackHash = composerImpl.getCompositeKeyHashCode();
                            int trackKey = (int) (trackHash ^ trackHash >>> 32);
                            CompositionLocalMap trackLocals = composerImpl.getCurrentCompositionLocalMap();
                            Modifier trackMaterialized = ComposedModifierKt.materializeModifier(composer, trackModifier);
                            composerImpl.startReusableNode();
                            if (composerImpl.getInserting()) {
                                composerImpl.createNode(nodeFactory);
                            } else {
                                composerImpl.useNode();
                            }
                            UiComposeBridges.set(composer, trackPolicy, setPolicy);
                            UiComposeBridges.set(composer, trackLocals, setLocals);
                            UiComposeBridges.set(composer, trackKey, setKeyHash); UiComposeBridges.reconcile(composer, applyKeyHash);
                            UiComposeBridges.set(composer, trackMaterialized, setModifier);
                            // Clamped as in kind 0. Since this branch needs progress above zero,
                            // only the upper bound of 1 can take effect, as long as getProgress
                            // returns the same value each time.
                            BoxKt.Box(UiBridgesKt.background(RadioSetBridgesKt.height(SizeKt.fillMaxWidth(baseModifier, RangesKt.coerceIn(data.getProgress(), 0.0F, 1.0F)), barHeight),
                                    ColorKt.getAccent(), TvUiBridgesKt.roundedCornerShape(barCorner)), composer, 0);
                            composerImpl.endNode();
                            // Closes this branch's replace group after its track node, matching
                            // startReplaceGroup(-1359552644).
                            composerImpl.endReplaceGroup();
                        }
                        // Same closing order as in kind 0: the title column first, then the outer
                        // card box.
                        composerImpl.endNode();
                        composerImpl.endNode();
                    } else {
                        // A skipped call keeps the previous card nodes and returns Unit like the
                        // executed path.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
