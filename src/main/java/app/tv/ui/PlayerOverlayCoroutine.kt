/*
 * Runs one overlay side effect as a suspend block that receives a CoroutineScope, and caseIndex
 * picks which one. Each case casts stateHolder to its own type, so the index must match the holder
 * passed. The secondary constructor fixes case 1 and keeps the player controller in receiver.
 */
package app.tv.ui

import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.player.LunaPlayerController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

class PlayerOverlayCoroutine(
    val isHidden: Boolean,
    val stateHolder: Any,
    // 0 requests focus, 1 shows the stream info briefly, 2 animates a phase value
    val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Set only by the secondary constructor; case 1 reads it as the controller.
     */
    var receiver: Any? = null

    constructor(
        controller: LunaPlayerController?,
        isHidden: Boolean,
        stateHolder: MutableState<*>,
    ) : this(isHidden, stateHolder, 1) {
        receiver = controller
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                if (!isHidden) {
                    // A 70 ms wait comes first; any Throwable from the focus request is swallowed.
                    delay(70L)
                    try {
                        (stateHolder as FocusRequester).requestFocus()
                    } catch (ignored: Throwable) {
                    }
                }
            }
            1 -> {
                val controller = receiver as LunaPlayerController?
                val summary = controller?.streamInfoSummary
                // The flag turns on only when the overlay is not hidden, the preference is set and
                // the summary is non-blank; after 4.5 s it is reset to false.
                if (!isHidden && AstraEnginePrefs.showStreamInfo && summary != null && !summary.isBlank()) {
                    (stateHolder as MutableState<Any?>).value = true
                    delay(4500L)
                    (stateHolder as MutableState<Any?>).value = false
                }
            }
            else -> {
                if (!scope.isActive) return
                while (true) {
                    delay(33L)
                    val floatState = stateHolder as MutableFloatState
                    // Every tick of about 33 ms adds 0.0115 when hidden and 0.0032 otherwise,
                    // wrapping modulo 1, so 0.995 + 0.0115 gives 0.0065.
                    val increment = if (isHidden) 0.0115f else 0.0032f
                    val nextPhase = floatState.floatValue + increment
                    floatState.floatValue = nextPhase % 1.0f
                    // The loop ends once the scope stops being active; delay also throws if the
                    // scope is cancelled.
                    if (!scope.isActive) break
                }
            }
        }
    }
}
