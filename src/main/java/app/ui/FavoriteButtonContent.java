/*
 * Draws a full-size circular box for a favorite control. The box background changes with focus,
 * and its only child is the Material Favorite icon, filled and accent-tinted when favorited or
 * outlined and muted when not. The instance is itself the composable body: Compose calls invoke
 * with the focus flag, the composer and a change bitmask, and the two final fields set at
 * construction pick the look. Variant 0 uses a 19 size icon and a 0.11 focus highlight, and every
 * other variant uses 16 and 0.12. Both branches run the same steps: change check, node start, node
 * setters, icon, node end.
 */
package app.ui;

import app.compose.util.RadioSetBridgesKt;
import app.compose.util.TvUiBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;
import app.data.sports.ThemeState;

public final class FavoriteButtonContent implements kotlin.jvm.functions.Function3 {
    /**
     * Only 0 gets the 19/0.11 branch; any other value, including negatives, falls to the default
     * branch.
     */
    public final int variant;
    /**
     * Picks both the icon and its tint. The field is final, so showing a different favorite state
     * needs a new instance.
     */
    public final boolean favorited;

    public FavoriteButtonContent(boolean favorited, int variant) {
        this.variant = variant;
        this.favorited = favorited;
    }

    /**
     * The casts need a Boolean, a Composer and an Integer, and a null focus flag or bitmask fails
     * on unboxing. The result is always Unit.
     */
    @Override
    public final Object invoke(Object focusedValue, Object composerValue, Object changedValue) {
        int currentVariant = variant;
        boolean focused = (Boolean) focusedValue;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
        int changed = (Integer) changedValue;
        switch (currentVariant) {
            case 0:
                {
                    // Bits 1-2 of changed are clear when the caller does not know whether focused
                    // changed. The composer then compares the value and ORs in 4 for changed or 2
                    // for unchanged.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(focused) ? 4 : 2;
                    }
                    // Rendering is skipped only when changed masked with 0x13 is exactly 18. For
                    // example, changed 18 gives 18, so it skips; changed 20 (4|16) gives 16, so it
                    // renders; changed 19 has the force bit set and gives 19, so it renders.
                    boolean shouldRender = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    // When shouldExecute returns false, skipToGroupEnd leaves the previously
                    // emitted box and icon in place.
                    if (composerImpl.shouldExecute(shouldRender, forceFlag)) {
                        // The order matters: size first, then the circle clip, then the
                        // background, so the fill is cut to the circle. Focused paints a fixed
                        // color adjusted by 0.11, and unfocused paints Color(0).
                        androidx.compose.ui.Modifier background = UiBridgesKt.background(androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()),
                                focused ? TvUiBridgesKt.copy(androidx.compose.ui.graphics.ColorKt.Color(4294967295L), 0.11F) : androidx.compose.ui.graphics.ColorKt.Color(0), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                        androidx.compose.ui.layout.MeasurePolicy boxPolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                        long keyHash = composerImpl.getCompositeKeyHashCode();
                        // Folds the 64-bit hash to 32 bits by XORing its high half into its low
                        // half. For example, keyHash 0x0000000100000002 becomes
                        // 0x0000000100000003, which casts to int 3.
                        int compoundKey = (int) (keyHash ^ keyHash >>> 32);
                        androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, background);
                        kotlin.jvm.functions.Function0 nodeFactory = UiComposeBridges.getConstructor();
                        // Everything up to endNode targets this box node, and the icon emitted
                        // before endNode becomes its child, so this call order must be kept.
                        composerImpl.startReusableNode();
                        // On first composition a new node is built from the constructor factory.
                        // On recomposition the existing node is reused, and only the setters below
                        // update it.
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        // Measure policy, composition locals, key hash, the deactivated-node check
                        // and the modifier are applied in this order to the current node.
                        UiComposeBridges.set(composer, boxPolicy, UiComposeBridges.getSetMeasurePolicy());
                        UiComposeBridges.set(composer, localMap, UiComposeBridges.getSetResolvedCompositionLocals());
                        UiComposeBridges.set(composer, compoundKey, UiComposeBridges.getSetCompositeKeyHash());
                        UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
                        UiComposeBridges.set(composer, materialized, UiComposeBridges.getSetModifier());
                        boolean isFavorited = favorited;
                        androidx.compose.ui.graphics.vector.ImageVector icon = isFavorited ? androidx.compose.material.icons.filled.FavoriteKt.getFavorite(androidx.compose.material.icons.Icons.Filled.INSTANCE) : androidx.compose.material.icons.filled.FavoriteBorderKt.getFavoriteBorder(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                        // When favorited, the accent is read from ThemeState and unboxed to a
                        // long; otherwise the muted text color is used.
                        long iconTint = isFavorited ? UiBridgesKt.unboxImpl(ThemeState.INSTANCE.getAccentState().getValue()) : RadioSetBridgesKt.mutedTextColor();
                        // This 19 and the 0.11 highlight above are the only differences from the
                        // default branch.
                        RadioSetBridgesKt.Icon(icon, "Favoritar", RadioSetBridgesKt.size(androidx.compose.ui.Modifier.Companion, 19), iconTint, composer, 0);
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Any variant other than 0 lands here. The steps match variant 0 except for a 0.12
            // highlight and a 16 size icon.
            default:
                {
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(focused) ? 4 : 2;
                    }
                    boolean shouldRender = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(shouldRender, forceFlag)) {
                        androidx.compose.ui.Modifier background = UiBridgesKt.background(androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()),
                                focused ? TvUiBridgesKt.copy(androidx.compose.ui.graphics.ColorKt.Color(4294967295L), 0.12F) : androidx.compose.ui.graphics.ColorKt.Color(0), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                        androidx.compose.ui.layout.MeasurePolicy boxPolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                        long keyHash = composerImpl.getCompositeKeyHashCode();
                        int compoundKey = (int) (keyHash ^ keyHash >>> 32);
                        androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, background);
                        kotlin.jvm.functions.Function0 nodeFactory = UiComposeBridges.getConstructor();
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        UiComposeBridges.set(composer, boxPolicy, UiComposeBridges.getSetMeasurePolicy());
                        UiComposeBridges.set(composer, localMap, UiComposeBridges.getSetResolvedCompositionLocals());
                        UiComposeBridges.set(composer, compoundKey, UiComposeBridges.getSetCompositeKeyHash());
                        UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
                        UiComposeBridges.set(composer, materialized, UiComposeBridges.getSetModifier());
                        boolean isFavorited = favorited;
                        androidx.compose.ui.graphics.vector.ImageVector icon = isFavorited ? androidx.compose.material.icons.filled.FavoriteKt.getFavorite(androidx.compose.material.icons.Icons.Filled.INSTANCE) : androidx.compose.material.icons.filled.FavoriteBorderKt.getFavoriteBorder(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                        long iconTint = isFavorited ? UiBridgesKt.unboxImpl(ThemeState.INSTANCE.getAccentState().getValue()) : RadioSetBridgesKt.mutedTextColor();
                        RadioSetBridgesKt.Icon(icon, "Favoritar", RadioSetBridgesKt.size(androidx.compose.ui.Modifier.Companion, 16), iconTint, composer, 0);
                        composerImpl.endNode();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
