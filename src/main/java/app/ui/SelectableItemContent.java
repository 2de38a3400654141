/*
 * Draws the inside of one selectable tile as a box layout node. The box is rounded and full-size,
 * its background signals focus or selection, and ComposeHelpers.drawIndexLabel draws a label
 * inside it. invoke receives the focused flag from its caller and works out the skip flags the
 * same way as the other content lambdas here. It then either emits the node or skips to the group
 * end.
 */
package app.ui;

import app.data.sports.ThemeState;
import app.compose.util.RadioSetBridgesKt;
import app.compose.util.TvUiBridgesKt;
import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;

public final class SelectableItemContent implements kotlin.jvm.functions.Function3 {
    /**
     * ListItemsContent passes the channel id here, not a list position, so it is compared with
     * selectedIndex, which holds ids in that use.
     */
    public final int index;
    public final androidx.compose.runtime.MutableIntState selectedIndex;

    public SelectableItemContent(androidx.compose.runtime.MutableIntState selectedIndex, int index) {
        this.index = index;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean selected = (Boolean) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Record whether the focus flag changed since the last composition
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(selected) ? 4 : 2;
        }
        // Bits 1, 2 and 16 are tested together. 18 means selected is unchanged, bit 16 came from
        // the caller and no recomposition is forced; only then may the body be skipped.
        boolean shouldCompose = (intValue & 0x13) != 18;
        int forceFlag = intValue & 1;
        androidx.compose.runtime.Composer impl = composer;
        if (impl.shouldExecute(shouldCompose, forceFlag)) {
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), TvUiBridgesKt.roundedCornerShape(12));
            int itemIndex = index;
            // The card background is used only when the tile is neither focused nor the selected
            // one; either condition switches to the accent colour copied with 0.3. Example:
            // focused false, selectedIndex 5 and index 5 gives the accent.
            androidx.compose.ui.Modifier backgroundModifier = UiBridgesKt.background(modifier,
                    !selected && selectedIndex.getIntValue() != itemIndex ? app.tv.theme.ColorKt.getCardBackground() : TvUiBridgesKt.copy(RadioSetBridgesKt.accentColor(), 0.3F),
                    androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            long contextKey = impl.getCompositeKeyHashCode();
            // The 64-bit key hash is folded into an int by XORing its upper half into the lower.
            int compositeKeyHash = (int) (contextKey ^ contextKey >>> 32);
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocals = impl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = UiComposeBridges.materializeModifier(composer, backgroundModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = UiComposeBridges.getConstructor();
            // Emit the box layout node
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            UiComposeBridges.set(composer, measurePolicy, UiComposeBridges.getSetMeasurePolicy());
            UiComposeBridges.set(composer, currentCompositionLocals, UiComposeBridges.getSetResolvedCompositionLocals());
            UiComposeBridges.set(composer, compositeKeyHash, UiComposeBridges.getSetCompositeKeyHash());
            UiComposeBridges.reconcile(composer, UiComposeBridges.getApplyOnDeactivatedNodeAssertion());
            UiComposeBridges.set(composer, materialized, UiComposeBridges.getSetModifier());
            // The label is drawn between the node setters and endNode, so it becomes a child of
            // this box.
            ComposeHelpers.drawIndexLabel(itemIndex, 64, composer, 48);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
