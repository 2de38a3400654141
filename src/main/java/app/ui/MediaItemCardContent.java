package app.ui;

import androidx.recyclerview.widget.d_2;
import app.data.sports.ThemeState;
import app.tv.ui.MediaImagesKt;
import base.Unit;
import checks.Preconditions;
import com.cyratra.tv.data.MediaItemData;
import draw.ComposeOffset;
import font.ComposeFontWeight;
import foundation.BoxLayout;
import functions.ContentSlot;
import graphics.Color;
import graphics.ColorUtils;
import graphics.Shape;
import layout.ArrangementSpecs;
import layout.BoxPolicies;
import layout.ColumnLayout;
import layout.FillModifier;
import layout.RowLayout;
import layout.RowMeasurePolicy;
import layout.SizeModifiers;
import layout.WeightModifier;
import material.EmptyStateView;
import measure.MeasurePolicy;
import measure.ScaleMode;
import app.tv.tasks.AlignmentSpecs;
import app.tv.tasks.ComposeLayoutHelper;
import app.tv.tasks.Modifier;
import app.tv.tasks.ModifierCompanion;
import modifier.NodeHelpers;
import modifier.VerticalAlignment;
import node.ComposeNodeFactory;
import node.ComposeNodeProperties;
import node.NodeConstructor;
import node.NodeSetter;
import node.NodeUpdater;
import runtime.ComposeUtils;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalMap;
import shape.DimensionUnits;
import units.ComposeDpUnits;

/**
 * Row content for one media item: an index number, a thumbnail, the name and an optional heart.
 * Styling depends on isLive and on the selected flag passed with each call.
 */
public final class MediaItemCardContent implements ContentSlot {
    public final boolean isLive;
    public final int index;
    public final MediaItemData item;
    public final boolean showFavorite;

    public MediaItemCardContent(boolean isLive, int index, MediaItemData item, boolean showFavorite) {
        this.isLive = isLive;
        this.index = index;
        this.item = item;
        this.showFavorite = showFavorite;
    }

