/*
 * Draws one channel tile inside a focus-aware container. invoke receives the current focus flag,
 * the composer and change flags, then builds a height-filling row with rounded ends that holds a
 * small status dot and the label text. Focus, the active flag and the locked flag together pick
 * the background, the border and the text colour. A LaunchedEffect keyed on focus runs a
 * StringCallbackCoroutine built with kind 0 from the focus flag, onClick and label. That effect
 * object is cached in the composer and rebuilt only when one of those three inputs changes.
 */
package app.ui;

import app.compose.util.RadioSetBridgesKt;
import app.compose.util.TvUiBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;

public final class ChannelTileContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final String label;
    public final boolean isActive;
    public final boolean isLocked;
    public final String logoUrl;
    /**
     * Handed only to the effect object, never to a click modifier here; a change to it rebuilds
     * the cached effect.
     */
    public final kotlin.jvm.functions.Function1 onClick;

    public ChannelTileContent(kotlin.jvm.functions.Function1 onClick, String label, boolean isActive, boolean isLocked, String logoUrl) {
        this.onClick = onClick;
        this.label = label;
        this.isActive = isActive;
        this.isLocked = isLocked;
        this.logoUrl = logoUrl;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Boolean focusedValue = (Boolean) p1;
        boolean focused = focusedValue;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
        int changedFlags = (Integer) p3;
        // Record whether the focus argument changed since the last composition.
        if ((changedFlags & 6) == 0) {
            // When the caller left the focus bits unset, composer.changed decides: true stores 4
            // (changed) and false stores 2 (unchanged). For example, flags 0 with a new focus
            // value become 4.
            changedFlags |= composer.changed(focused) ? 4 : 2;
        }
        // Skipping is possible only when the bits under 0x13 equal 18, meaning the unchanged
        // pattern 2 plus bit 16 and no force bit. Flags 4 mask to 0, which is not 18, so the body
        // composes.
        boolean mustCompose = (changedFlags & 0x13) != 18;
        int forceFlag = changedFlags & 1;
        androidx.compose.runtime.Composer composerImpl = composer;
        // shouldExecute gets both the skip test and the force bit; when it declines, the else
        // branch calls skipToGroupEnd and the earlier output stays in place.
        if (composerImpl.shouldExecute(mustCompose, forceFlag)) {
            // Bits 1 to 3 equal to 4 mean focus changed. Flags 4 or 5 give true, while flags 2
            // give false.
            boolean focusChanged = (changedFlags & 0xe) == 4;
            kotlin.jvm.functions.Function1 onClick = this.onClick;
            boolean clickChanged = focusChanged | composerImpl.changed(onClick);
            String label = this.label;
            boolean invalid = clickChanged | composerImpl.changed(label);
            Object effect = composerImpl.rememberedValue();
            // The cached effect is reused only if a value exists and focus, onClick and label are
            // all unchanged. Otherwise a fresh StringCallbackCoroutine replaces it, so the effect
            // never runs with a stale label or callback.
            if (invalid || effect == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                StringCallbackCoroutine callback = new StringCallbackCoroutine(focused, onClick, label, null, 0);
                composerImpl.updateRememberedValue(callback);
                effect = callback;
            }
            // Keyed on the boxed focus value, so the effect restarts whenever focus flips, running
            // whichever effect object the cache now holds.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(focusedValue, (kotlin.jvm.functions.Function2) effect, composer, 0);
            boolean isActive = this.isActive;
            boolean isLocked = this.isLocked;
            // The cases are checked in order: focused and active, then active alone, then focused
            // and locked, then focused alone, else the idle constant. An active tile that is not
            // focused gets the second colour even when locked. A locked tile differs from a plain
            // one only while focused.
            long bgColor = focused && isActive ? androidx.compose.ui.graphics.ColorKt.Color(4294911063L)
                    : isActive ? androidx.compose.ui.graphics.ColorKt.Color(4292943176L)
                    : focused && isLocked ? androidx.compose.ui.graphics.ColorKt.Color(4280099376L)
                    : focused ? RadioSetBridgesKt.accentColor() : androidx.compose.ui.graphics.ColorKt.Color(922746879);
            // White for an active tile, otherwise a fixed colour constant.
            long dotColor = isActive ? app.compose.util.BrowseBridgesKt.WHITE : androidx.compose.ui.graphics.ColorKt.Color(4278249078L);
            // Fills the full available height at fraction 1.
            androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(androidx.compose.ui.Modifier.Companion, 1.0F);
            // The same 999 radius shape is used for both the clip and the border, so their
            // outlines match.
            float radius = 999;
            androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(fillWidth, TvUiBridgesKt.roundedCornerShape(radius));
            androidx.compose.ui.graphics.Shape rectangle = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            androidx.compose.ui.Modifier background = UiBridgesKt.background(clipped, bgColor, rectangle);
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
            // A 1-unit border in the same rounded shape is chained only when the tile is neither
            // focused nor active. In every other case the empty Modifier is chained, which adds
            // nothing.
            androidx.compose.ui.Modifier padded = TvUiBridgesKt.padding(background.then(!focused && !isActive
                            ? RadioSetBridgesKt.border(modifier, 1, androidx.compose.ui.graphics.ColorKt.Color(905969663), TvUiBridgesKt.roundedCornerShape(radius)) : modifier),
                    12, 0.0F, 2);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // Children are laid out in a row, spaced 6 apart and centred vertically.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(RadioSetBridgesKt.spacedBy(6), verticalAlignment, composer, 54);
            long keyHash = composerImpl.getCompositeKeyHashCode();
            // Folds the 64-bit key hash into an int by XOR-ing its high and low halves. For
            // example, 0x0000000100000002 gives 3.
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = UiComposeBridges.materializeModifier(composer, padded);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = UiComposeBridges.getConstructor();
            // Opens the row's node: a new one is created from the constructor while the composer
            // is inserting, otherwise the existing node is reused. endNode must close it after the
            // children.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            // The measure policy, locals, key hash and modifier are written onto the node before
            // any child is emitted, so the dot and the text attach to a configured row.
            UiComposeBridges.set(composer, rowPolicy, UiComposeBridges.getSetMeasurePolicy());
            UiComposeBridges.set(composer, localMap, UiComposeBridges.getSetResolvedCompositionLocals());
            UiComposeBridges.set(composer, compositeKeyHash, UiComposeBridges.getSetCompositeKeyHash());
            UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
            UiComposeBridges.set(composer, materialized, UiComposeBridges.getSetModifier());
            // Small status dot in front of the text.
            androidx.compose.foundation.layout.BoxKt.Box(UiBridgesKt.background(androidx.compose.ui.draw.ClipKt.clip(RadioSetBridgesKt.size(modifier, 7), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()), dotColor, rectangle), composer, 0);
            // Only a focused, locked and inactive tile gets the special text colour; every other
            // combination draws white.
            long textColor = focused && isLocked && !isActive ? androidx.compose.ui.graphics.ColorKt.Color(4294964694L) : app.compose.util.BrowseBridgesKt.WHITE;
            // The label is drawn at 10 sp, extra-bold, in the colour chosen above.
            long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(10);
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getExtraBold();
            // The text shown is label.
            TvUiBridgesKt.Text(
                    this.label,
                    null,
                    textColor,
                    fontSize,
                    fontWeight,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    0,
                    null,
                    null,
                    122834,
                    composer,
                    0,
                    0
            );
            // Closes the node opened by startReusableNode. The skip branch opens no node, so the
            // close belongs only in this branch.
            composerImpl.endNode();
        } else {
            // Reached when shouldExecute declines; no node is opened or closed here.
            composerImpl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
