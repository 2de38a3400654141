/*
 * Forwards a chosen track to the player controller: code 0 selects it as audio and any other code
 * as subtitle. The shared string state is then cleared, even when the controller is null and
 * nothing reaches the player.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.cyratra.tv.player.LunaPlayerController
import com.cyratra.tv.player.LunaTrackOption

class TrackSelectionCallback(
    private val onDismissPlayerOverlayArg: Int,
    private val out: LunaPlayerController?,
    private val focusFallback: MutableState<String?>,
) : (LunaTrackOption) -> Unit {
    override fun invoke(option: LunaTrackOption) {
        when (onDismissPlayerOverlayArg) {
            0 -> out?.selectAudioTrack(option)
            else -> out?.selectSubtitleTrack(option)
        }
        focusFallback.value = null
    }
}
