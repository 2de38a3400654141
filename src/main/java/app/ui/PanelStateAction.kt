package app.ui

import androidx.compose.runtime.MutableState

/** Abre um submenu do painel de opções: 0 a sincronia de áudio/legendas, 1 o sleep timer. */
class PanelStateAction(val caseIndex: Int, val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = if (caseIndex == 0) "sync" else "sleep"
    }
}
