package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.cyratra.tv.player.LunaPlayerController

/** Grava um valor num estado inteiro (contadores de interação do player). */
fun setIntState(state: MutableIntState, value: Int) {
    state.intValue = value
}

/**
 * Mostra de novo os controles do player: fecha a barra lateral e a aba de ajustes, volta o foco
 * aos botões e alinha a posição de busca pendente com a reprodução.
 */
fun resetPlayerState(
    player: LunaPlayerController?,
    controlsVisible: MutableState<Boolean>,
    sidebarOpen: MutableState<Boolean>,
    settingsTab: MutableState<String?>,
    focusArea: MutableState<PlayerFocusZone>,
    seekPositionMs: MutableLongState,
) {
    controlsVisible.value = true
    sidebarOpen.value = false
    settingsTab.value = null
    focusArea.value = PlayerFocusZone.CONTROLS
    seekPositionMs.longValue = player?.positionMs ?: 0L
}
