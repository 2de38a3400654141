/*
 * Composable badge content that takes a selected flag. It draws a rounded box filled with the
 * theme accent when selected, or with a fixed color plus an accent outline when not, and centers
 * the bold label inside. The accent is read from ThemeState's accent state on every composition,
 * so a theme change shows on the next recomposition. The text color switches between activeColor
 * and a fixed color on the same flag.
 */
package app.ui;

import app.compose.util.RadioSetBridgesKt;
import app.compose.util.SportsBridgesKt;
import app.compose.util.TvUiBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;

public final class StatusBadge implements kotlin.jvm.functions.Function3 {

    public final String label;

    /**
     * Text color used only when selected; unselected badges use a fixed color.
     */
    public final long activeColor;

    public StatusBadge(String label, long activeColor) {
        this.label = label;
        this.activeColor = activeColor;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        boolean selected = (Boolean) p1;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
        int changed = (Integer) p3;
        // When the caller has not already said whether selected changed (bits 1 and 2 are clear),
        // the composer is asked, and 4 (changed) or 2 (same) is ORed in.
        if ((changed & 6) == 0) {
            changed |= composer.changed(selected) ? 4 : 2;
        }
        // Skipping needs changed & 0x13 to equal 18. For example, changed = 18 (same value, bit 16
        // set, no force) gives false, while changed = 20 gives 16 and composes.
        boolean shouldCompose = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        androidx.compose.runtime.Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
            androidx.compose.ui.Modifier fillSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            float corner = 10;
            androidx.compose.ui.Modifier backgroundModifier = UiBridgesKt.background(androidx.compose.ui.draw.ClipKt.clip(fillSize, TvUiBridgesKt.roundedCornerShape(corner)), selected ? UiBridgesKt.unboxImpl(app.data.sports.ThemeState.INSTANCE.getAccentState().getValue()) : androidx.compose.ui.graphics.ColorKt.Color(687865855), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // Unselected badges get an outline instead of the accent fill
            androidx.compose.ui.Modifier badgeModifier = backgroundModifier.then(!selected ? RadioSetBridgesKt.border(companion, 1, TvUiBridgesKt.copy(UiBridgesKt.unboxImpl(app.data.sports.ThemeState.INSTANCE.getAccentState().getValue()), 0.45F), TvUiBridgesKt.roundedCornerShape(corner)) : companion);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            long keyHash = composerImpl.getCompositeKeyHashCode();
            // The 64-bit key hash is folded by an XOR of its halves into the int key stored on the
            // node.
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = UiComposeBridges.materializeModifier(composer, badgeModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = UiComposeBridges.getConstructor();
            // Creates the box node on first composition and reuses it afterwards; the endNode
            // below must close it after the label.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            UiComposeBridges.set(composer, boxPolicy, UiComposeBridges.getSetMeasurePolicy());
            UiComposeBridges.set(composer, localMap, UiComposeBridges.getSetResolvedCompositionLocals());
            UiComposeBridges.set(composer, compositeKey, UiComposeBridges.getSetCompositeKeyHash());
            UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
            UiComposeBridges.set(composer, materialized, UiComposeBridges.getSetModifier());
            long textColor = selected ? this.activeColor : androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
            long textSize = androidx.compose.ui.unit.TextUnitKt.getSp(10.5);
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
            TvUiBridgesKt.Text(this.label, null, textColor, textSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, null, 131026, composer, 0, 0);
            composerImpl.endNode();
        } else {
            // A skipped pass keeps the badge drawn on the previous composition.
            composerImpl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
