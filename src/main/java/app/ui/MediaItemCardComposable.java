/*
 * Draws one media item as a focus-aware card for a Compose slot that takes a focused flag, a
 * composer and changed flags. It builds a row inline: first a 36-unit rounded box holding the
 * item's image or a placeholder TV icon, then a weighted column with the item's name and category.
 * Focus picks the card's background, and an unfocused card also gets a thin border. The shape
 * given to the constructor clips the card and shapes that border. Each node is opened, given its
 * measure policy, locals, key and modifier, filled, and closed in nested order.
 */
package app.ui;

import coil3.compose.SingletonAsyncImageKt;

import com.cyratra.tv.data.MediaItemData;

import app.data.sports.ThemeState;
import app.compose.util.RadioSetBridgesKt;
import app.compose.util.SportsBridgesKt;
import app.compose.util.TvUiBridgesKt;
import app.compose.util.TvUi8BridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;

public final class MediaItemCardComposable implements kotlin.jvm.functions.Function3 {
    /**
     * This is a Shape, not a set of colors: it clips the card and shapes its unfocused border.
     */
    public final androidx.compose.ui.graphics.Shape colors;
    public final MediaItemData item;

    public MediaItemCardComposable(androidx.compose.ui.graphics.Shape shape, MediaItemData mediaItemData) {
        this.colors = shape;
        this.item = mediaItemData;
    }

