/*
 * Draws one label card for a slot that reports focus. invoke receives whether the slot is focused,
 * the Compose Composer and its change flags, and variant chooses one of three looks. In every
 * variant the code first records whether focused changed and skips the body when the flags allow.
 * Otherwise it emits one full-size box that centers its content, with a background that depends on
 * selected and focused, and places label inside it as text. selected and label are fixed at
 * construction, while focused arrives with each call.
 */
package app.tv.ui;

import app.compose.util.RadioSetBridgesKt;
import app.compose.util.TvUiBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;

public final class StationCardContent implements kotlin.jvm.functions.Function3 {

    /**
     * 0 or 1 selects those looks; any other value falls to the default look, which has a
     * translucent fill and a border.
     */
    public final int variant;

    /**
     * When true, the selected colors take precedence over the focused ones in every variant.
     */
    public final boolean selected;

    public final String label;

    public StationCardContent(int variant, String label, boolean selected) {
        this.variant = variant;
        this.selected = selected;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // In every case obj, obj2 and obj3 are cast to Boolean, Composer and Integer. A wrong type
        // throws ClassCastException, and a null Boolean or Integer throws NullPointerException on
        // unboxing.
        switch (this.variant) {
            case 0: {
                boolean focused = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int changed = (Integer) obj3;
                // Bits 1 and 2 describe focused. If the caller left both clear, the composer is
                // asked and 4 (changed) or 2 (same) is ORed in; for example, 0 becomes 2 when
                // focused is unchanged.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(focused) ? 4 : 2;
                }
                // Masking with 0x13 keeps bits 0, 1 and 4, and only the pattern 18 (bits 1 and 4
                // set, bit 0 clear) makes shouldRun false. For example, caller flags of 16 with an
                // unchanged focused give 18 and may skip, while 19 or 20 always set shouldRun.
                boolean shouldRun = (changed & 0x13) != 18;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = composer;
                // Bit 0 goes to shouldExecute along with shouldRun. When it returns false,
                // skipToGroupEnd keeps the box emitted earlier instead of running the body again.
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    boolean isSelected = this.selected;
                    // The background is the accent color when selected, TvUiBridgesKt.copy of the
                    // accent color with 0.32 when only focused, and a fixed ARGB constant when
                    // neither.
                    long background = isSelected ? RadioSetBridgesKt.accentColor() : focused ? TvUiBridgesKt.copy(RadioSetBridgesKt.accentColor(), 0.32F) : androidx.compose.ui.graphics.ColorKt.Color(4279244839L);
                    // The order matters: first fill the slot, then clip to an 18-radius rounded
                    // shape, then paint with a rectangle shape, which the earlier clip rounds.
                    androidx.compose.ui.Modifier modifier = TvUiBridgesKt.padding(UiBridgesKt.background(androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), TvUiBridgesKt.roundedCornerShape(18)), background, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), 16, 0.0F, 2);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                    long compoundKey = composerImpl.getCompositeKeyHashCode();
                    // Folds the 64-bit composite key into an int by XORing its high and low
                    // halves; for example, 0x0000000100000002 gives 1 ^ 2 = 3.
                    int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
                    androidx.compose.runtime.CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = UiComposeBridges.materializeModifier(composer, modifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = UiComposeBridges.getConstructor();
                    // startReusableNode must come before createNode or useNode. Every set call and
                    // the Text child must run before endNode so that they target this box; without
                    // endNode, later siblings would be emitted inside it.
                    composerImpl.startReusableNode();
                    // A node is created only while inserting for the first time; on recomposition
                    // the existing node is reused and the setters below update it.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    // The setters write the measure policy, locals, key hash and the modifier
                    // materialized above into the node chosen just before, with reconcile run
                    // before the modifier.
                    UiComposeBridges.set(composer, measurePolicy, UiComposeBridges.getSetMeasurePolicy());
                    UiComposeBridges.set(composer, locals, UiComposeBridges.getSetResolvedCompositionLocals());
                    UiComposeBridges.set(composer, keyHash, UiComposeBridges.getSetCompositeKeyHash());
                    UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
                    UiComposeBridges.set(composer, materialized, UiComposeBridges.getSetModifier());
                    // At 11 sp, the text uses a fixed ARGB constant only when the card is neither
                    // selected nor focused, and opaque white otherwise.
                    long textColor = !isSelected && !focused ? androidx.compose.ui.graphics.ColorKt.Color(4291810782L) : androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
                    long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(11);
                    TvUiBridgesKt.Text(this.label, null, textColor, fontSize, null, 0L, null, 0L, 0, false, 1, 0, null, null, 122866, composer, 0, 0);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Flag handling and node emission match variant 0; only the modifier and the text
            // style differ.
            case 1: {
                boolean focused = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(focused) ? 4 : 2;
                }
                boolean shouldRun = (changed & 0x13) != 18;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    // There is no clip here: the 11-radius rounded shape goes straight to
                    // background. The color is the panel color when idle and the accent color when
                    // selected or focused, with no separate shade for focus alone.
                    androidx.compose.ui.Modifier modifier = UiBridgesKt.background(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), !this.selected && !focused ? RadioSetBridgesKt.panelColor() : RadioSetBridgesKt.accentColor(), TvUiBridgesKt.roundedCornerShape(11));
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                    long compoundKey = composerImpl.getCompositeKeyHashCode();
                    int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
                    androidx.compose.runtime.CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = UiComposeBridges.materializeModifier(composer, modifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = UiComposeBridges.getConstructor();
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    UiComposeBridges.set(composer, measurePolicy, UiComposeBridges.getSetMeasurePolicy());
                    UiComposeBridges.set(composer, locals, UiComposeBridges.getSetResolvedCompositionLocals());
                    UiComposeBridges.set(composer, keyHash, UiComposeBridges.getSetCompositeKeyHash());
                    UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
                    UiComposeBridges.set(composer, materialized, UiComposeBridges.getSetModifier());
                    // The text is always opaque white, 12 sp and medium weight, whatever the
                    // state.
                    long textColor = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
                    long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(12);
                    androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getMedium();
                    TvUiBridgesKt.Text(this.label, null, textColor, fontSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, null, 131026, composer, 0, 0);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Reached for any variant other than 0 or 1; this look adds a border that depends on
            // state to a translucent fill.
            default: {
                boolean focused = (Boolean) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(focused) ? 4 : 2;
                }
                boolean shouldRun = (changed & 0x13) != 18;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                    // The same 18 radius serves the clip and the border, so their corners line up.
                    float cornerRadius = 18;
                    androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(fillModifier, TvUiBridgesKt.roundedCornerShape(cornerRadius));
                    boolean isSelected = this.selected;
                    long baseColor;
                    float baseAlpha;
                    // Base color and baseAlpha follow precedence: selected gives the accent color
                    // with 0.62, focused the accent color with 0.3, and idle the panel color with
                    // 0.74. A card both selected and focused still gets 0.62.
                    if (isSelected) {
                        baseColor = RadioSetBridgesKt.accentColor();
                        baseAlpha = 0.62F;
                    } else if (focused) {
                        baseColor = RadioSetBridgesKt.accentColor();
                        baseAlpha = 0.3F;
                    } else {
                        baseColor = RadioSetBridgesKt.panelColor();
                        baseAlpha = 0.74F;
                    }
                    androidx.compose.ui.Modifier withBackground = UiBridgesKt.background(clipped, TvUiBridgesKt.copy(baseColor, baseAlpha), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                    float borderWidth = 1;
                    long borderColor;
                    float borderAlpha;
                    // The border stays accent-colored with 0.72 for either selected or focused;
                    // only an idle card gets white with 0.08.
                    if (!isSelected && !focused) {
                        borderColor = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
                        borderAlpha = 0.08F;
                    } else {
                        borderColor = RadioSetBridgesKt.accentColor();
                        borderAlpha = 0.72F;
                    }
                    androidx.compose.ui.Modifier withBorder = RadioSetBridgesKt.border(withBackground, borderWidth, TvUiBridgesKt.copy(borderColor, borderAlpha), TvUiBridgesKt.roundedCornerShape(cornerRadius));
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                    long compoundKey = composerImpl.getCompositeKeyHashCode();
                    int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
                    androidx.compose.runtime.CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    // Only the final chain, which includes the border, is materialized;
                    // fillModifier, clipped and withBackground are intermediate steps.
                    androidx.compose.ui.Modifier materialized = UiComposeBridges.materializeModifier(composer, withBorder);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = UiComposeBridges.getConstructor();
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    UiComposeBridges.set(composer, measurePolicy, UiComposeBridges.getSetMeasurePolicy());
                    UiComposeBridges.set(composer, locals, UiComposeBridges.getSetResolvedCompositionLocals());
                    UiComposeBridges.set(composer, keyHash, UiComposeBridges.getSetCompositeKeyHash());
                    UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
                    UiComposeBridges.set(composer, materialized, UiComposeBridges.getSetModifier());
                    // Here the text color does not change with state; only the weight does,
                    // semibold when selected and normal otherwise, at 10 sp.
                    long textColor = RadioSetBridgesKt.lightTextColor();
                    long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(10);
                    androidx.compose.ui.text.font.FontWeight fontWeight = isSelected ? androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold() : androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
                    TvUiBridgesKt.Text(this.label, null, textColor, fontSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, null, 131026, composer, 0, 0);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                // Each variant returns Unit whether it drew the box or skipped it.
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
