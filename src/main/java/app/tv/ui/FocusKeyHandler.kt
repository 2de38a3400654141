/*
 * Turns remote-control key events into click and menu actions. Menu and Info keys run onMenuClick
 * on release when it is set. Select keys mark the box pressed on the first down, start a
 * LongPressJob in scope, and fire onEnter on release unless a long press already fired
 * onMenuClick. The press flags, the pending Job and interactionState are MutableState objects
 * supplied by the composable that builds this handler.
 */
package app.tv.ui

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FocusKeyHandler(
    val onMenuClick: (() -> Unit)?,
    val scope: CoroutineScope,
    val onEnter: () -> Unit,
    val isPressed: MutableState<Boolean>,
    val isLongPressed: MutableState<Boolean>,
    val pressJob: MutableState<Job?>,
    val interactionState: MutableState<Boolean>
) : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {
    override fun invoke(keyEvent: androidx.compose.ui.input.key.KeyEvent): Boolean {
        val event = keyEvent.nativeKeyEvent
        val keyCode = event.getKeyCode()
        val action = event.getAction()
        val menuRow = onMenuClick

        // 1. Handle Menu Button (82 = Standard Menu, 165 = Info)
        if (keyCode == 82 || keyCode == 165) {
            // Without a menu callback these keys fall through and stay unconsumed; with one, both
            // down and up are consumed.
            if (menuRow != null) {
                if (action == 1) { // ACTION_UP
                    menuRow.invoke()
                }
                return true
            }
        }
        // 2. Handle Select/Enter Button (23=DPAD_CENTER, 66=ENTER, 160=NUMPAD_ENTER)
        return if (keyCode == 23 || keyCode == 66 || keyCode == 160) {
            when (action) {
                KeyEvent.ACTION_DOWN -> {
                    // Visual press handling
                    if (event.getRepeatCount() == 0) {
                        isPressed.value = true
                    }
                    // Held keys resend downs with rising repeat counts. At the third repeat the
                    // pending job is cancelled and onMenuClick runs once, and isLongPressed blocks
                    // further runs until release. Without onMenuClick there is no long press.
                    if (menuRow != null && event.getRepeatCount() >= 3 && !isLongPressed.value) {
                        // Long press threshold reached
                        val pendingJob = pressJob.value
                        if (pendingJob != null) {
                            pendingJob.cancel(null)
                        }
                        pressJob.value = null
                        isLongPressed.value = true
                        menuRow.invoke()
                    } else {
                        // A job is launched only on the first down when none is pending and no
                        // long press has fired.
                        if (menuRow != null && event.getRepeatCount() == 0 && pressJob.value == null && !isLongPressed.value) {
                            val block = LongPressJob(
                                menuRow,
                                interactionState,
                                isPressed,
                                isLongPressed
                            )
                            pressJob.value = scope.launch(
                                block = block
                            )
                        }
                    }
                    // Consume DOWN; the click fires on ACTION_UP
                    true
                }
                KeyEvent.ACTION_UP -> {
                    val pendingJob = pressJob.value
                    if (pendingJob != null) {
                        pendingJob.cancel(null)
                    }
                    pressJob.value = null
                    // isPressed is read before it is cleared. An up whose down was not seen here,
                    // for example when focus arrived mid-press, is therefore not consumed and does
                    // not click.
                    val localIsPressed = isPressed.value
                    isPressed.value = false
                    if (isLongPressed.value) {
                        // The long press already fired; reset it and consume the release
                        isLongPressed.value = false
                        true
                    } else {
                        if (localIsPressed) {
                            onEnter.invoke()
                            true
                        } else {
                            false
                        }
                    }
                }
                else -> false
            }
        } else {
            false
        }
    }
}
