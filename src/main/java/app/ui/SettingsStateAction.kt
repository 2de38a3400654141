/*
 * A no-argument click action that writes one shared state value chosen by the integer code.
 * Depending on the code, it writes an overlay name such as "sync", "sleep", "settings" or
 * "quality", null to close, a Boolean flag, or a source type. Codes 12 and 13 toggle between their
 * overlay name and null.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.cyratra.tv.data.SourceType

class SettingsStateAction(
    private val onSyncJobUpdate: Int,
    private val playerOverlay: MutableState<Any?>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        when (onSyncJobUpdate) {
            0 -> playerOverlay.value = "sync"
            1 -> playerOverlay.value = "sleep"
            2,
            3,
            4,
            10,
            24,
            25 -> playerOverlay.value = null
            5,
            6,
            7,
            8,
            9 -> playerOverlay.value = "settings"
            // Same result as codes 14, 17, 19 and 20, written through the visibility helper.
            11 -> writeVisibleFlag(playerOverlay as MutableState<Boolean>, false)
            // Pressing twice closes again, e.g. null → "quality" → null; any other open overlay is
            // replaced by "quality".
            12 -> playerOverlay.value = if (playerOverlay.value == "quality") null else "quality"
            13 -> playerOverlay.value = if (playerOverlay.value == "settings") null else "settings"
            14,
            17,
            19,
            20 -> playerOverlay.value = false
            15,
            16,
            18,
            21 -> playerOverlay.value = true
            22 -> playerOverlay.value = SourceType.XTREAM
            23 -> playerOverlay.value = SourceType.M3U
            else -> playerOverlay.value = null
        }
    }
}

/** Grava o estado de visibilidade (o código 11 fecha o painel). */
fun writeVisibleFlag(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}
