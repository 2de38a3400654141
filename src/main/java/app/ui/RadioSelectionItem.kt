package app.ui

import app.tv.ui.CallbackAction
import com.cyratra.tv.radio.RadioGenre
import com.cyratra.tv.radio.RadioScope

class RadioSelectionItem(
    val items: List<*>,
    val selected: v0.z0_2,
    val kind: Int
) : l6.g_2 {
    /**
     * kind 0 draws RadioScope chips and any other kind draws RadioGenre chips. items must hold
     * that type at each index asked for, and selected must hold a non-null value of it, or the
     * casts throw.
     */
    override fun d(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val item = p1 as a0.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as v0.k_2
                val flags = (p4 as Number).toInt()
                var changed: Int
                // Bits 0x6 and 0x30 are filled in here only when the caller left them empty: 4 or
                // 32 means changed, 2 or 16 means the same.
                if (flags and 6 == 0) {
                    changed = (if ((composer as v0.g0_2).h(item)) 4 else 2) or flags
                } else {
                    changed = flags
                }
                if (flags and 0x30 == 0) {
                    changed = changed or (if ((composer as v0.g0_2).f(index)) 32 else 16)
                }
                var sel = true
                // The mask result is 146 (0x92) only when item and index are both unchanged, bit
                // 0x80 is set and bit 0x1 is clear. With flags 0 and nothing changed, changed is
                // 18, and 18 and 0x93 is 18, so shouldCompose stays true.
                val shouldCompose = (changed and 0x93) != 146
                val forceBit = changed and 1
                val composerImpl = composer as v0.g0_2
                if (composerImpl.U(forceBit, shouldCompose)) {
                    val scope = items[index] as RadioScope
                    composerImpl.c0(1794873091)
                    val title = scope.title
                    val state: v0.p2 = this.selected
                    // Scopes are matched by identity here, while genres below are matched by
                    // equality.
                    if ((state.value as RadioScope) !== scope) {
                        sel = false
                    }
                    // A new CallbackAction is made only when scope.ordinal differs or R() yields
                    // v0.j_2.a; otherwise the value R() returned is used.
                    val keyChanged = composerImpl.f(scope.ordinal)
                    var callback = composerImpl.R()
                    if (keyChanged || callback == v0.j_2.a) {
                        callback = CallbackAction(3, scope, state)
                        composerImpl.m0(callback)
                    }
                    ScreenComponentsKt.SelectableChip(title, sel, callback as l6.a_2, composer, 0)
                    composerImpl.q(false)
                } else {
                    composerImpl.X()
                }
                return w5.n_2.a
            }
            else -> {
                val item = p1 as a0.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as v0.k_2
                val flags = (p4 as Number).toInt()
                var changed: Int
                if (flags and 6 == 0) {
                    changed = (if ((composer as v0.g0_2).h(item)) 4 else 2) or flags
                } else {
                    changed = flags
                }
                if (flags and 0x30 == 0) {
                    changed = changed or (if ((composer as v0.g0_2).f(index)) 32 else 16)
                }
                val shouldCompose = (changed and 0x93) != 146
                val forceBit = changed and 1
                val composerImpl = composer as v0.g0_2
                if (composerImpl.U(forceBit, shouldCompose)) {
                    val genre = items[index] as RadioGenre
                    composerImpl.c0(961031543)
                    val title = genre.title
                    val state: v0.p2 = this.selected
                    val sel = (state.value as RadioGenre) == genre
                    // Here the callback is keyed on the genre object itself, not on an ordinal.
                    val keyChanged = composerImpl.j(genre)
                    var callback = composerImpl.R()
                    if (keyChanged || callback == v0.j_2.a) {
                        callback = CallbackAction(4, genre, state)
                        composerImpl.m0(callback)
                    }
                    ScreenComponentsKt.SelectableChip(title, sel, callback as l6.a_2, composer, 0)
                    composerImpl.q(false)
                } else {
                    composerImpl.X()
                }
                return w5.n_2.a
            }
        }
    }
}
