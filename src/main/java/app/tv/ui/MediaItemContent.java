package app.tv.ui;

import app.data.sports.ThemeState;
import b3.ComposeFontWeight;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.data.MediaType;
import e0.DimensionUnits;
import j3.ComposeDpUnits;
import k2.ColorSet;
import k2.MeasurePolicy;
import l6.ContentSlot;
import app.tv.tasks.Alignment;
import app.tv.tasks.AlignmentSpecs;
import app.tv.tasks.ComposeLayoutHelper;
import app.tv.tasks.Modifier;
import app.tv.tasks.ModifierCompanion;
import app.tv.tasks.TextFormat;
import m2.ComposeNodeFactory;
import m2.ComposeNodeProperties;
import m2.NodeSetter;
import m2.NodeUpdater;
import q1.ComposeOffset;
import s.BoxLayout;
import app.imagecache.NoWhenBranchMatchedException;
import t1.Color;
import t1.ColorUtils;
import t1.Shape;
import v0.Composer;
import v0.ComposeUtils;
import v0.ComposerImpl;
import v0.CompositionLocalMap;
import w5.Unit;
import y.ArrangementSpecs;
import y.BoxAligner;
import y.BoxLayouts;
import y.ColumnLayout;
import y.ColumnPolicy;
import y.ComposeRowColumn;
import y.FillModifier;
import y.SizeModifiers;
import z4.EmptyStateView;

/**
 * Content slot for one media card on a TV surface. Inside one clipped, panel-coloured box it
 * emits, in this order: the artwork, a shimmer layer, the selection indicator, the status badges,
 * the info column, the progress bar and a type badge that appears only on focus.
 */
public final class MediaItemContent implements ContentSlot {
    public final MediaItemData $item;
    public final boolean $selected;
    public final int $maxWidth;

    public MediaItemContent(MediaItemData item, boolean selected, int maxWidth) {
        this.$item = item;
        this.$selected = selected;
        this.$maxWidth = maxWidth;
    }

