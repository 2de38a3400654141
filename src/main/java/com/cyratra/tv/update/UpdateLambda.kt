/*
 * One class stands in for many different two-argument callbacks: three captured values plus an
 * integer kind choose what invoke does. Kinds 0 to 6 treat p1 as a Composer and either forward the
 * captured values to a composable or build a layout inline. Kind 0 returns the callee's result and
 * every other kind returns Unit. Kinds 2 and 5 emit nodes directly: they check the changed flags,
 * open a node, apply values computed just before, emit children and close it. Any other kind
 * treats p1 as a float target and updates a running FloatRef total.
 */
package com.cyratra.tv.update

import app.input.ResourceReleaser
import g1.ComposableLambda
import k2.a0_2
import kotlin.jvm.internal.Ref
import app.tv.tasks.Modifier
import m2.f_2
import q0.ScrollController
import app.tv.ui.TextInputField
import app.ui.SportsHubScreens
import app.ui.StationInfoCard
import v0.Composer
import v0.ComposerImpl
import v0.j_2
import v0.q_2
import v0.z0_2

/**
 * Shared two-argument lambda whose behaviour is selected by [kind].
 */
class UpdateLambda(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * Takes an extra Int that is ignored; the last argument still sets kind.
     */
    constructor(first: Any?, second: Any?, third: Any?, ignored: Int, kind: Int) : this(first, second, third, kind)

    /**
     * Every branch casts the captured values and p1, p2 to the types it expects, so a mismatched
     * value for the chosen kind fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Only this branch returns the callee's result; every other branch returns Unit. The
        // composable runs through the (composer, changed) function that its lambda compiles to.
        0 -> (@androidx.compose.runtime.Composable {
            AppUpdateContent(
                first as AppUpdateInfo,
                second as AppUpdateManager,
                third as v6.x_2,
            )
        } as (Composer, Int) -> Any?)(p1 as Composer, p2 as Int)

        1 -> {
            val modifier = first as Modifier
            val scrollController = second as ScrollController
            val content = third as ComposableLambda
            val composer = p1 as Composer
            // p2 is never read here; the changed flags passed on come from q_2.I(385). Kinds 3 and
            // 6 follow the same pattern, and kind 4 uses 433.
            ResourceReleaser.scrollArea(modifier, scrollController, content, composer, q_2.I(385))
            Unit
        }

        2 -> {
            val modifier = first as Modifier
            val state = second as z0_2<Any?>
            val content = third as ComposableLambda
            val composer = p1 as Composer
            val changed = p2 as Int
            // The low two bits decide paramsChanged and bit 0 becomes forceFlag: changed = 2 gives
            // false and 0, while changed = 3 gives true and 1, and both go to U.
            val paramsChanged = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as ComposerImpl
            if (composerImpl.U(forceFlag, paramsChanged)) {
                var positionedCallback = composerImpl.R()
                // A new callback is built only when the value read back equals j_2.a; otherwise
                // the object read back is reused.
                if (positionedCallback == j_2.a) {
                    positionedCallback = androidx.media3.ui.compose.b_2(4, state)
                    composerImpl.m0(positionedCallback)
                }
                val positionedModifier = a0_2.k(modifier, positionedCallback as (Any?) -> Unit)
                val measurePolicy = y.m_2.d(m1.b_2.d, true)
                val keyHash = composerImpl.T
                // Folds the upper 32 bits of the 64-bit key into the lower 32 and keeps those; a
                // key of 0x1_00000002 gives 1 xor 2 = 3.
                val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composerImpl.m()
                val materialized = m1.a_2.c(positionedModifier, composer)
                val constructor = f_2.b
                // The sequence runs f0, then l or p0 depending on S, then the q_2 calls with the
                // values computed above, then content with 0, and ends with a q(true) that pairs
                // with this f0.
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.p0()
                }
                q_2.G(measurePolicy, f_2.e, composer)
                q_2.G(localMap, f_2.d, composer)
                q_2.G(compositeKey, f_2.f, composer)
                q_2.C(composer, f_2.g)
                q_2.G(materialized, f_2.c, composer)
                content.invoke(composer, 0)
                composerImpl.q(true)
            } else {
                // Taken when U returns false, so none of the node calls above run on this pass.
                composerImpl.X()
            }
            Unit
        }

        3 -> {
            val text = first as String
            val onValueChange = second as (Any?) -> Unit
            val modifier = third as Modifier
            val composer = p1 as Composer
            TextInputField(text, onValueChange, modifier, composer, q_2.I(385))
            Unit
        }

        4 -> {
            val title = first as String
            val onSelect = second as (Any?) -> Unit
            val onClick = third as () -> Unit
            val composer = p1 as Composer
            StationInfoCard(title, onSelect, onClick, composer, q_2.I(433))
            Unit
        }

        5 -> {
            val competitionName = first as String
            val onClose = second as () -> Unit
            val standings = third as v0.p2<*>
            val composer = p1 as Composer
            val changed = p2 as Int
            val paramsChanged = (changed and 3) != 2
            val forceFlag = changed and 1
            val composerImpl = composer as ComposerImpl
            if (composerImpl.U(forceFlag, paramsChanged)) {
                // Builds a panel column holding a header row with the competition title and a
                // close chip, then one of three status areas chosen by the standings value.
                val modifierCompanion = m1.m_2.a
                val sized = y.u0_2.k(modifierCompanion, 640)
                // The same radius feeds both e0.e_2.a shapes, so both shapes built from it match.
                val cornerRadius = 18f
                val panelModifier = y.a_2.j(
                    s.m_2.g(
                        s.m_2.e(
                            q1.f_2.a(sized, e0.e_2.a(cornerRadius)),
                            t1.c0_2.d(4111603763L),
                            t1.c0_2.b
                        ),
                        1,
                        t1.c0_2.c(1090519039),
                        e0.e_2.a(cornerRadius)
                    ),
                    20
                )
                val columnPolicy = y.t_2.a(y.g_2.g(10), m1.b_2.o, composer, 6)
                val keyHash = composerImpl.T
                val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composerImpl.m()
                val materialized = m1.a_2.c(panelModifier, composer)
                val constructor = f_2.b
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.p0()
                }
                val setMeasurePolicy = f_2.e
                q_2.G(columnPolicy, setMeasurePolicy, composer)
                val setLocalMap = f_2.d
                q_2.G(localMap, setLocalMap, composer)
                val keyValue = compositeKey
                val setKeyHash = f_2.f
                q_2.G(keyValue, setKeyHash, composer)
                val reuseUpdate = f_2.g
                q_2.C(composer, reuseUpdate)
                val setModifier = f_2.c
                q_2.G(materialized, setModifier, composer)
                val rowModifier = y.u0_2.c(modifierCompanion, 1.0f)
                // The nested row opens with the same sequence as the outer node and reuses the
                // constructor and setter values read above.
                val rowPolicy = y.r0.a(y.g_2.e, m1.b_2.n, composer, 54)
                val rowKeyHash = composerImpl.T
                val rowCompositeKey = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                val rowLocalMap = composerImpl.m()
                val rowMaterialized = m1.a_2.c(rowModifier, composer)
                composerImpl.f0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.p0()
                }
                q_2.G(rowPolicy, setMeasurePolicy, composer)
                q_2.G(rowLocalMap, setLocalMap, composer)
                // The row's key goes through m1.n_2.v together with the setter and reuse values,
                // where the outer node used separate q_2.G and q_2.C calls.
                m1.n_2.v(rowCompositeKey, composer, setKeyHash, composer, reuseUpdate)
                q_2.G(rowMaterialized, setModifier, composer)
                // The title is competitionName followed by a fixed suffix.
                z4.l_2.b(
                    competitionName + " \u2014 Classifica\u00e7\u00e3o",
                    null,
                    t1.t_2.c,
                    j3.q_2.Q(16),
                    b3.l_2.j,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    200064,
                    0,
                    131026
                )
                SportsHubScreens.dayChip("Fechar", null, false, null, onClose, composer, 390, 10)
                // This q(true) pairs with the row's f0, so the status content below is emitted
                // after the row, while the outer node stays open until the later q(true).
                composerImpl.q(true)
                // A null list, an empty list and a non-empty list each get their own branch, and
                // each branch opens with a distinct c0 constant and ends with q(false).
                val value = standings.value as List<*>?
                if (value == null) {
                    composerImpl.c0(-642577917)
                    z4.l_2.b(
                        "Carregando tabela\u2026",
                        null,
                        u5.f_2.l,
                        j3.q_2.Q(12),
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3078,
                        0,
                        131058
                    )
                    composerImpl.q(false)
                } else if (value.isEmpty()) {
                    composerImpl.c0(-642574747)
                    z4.l_2.b(
                        "Tabela indispon\u00edvel para esta competi\u00e7\u00e3o no momento.",
                        null,
                        u5.f_2.l,
                        j3.q_2.Q(12),
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3078,
                        0,
                        131058
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.c0(1555152501)
                    SportsHubScreens.standingsRow(
                        "#",
                        null,
                        "Time",
                        "J",
                        "V",
                        "E",
                        "D",
                        "SG",
                        "PTS",
                        true,
                        composer,
                        920350134
                    )
                    val listModifier = y.u0_2.e(modifierCompanion, 340)
                    // The list content is rebuilt when j reports that the list changed or the
                    // read-back value is j_2.a; otherwise the earlier object is reused, so an
                    // unchanged list keeps the same content object.
                    val listChanged = composerImpl.j(value)
                    var listContent = composerImpl.R()
                    if (listChanged || listContent == j_2.a) {
                        listContent = t5.b2_2(3, value)
                        composerImpl.m0(listContent)
                    }
                    a.a_2.d(listModifier, null, null, null, null, null, false, null, listContent as (Any?) -> Unit, composer, 6, 510)
                    composerImpl.q(false)
                }
                // Closes the outer column opened by the first f0.
                composerImpl.q(true)
            } else {
                composerImpl.X()
            }
            Unit
        }

        6 -> {
            val title = first as String
            val message = second as String
            val onClick = third as () -> Unit
            val composer = p1 as Composer
            SportsHubScreens.updatePrompt(title, message, onClick, composer, q_2.I(385))
            Unit
        }

        else -> {
            // Any kind not matched above lands here: first is a running total and p1 is a target
            // offset.
            val consumedTotal = first as Ref.FloatRef
            val logic = second as u.d2_2
            val scope = third as u.b2_2
            val target = p1 as Float
            // Only the part not yet counted is passed on: with a total of 10 and a target of 25,
            // 15 goes through logic.d and then logic.h.
            val delta = logic.h(logic.d(target - consumedTotal.element))
            val scopeLogic = scope.a
            // The amount returned by scopeLogic.c passes through logic.g, then logic.d, before it
            // is added to the total, so a later call subtracts it from its target.
            val consumed = logic.d(logic.g(scopeLogic.c(scopeLogic.k, delta, 1)))
            consumedTotal.element += consumed
            Unit
        }
    }
}
