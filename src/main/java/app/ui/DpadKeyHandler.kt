/*
 * Handles D-pad left and right keys from a Compose KeyEvent and returns whether the event is
 * consumed; the callbacks fire only on key down, which is action 0.
 */
package app.ui

class DpadKeyHandler(
    val allowRight: Boolean,
    val onRight: () -> Unit,
    val allowLeft: Boolean,
    val onLeft: () -> Unit
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val keyEvent = (p1 as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent
        val keyCode = keyEvent.keyCode
        val action = keyEvent.action
        // 21 and 22 are the Android D-pad left and right key codes. Any other key returns false,
        // so the event passes on.
        if (keyCode != 21) {
            if (keyCode != 22) {
                return false
            }
            // The right key is consumed even when moving right is not allowed
            if (action == 0 && allowRight) {
                onRight.invoke()
            }
            return true
        }
        // Left, when not allowed, returns false and is not consumed, whereas right is always
        // consumed.
        if (!allowLeft) {
            return false
        }
        if (action != 0) {
            return true
        }
        onLeft.invoke()
        return true
    }
}
