/*
 * Compose node that forwards a focus event only when it differs from the last one. The first event
 * always passes, so onFocusChanged must be set before it arrives.
 */
package app.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState

internal class FocusStateNode : Modifier.Node(), FocusEventModifierNode {
    lateinit var onFocusChanged: (FocusState) -> Unit

    private var focusState: FocusState? = null

    override fun onFocusEvent(newState: FocusState) {
        if (focusState != newState) {
            focusState = newState
            onFocusChanged.invoke(newState)
        }
    }
}
