/*
 * Turns a key event from a Compose key handler into preset steps. Once the native event's action
 * is 1 and no dialog is open, left and media-previous step backward, and right and media-next step
 * forward. Each of these closes the overlay first and returns true to consume the key.
 */
package app.ui

import android.view.KeyEvent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

class DpadKeyHandler2(private val isDialogOpen: MutableState<Boolean>, private val leftNode: MutableIntState, private val rightNode: MutableIntState, private val isOverlayOpen: MutableState<Boolean>) : Function1<Any?, Boolean> {

    override operator fun invoke(keyEventWrapper: Any?): Boolean {
        val keyEvent = (keyEventWrapper as ComposeKeyEvent).nativeKeyEvent
        // Any other action value returns false, so the event passes on unconsumed.
        if (keyEvent.action != 1) return false
        // While the dialog is open, every key is left to it.
        return if (isDialogOpen.value) return false
        else {
            val nativeKey = keyEvent.getKeyCode()
            when (nativeKey) {
                KeyEvent.KEYCODE_DPAD_LEFT /*21*/ -> {
                    isOverlayOpen.value = false
                    stepPreset(-1, leftNode, rightNode)
                    true
                }
                KeyEvent.KEYCODE_DPAD_RIGHT /*22*/,
                87 /*MEDIA_NEXT*/ -> {
                    isOverlayOpen.value = false
                    stepPreset(1, leftNode, rightNode)
                    true
                }
                88 /*MEDIA_PREVIOUS*/ -> {
                    isOverlayOpen.value = false
                    stepPreset(-1, leftNode, rightNode)
                    true
                }
                else -> false
            }

        }
    }
}
