/*
 * Wraps a rename or a delete of one custom group as a no-argument callback. The callback updates
 * the repository preferences, then writes the results into shared Compose states. Both paths
 * increment refreshCounter after a change so observers can react.
 */
package app.tv.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.screen.HomeViewModel
import com.cyratra.tv.data.CustomGroup
import tv.ScreenMode as GroupScreenMode

internal class CustomGroupAction : () -> Unit {
    // 0 renames the group, 1 deletes it
    val mode: Int
    val groupRepo: HomeViewModel
    val group: CustomGroup
    val nameState: MutableState<*>
    val refreshCounter: MutableIntState
    val screenState: MutableState<*>

    /**
     * Putting refreshCounter before screenState selects this overload, and this overload fixes
     * delete mode.
     */
    constructor(
        groupRepo: HomeViewModel,
        group: CustomGroup,
        nameState: MutableState<*>,
        refreshCounter: MutableIntState,
        screenState: MutableState<*>,
    ) {
        mode = 1
        this.groupRepo = groupRepo
        this.group = group
        this.nameState = nameState
        this.refreshCounter = refreshCounter
        this.screenState = screenState
    }

    /**
     * Putting screenState before refreshCounter selects this overload, which fixes rename mode;
     * only the argument order tells the two constructors apart.
     */
    constructor(
        groupRepo: HomeViewModel,
        group: CustomGroup,
        nameState: MutableState<*>,
        screenState: MutableState<*>,
        refreshCounter: MutableIntState,
    ) {
        mode = 0
        this.groupRepo = groupRepo
        this.group = group
        this.nameState = nameState
        this.screenState = screenState
        this.refreshCounter = refreshCounter
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (mode) {
            0 -> {
                val rawValue = nameState.value as String
                val preferences = groupRepo.repository.preferences
                // Nothing is updated unless renameGroup returns true.
                if (preferences.renameGroup(this.group.id, rawValue)) {
                    (screenState as MutableState<Any?>).value =
                        this.group.copy(this.group.id, (nameState.value as String).trim())
                    refreshCounter.intValue = refreshCounter.intValue + 1
                }
            }
            else -> {
                groupRepo.repository.preferences.deleteGroup(this.group.id)
                (nameState as MutableState<Any?>).value = null
                refreshCounter.intValue = refreshCounter.intValue + 1
                (screenState as MutableState<Any?>).value = GroupScreenMode.MANAGE
            }
        }
    }
}
