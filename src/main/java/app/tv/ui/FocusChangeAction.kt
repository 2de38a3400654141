package app.tv.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.Job

/**
 * onFocusChanged listener of clickableFocusBorder: records the focus flag, calls onFocus when the
 * box gains focus, and drops any press in progress when it loses focus.
 */
class FocusChangeAction(
    val onFocus: (() -> Unit)?,
    val interactionState: MutableState<Boolean>,
    val pressJob: MutableState<Job?>,
    val isLongPressed: MutableState<Boolean>,
    val isPressed: MutableState<Boolean>
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        val focused = focusState.isFocused
        interactionState.value = focused
        if (focused) {
            onFocus?.invoke()
        } else {
            // Losing focus mid-press cancels the long-press job and clears both press flags.
            pressJob.value?.cancel(null)
            pressJob.value = null
            isPressed.value = false
            isLongPressed.value = false
        }
    }
}
