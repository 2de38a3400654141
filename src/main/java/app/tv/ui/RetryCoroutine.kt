package app.tv.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.ui.focus.FocusRequester

// Tries the call up to three times, waiting before each attempt, until one succeeds.
internal suspend fun CoroutineScope.RetryCoroutine(action: FocusRequester) {
    for (index in 0 until 3) {
        delay(if (index == 0) 60L else 90L)
        // After three failed attempts it returns without rethrowing; the waits total 60 + 90 + 90
        // = 240 ms.
        val result = runCatching { action.requestFocus() }
        if (result.isSuccess) {
            return
        }
    }
}