    @Override
    public final Object invoke(Object focusedArg, Object composerArg, Object changedArg) {
        long background;
        long iconTint;
        boolean booleanValue = ((Boolean) focusedArg).booleanValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Bits 1–2 describe the focused argument. When the caller leaves them at 0, the composer's
        // changed check sets 4 if focus changed or 2 if not, so an incoming 0 with unchanged focus
        // becomes 2.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(booleanValue) ? 4 : 2;
        }
        androidx.compose.runtime.Composer composerImpl = composer;
        // Flags of 18 give (18 & 19) == 18 and pass false with bit 0 clear, which lets the body be
        // skipped. Flags of 2 give 2, which is reported as a change.
        if (composerImpl.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            androidx.compose.ui.Modifier fillSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(fillSize, this.colors);
            // Focused cards get the surface overlay color and unfocused ones the favorite star
            // color. Both fill with a rectangle, since the clip already supplies the shape.
            if (booleanValue) {
                background = SportsBridgesKt.getSurfaceOverlayColor();
            } else {
                background = SportsBridgesKt.getFavoriteStarColor();
            }
            androidx.compose.ui.graphics.Shape rectangle = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            androidx.compose.ui.Modifier filled = UiBridgesKt.background(clipped, background, rectangle);
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // Only unfocused cards get the 1-unit border in the divider color, drawn with the same
            // shape as the clip; focused cards add Modifier.Companion, which changes nothing. The
            // 12 padding comes after the border in the chain, so it insets the row's contents
            // inside it.
            androidx.compose.ui.Modifier rowModifier = TvUiBridgesKt.padding(filled.then(!booleanValue ? RadioSetBridgesKt.border(modifierCompanion, 1, SportsBridgesKt.getDividerColor(), this.colors) : modifierCompanion), 12, 0.0f, 2);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // Children are spaced 10 apart and centered vertically.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(RadioSetBridgesKt.spacedBy(10), verticalAlignment, composer, 54);
            long hash = composerImpl.getCompositeKeyHashCode();
            // Folds the 64-bit key hash into an int by xoring its halves; for example,
            // 0x0000000200000005 gives 2 ^ 5 = 7. The box and the column repeat this step.
            int rowKey = (int) (hash ^ (hash >>> 32));
            androidx.compose.runtime.CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowMaterialized = UiComposeBridges.materializeModifier(composer, rowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = UiComposeBridges.getConstructor();
            // A node is created while the composer is inserting and reused on recomposition. Its
            // measure policy, locals, key hash and modifier must be set before any children are
            // emitted.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            UiComposeBridges.set(composer, rowPolicy, UiComposeBridges.getSetMeasurePolicy());
            UiComposeBridges.set(composer, rowLocals, UiComposeBridges.getSetResolvedCompositionLocals());
            UiComposeBridges.set(composer, Integer.valueOf(rowKey), UiComposeBridges.getSetCompositeKeyHash());
            UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
            UiComposeBridges.set(composer, rowMaterialized, UiComposeBridges.getSetModifier());
            // The icon box is 36 square with corners rounded by 8, and has its own fixed
            // background color.
            androidx.compose.ui.Modifier iconBox = UiBridgesKt.background(androidx.compose.ui.draw.ClipKt.clip(RadioSetBridgesKt.size(modifierCompanion, 36), TvUiBridgesKt.roundedCornerShape(8)), androidx.compose.ui.graphics.ColorKt.Color(587202559), rectangle);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            long boxHash = composerImpl.getCompositeKeyHashCode();
            int boxKey = (int) (boxHash ^ (boxHash >>> 32));
            androidx.compose.runtime.CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxMaterialized = UiComposeBridges.materializeModifier(composer, iconBox);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            UiComposeBridges.set(composer, boxPolicy, UiComposeBridges.getSetMeasurePolicy());
            UiComposeBridges.set(composer, boxLocals, UiComposeBridges.getSetResolvedCompositionLocals());
            UiComposeBridges.set(composer, boxKey, UiComposeBridges.getSetCompositeKeyHash()); UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
            UiComposeBridges.set(composer, boxMaterialized, UiComposeBridges.getSetModifier());
            // A null or blank URL falls through to the placeholder; a URL made only of spaces
            // counts as blank.
            String imageUrl = this.item.getImageUrl();
            if (imageUrl != null && !kotlin.text.StringsKt.isBlank(imageUrl)) {
                // Separate replace groups with their own keys let recomposition switch between
                // image and placeholder without mixing their stored state.
                composerImpl.startReplaceGroup(-1230042407);
                SportsBridgesKt.AsyncImage(this.item.getImageUrl(), null, RadioSetBridgesKt.padding(fillSize, 3), androidx.compose.ui.layout.ContentScale.Companion.getFit(), composer, 0x1b0);
                composerImpl.endReplaceGroup();
            } else {
                // Placeholder icon when there is no image
                composerImpl.startReplaceGroup(-1229791803);
                androidx.compose.ui.graphics.vector.ImageVector icon = androidx.compose.material.icons.filled.TvKt.getTv(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                iconTint = TvUi8BridgesKt.textFaint();
                RadioSetBridgesKt.Icon(icon, null, RadioSetBridgesKt.size(modifierCompanion, 18), iconTint, composer, 432);
                composerImpl.endReplaceGroup();
            }
            // Closes the icon box, so the column that follows becomes the row's second child.
            composerImpl.endNode();
            if (!(1.0F > 0.0)) {
                androidx.compose.foundation.layout.internal.InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // A weight of 1 with fill set gives the column all the row width left after the 36 box
            // and the 10 spacing.
            androidx.compose.foundation.layout.LayoutWeightElement weightModifier = new androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            long columnHash = composerImpl.getCompositeKeyHashCode();
            int columnKey = (int) (columnHash ^ (columnHash >>> 32));
            androidx.compose.runtime.CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnMaterialized = UiComposeBridges.materializeModifier(composer, weightModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            UiComposeBridges.set(composer, columnPolicy, UiComposeBridges.getSetMeasurePolicy());
            UiComposeBridges.set(composer, columnLocals, UiComposeBridges.getSetResolvedCompositionLocals());
            UiComposeBridges.set(composer, columnKey, UiComposeBridges.getSetCompositeKeyHash()); UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
            UiComposeBridges.set(composer, columnMaterialized, UiComposeBridges.getSetModifier());
            // The name is set semibold at 11 sp; the category below it uses the muted text color
            // at 8.5 sp.
            TvUiBridgesKt.Text(this.item.getName(), null, androidx.compose.ui.graphics.ColorKt.Color(4294967295L), androidx.compose.ui.unit.TextUnitKt.getSp(11), androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold(), 0L, null, 0L, 2, false, 1, 0, null, null, 120786, composer, 0, 0);
            long mutedText = RadioSetBridgesKt.mutedTextColor();
            TvUiBridgesKt.Text(this.item.getCategoryName(), null, mutedText, androidx.compose.ui.unit.TextUnitKt.getSp(8.5d), null, 0L, null, 0L, 2, false, 1, 0, null, null, 120818, composer, 0, 0);
            composerImpl.endNode();
            // The two closes end the column and then the outer row, matching the order in which
            // they were opened.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
