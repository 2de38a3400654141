/*
 * Animates a loading bar's progress from 0.12 up to 0.85. After that, without finishWhenLoaded it
 * pulses forever. With it, it creeps toward 0.94 while loading, then sets 1 and calls the finish
 * callback.
 */
package app.tv.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.ProgressAnimationJob(
    finishWhenLoaded: Boolean,
    progressState: MutableFloatState,
    loading: MutableState<Boolean>,
    onFinished: MutableState<() -> Unit>,
) {
    progressState.floatValue = 0.12f
    for (target in floatArrayOf(0.24f, 0.38f, 0.52f, 0.65f, 0.76f, 0.85f)) {
        // Each of the six steps waits 150 ms while loading and 35 ms otherwise.
        delay(if (loading.value) 150L else 35L)
        progressState.floatValue = target
    }
    if (!finishWhenLoaded) {
        // Pulse between 0.78 and 0.94 for as long as the job runs.
        var pulse = 0.85f
        delay(400L)
        while (true) {
            pulse = if (pulse >= 0.94f) 0.78f else pulse + 0.03f
            progressState.floatValue = pulse
            delay(400L)
        }
    }
    var progress = 0.85f
    while (loading.value) {
        delay(320L)
        if (progress < 0.94f) {
            // Adds 0.015 every 320 ms, so from 0.85 it reaches the 0.94 cap after about six ticks.
            progress += 0.015f
            if (progress > 0.94f) {
                progress = 0.94f
            }
            progressState.floatValue = progress
        }
    }
    progressState.floatValue = 1f
    // Keeps the full bar shown for 220 ms before onFinished runs.
    delay(220L)
    onFinished.value()
}
