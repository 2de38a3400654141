/*
 * Gives TV screens a focus-aware box. clickableFocusBorder lays out a centred Box whose modifier
 * chain does three things: it scales the box up while interactionState is true, draws an animated
 * glow border when focused or a plain border when enabled or active, and, unless the borderStyle
 * local is false, makes the box focusable and routes focus changes to FocusChangeAction and key
 * events to FocusKeyHandler. Four remembered MutableState slots and a composition coroutine scope
 * are shared by those two handlers. The same focus flag picks the scale target and the border, and
 * is passed to content. The function takes the composer, change bits and default mask explicitly,
 * and registers a restart lambda that re-calls it with the same arguments.
 */
package app.tv.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.unit.dp
import app.compose.util.UiComposeBridges
import app.data.sports.ThemeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

object FocusClickable {
    /**
     * Read as a Boolean by clickableFocusBorder. When true, the default, the box gets focus and
     * key handling; when false it only scales and draws borders. Because it is a static local,
     * providing a new value recomposes everything below the provider rather than only the readers.
     */
    @JvmField
    val borderStyle: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { true }

    // Colour integers for the border gradient
    @JvmField
    val borderMasks = intArrayOf(
        0, 0, 449566177, -1714694687,
        -920071, -1999907359, 449566177, 0,
        0, 617914430, -924469173, -2607,
        -420100245, 1255448638, 0, 0
    )

    // Float stops for the gradient (0.0 to 1.0)
    @JvmField
    val gradientStops = floatArrayOf(
        0.0f, 0.06f, 0.13f, 0.21f,
        0.26f, 0.32f, 0.39f, 0.45f,
        0.54f, 0.61f, 0.69f, 0.75f,
        0.81f, 0.88f, 0.94f, 1.0f
    )

    /**
     * Java-callable accessor for the same borderStyle instance.
     */
    @JvmStatic
    fun getBorderStyle(): ProvidableCompositionLocal<Boolean> {
        return borderStyle
    }

