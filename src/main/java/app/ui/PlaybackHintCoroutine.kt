/*
 * Shows the hint when saved progress exists or display is forced. After 80 ms it requests focus on
 * hideAction only if the hint is still hidden, ignoring any focus failure.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.cyratra.tv.data.LunaPreferences

private suspend fun playbackHintCoroutine(playbackState: LunaPreferences.PlaybackState,
                                          forceVisible: Boolean, hintVisible: MutableState<Boolean>,
                                          hideAction: FocusRequester) {
    if (playbackState.hasProgress || forceVisible) {
        hintVisible.value = true
    }
    kotlinx.coroutines.delay(80L)
    if (!hintVisible.value) {
        runCatching { hideAction.requestFocus() }
    }
}
