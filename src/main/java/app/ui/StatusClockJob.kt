/*
 * Runs one of three suspend jobs on a shared state, chosen by kind. Kind 0 clamps a number down to
 * step, and kind 1 clears a non-null value after 3.5 seconds. Any other kind writes the time as
 * HH:mm every 30 seconds until its coroutine is cancelled.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StatusClockJob private constructor(private val kind: Int, private val step: Int, private val statusText: MutableState<Any?>) {

    constructor(step: Int, statusText: MutableState<Any?>) : this(0, step, statusText)

    constructor(statusText: MutableState<Any?>, kind: Int) : this(kind, 0, statusText)

    suspend fun run() {
        when (kind) {
            0 -> {
                // Clamp the stored value down to the limit
                if ((statusText.value as Number).toInt() > step) {
                    statusText.value = step
                }
            }
            1 -> {
                if (statusText.value == null) return
                delay(3_500L)
                statusText.value = null
            }
            else -> {
                while (true) {
                    val format = SimpleDateFormat("HH:mm", Locale.getDefault())
                    statusText.value = format.format(Date())
                    delay(30_000L)
                }
            }
        }
    }
}
