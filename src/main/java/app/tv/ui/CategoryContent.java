/*
 * Draws a category chip: a box with a rounded clip, a brush background and the category name,
 * styled by two flags. The focused field is fixed when the instance is built. The boolean argument
 * to invoke can differ on each call and is the only value checked against the composer. Colours
 * come from ThemeState accent values read during composition, and the name comes from the
 * category's getName().
 */
package app.tv.ui;

import app.data.sports.ThemeState;
import com.cyratra.tv.data.MediaCategory;

import app.compose.util.TvUiBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;

public final class CategoryContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Fixed for each instance and takes precedence over the invoke argument: when true, the
     * accent-to-accent2 gradient and medium weight are used whatever the argument says.
     */
    public final boolean focused;
    public final MediaCategory category;


    public CategoryContent(boolean focused, MediaCategory mediaCategory) {
        this.focused = focused;
        this.category = mediaCategory;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = (Boolean) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Only the invoke argument is compared with composer.changed; the focused field and the
        // category are not part of this check.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(booleanValue) ? 4 : 2;
        }
        // Same skip rule as the other cards: skipping is possible only when the masked bits equal
        // 18, for example incoming 16 with an unchanged argument, since 16|2 = 18.
        boolean shouldRun = (intValue & 0x13) != 18;
        int skipFlag = intValue & 1;
        androidx.compose.runtime.Composer composerImpl = composer;
        // Emit the content only when this slot has to be recomposed
        if (composerImpl.shouldExecute(shouldRun, skipFlag)) {
            androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), TvUiBridgesKt.roundedCornerShape(9));
            boolean focused = this.focused;
            androidx.compose.ui.graphics.Brush background;
            // Three states. The focused field gives accent to accent2 at 0.78 and 0.92 alpha.
            // Otherwise a true argument gives a faint accent gradient from 0.18 to 0.3. Otherwise
            // both ends are the same constant, so the gradient paints a flat colour.
            if (focused) {
                long startColor = TvUiBridgesKt.copy(UiBridgesKt.unboxImpl(ThemeState.INSTANCE.getAccentState().getValue()), 0.78F);
                Object start = UiBridgesKt.boxImpl(startColor);
                long endColor = TvUiBridgesKt.copy(UiBridgesKt.unboxImpl(ThemeState.INSTANCE.getAccent2State().getValue()), 0.92F);
                background = UiBridgesKt.verticalGradient((java.util.List) kotlin.collections.CollectionsKt.listOf(new Object[]{start, UiBridgesKt.boxImpl(endColor)}));
            } else if (booleanValue) {
                long startColor = TvUiBridgesKt.copy(UiBridgesKt.unboxImpl(ThemeState.INSTANCE.getAccentState().getValue()), 0.18F);
                Object start = UiBridgesKt.boxImpl(startColor);
                long endColor = TvUiBridgesKt.copy(UiBridgesKt.unboxImpl(ThemeState.INSTANCE.getAccentState().getValue()), 0.3F);
                background = UiBridgesKt.verticalGradient((java.util.List) kotlin.collections.CollectionsKt.listOf(new Object[]{start, UiBridgesKt.boxImpl(endColor)}));
            } else {
                long startColor = androidx.compose.ui.graphics.ColorKt.Color(4279244839L);
                Object start = UiBridgesKt.boxImpl(startColor);
                long endColor = androidx.compose.ui.graphics.ColorKt.Color(4279244839L);
                background = UiBridgesKt.verticalGradient((java.util.List) kotlin.collections.CollectionsKt.listOf(new Object[]{start, UiBridgesKt.boxImpl(endColor)}));
            }
            // The background is painted under the radius-9 clip, then a padding of 12 insets the
            // text from the chip edge.
            androidx.compose.ui.Modifier modifier = TvUiBridgesKt.padding(androidx.compose.foundation.BackgroundKt.background(clipped, background, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f), 12, 0.0F, 2);
            // The text is aligned centre-start, so names begin at the left edge of the padded
            // area.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenterStart(), false);
            long keyHash = composerImpl.getCompositeKeyHashCode();
            // Same fold of the 64-bit key hash to an int: upper half XOR lower half.
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            androidx.compose.runtime.CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = UiComposeBridges.materializeModifier(composer, modifier);
            kotlin.jvm.functions.Function0 constructor = UiComposeBridges.getConstructor();
            // Creates the node on insert and reuses it otherwise; the setters that follow must run
            // between startReusableNode and endNode.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            UiComposeBridges.set(composer, measurePolicy, UiComposeBridges.getSetMeasurePolicy());
            UiComposeBridges.set(composer, locals, UiComposeBridges.getSetResolvedCompositionLocals());
            UiComposeBridges.set(composer, compositeKey, UiComposeBridges.getSetCompositeKeyHash());
            UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
            UiComposeBridges.set(composer, materialized, UiComposeBridges.getSetModifier());
            // The text colour is the dimmer constant only when both flags are false. Weight is
            // medium only for the focused field, so a true argument alone brightens the colour but
            // keeps normal weight. getName() is called on category, so a null category throws
            // here.
            TvUiBridgesKt.Text(this.category.getName(), null, !focused && !booleanValue ? androidx.compose.ui.graphics.ColorKt.Color(4292007904L) : androidx.compose.ui.graphics.ColorKt.Color(4294967295L), androidx.compose.ui.unit.TextUnitKt.getSp(10),
                    focused ? androidx.compose.ui.text.font.FontWeight.Companion.getMedium() : androidx.compose.ui.text.font.FontWeight.Companion.getNormal(), 0L, null, 0L, 2, false, 1, 0, null, null, 120786, composer, 0, 0);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
