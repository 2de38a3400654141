package app.tv.ui

import app.data.sports.ThemeState
import v0.q2

object FocusClickable {
    /**
     * clickableFocusBorder reads this through the composer and casts the result to Boolean. When
     * it is false, no focus or key handling is attached.
     */
    @JvmField
    val borderStyle: q2 = q2(l1.e_2(11))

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

    @JvmStatic
    fun getBorderStyle(): q2 {
        return borderStyle
    }

    // Box whose scale, border and key handling follow its focus; content gets the focus flag.
    // changed and defaults carry the Compose change bits and the default-argument mask.
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun clickableFocusBorder(
        onClick: () -> Unit,
        modifier: m1.q_2,
        focusScaleFactor: Float,
        sizeFraction: Float,
        cornerFraction: Float,
        active: Boolean,
        glowColorSource: (() -> Unit)?,
        enabled: Boolean,
        borderSource: (() -> Unit)?,
        content: (Boolean, v0.k_2, Int) -> Unit,
        composer: v0.k_2,
        changed: Int,
        defaults: Int
    ) {
        // These are local copies so defaults can be applied. The restart lambda receives these
        // resolved values.
        var sizeFraction = sizeFraction
        var cornerFraction = cornerFraction
        var active = active
        var enabled = enabled
        val composerImpl = composer as v0.g0_2
        composerImpl.d0(-147990379)
        // Each parameter has a slot in changed, at bits 3i+1..3i+2. In a slot, 4 means different
        // and 2 means same. Example: a changed onClick gives 4, and a changed modifier gives 32.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.j(onClick)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.h(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.e(focusScaleFactor)) 256 else 128)
        }
        // Bit 8 of defaults is the fourth parameter. A defaulted argument has its slot marked
        // 0xc00, which counts as static.
        val sizeFractionDefault = defaults and 8
        if (sizeFractionDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.e(sizeFraction)) 2048 else 1024)
        }
        val cornerFractionDefault = defaults and 0x10
        if (cornerFractionDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.e(cornerFraction)) 16384 else 8192)
        }
        val activeDefault = defaults and 0x20
        if (activeDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composerImpl.i(active)) 131072 else 65536)
        }
        val glowColorSourceDefault = defaults and 0x40
        if (glowColorSourceDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composerImpl.j(glowColorSource)) 1048576 else 524288)
        }
        val enabledDefault = defaults and 0x80
        if (enabledDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composerImpl.i(enabled)) 8388608 else 4194304)
        }
        val borderSourceDefault = defaults and 0x100
        if (borderSourceDefault != 0) {
            dirty = dirty or 0x6000000
        } else if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composerImpl.j(borderSource)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composerImpl.j(content)) 536870912 else 268435456)
        }
        val resolvedGlowColorSource: (() -> Unit)?
        val resolvedBorderSource: (() -> Unit)?
        if (composerImpl.U(dirty and 1, (dirty and 0x12492493) != 306783378)) {
            // Defaults: scale 1.025, corner 1.5, active true, enabled false, and both callbacks
            // null.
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
            val handleKeys = composerImpl.a(borderStyle) as Boolean
            val empty = v0.j_2.a

            // Remembered slots, in composition order
            var interactionSlot = composerImpl.R()
            // The remembered slots are positional. The R calls must keep this order and count on
            // every composition, or the values swap.
            if (interactionSlot === empty) {
                interactionSlot = v0.q_2.w(false)
                composerImpl.m0(interactionSlot)
            }
            val interactionState = interactionSlot as v0.z0_2<Boolean>
            var longPressedSlot = composerImpl.R()
            if (longPressedSlot === empty) {
                longPressedSlot = v0.q_2.w(false)
                composerImpl.m0(longPressedSlot)
            }
            val isLongPressedState = longPressedSlot as v0.z0_2<Boolean>
            var pressedSlot = composerImpl.R()
            if (pressedSlot === empty) {
                pressedSlot = v0.q_2.w(false)
                composerImpl.m0(pressedSlot)
            }
            val isPressedState = pressedSlot as v0.z0_2<Boolean>
            var pressJobSlot = composerImpl.R()
            if (pressJobSlot === empty) {
                pressJobSlot = v0.q_2.w(null)
                composerImpl.m0(pressJobSlot)
            }
            val pressJobState = pressJobSlot as v0.z0_2<v6.a1?>
            var scopeSlot = composerImpl.R()
            if (scopeSlot === empty) {
                scopeSlot = v0.q_2.m(composerImpl)
                composerImpl.m0(scopeSlot)
            }
            val scope = scopeSlot as v6.x_2

            // By the code, sizeFraction is the scale target while focused, and focusScaleFactor
            // only feeds the shape and the drawer.
            val focusScale = q.f_2.a(
                if (interactionState.value) sizeFraction else 1.0f,
                q.d_2.m(90, null, 6),
                "focusScale",
                composerImpl,
                3120
            )
            // 0x380 is the focusScaleFactor slot. A value of 256 means the caller reported it
            // changed, so the shape is rebuilt.
            val cornerBits = dirty and 0x380
            val cornerChanged = cornerBits == 256
            var shapeSlot = composerImpl.R()
            if (cornerChanged || shapeSlot === empty) {
                shapeSlot = e0.e_2.a(focusScaleFactor)
                composerImpl.m0(shapeSlot)
            }
            val shape = shapeSlot as e0.d_2
            var interactionSourceSlot = composerImpl.R()
            if (interactionSourceSlot === empty) {
                interactionSourceSlot = w.g_2()
                composerImpl.m0(interactionSourceSlot)
            }
            val interactionSource = interactionSourceSlot as w.g_2
            val alternateTheme = ThemeState.isAlternateTheme()
            val alignment = m1.b_2.h
            val scaleChanged = composerImpl.h(focusScale)
            var scaleSlot = composerImpl.R()
            if (scaleChanged || scaleSlot === empty) {
                scaleSlot = FocusScaleLayer(focusScale, 0)
                composerImpl.m0(scaleSlot)
            }
            val scaledModifier = t1.c0_2.m(modifier, scaleSlot as (Any?) -> Unit)
            val focused = interactionState.value
            val modifierCompanion = m1.m_2.a
            val borderModifier: m1.q_2
            // Border precedence is focused, then enabled, then active, then none. Each branch
            // opens and closes its own group.
            if (focused) {
                composerImpl.c0(-484790363)
                // This repacks the slots: cornerFraction goes from 0xe000 to 0x70,
                // focusScaleFactor stays at 0x380, and 6 marks the first slot static.
                val borderDirty = ((dirty shr 9) and 0x70) or 6 or cornerBits
                val transition = q.d_2.k("activeFocusBorder", composerImpl)
                // The phase runs from 0 to 1 and restarts each cycle. The cycle is longer in the
                // alternate theme (3800 against 2200).
                val duration = if (alternateTheme) 3800 else 2200
                val phase = q.d_2.d(
                    transition,
                    0.0f,
                    1.0f,
                    q.d_2.j(q.d_2.m(duration, q.v.b, 2), q.k0_2.Restart),
                    "activeFocusBorderPhase",
                    composerImpl,
                    29112
                )
                val accent = ThemeState.accentColor()
                val secondary = ThemeState.secondaryColor()
                // A parameter is compared only when its caller bits are not already decisive. The
                // drawer is rebuilt on any change of size, theme, phase or colour.
                val drawerChanged =
                    (((borderDirty and 0x70) xor 0x30) > 32 && composerImpl.e(cornerFraction) || (borderDirty and 0x30) == 32) or
                        (((borderDirty and 0x380) xor 0x180) > 256 && composerImpl.e(focusScaleFactor) || (borderDirty and 0x180) == 256) or
                        composerImpl.i(alternateTheme) or composerImpl.h(phase) or
                        composerImpl.g(accent) or composerImpl.g(secondary)
                var drawerSlot = composerImpl.R()
                if (drawerChanged || drawerSlot === empty) {
                    val drawer = FocusBorderDrawer(cornerFraction, focusScaleFactor, alternateTheme, accent, secondary, phase)
                    composerImpl.m0(drawer)
                    drawerSlot = drawer
                }
                borderModifier = q1.f_2.d(modifierCompanion, drawerSlot as (Any?) -> Unit)
                composerImpl.q(false)
            } else if (enabled) {
                composerImpl.c0(-484787154)
                composerImpl.q(false)
                // Enabled but unfocused gives a solid border, with cornerFraction passed as its
                // width.
                val color = if (alternateTheme) t1.c0_2.d(4293246567L) else t1.t_2.b(ThemeState.accentColor(), 0.85f)
                val brush = t1.u0_2(color)
                borderModifier = s.t_2(cornerFraction, brush, shape)
            } else if (active) {
                composerImpl.c0(-484779716)
                composerImpl.q(false)
                val width = 1f
                val color = t1.c0_2.d(if (alternateTheme) 4280493876L else 4280297530L)
                val brush = t1.u0_2(color)
                borderModifier = s.t_2(width, brush, shape)
            } else {
                composerImpl.c0(-484773603)
                composerImpl.q(false)
                borderModifier = modifierCompanion
            }
            val combinedModifier = scaledModifier.then(borderModifier)
            var keyModifier: m1.q_2 = modifierCompanion
            if (handleKeys) {
                composerImpl.c0(-2142876350)
                // 67108864 is 0x4000000, meaning the caller reported borderSource changed.
                val borderSourceChanged = (dirty and 0xe000000) == 67108864
                var focusSlot = composerImpl.R()
                if (borderSourceChanged || focusSlot === empty) {
                    focusSlot = f0.e1_2(resolvedBorderSource, interactionState, pressJobState, isLongPressedState, isPressedState, 2)
                    composerImpl.m0(focusSlot)
                }
                val focusModifier = r1.d_2.s(modifierCompanion, focusSlot as (Any?) -> Unit)
                val glowSourceChanged = (dirty and 0x380000) == 1048576
                // The handler is rebuilt when the scope, glowColorSource or onClick changes.
                // glowColorSource becomes the menu and long-press callback.
                val handlerChanged = composerImpl.j(scope) or glowSourceChanged or ((dirty and 0xe) == 4)
                val handlerSlot = composerImpl.R()
                val keyHandler: Any?
                if (!handlerChanged && handlerSlot !== empty) {
                    keyHandler = handlerSlot
                    resolvedGlowColorSource = glowSource
                } else {
                    resolvedGlowColorSource = glowSource
                    keyHandler = FocusKeyHandler(
                        onMenuClick = glowSource,
                        scope = scope,
                        onEnter = onClick,
                        isPressed = isPressedState,
                        isLongPressed = isLongPressedState,
                        pressJob = pressJobState,
                        interactionState = interactionState
                    )
                    composerImpl.m0(keyHandler)
                }
                keyModifier = s.m_2.l(e2.d_2.d(focusModifier, keyHandler as (e2.b_2) -> Boolean), interactionSource, 1)
                composerImpl.q(false)
            } else {
                resolvedGlowColorSource = glowSource
                composerImpl.c0(-2139444867)
                composerImpl.q(false)
            }
            val finalModifier = combinedModifier.then(keyModifier)

            // Box layout node
            val measurePolicy = y.m_2.d(alignment, false)
            val keyHash = composerImpl.T
            // The 64-bit key hash is folded to an Int by XOR-ing its high and low halves.
            val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composerImpl.m()
            val materialized = m1.a_2.c(finalModifier, composerImpl)
            val constructor = m2.f_2.b
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.p0()
            }
            v0.q_2.G(measurePolicy, m2.f_2.e, composerImpl)
            v0.q_2.G(localMap, m2.f_2.d, composerImpl)
            v0.q_2.G(compositeKeyHash, m2.f_2.f, composerImpl)
            v0.q_2.C(composerImpl, m2.f_2.g)
            v0.q_2.G(materialized, m2.f_2.c, composerImpl)
            val focusedValue = interactionState.value
            // The content gets the current focus flag and its own change bits, taken from the
            // content slot.
            content.invoke(focusedValue, composerImpl, (dirty shr 24) and 0x70)
            composerImpl.q(true)
        } else {
            // On the skip path, the caller's values go unresolved into the restart lambda. changed
            // and defaults are passed on unmodified, so defaults are reapplied then.
            composerImpl.X()
            resolvedGlowColorSource = glowColorSource
            resolvedBorderSource = borderSource
        }
        val restartScope = composerImpl.u()
        if (restartScope != null) {
            restartScope.d = ClickableFocusBorderRestart(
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
            )
        }
    }
}
