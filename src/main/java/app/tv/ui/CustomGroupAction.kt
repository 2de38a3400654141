package app.tv.ui

import app.screen.BrowseState
import com.cyratra.tv.data.CustomGroup
import v0.f1_2
import v0.x0_2
import v0.z0_2

class CustomGroupAction : () -> Unit {
    // 0 renames the group, 1 deletes it
    val mode: Int
    val groupRepo: BrowseState
    val group: CustomGroup
    val nameState: z0_2<*>
    val refreshCounter: x0_2
    val screenState: z0_2<*>

    /**
     * Delete mode. This differs from the rename constructor only in the order of refreshCounter
     * and screenState, so argument position picks the mode.
     */
    constructor(
        groupRepo: BrowseState,
        group: CustomGroup,
        nameState: z0_2<*>,
        refreshCounter: x0_2,
        screenState: z0_2<*>,
    ) {
        mode = 1
        this.groupRepo = groupRepo
        this.group = group
        this.nameState = nameState
        this.refreshCounter = refreshCounter
        this.screenState = screenState
    }

    constructor(
        groupRepo: BrowseState,
        group: CustomGroup,
        nameState: z0_2<*>,
        screenState: z0_2<*>,
        refreshCounter: x0_2,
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
                val preferences = groupRepo.getRepository.preferences
                // The screen and counter change only when renameGroup reports success. The screen
                // copy gets the trimmed name.
                if (preferences.renameGroup(this.group.id, rawValue)) {
                    (screenState as z0_2<Any?>).value =
                        this.group.copy(this.group.id, (nameState.value as String).trim())
                    // The counter goes up by one after each successful rename or delete.
                    setSelectedIndex(refreshCounter, (refreshCounter as f1_2).g() + 1)
                }
            }
            else -> {
                // The delete result is not checked. The name is cleared and the screen returns to
                // MANAGE in every case.
                groupRepo.getRepository.preferences.deleteGroup(this.group.id)
                (nameState as z0_2<Any?>).value = null
                setSelectedIndex(refreshCounter, (refreshCounter as f1_2).g() + 1)
                (screenState as z0_2<Any?>).value = GroupScreenMode.MANAGE
            }
        }
    }
}
