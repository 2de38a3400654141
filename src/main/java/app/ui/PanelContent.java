/*
 * Composable content for a browse panel, where mode picks one of four renderings that share the
 * same view model and dismiss callback. Modes 0 and 2 forward to BrowseScreen and BrowseDialog.
 * Mode 1 provides a true border-style focus local and renders a remembered mode-3 instance inside
 * it. Mode 3, and any other value, builds a dimmed full-screen box holding a fixed-size bordered
 * panel with BrowsePanel. Picking an item in that panel runs onDismiss first and then openItem.
 */
package app.ui;

public final class PanelContent implements kotlin.jvm.functions.Function2 {

    /**
     * Picks the branch in invoke. 0, 1 and 2 are matched exactly, and every other value, including
     * 3, falls to the panel layout.
     */
    public final int mode;

    public final app.screen.HomeViewModel state;

    public final kotlin.jvm.functions.Function0 onDismiss;

    /**
     * Mode 1 builds its inner mode-3 instance through this constructor.
     */
    public PanelContent(app.screen.HomeViewModel state, kotlin.jvm.functions.Function0 onDismiss, int mode) {
        this.mode = mode;
        this.state = state;
        this.onDismiss = onDismiss;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                // The incoming changed value is only cast to Integer, so a non-Integer fails, and
                // is otherwise ignored; a fixed flag value goes through updateChangedFlags
                // instead.
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(57);
                ChannelScreenKt.BrowseScreen(this.state, this.onDismiss, composer, updatedFlags);
                break;
            }
            case 1: {
                // Wraps the panel (mode 3) with the focus flag provided
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int changed = (Integer) p2;
                // Skipping is possible only when the low two bits equal 2. For example, changed =
                // 2 gives shouldCompose false, while changed = 3 gives true because 3 & 3 is 3.
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                // When shouldExecute returns false, skipToGroupEnd keeps the output of the
                // previous composition instead of rebuilding the provider.
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // rememberComposableLambda keys the mode-3 content by its fixed number, so the
                    // content slot stays stable across recompositions.
                    androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(app.tv.ui.FocusClickable.borderStyle.provides(Boolean.TRUE), (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1826388821, true, new PanelContent(this.state, this.onDismiss, 3), composer, 54), composer, 56);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                ((Integer) p2).getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9);
                ChannelScreenKt.BrowseDialog(this.state, this.onDismiss, composer, updatedFlags);
                break;
            }
            default: {
                // Dimmed full-screen box with a centered bordered panel
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int changed = (Integer) p2;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                androidx.compose.runtime.Applier applier = composerImpl.getApplier();
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.FocusableKt.focusGroup(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f));
                    long scrimColor = androidx.compose.ui.graphics.ColorKt.Color(3087007744L);
                    androidx.compose.ui.graphics.Shape rectangleShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
                    androidx.compose.ui.Modifier backgroundModifier = app.compose.util.UiBridgesKt.background(fillModifier, scrimColor, rectangleShape);
                    androidx.compose.ui.layout.MeasurePolicy boxPolicy = app.compose.util.UiComposeBridges.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                    long keyHash = composerImpl.getCompositeKeyHashCode();
                    // Folds the 64-bit key hash into an int by XORing its halves. For example,
                    // 0x0000000100000002 becomes 2 ^ 1 = 3.
                    int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                    androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = app.compose.util.UiComposeBridges.materializeModifier(composer, backgroundModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = app.compose.util.UiComposeBridges.getConstructor();
                    // On the first composition getInserting is true and a new layout node is
                    // created; on later passes useNode reuses the existing node. Each
                    // startReusableNode here is closed by one of the two endNode calls at the end,
                    // innermost first.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    // After the node is entered, its measure policy, composition locals, key hash
                    // and modifier are set in this order. The panel node below repeats the same
                    // sequence with its own values and the same setter functions.
                    kotlin.jvm.functions.Function2 setMeasurePolicy = app.compose.util.UiComposeBridges.getSetMeasurePolicy();
                    app.compose.util.UiComposeBridges.set(composer, boxPolicy, setMeasurePolicy);
                    kotlin.jvm.functions.Function2 setLocalMap = app.compose.util.UiComposeBridges.getSetResolvedCompositionLocals();
                    app.compose.util.UiComposeBridges.set(composer, localMap, setLocalMap);
                    Integer boxedKey = compositeKey;
                    kotlin.jvm.functions.Function2 setCompositeKey = app.compose.util.UiComposeBridges.getSetCompositeKeyHash();
                    app.compose.util.UiComposeBridges.set(composer, boxedKey, setCompositeKey);
                    kotlin.jvm.functions.Function1 onAttach = app.compose.util.UiComposeBridges.getApplyOnDeactivatedNodeAssertion();
                    app.compose.util.UiComposeBridges.reconcile(composer, onAttach);
                    kotlin.jvm.functions.Function2 setModifier = app.compose.util.UiComposeBridges.getSetModifier();
                    app.compose.util.UiComposeBridges.set(composer, materialized, setModifier);
                    // The panel box is 860 by 510, clipped and outlined with the same corner
                    // radius so the fill and the border line up, then padded by 20 after the
                    // border.
                    androidx.compose.ui.Modifier panelSize = app.compose.util.RadioSetBridgesKt.height(app.compose.util.RadioSetBridgesKt.width(androidx.compose.ui.Modifier.Companion, 860), 510);
                    float corner = 18;
                    androidx.compose.ui.Modifier panelModifier = app.compose.util.RadioSetBridgesKt.padding(app.compose.util.RadioSetBridgesKt.border(app.compose.util.UiBridgesKt.background(androidx.compose.ui.draw.ClipKt.clip(panelSize, app.compose.util.TvUiBridgesKt.roundedCornerShape(corner)), androidx.compose.ui.graphics.ColorKt.Color(4194634517L), rectangleShape), 1,
                            androidx.compose.ui.graphics.ColorKt.Color(4282528095L), app.compose.util.TvUiBridgesKt.roundedCornerShape(corner)), 20);
                    // The panel box aligns its child to the top start, while the outer box centers
                    // the panel itself.
                    androidx.compose.ui.layout.MeasurePolicy panelPolicy = app.compose.util.UiComposeBridges.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    long panelKeyHash = composerImpl.getCompositeKeyHashCode();
                    int panelKey = (int) (panelKeyHash ^ panelKeyHash >>> 32);
                    androidx.compose.runtime.CompositionLocalMap panelLocalMap = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier panelMaterialized = app.compose.util.UiComposeBridges.materializeModifier(composer, panelModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    app.compose.util.UiComposeBridges.set(composer, panelPolicy, setMeasurePolicy);
                    app.compose.util.UiComposeBridges.set(composer, panelLocalMap, setLocalMap);
                    app.compose.util.UiComposeBridges.set(composer, panelKey, setCompositeKey);
                    app.compose.util.UiComposeBridges.reconcile(composer, onAttach);
                    app.compose.util.UiComposeBridges.set(composer, panelMaterialized, setModifier);
                    kotlin.jvm.functions.Function0 onDismiss = this.onDismiss;
                    // The select action is cached in the composition slot. It is rebuilt only when
                    // onDismiss or state changed, or when the slot still holds the empty marker on
                    // first composition; otherwise BrowsePanel gets the same lambda on each pass.
                    boolean dismissChanged = composerImpl.changed(onDismiss);
                    app.screen.HomeViewModel state = this.state;
                    boolean anyChanged = dismissChanged | composerImpl.changedInstance(state);
                    Object selectAction = composerImpl.rememberedValue();
                    if (anyChanged || selectAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // onDismiss is invoked before openItem. An item that is not a
                        // MediaItemData fails the cast.
                        selectAction = (kotlin.jvm.functions.Function1) item -> { onDismiss.invoke(); ChannelScreenKt.openItem(state, (com.cyratra.tv.data.MediaItemData) item); return kotlin.Unit.INSTANCE; };
                        composerImpl.updateRememberedValue(selectAction);
                    }
                    ChannelScreenKt.BrowsePanel(state, true, onDismiss, (kotlin.jvm.functions.Function1) selectAction, composer, 56);
                    // The first endNode closes the panel node and the second closes the outer
                    // scrim box; removing either would leave the node tree unbalanced.
                    composerImpl.endNode();
                    composerImpl.endNode();
                } else {
                    // On a skipped pass the previously emitted box and panel stay as they were.
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        // Modes 0 and 2 break out of the switch and return here, while modes 1 and 3 return inside
        // their branches.
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Stores the same fields as the three-argument constructor, with mode passed last.
     */
    public PanelContent(app.screen.HomeViewModel state, kotlin.jvm.functions.Function0 onDismiss, int changed, int mode) {
        this.mode = mode;
        this.state = state;
        this.onDismiss = onDismiss;
    }
}