    @Override
    public final Object invoke(Object param1, Object param2, Object param3) {
        final boolean selected = (Boolean) param1;
        final Composer composer = (Composer) param2;
        int intValue = (Integer) param3;
        // When bits 1 and 2 of the flags are clear, the composer is asked whether selected
        // changed. It records 4 if it changed and 2 if it did not.
        if ((intValue & 6) == 0) {
            intValue |= ((ComposerImpl) composer).changed(selected) ? 4 : 2;
        }
        // The body may be skipped only when the masked flags equal 18. For example, 18 & 0x13 = 18
        // allows a skip, while 20 & 0x13 = 16 makes the body run.
        final boolean shouldRun = (intValue & 0x13) != 18;
        final int forceFlag = intValue & 1;
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        final d_2 applier = composerImpl.applier;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            final FillModifier fill = SizeModifiers.fillMax;
            final float cornerRadius = 6;
            final Modifier clipped = ComposeOffset.clip(fill, DimensionUnits.roundedShape(cornerRadius));
            final boolean isLive = this.isLive;
            // Live takes priority over selected, so a live row uses alpha 0.34 even when it is
            // also selected. Otherwise a selected row uses 0.2, and any other row uses a fixed
            // colour.
            final long background = isLive ? Color.withAlpha(ThemeState.getSelectedColor(), 0.34F)
                    : selected ? Color.withAlpha(ThemeState.getSelectedColor(), 0.2F) : ColorUtils.fromArgb(3339721512L);
            final Shape rectangle = ColorUtils.RECTANGLE;
            // Row background plus a highlight border when live or selected
            final Modifier rowModifier = ColumnLayout.paddingDefaults(BoxLayout.border(BoxLayout.background(clipped, background, rectangle),
                    !isLive && !selected ? (float) 0 : 1,
                    !isLive && !selected ? Color.TRANSPARENT : Color.withAlpha(ThemeState.getSelectedColor(), 0.75F),
                    DimensionUnits.roundedShape(cornerRadius)), 8, 0.0F, 2);
            final VerticalAlignment centerVertically = AlignmentSpecs.centerVertically;
            final RowMeasurePolicy rowPolicy = RowLayout.rowPolicy(ArrangementSpecs.start, centerVertically, composer, 48);
            final long rowKeyHashRaw = composerImpl.compoundKeyHash;
            // Folds the 64-bit key into 32 bits. For example, raw 0x100000002 gives 1 ^ 2 = 3.
            final int rowKeyHash = (int) (rowKeyHashRaw ^ rowKeyHashRaw >>> 32);
            final CompositionLocalMap rowLocals = composerImpl.currentLocals();
            final Modifier rowMaterialized = ComposeLayoutHelper.materialize(rowModifier, composer);
            ComposeNodeFactory.companion.getClass();
            final NodeConstructor constructor = ComposeNodeProperties.constructor;
            composerImpl.startNode();
            // A node is created on first insertion and reused on later passes. The setters below
            // then apply to whichever node is current.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            final NodeSetter setPolicy = ComposeNodeProperties.setMeasurePolicy;
            ComposeUtils.set(rowPolicy, setPolicy, composer);
            final NodeSetter setLocals = ComposeNodeProperties.setLocals;
            ComposeUtils.set(rowLocals, setLocals, composer);
            final Integer rowKeyHashBoxed = rowKeyHash;
            final NodeSetter setKeyHash = ComposeNodeProperties.setKeyHash;
            ComposeUtils.set(rowKeyHashBoxed, setKeyHash, composer);
            final NodeUpdater updates = ComposeNodeProperties.updates;
            ComposeUtils.apply(composer, updates);
            final NodeSetter setModifier = ComposeNodeProperties.setModifier;
            ComposeUtils.set(rowMaterialized, setModifier, composer);
            // Displayed numbers are one-based, so index 0 shows "1".
            final String indexLabel = String.valueOf(this.index + 1);
            final long indexColor = isLive ? ThemeState.getSelectedColor() : ThemeState.MUTED_TEXT;
            final long indexSize = ComposeDpUnits.sp(9);
            final ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            EmptyStateView.text(indexLabel, SizeModifiers.width(modifierCompanion, 26), indexColor, indexSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
            final Modifier imageBox = ColumnLayout.paddingAll(BoxLayout.background(ComposeOffset.clip(SizeModifiers.size(modifierCompanion, 31), DimensionUnits.roundedShape(5)), ColorUtils.fromArgb(4278653214L), rectangle), 2);
            final MeasurePolicy boxPolicy = BoxPolicies.boxPolicy(AlignmentSpecs.center, false);
            final long boxKeyHashRaw = composerImpl.compoundKeyHash;
            final int boxKeyHash = (int) (boxKeyHashRaw ^ boxKeyHashRaw >>> 32);
            final CompositionLocalMap boxLocals = composerImpl.currentLocals();
            final Modifier boxMaterialized = ComposeLayoutHelper.materialize(imageBox, composer);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposeUtils.set(boxPolicy, setPolicy, composer);
            ComposeUtils.set(boxLocals, setLocals, composer);
            NodeHelpers.setKeyHash(boxKeyHash, composer, setKeyHash, composer, updates);
            ComposeUtils.set(boxMaterialized, setModifier, composer);
            final int imageFlags = MediaItemData.$stable | 0xc30;
            final MediaItemData item = this.item;
            MediaImagesKt.MediaItemImage(item, fill, false, ScaleMode.CROP, composer, imageFlags, 4);
            // Closes the image box node. The spacer and text that follow belong to the row.
            composerImpl.end(true);
            ColumnLayout.spacer(SizeModifiers.width(modifierCompanion, 7), composer);
            final String name = item.getName();
            final long nameColor = Color.WHITE;
            final long nameSize = ComposeDpUnits.sp(9);
            final ComposeFontWeight composeFontWeight = isLive ? ComposeFontWeight.EMPHASIS : ComposeFontWeight.REGULAR;
            if (!(1.0F > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero");
            }
            EmptyStateView.text(name, new WeightModifier(1.0F, true), nameColor, nameSize, composeFontWeight, 0L,
                    null, 0L, 2, false, 1, 0, null, null, composer, 3456, 3120, 120784);
            if (this.showFavorite) {
                // Each branch opens its own group key, so rows with and without the heart never
                // share slots. The single end(false) below closes whichever group was opened.
                composerImpl.startGroup(1630493148);
                EmptyStateView.text("\u2665", null, ThemeState.getSelectedColor(),
                        ComposeDpUnits.sp(11), null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 3078, 0, 131058);
            } else {
                composerImpl.startGroup(-994271912);
            }
            composerImpl.end(false);
            // Closes the row node.
            composerImpl.end(true);
        } else {
            // Nothing changed and no force bit is set, so the previous output is kept.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
