/*
 * Waits a delay picked by kind, 70 to 140 ms, then asks the focus requester for focus, swallowing
 * any exception it throws.
 */
package app.tv.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.ui.focus.FocusRequester

internal suspend fun CoroutineScope.DelayedInvokeCoroutine(
    action: FocusRequester,
    kind: Int,
) {
    val delayMillis = when (kind) {
        0 -> 80L
        1 -> 70L
        2 -> 80L
        3 -> 90L
        4 -> 100L
        else -> 140L
    }
    delay(delayMillis)
    runCatching { action.requestFocus() }
}
