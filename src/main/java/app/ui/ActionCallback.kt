/*
 * Runs one of seven click actions, chosen by opcode, on three untyped values that each branch
 * casts to the types it expects. Opcode 0 favorites an item and bumps a counter, 1 plays a
 * channel, 2 starts playback and closes a menu, and 3 switches profile. Opcodes 4 and 5 pick a
 * font or theme preset, and every other opcode picks a selection color. The preset branches all
 * follow the same order: set the UI state, save the id to preferences, then apply it globally. A
 * value of the wrong type makes its cast throw a ClassCastException.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.screen.HomeViewModel
import app.data.sports.ColorPreset
import app.data.sports.FontPreset
import app.data.sports.ThemePreset
import app.data.sports.FontPresets.selectFont
import app.data.sports.ThemeState.selectColor
import app.data.sports.ThemeState.selectTheme
import com.cyratra.tv.data.LunaPreferences
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.UserProfile

/**
 * Each opcode decides the types that receiverState, itemData and argCallback must have. An
 * ActionCallback built with mismatched values only fails when it is invoked.
 */
class ActionCallback(receiverState: Any?, itemData: Any?, argCallback: Any?, val opcode: Int) : () -> Unit {
    val receiverState: Any? = receiverState
    val itemData: Any? = itemData
    val argCallback: Any? = argCallback
    override fun invoke() {
        when (opcode) {
            0 -> {
                val browseState = receiverState as HomeViewModel
                val mediaItemData = itemData as MediaItemData
                browseState.favoriteItem(mediaItemData)
                // The counter is bumped only after favoriteItem returns, so anything reading the
                // state sees the new count (4 becomes 5).
                val mutableState = argCallback as MutableIntState
                val index: Int = mutableState.intValue
                val increment: Int = index + 1
                mutableState.intValue = increment
            }
            1 -> {
                val currentChannelId = receiverState as String
                val channel = itemData as MediaItemData
                val channelId: String = channel.id
                // The ids are compared as strings, so clicking the channel that is already current
                // does nothing.
                val isNotCurrent: Boolean = currentChannelId != channelId
                if (isNotCurrent) {
                    val playChannelCallback = argCallback as (String) -> Unit
                    playChannelCallback.invoke(channel.id)
                }
            }
            2 -> {
                val playCallback = receiverState as (MediaItemData) -> Unit
                val mediaItemData = itemData as MediaItemData
                playCallback.invoke(mediaItemData)
                // The menu state is set to null only after the play callback has been called,
                // which closes the menu once playback has started.
                val menuState = argCallback as MutableState<Any?>
                menuState.value = null
            }
            3 -> {
                val browseState = receiverState as HomeViewModel
                val userProfile = itemData as UserProfile
                browseState.switchProfile(userProfile)
                // The caller's callback runs after switchProfile, so it sees the newly active
                // profile.
                val switchProfileCallback = argCallback as () -> Unit
                switchProfileCallback.invoke()
            }
            4 -> {
                // The UI state is updated first, then the id is saved to preferences, then
                // selectFont applies it, so the screen reflects the choice before it is stored.
                val fontIdState = argCallback as MutableState<String>
                val fontPreset = receiverState as FontPreset
                val presetId: String = fontPreset.id
                fontIdState.value = presetId
                val lunaPreferences = itemData as LunaPreferences
                val presetId2: String = fontPreset.id
                lunaPreferences.setUiFontId(presetId2)
                selectFont(presetId2)
            }
            5 -> {
                val themeIdState = argCallback as MutableState<String>
                val themePreset = receiverState as ThemePreset
                val presetId: String = themePreset.id
                themeIdState.value = presetId
                val lunaPreferences = itemData as LunaPreferences
                val presetId2: String = themePreset.id
                lunaPreferences.setThemeId(presetId2)
                selectTheme(presetId2)
            }
            else -> {
                val colorIdState = argCallback as MutableState<String>
                val colorPreset = receiverState as ColorPreset
                val presetId: String = colorPreset.id
                colorIdState.value = presetId
                val lunaPreferences = itemData as LunaPreferences
                val presetId2: String = colorPreset.id
                lunaPreferences.setSelectionColorId(presetId2)
                selectColor(presetId2)
            }
        }
    }
}