    // Box whose scale, border and key handling follow its focus; content gets the focus flag.
    // changed and defaults carry the Compose change bits and the default-argument mask.
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalComposeApi::class)
    fun clickableFocusBorder(
        onClick: () -> Unit,
        modifier: Modifier,
        focusScaleFactor: Float,
        sizeFraction: Float,
        cornerFraction: Float,
        active: Boolean,
        glowColorSource: (() -> Unit)?,
        enabled: Boolean,
        borderSource: (() -> Unit)?,
        content: (Boolean, Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // The four defaultable primitives are copied into vars so the defaults resolved below are
        // the values later captured by the restart lambda.
        var sizeFraction = sizeFraction
        var cornerFraction = cornerFraction
        var active = active
        var enabled = enabled
        val composerImpl = composer
        // Opens the group that endRestartGroup closes; the numeric key only identifies this group
        // and must stay stable and unique.
        composerImpl.startRestartGroup(-147990379)
        // Each parameter owns a three-bit slot in dirty. If the caller's changed bits leave a slot
        // undecided, the argument is compared with its stored value. A difference sets the slot's
        // upper bit and a match sets its lower bit: 4 or 2 for onClick, 32 or 16 for modifier, and
        // so on, shifting by three per parameter.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changedInstance(onClick)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(focusScaleFactor)) 256 else 128)
        }
        // A set default bit (8 for sizeFraction, then 0x10, 0x20 and so on up to 0x100) means the
        // argument was not supplied. Its slot is then filled with both bits, 0xc00 here, instead
        // of comparing the placeholder that was passed.
        val sizeFractionDefault = defaults and 8
        if (sizeFractionDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(sizeFraction)) 2048 else 1024)
        }
        val cornerFractionDefault = defaults and 0x10
        if (cornerFractionDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changed(cornerFraction)) 16384 else 8192)
        }
        val activeDefault = defaults and 0x20
        if (activeDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composerImpl.changed(active)) 131072 else 65536)
        }
        val glowColorSourceDefault = defaults and 0x40
        if (glowColorSourceDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(glowColorSource)) 1048576 else 524288)
        }
        val enabledDefault = defaults and 0x80
        if (enabledDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composerImpl.changed(enabled)) 8388608 else 4194304)
        }
        val borderSourceDefault = defaults and 0x100
        if (borderSourceDefault != 0) {
            dirty = dirty or 0x6000000
        } else if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(borderSource)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(content)) 536870912 else 268435456)
        }
        // These hold the sources the restart lambda captures: the resolved values when the body
        // runs, or the raw arguments when it is skipped. The body runs unless every slot reports
        // its argument unchanged and the low force bit is clear.
        val resolvedGlowColorSource: (() -> Unit)?
        val resolvedBorderSource: (() -> Unit)?
        if (composerImpl.shouldExecute((dirty and 0x12492493) != 306783378, dirty and 1)) {
            // Defaults are a focus scale of 1.025, a 1.5 dp enabled-border width, active true, no
            // menu or focus callbacks, and enabled false.
            if (sizeFractionDefault != 0) {
                sizeFraction = 1.025f
            }
            if (cornerFractionDefault != 0) {
                cornerFraction = 1.5f
            }
            if (activeDefault != 0) {
                active = true
            }
            val glowSource = if (glowColorSourceDefault != 0) null else glowColorSource
            if (enabledDefault != 0) {
                enabled = false
            }
            resolvedBorderSource = if (borderSourceDefault != 0) null else borderSource
            // handleKeys decides below whether focus and key modifiers are attached at all.
            val handleKeys = composerImpl.consume(borderStyle) as Boolean
            val empty = Composer.Empty

            // Remembered slots, in composition order
            var interactionSlot = composerImpl.rememberedValue()
            // Remembered slots are read by position, so these remembers must keep their order and
            // count on every composition. Each value is created only while the slot still holds
            // Composer.Empty and is reused afterwards.
            if (interactionSlot === empty) {
                interactionSlot = mutableStateOf(false)
                composerImpl.updateRememberedValue(interactionSlot)
            }
            val interactionState = interactionSlot as MutableState<Boolean>
            var longPressedSlot = composerImpl.rememberedValue()
            if (longPressedSlot === empty) {
                longPressedSlot = mutableStateOf(false)
                composerImpl.updateRememberedValue(longPressedSlot)
            }
            val isLongPressedState = longPressedSlot as MutableState<Boolean>
            var pressedSlot = composerImpl.rememberedValue()
            if (pressedSlot === empty) {
                pressedSlot = mutableStateOf(false)
                composerImpl.updateRememberedValue(pressedSlot)
            }
            val isPressedState = pressedSlot as MutableState<Boolean>
            var pressJobSlot = composerImpl.rememberedValue()
            if (pressJobSlot === empty) {
                pressJobSlot = mutableStateOf<Job?>(null)
                composerImpl.updateRememberedValue(pressJobSlot)
            }
            val pressJobState = pressJobSlot as MutableState<Job?>
            var scopeSlot = composerImpl.rememberedValue()
            if (scopeSlot === empty) {
                // This scope launches the long-press job in FocusKeyHandler.
                scopeSlot = UiComposeBridges.createCompositionCoroutineScope(composerImpl)
                composerImpl.updateRememberedValue(scopeSlot)
            }
            val scope = scopeSlot as CoroutineScope

            // Animates toward sizeFraction while interactionState is true and back to 1.0
            // otherwise, over 90 ms. With the defaults, a focused box grows to 1.025 times its
            // size.
            val focusScale = UiComposeBridges.animateFloatAsState(
                if (interactionState.value) sizeFraction else 1.0f,
                tween(90),
                "focusScale",
                composerImpl,
                3120
            )
            // cornerBits is focusScaleFactor's slot; 256 means that argument is known to differ.
            // The shape is then rebuilt with focusScaleFactor as its corner radius in dp.
            val cornerBits = dirty and 0x380
            val cornerChanged = cornerBits == 256
            var shapeSlot = composerImpl.rememberedValue()
            if (cornerChanged || shapeSlot === empty) {
                shapeSlot = RoundedCornerShape(focusScaleFactor.dp)
                composerImpl.updateRememberedValue(shapeSlot)
            }
            val shape = shapeSlot as RoundedCornerShape
            var interactionSourceSlot = composerImpl.rememberedValue()
            if (interactionSourceSlot === empty) {
                interactionSourceSlot = MutableInteractionSource()
                composerImpl.updateRememberedValue(interactionSourceSlot)
            }
            val interactionSource = interactionSourceSlot as MutableInteractionSource
            // The theme flag picks the glow period and the colours of the enabled and active
            // borders.
            val alternateTheme = ThemeState.isNebula
            val alignment = Alignment.Center
            val scaleChanged = composerImpl.changed(focusScale)
            var scaleSlot = composerImpl.rememberedValue()
            // The graphics-layer block is rebuilt only when composer.changed reports a different
            // focusScale value.
            if (scaleChanged || scaleSlot === empty) {
                scaleSlot = GraphicsLayerAlphaBlock(focusScale, 0)
                composerImpl.updateRememberedValue(scaleSlot)
            }
            // Because the layer is applied ahead of the border and focus modifiers chained after
            // it, the border is scaled together with the content.
            val scaledModifier = modifier.graphicsLayer(scaleSlot as (GraphicsLayerScope) -> Unit)
            val focused = interactionState.value
            val modifierCompanion = Modifier
            val borderModifier: Modifier
            // Border precedence is focused, then enabled, then active, then none. Each branch
            // opens its own replace group with a distinct key, so switching branches replaces the
            // glow branch's remembered slots instead of reusing them.
            if (focused) {
                composerImpl.startReplaceGroup(-484790363)
                // Shifting right by 9 moves cornerFraction's slot from 0xe000 to 0x70, next to
                // focusScaleFactor's slot at 0x380. This lets the drawer check consult what the
                // caller already knows for both.
                val borderDirty = ((dirty shr 9) and 0x70) or 6 or cornerBits
                val transition = UiComposeBridges.rememberInfiniteTransition("activeFocusBorder", composerImpl)
                // The glow phase runs linearly from 0 to 1 and restarts, taking 3800 ms under the
                // alternate theme and 2200 ms otherwise.
                val duration = if (alternateTheme) 3800 else 2200
                val phase = UiComposeBridges.animateFloat(
                    transition,
                    0.0f,
                    1.0f,
                    infiniteRepeatable(tween(duration, easing = LinearEasing), RepeatMode.Restart),
                    "activeFocusBorderPhase",
                    composerImpl,
                    29112
                )
                val accent = ThemeState.accentColor
                val secondary = ThemeState.accent2Color
                // For cornerFraction and focusScaleFactor, a slot already marked different counts
                // as changed, and an undecided slot falls back to composer.changed. The theme
                // flag, the phase and both accent colours, compared by their packed values, are
                // checked on every pass.
                val drawerChanged =
                    (((borderDirty and 0x70) xor 0x30) > 32 && composerImpl.changed(cornerFraction) || (borderDirty and 0x30) == 32) or
                        (((borderDirty and 0x380) xor 0x180) > 256 && composerImpl.changed(focusScaleFactor) || (borderDirty and 0x180) == 256) or
                        composerImpl.changed(alternateTheme) or composerImpl.changed(phase) or
                        composerImpl.changed(accent.value.toLong()) or composerImpl.changed(secondary.value.toLong())
                var drawerSlot = composerImpl.rememberedValue()
                // A new GlowBorderDrawer is built whenever any of those inputs changed, including
                // a new phase, and is installed through drawWithCache.
                if (drawerChanged || drawerSlot === empty) {
                    val drawer = GlowBorderDrawer(cornerFraction, focusScaleFactor, alternateTheme, accent, secondary, phase)
                    composerImpl.updateRememberedValue(drawer)
                    drawerSlot = drawer
                }
                borderModifier = modifierCompanion.drawWithCache(drawerSlot as CacheDrawScope.() -> DrawResult)
                composerImpl.endReplaceGroup()
            } else if (enabled) {
                composerImpl.startReplaceGroup(-484787154)
                composerImpl.endReplaceGroup()
                val color = if (alternateTheme) Color(4293246567L) else ThemeState.accentColor.copy(alpha = 0.85f)
                val brush = SolidColor(color)
                borderModifier = modifierCompanion.border(cornerFraction.dp, brush, shape)
            } else if (active) {
                composerImpl.startReplaceGroup(-484779716)
                composerImpl.endReplaceGroup()
                val width = 1f
                val color = Color(if (alternateTheme) 4280493876L else 4280297530L)
                val brush = SolidColor(color)
                borderModifier = modifierCompanion.border(width.dp, brush, shape)
            } else {
                composerImpl.startReplaceGroup(-484773603)
                composerImpl.endReplaceGroup()
                // With no border, the bare Modifier companion adds nothing to the chain.
                borderModifier = modifierCompanion
            }
            val combinedModifier = scaledModifier.then(borderModifier)
            var keyModifier: Modifier = modifierCompanion
            // Only here does the box become focusable; when handleKeys is false, keyModifier stays
            // empty and neither handler is attached.
            if (handleKeys) {
                composerImpl.startReplaceGroup(-2142876350)
                // The focus callback is rebuilt only when borderSource's slot (0xe000000) reads
                // 0x4000000, meaning known different. It receives the same interactionState, job
                // and press states as the key handler.
                val borderSourceChanged = (dirty and 0xe000000) == 67108864
                var focusSlot = composerImpl.rememberedValue()
                if (borderSourceChanged || focusSlot === empty) {
                    focusSlot = FocusChangeAction(resolvedBorderSource, interactionState, pressJobState, isLongPressedState, isPressedState)
                    composerImpl.updateRememberedValue(focusSlot)
                }
                // onFocusChanged sits before focusable in the chain so that it observes that focus
                // target.
                val focusModifier = modifierCompanion.onFocusChanged(focusSlot as (FocusState) -> Unit)
                val glowSourceChanged = (dirty and 0x380000) == 1048576
                // The key handler is rebuilt when the scope instance changes, when the glow source
                // is known to differ, or when onClick's slot reads 4; otherwise the remembered
                // handler is reused.
                val handlerChanged = composerImpl.changedInstance(scope) or glowSourceChanged or ((dirty and 0xe) == 4)
                val handlerSlot = composerImpl.rememberedValue()
                val keyHandler: Any?
                if (!handlerChanged && handlerSlot !== empty) {
                    keyHandler = handlerSlot
                    resolvedGlowColorSource = glowSource
                } else {
                    resolvedGlowColorSource = glowSource
                    // glowColorSource becomes the handler's menu action and onClick its Enter
                    // action.
                    keyHandler = FocusKeyHandler(
                        onMenuClick = glowSource,
                        scope = scope,
                        onEnter = onClick,
                        isPressed = isPressedState,
                        isLongPressed = isLongPressedState,
                        pressJob = pressJobState,
                        interactionState = interactionState
                    )
                    composerImpl.updateRememberedValue(keyHandler)
                }
                // Key events reach the handler only while this box, made focusable with the
                // remembered interactionSource, holds focus.
                keyModifier = focusModifier.onKeyEvent(keyHandler as (KeyEvent) -> Boolean).focusable(interactionSource = interactionSource)
                composerImpl.endReplaceGroup()
            } else {
                // Even without key handling, the resolved glow source is recorded for the restart
                // lambda.
                resolvedGlowColorSource = glowSource
                composerImpl.startReplaceGroup(-2139444867)
                composerImpl.endReplaceGroup()
            }
            val finalModifier = combinedModifier.then(keyModifier)

            // Box layout node
            val measurePolicy = UiComposeBridges.maybeCachedBoxMeasurePolicy(alignment, false)
            // Folds the 64-bit key hash into an Int by xoring its upper and lower halves; for
            // example, 0x0000000500000003 becomes 6.
            val keyHash = composerImpl.compositeKeyHashCode
            val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = UiComposeBridges.materializeModifier(composerImpl, finalModifier)
            val constructor = UiComposeBridges.getConstructor()
            composerImpl.startReusableNode()
            // A new Box node is created only while inserting; on recomposition the existing node
            // is reused and only updated by the setters below.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            // The setters store the centred measure policy (which does not propagate minimum
            // constraints), the current composition locals, the key hash and the materialized
            // modifier on the node.
            UiComposeBridges.set(composerImpl, measurePolicy, UiComposeBridges.getSetMeasurePolicy())
            UiComposeBridges.set(composerImpl, localMap, UiComposeBridges.getSetResolvedCompositionLocals())
            UiComposeBridges.set(composerImpl, compositeKeyHash, UiComposeBridges.getSetCompositeKeyHash())
            UiComposeBridges.reconcile(composerImpl, UiComposeBridges.getApplyOnDeactivatedNodeAssertion())
            UiComposeBridges.set(composerImpl, materialized, UiComposeBridges.getSetModifier())
            val focusedValue = interactionState.value
            // content runs inside the node with the current focus flag, and with its own change
            // bits moved down from 0x70000000 to 0x70.
            content.invoke(focusedValue, composerImpl, (dirty shr 24) and 0x70)
            composerImpl.endNode()
        } else {
            // When skipped, the previous node and remembered slots stay as they are, and the raw
            // arguments go to the restart lambda.
            composerImpl.skipToGroupEnd()
            resolvedGlowColorSource = glowColorSource
            resolvedBorderSource = borderSource
        }
        val restartScope = composerImpl.endRestartGroup()
        if (restartScope != null) {
            // The lambda captures the resolved sizeFraction, cornerFraction, active and enabled
            // values, together with the original changed and defaults masks.
            restartScope.updateScope(ButtonContentLambda(
                onClick,
                modifier,
                focusScaleFactor,
                sizeFraction,
                cornerFraction,
                active,
                resolvedGlowColorSource,
                enabled,
                resolvedBorderSource,
                content,
                changed,
                defaults
            ) as (Composer, Int) -> Unit)
        }
    }
}
