package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.cyratra.tv.data.AstraEnginePrefs
import kotlinx.coroutines.delay

/**
 * Hides the controls bar after [AstraEnginePrefs.controlsHideSec] seconds (at least four)
 * of idle time. The bar stays up while an error is shown, or when the interaction counter
 * changed during the wait.
 */
internal suspend fun ControlsAutoHide(
    visible: MutableState<Boolean>,
    pendingError: State<String?>,
    interactionCount: MutableIntState,
) {
    // Only schedule a hide while the bar is up and no error is pending.
    if (!visible.value || pendingError.value != null) return
    // The counter is captured before the wait, so any interaction during the delay changes it and
    // keeps the bar visible.
    val armedAt = interactionCount.intValue
    // Values below four still wait four seconds, for example 2 gives 4_000 ms.
    delay(AstraEnginePrefs.controlsHideSec.coerceAtLeast(4) * 1_000L)
    if (visible.value && pendingError.value == null && interactionCount.intValue == armedAt) {
        visible.value = false
    }
}