    /**
     * Takes the focus flag, the composer and the change bits. The result is always Unit, and the
     * card is emitted through the composer as a side effect.
     */
    @Override // l6.ContentSlot
    public final Object invoke(Object focusArg, Object composerArg, Object changedArg) {
        boolean hasFocus = (Boolean) focusArg;
        Composer $this$TvSurface = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When bits 1–2 (mask 6) are empty, the caller has not said whether hasFocus changed, so
        // it is compared here. A value of 4 marks it as changed and 2 marks it as unchanged.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) $this$TvSurface).changed(hasFocus) ? 4 : 2;
        }
        // Mask 0x13 keeps bits 0, 1 and 4. Only 18 (16 + 2) reads as "unchanged": 2 | 16 gives 18,
        // while 4 | 16 = 20 gives 20 & 19 = 16, which counts as changed.
        boolean parametersChanged = (changed & 0x13) != 18;
        int skipFlags = changed & 1;
        ComposerImpl $this$Box = (ComposerImpl) $this$TvSurface;
        androidx.recyclerview.widget.d_2 applier = $this$Box.a;
        if ($this$Box.U(skipFlags, parametersChanged)) {
            // Card container: clipped, panel-coloured box
            FillModifier fill = SizeModifiers.fill;
            Modifier clipped = ComposeOffset.offset(fill, DimensionUnits.dp(8));
            long panelColor = ThemeState.getPanel2();
            Shape rectangle = ColorUtils.shape;
            Modifier panelBackground = BoxLayout.colorBackground(clipped, panelColor, rectangle);
            Alignment center = AlignmentSpecs.center;
            MeasurePolicy measurePolicy = BoxLayouts.measure(center, false);
            long keyHash = $this$Box.T;
            // Folds the 64-bit T into an int by XORing its two halves. For example,
            // 0x0000000100000002 gives 1 ^ 2 = 3. Every node below repeats the same fold.
            int keyHashCode = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = $this$Box.m();
            Modifier materialized = ComposeLayoutHelper.materialize(panelBackground, $this$TvSurface);
            ComposeNodeFactory factory = ComposeNodeProperties.applier;
            $this$Box.f0();
            // Every node block below uses one fixed order: create the node when inserting,
            // otherwise reuse it, then set the measure policy, the locals and the key hash, and
            // set the materialized modifier last.
            if ($this$Box.inserting) {
                $this$Box.createNode(factory);
            } else {
                $this$Box.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeProperties.measurePolicy;
            ComposeUtils.set(measurePolicy, setMeasurePolicy, $this$TvSurface);
            NodeSetter setLocalMap = ComposeNodeProperties.localMap;
            ComposeUtils.set(localMap, setLocalMap, $this$TvSurface);
            Integer keyHashValue = keyHashCode;
            NodeSetter setKeyHash = ComposeNodeProperties.keyHash;
            ComposeUtils.set(keyHashValue, setKeyHash, $this$TvSurface);
            NodeUpdater updater = ComposeNodeProperties.updater;
            ComposeUtils.applyOnKeyHash($this$TvSurface, updater);
            NodeSetter setModifier = ComposeNodeProperties.modifier;
            ComposeUtils.set(materialized, setModifier, $this$TvSurface);
            MediaItemData $item = this.$item;
            MediaType type = $item.getType();
            MediaType live = MediaType.LIVE;
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            // LIVE items get a padded image, 76 wide, with the highlight colours. Every other type
            // fills the whole card with the default colours.
            if (type == live) {
                // Each branch passes its own number to c0 and ends with a matching q(false), even
                // when it emits nothing else. Branches that emit a node call q(true) before that.
                // The numbers differ between branches.
                $this$Box.c0(1335955296);
                Modifier imagePadding = ColumnLayout.paddingXY(fill, 12, 26);
                MeasurePolicy imageMeasurePolicy = BoxLayouts.measure(AlignmentSpecs.contentAlignment, false);
                long imageKeyHash = $this$Box.T;
                int imageKeyHashCode = (int) (imageKeyHash ^ imageKeyHash >>> 32);
                CompositionLocalMap imageLocalMap = $this$Box.m();
                Modifier imageMaterialized = ComposeLayoutHelper.materialize(imagePadding, $this$TvSurface);
                $this$Box.f0();
                if ($this$Box.inserting) {
                    $this$Box.createNode(factory);
                } else {
                    $this$Box.useNode();
                }
                ComposeUtils.set(imageMeasurePolicy, setMeasurePolicy, $this$TvSurface);
                ComposeUtils.set(imageLocalMap, setLocalMap, $this$TvSurface);
                TextFormat.updateKey(imageKeyHashCode, $this$TvSurface, setKeyHash, $this$TvSurface, updater);
                ComposeUtils.set(imageMaterialized, setModifier, $this$TvSurface);
                Modifier imageWidth = SizeModifiers.width(modifierCompanion, 76);
                int imageChanged = MediaItemData.$stable | 0xc30;
                MediaItemImageKt.MediaItemImage($item, imageWidth, false, ColorSet.highlightColors, $this$TvSurface, imageChanged, 4);
                $this$Box.q(true);
                $this$Box.q(false);
            } else {
                $this$Box.c0(1336210612);
                int imageChanged = MediaItemData.$stable | 0xc30;
                MediaItemImageKt.MediaItemImage($item, fill, false, ColorSet.defaultColors, $this$TvSurface, imageChanged, 4);
                $this$Box.q(false);
            }
            // The shimmer layer comes after the artwork and is emitted for every item type.
            BoxLayouts.Box(BoxLayout.background(fill, MediaItemViewsKt.shimmerBrushLight), $this$TvSurface, 6);
            Alignment bottom = AlignmentSpecs.bottom;
            BoxAligner boxScope = BoxAligner.INSTANCE;
            Modifier selectionAligned = boxScope.align(modifierCompanion, bottom);
            // This padding of 7 is shared by the selection indicator and both centre badges, and
            // is the horizontal padding of the title panel and the type badge.
            float badgePadding = 7;
            Modifier selectionPadded = ColumnLayout.padding(selectionAligned, badgePadding);
            MeasurePolicy selectionMeasurePolicy = BoxLayouts.measure(center, false);
            long selectionKeyHash = $this$Box.T;
            int selectionKeyHashCode = (int) (selectionKeyHash ^ selectionKeyHash >>> 32);
            CompositionLocalMap selectionLocalMap = $this$Box.m();
            Modifier selectionMaterialized = ComposeLayoutHelper.materialize(selectionPadded, $this$TvSurface);
            $this$Box.f0();
            if ($this$Box.inserting) {
                $this$Box.createNode(factory);
            } else {
                $this$Box.useNode();
            }
            ComposeUtils.set(selectionMeasurePolicy, setMeasurePolicy, $this$TvSurface);
            ComposeUtils.set(selectionLocalMap, setLocalMap, $this$TvSurface);
            TextFormat.updateKey(selectionKeyHashCode, $this$TvSurface, setKeyHash, $this$TvSurface, updater);
            ComposeUtils.set(selectionMaterialized, setModifier, $this$TvSurface);
            MediaItemViewsKt.selectionIndicator(this.$selected, $this$TvSurface, 0);
            $this$Box.q(true);
            // The "AO VIVO" badge needs both the LIVE type and an unwatched item. A watched live
            // item shows the watched icon in the same centre slot instead.
            if ($item.getType() == live && !$item.getWatched()) {
                $this$Box.c0(1336549845);
                Modifier liveBadge = ColumnLayout.paddingXY(BoxLayout.colorBackground(ColumnLayout.padding(boxScope.align(modifierCompanion, center), badgePadding), ThemeState.SUBTLE_TEXT, DimensionUnits.dp(4)), 6, 2);
                MeasurePolicy liveMeasurePolicy = BoxLayouts.measure(center, false);
                long liveKeyHash = $this$Box.T;
                int liveKeyHashCode = (int) (liveKeyHash ^ liveKeyHash >>> 32);
                CompositionLocalMap liveLocalMap = $this$Box.m();
                Modifier liveMaterialized = ComposeLayoutHelper.materialize(liveBadge, $this$TvSurface);
                $this$Box.f0();
                if ($this$Box.inserting) {
                    $this$Box.createNode(factory);
                } else {
                    $this$Box.useNode();
                }
                ComposeUtils.set(liveMeasurePolicy, setMeasurePolicy, $this$TvSurface);
                ComposeUtils.set(liveLocalMap, setLocalMap, $this$TvSurface);
                TextFormat.updateKey(liveKeyHashCode, $this$TvSurface, setKeyHash, $this$TvSurface, updater);
                ComposeUtils.set(liveMaterialized, setModifier, $this$TvSurface);
                EmptyStateView.Text("AO VIVO", null, Color.c, ComposeDpUnits.sp(7), ComposeFontWeight.bold, 0L, null, 0L, 0, false, 0, 0, null, null, $this$TvSurface, 200070, 0, 131026);
                $this$Box.q(true);
                $this$Box.q(false);
            } else {
                $this$Box.c0(1336837184);
                $this$Box.q(false);
            }
            // This applies to any type. A watched item always gets the centre icon, and the
            // focus-only type badge further down is never shown for it.
            if ($item.getWatched()) {
                $this$Box.c0(1336871160);
                Modifier watchedPadded = ColumnLayout.padding(boxScope.align(modifierCompanion, center), badgePadding);
                MeasurePolicy watchedMeasurePolicy = BoxLayouts.measure(center, false);
                long watchedKeyHash = $this$Box.T;
                int watchedKeyHashCode = (int) (watchedKeyHash ^ watchedKeyHash >>> 32);
                CompositionLocalMap watchedLocalMap = $this$Box.m();
                Modifier watchedMaterialized = ComposeLayoutHelper.materialize(watchedPadded, $this$TvSurface);
                $this$Box.f0();
                if ($this$Box.inserting) {
                    $this$Box.createNode(factory);
                } else {
                    $this$Box.useNode();
                }
                ComposeUtils.set(watchedMeasurePolicy, setMeasurePolicy, $this$TvSurface);
                ComposeUtils.set(watchedLocalMap, setLocalMap, $this$TvSurface);
                TextFormat.updateKey(watchedKeyHashCode, $this$TvSurface, setKeyHash, $this$TvSurface, updater);
                ComposeUtils.set(watchedMaterialized, setModifier, $this$TvSurface);
                MediaItemViewsKt.favoriteIcon($this$TvSurface, 0);
                $this$Box.q(true);
                $this$Box.q(false);
            } else {
                $this$Box.c0(1336971104);
                $this$Box.q(false);
            }
            // Info column: badges, title and metadata
            Modifier infoPadded = ColumnLayout.padding(boxScope.align(modifierCompanion, AlignmentSpecs.infoAlignment), 10);
            ColumnPolicy columnMeasurePolicy = ComposeRowColumn.rowColumn(ArrangementSpecs.top, AlignmentSpecs.start, $this$TvSurface, 0);
            long infoKeyHash = $this$Box.T;
            int infoKeyHashCode = (int) (infoKeyHash ^ infoKeyHash >>> 32);
            CompositionLocalMap infoLocalMap = $this$Box.m();
            Modifier infoMaterialized = ComposeLayoutHelper.materialize(infoPadded, $this$TvSurface);
            $this$Box.f0();
            if ($this$Box.inserting) {
                $this$Box.createNode(factory);
            } else {
                $this$Box.useNode();
            }
            ComposeUtils.set(columnMeasurePolicy, setMeasurePolicy, $this$TvSurface);
            ComposeUtils.set(infoLocalMap, setLocalMap, $this$TvSurface);
            TextFormat.updateKey(infoKeyHashCode, $this$TvSurface, setKeyHash, $this$TvSurface, updater);
            ComposeUtils.set(infoMaterialized, setModifier, $this$TvSurface);
            // The "NOVO EPISÓDIO" line and its 3-high spacer appear only for new items, above the
            // title.
            if ($item.isNew()) {
                $this$Box.c0(371734365);
                EmptyStateView.Text("NOVO EPISÓDIO", null, ColorUtils.colorOf(4292912127L), ComposeDpUnits.sp(7), ComposeFontWeight.bold, 0L, null, 0L, 0, false, 0, 0, null, null, $this$TvSurface, 200070, 0, 131026);
                ColumnLayout.spacer(SizeModifiers.height(modifierCompanion, 3), $this$TvSurface);
                $this$Box.q(false);
            } else {
                $this$Box.c0(371912150);
                $this$Box.q(false);
            }
            // The title size steps on maxWidth: below 150 it uses 13sp, and from 150 up it uses
            // 15sp. For example, 149 gives 13sp and 150 gives 15sp.
            int $maxWidth = this.$maxWidth;
            // Movies and series draw the title inside a rounded panel with a border 1 wide at 10%
            // alpha of the title colour. Other types print the title without a panel.
            if ($item.getType() == MediaType.MOVIE || $item.getType() == MediaType.SERIES) {
                $this$Box.c0(372020216);
                float cornerRadius = 6;
                Modifier titleBackground = BoxLayout.colorBackground(ComposeOffset.offset(modifierCompanion, DimensionUnits.dp(cornerRadius)), ColorUtils.colorOf(3641250079L), rectangle);
                int h = Color.h;
                long titleColor = Color.c;
                Modifier titlePadded = ColumnLayout.paddingXY(BoxLayout.border(titleBackground, 1, Color.b(titleColor, 0.1F), DimensionUnits.dp(cornerRadius)), badgePadding, 4);
                MeasurePolicy titleMeasurePolicy = BoxLayouts.measure(center, false);
                long titleKeyHash = $this$Box.T;
                int titleKeyHashCode = (int) (titleKeyHash ^ titleKeyHash >>> 32);
                CompositionLocalMap titleLocalMap = $this$Box.m();
                Modifier titleMaterialized = ComposeLayoutHelper.materialize(titlePadded, $this$TvSurface);
                $this$Box.f0();
                if ($this$Box.inserting) {
                    $this$Box.createNode(factory);
                } else {
                    $this$Box.useNode();
                }
                ComposeUtils.set(titleMeasurePolicy, setMeasurePolicy, $this$TvSurface);
                ComposeUtils.set(titleLocalMap, setLocalMap, $this$TvSurface);
                TextFormat.updateKey(titleKeyHashCode, $this$TvSurface, setKeyHash, $this$TvSurface, updater);
                ComposeUtils.set(titleMaterialized, setModifier, $this$TvSurface);
                EmptyStateView.Text($item.getName(), null, titleColor, $maxWidth < 150 ? ComposeDpUnits.sp(13) : ComposeDpUnits.sp(15), ComposeFontWeight.medium, 0L, null, 0L, 2, false, 2, 0, null, null, $this$TvSurface, 196992, 3120, 120786);
                $this$Box.q(true);
                $this$Box.q(false);
            } else {
                $this$Box.c0(372825100);
                String name = $item.getName();
                int h = Color.h;
                EmptyStateView.Text(name, null, Color.c, $maxWidth < 150 ? ComposeDpUnits.sp(13) : ComposeDpUnits.sp(15), ComposeFontWeight.medium, 0L, null, 0L, 2, false, 2, 0, null, null, $this$TvSurface, 196992, 3120, 120786);
                $this$Box.q(false);
            }
            ColumnLayout.spacer(SizeModifiers.height(modifierCompanion, 5), $this$TvSurface);
            // The case labels are slots of this map, not ordinals of MediaType.
            int[] typeOrdinals = MediaTypeSwitchMap.$SwitchMap$com$cyratra$tv$data$MediaType;
            // Slot 1 shows rating, year and seasons count. Slot 2 passes 0 seasons with flag 4.
            // Every other slot falls through to MediaMetadataRow.
            switch (typeOrdinals[$item.getType().ordinal()]) {
                case 1:
                    $this$Box.c0(2090251360);
                    MediaItemViewsKt.ratingRow($item.getRating(), $item.getYear(), $item.getSeasonsCount(), $this$TvSurface, 0, 0);
                    $this$Box.q(false);
                    break;
                case 2:
                    $this$Box.c0(2090254285);
                    MediaItemViewsKt.ratingRow($item.getRating(), $item.getYear(), 0, $this$TvSurface, 0, 4);
                    $this$Box.q(false);
                    break;
                default:
                    $this$Box.c0(2090256284);
                    ScreenComponentsKt.MediaMetadataRow($item.getRating(), $item.getYear(), null, null, true, $this$TvSurface, 24576);
                    $this$Box.q(false);
                    break;
            }
            $this$Box.q(true);
            // The bar appears only for progress above 0. Zero, negative values and NaN all hide
            // it.
            if ($item.getProgress() > 0.0f) {
                $this$Box.c0(1338903117);
                MediaItemViewsKt.progressBar($item.getProgress(), SizeModifiers.fillWidth(boxScope.align(modifierCompanion, AlignmentSpecs.progressAlignment), 1.0f), $this$TvSurface, 0);
                $this$Box.q(false);
            } else {
                $this$Box.c0(1339013632);
                $this$Box.q(false);
            }
            // The type badge appears only while the card has focus and the item is unwatched.
            if (hasFocus && !$item.getWatched()) {
                $this$Box.c0(2121405873);
                Modifier typeBadge = ColumnLayout.paddingXY(BoxLayout.colorBackground(ColumnLayout.padding(boxScope.align(modifierCompanion, center), badgePadding), ThemeState.getAccent(), DimensionUnits.dp(4)), badgePadding, 3);
                MeasurePolicy typeMeasurePolicy = BoxLayouts.measure(center, false);
                long typeKeyHash = $this$Box.T;
                int typeKeyHashCode = (int) (typeKeyHash ^ typeKeyHash >>> 32);
                CompositionLocalMap typeLocalMap = $this$Box.m();
                Modifier typeMaterialized = ComposeLayoutHelper.materialize(typeBadge, $this$TvSurface);
                $this$Box.f0();
                if ($this$Box.inserting) {
                    $this$Box.createNode(factory);
                } else {
                    $this$Box.useNode();
                }
                ComposeUtils.set(typeMeasurePolicy, setMeasurePolicy, $this$TvSurface);
                ComposeUtils.set(typeLocalMap, setLocalMap, $this$TvSurface);
                TextFormat.updateKey(typeKeyHashCode, $this$TvSurface, setKeyHash, $this$TvSurface, updater);
                ComposeUtils.set(typeMaterialized, setModifier, $this$TvSurface);
                String typeLabel;
                // Unlike the metadata switch above, this one has no fallback. A type outside slots
                // 1–4 throws whenever the card is focused and unwatched.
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
                int h = Color.h;
                EmptyStateView.Text(typeLabel, null, Color.c, ComposeDpUnits.sp(7), ComposeFontWeight.bold, 0L, null, 0L, 0, false, 0, 0, null, null, $this$TvSurface, 200064, 0, 131026);
                $this$Box.q(true);
                $this$Box.q(false);
            } else {
                $this$Box.c0(1339579072);
                $this$Box.q(false);
            }
            $this$Box.q(true);
        } else {
            // A skipped card jumps past its group, so the earlier output stays unchanged.
            $this$Box.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
