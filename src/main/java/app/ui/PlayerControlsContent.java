/*
 * Draws a circular, size-filling button that centres one icon and reacts to focus; invoke receives
 * the focus flag, the composer and change flags. A LaunchedEffect keyed on focus runs a
 * StringCallbackCoroutine built with kind 1 from the focus flag, onSelect and title. That effect
 * is cached in the composer until one of those three changes. Focus picks the fill colour and
 * whether a thin border is drawn, and focus together with the optional style picks the icon tint.
 */
package app.ui;

import app.compose.util.RadioSetBridgesKt;
import app.compose.util.TvUiBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;

public final class PlayerControlsContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Used only as the icon tint while focused, not as a time value in this code.
     */
    public final long timeoutMs;
    public final String title;
    public final androidx.compose.ui.graphics.Color style;
    public final kotlin.jvm.functions.Function1 onSelect;
    /**
     * The vector that Icon draws at size 18.
     */
    public final androidx.compose.ui.graphics.vector.ImageVector mediaSource;

    public PlayerControlsContent(kotlin.jvm.functions.Function1 onSelect, String title, androidx.compose.ui.graphics.Color style, long timeoutMs, androidx.compose.ui.graphics.vector.ImageVector mediaSource) {
        this.onSelect = onSelect;
        this.title = title;
        this.style = style;
        this.timeoutMs = timeoutMs;
        this.mediaSource = mediaSource;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Boolean focusedValue = (Boolean) p1;
        boolean focused = focusedValue;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
        int changedFlags = (Integer) p3;
        // Record whether the focus argument changed since the last composition.
        if ((changedFlags & 6) == 0) {
            // Unset focus bits are filled from composer.changed: 4 when the value changed, 2 when
            // it did not.
            changedFlags |= composer.changed(focused) ? 4 : 2;
        }
        // Skipping is possible only if the bits under 0x13 equal 18. Flags 2 alone mask to 2, so
        // the body still composes.
        boolean mustCompose = (changedFlags & 0x13) != 18;
        int forceFlag = changedFlags & 1;
        androidx.compose.runtime.Composer composerImpl = composer;
        if (composerImpl.shouldExecute(mustCompose, forceFlag)) {
            boolean focusChanged = (changedFlags & 0xe) == 4;
            kotlin.jvm.functions.Function1 onSelect = this.onSelect;
            boolean selectChanged = focusChanged | composerImpl.changed(onSelect);
            String title = this.title;
            boolean invalid = selectChanged | composerImpl.changed(title);
            Object effect = composerImpl.rememberedValue();
            // A new effect is built when focus, onSelect or title differ, or when the cache is
            // empty, so the effect never runs with stale arguments.
            if (invalid || effect == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                StringCallbackCoroutine callback = new StringCallbackCoroutine(focused, onSelect, title, null, 1);
                composerImpl.updateRememberedValue(callback);
                effect = callback;
            }
            // Restarts the effect whenever the boxed focus value changes.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(focusedValue, (kotlin.jvm.functions.Function2) effect, composer, 0);
            androidx.compose.ui.Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
            androidx.compose.foundation.shape.RoundedCornerShape shape = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
            // The clip and the fill share one circle shape; focused uses accentColor and unfocused
            // uses a fixed constant.
            androidx.compose.ui.Modifier background = UiBridgesKt.background(androidx.compose.ui.draw.ClipKt.clip(fillMax, shape),
                    focused ? RadioSetBridgesKt.accentColor() : androidx.compose.ui.graphics.ColorKt.Color(1191182335), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
            // The 1-unit border in the same circle shape is chained only when unfocused; when
            // focused, the empty Modifier is chained instead.
            androidx.compose.ui.Modifier bordered = background.then(!focused ? RadioSetBridgesKt.border(modifier, 1, androidx.compose.ui.graphics.ColorKt.Color(905969663), shape) : modifier);
            // Centres the single icon inside the filled circle.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            long keyHash = composerImpl.getCompositeKeyHashCode();
            // XOR of the high and low halves folds the long hash into an int. For example,
            // 0x0000000500000001 gives 4.
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = UiComposeBridges.materializeModifier(composer, bordered);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = UiComposeBridges.getConstructor();
            // A node is created from the constructor while inserting, otherwise the existing one
            // is reused. endNode closes it after the icon.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // The node properties are set before the icon is emitted, in the same order used for
            // the channel tile row.
            UiComposeBridges.set(composer, measurePolicy, UiComposeBridges.getSetMeasurePolicy());
            UiComposeBridges.set(composer, localMap, UiComposeBridges.getSetResolvedCompositionLocals());
            UiComposeBridges.set(composer, compositeKeyHash, UiComposeBridges.getSetCompositeKeyHash());
            UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
            UiComposeBridges.set(composer, materialized, UiComposeBridges.getSetModifier());
            // Tint cases: a style that is present while unfocused gives its unboxed value. Focused
            // gives timeoutMs even when a style is set. Unfocused without a style gives white.
            androidx.compose.ui.graphics.Color style = this.style;
            // Unfocused: custom style colour if set; focused: highlight colour.
            long tint = style != null && !focused ? UiBridgesKt.unboxImpl(style) : focused ? timeoutMs : app.compose.util.BrowseBridgesKt.WHITE;
            androidx.compose.ui.Modifier iconSize = RadioSetBridgesKt.size(modifier, 18);
            // title is passed along with the vector, and the size modifier is 18.
            RadioSetBridgesKt.Icon(mediaSource, title, iconSize, tint, composer, 384);
            composerImpl.endNode();
        } else {
            // Reached when shouldExecute declines; no node is opened or closed here.
            composerImpl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
