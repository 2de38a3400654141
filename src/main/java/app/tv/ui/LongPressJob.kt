package app.tv.ui

import android.view.ViewConfiguration
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Started by FocusKeyHandler on the first DOWN of select when a menu callback exists. If the key
 * is still held, the box still focused and no long press fired after the platform's long-press
 * timeout, it marks the long press and calls the menu callback; the matching UP is then consumed.
 */
class LongPressJob(
    val onLongPress: () -> Unit,
    val interactionState: MutableState<Boolean>,
    val isPressed: MutableState<Boolean>,
    val isLongPressed: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(ViewConfiguration.getLongPressTimeout().toLong())
        if (isPressed.value && interactionState.value && !isLongPressed.value) {
            isLongPressed.value = true
            onLongPress.invoke()
        }
    }
}
