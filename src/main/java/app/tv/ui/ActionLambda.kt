/*
 * Wraps two button actions in one no-argument callable, chosen by kind. Kind 0 creates a group
 * from the typed name, adds the captured media item to it and resets the form. Any other kind
 * creates a profile and switches to it. The untyped captured and mode arguments are cast per kind,
 * so a caller that passes the wrong types gets a ClassCastException when the action runs.
 */
package app.tv.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.screen.HomeViewModel
import com.cyratra.tv.data.MediaItemData
import tv.ScreenMode as GroupScreenMode

internal class ActionLambda(
    private val viewModel: HomeViewModel,
    private val captured: Any?,
    private val nameState: MutableState<String>,
    private val selection: MutableIntState,
    private val mode: MutableState<*>,
    private val kind: Int
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val item = captured as MediaItemData
                // A name that is empty or only whitespace does nothing: no group is created,
                // nothing is reset and the mode stays as it is.
                if (!nameState.value.trim().isBlank()) {
                    // Only the check trims; the name is passed on untrimmed.
                    val name = nameState.value
                    val repository = viewModel.repository
                    val group = repository.preferences.createGroup(name, item.type)
                    if (!repository.preferences.isInGroup(group.id, item.id)) {
                        repository.preferences.toggleGroupItem(group.id, item.id)
                    }
                    nameState.value = ""
                    selection.intValue = selection.intValue + 1
                    (mode as MutableState<GroupScreenMode>).value = GroupScreenMode.MAIN
                }
            }
            else -> {
                val onClose = captured as () -> Unit
                // In this variant the last state is a counter bumped after each created profile.
                val counter = mode as MutableIntState
                val name = nameState.value
                // The name is not checked for blank in this branch, and selection supplies the
                // second createProfile argument.
                val profile = viewModel.repository.preferences.createProfile(name, selection.intValue)
                counter.intValue = counter.intValue + 1
                viewModel.switchProfile(profile)
                // onClose runs last, after the profile switch has been requested.
                onClose()
            }
        }
    }
}
