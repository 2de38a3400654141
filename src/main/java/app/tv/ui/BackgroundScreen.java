/*
 * Draws a full-screen themed backdrop behind caller content with Jetpack Compose. An outer Box is
 * filled with the theme's background color. Inside it sits either a three-stop vertical gradient
 * or a cropped image with a solid overlay, followed by a full-size layout node that holds the
 * content lambda. The theme flag and background color are read from ThemeState.INSTANCE each time
 * the body runs. DrawBackground follows the Compose restart-group protocol, so its start and end
 * calls must stay paired, and the restart scope replays it with the same content and flags.
 */
package app.tv.ui;

import com.cyratra.tv.R;

import app.compose.util.UiBridgesKt;
import app.compose.util.UiComposeBridges;
import app.data.sports.ThemeState;

/**
 * Abstract and holding only static members, so DrawBackground is called on the class itself.
 */
public abstract class BackgroundScreen {

    // Dimensões de referência do layout (1280x720)
    public static final float DesignWidth = 1280;
    public static final float DesignHeight = 720;

    /**
     * content is the child lambda, later invoked with the composer and flag 6. changed carries the
     * caller's change bits, which decide whether the whole body may be skipped.
     */
    public static final void DrawBackground(kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer composer2 = composer;
        composer2.startRestartGroup(2064579566);
        // When the two low bits of changed equal 2 (nothing changed) and the composer allows
        // skipping, the else branch keeps the previous output; otherwise the whole tree is emitted
        // again.
        if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Chooses the branch below: true paints the gradient, false paints the image with an
            // overlay.
            boolean astraBg = ThemeState.INSTANCE.isNebula();
            androidx.compose.ui.Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
            // The state value is unboxed to a raw color long for the background bridge. This fill
            // lies under both branches.
            long backgroundColor = UiBridgesKt.unboxImpl(ThemeState.INSTANCE.getBackgroundState().getValue());
            androidx.compose.ui.graphics.Shape rectShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            androidx.compose.ui.Modifier modifier = UiBridgesKt.background(fillMax, backgroundColor, rectShape);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            long hash = composer2.getCompositeKeyHashCode();
            // Folds the 64-bit composite key into an int by XORing its high and low halves, e.g.
            // hash 0x0000000100000002 gives key 3.
            int key = (int) (hash ^ hash >>> 32);
            androidx.compose.runtime.CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier merged = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, modifier);
            kotlin.jvm.functions.Function0 nodeCtor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer2.startReusableNode();
            // Inserting is true on first composition, so a new node is created; later compositions
            // reuse the node already in this slot.
            if (composer2.getInserting()) {
                composer2.createNode(nodeCtor);
            } else {
                composer2.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            // Node properties are applied in a fixed order: measure policy, composition locals,
            // composite key, the deactivation assertion, then the modifier. The content node below
            // repeats this sequence with the same setters.
            UiComposeBridges.set(composer2, measurePolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setComposition = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            UiComposeBridges.set(composer2, locals, setComposition);
            Integer keyBoxed = key;
            kotlin.jvm.functions.Function2 setResolvedCompositionLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            UiComposeBridges.set(composer2, keyBoxed, setResolvedCompositionLocals);
            kotlin.jvm.functions.Function1 keyUpdate = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            UiComposeBridges.reconcile(composer2, keyUpdate);
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            UiComposeBridges.set(composer2, merged, setModifier);
            // Fundo: gradiente vertical ou imagem com camada escura por cima
            if (astraBg) {
                // Each branch has its own replace-group key, so when the theme flag flips the
                // composer replaces the group instead of reusing the other branch's slots.
                composer2.startReplaceGroup(-1602773607);
                long topColor = androidx.compose.ui.graphics.ColorKt.Color(4279572514L);
                Object top = UiBridgesKt.boxImpl(topColor);
                long middleColor = androidx.compose.ui.graphics.ColorKt.Color(4278979858L);
                Object middle = UiBridgesKt.boxImpl(middleColor);
                long bottomColor = androidx.compose.ui.graphics.ColorKt.Color(4278650891L);
                // The three colors are boxed into a list for the gradient brush, which paints the
                // full-size Box from top to bottom.
                androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.foundation.BackgroundKt.background(fillMax, UiBridgesKt.verticalGradient((java.util.List) kotlin.collections.CollectionsKt.listOf(new Object[]{top, middle, UiBridgesKt.boxImpl(bottomColor)})), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f), composer2, 6);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(-1602232564);
                androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.astra_space_background, composer2, 0);
                int imageFlags = 0x361b0 | androidx.compose.ui.graphics.painter.Painter.$stable;
                // Draws the image cropped to fill the screen at alpha 0.94. The default mask 72
                // sets bits 3 and 6, so alignment and color filter take their defaults.
                androidx.compose.foundation.ImageKt.Image(painter, null, fillMax, null, androidx.compose.ui.layout.ContentScale.Companion.getCrop(), 0.94F, null, composer2, imageFlags, 72);
                // Emitted after the image, so this full-size fixed-color Box covers it.
                androidx.compose.foundation.layout.BoxKt.Box(UiBridgesKt.background(fillMax, androidx.compose.ui.graphics.ColorKt.Color(1543636753), rectShape), composer2, 6);
                composer2.endReplaceGroup();
            }
            // On first composition, stores FitScaleMeasurePolicy.INSTANCE in the composer slot;
            // later runs read the same object back, so the content node keeps a stable measure
            // policy.
            Object rememberedValue = composer2.rememberedValue();
            if (rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = FitScaleMeasurePolicy.INSTANCE;
                composer2.updateRememberedValue(rememberedValue);
            }
            androidx.compose.ui.layout.MeasurePolicy fitPolicy = (androidx.compose.ui.layout.MeasurePolicy) rememberedValue;
            long contentHash = composer2.getCompositeKeyHashCode();
            int contentKey = (int) (contentHash ^ contentHash >>> 32);
            androidx.compose.runtime.CompositionLocalMap contentLocals = composer2.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier contentMerged = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, fillMax);
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(nodeCtor);
            } else {
                composer2.useNode();
            }
            UiComposeBridges.set(composer2, fitPolicy, setMeasurePolicy);
            UiComposeBridges.set(composer2, contentLocals, setComposition);
            UiComposeBridges.set(composer2, contentKey, setResolvedCompositionLocals);
            UiComposeBridges.reconcile(composer2, keyUpdate);
            UiComposeBridges.set(composer2, contentMerged, setModifier);
            // The content runs inside the fit-policy node. That node is the last child of the
            // outer Box, so it is drawn above the background layer.
            content.invoke(composer2, Integer.valueOf(6));
            // The first endNode closes the content node; the second closes the outer Box node
            // opened earlier.
            composer2.endNode();
            composer2.endNode();
        } else {
            composer2.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed on its own. It receives a
        // DrawBackgroundRestart built from the same content and changed, so the call can be
        // replayed.
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((kotlin.jvm.functions.Function2) new DrawBackgroundRestart(content, changed));
        }
    }
}
