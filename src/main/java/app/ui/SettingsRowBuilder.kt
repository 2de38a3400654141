/*
 * Acts as a lambda whose argument means different things by kind. For kind 0 it is an entered PIN,
 * which is saved before pinState is set to false. Kinds 1, 2 and other values treat it as a
 * LazyListScope and add one item per font, theme color or theme preset.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.data.sports.FontPresets
import app.data.sports.ThemeState
import com.cyratra.tv.data.LunaPreferences

class SettingsRowBuilder(private val preferences: LunaPreferences, private val pinState: MutableState<Boolean>, private val kind: Int) : Function1<Any?, Unit> {

    override operator fun invoke(lazyListScope: Any?) {
        when (kind) {
            0 -> {
                val pin = lazyListScope as String
                preferences.setParentalPin(pin)
                pinState.value = false
            }
            1 -> {
                val fonts = FontPresets.fonts
                (lazyListScope as LazyListScope).items(fonts, key = OptionKey(2)) { font ->
                    FontOption(font, preferences, pinState)
                }
            }
            2 -> {
                val colors = ThemeState.colors
                (lazyListScope as LazyListScope).items(colors, key = OptionKey(3)) { color ->
                    ColorOption(color, preferences, pinState)
                }
            }
            else -> {
                val presets = ThemeState.presets
                (lazyListScope as LazyListScope).items(presets, key = OptionKey(4)) { preset ->
                    PresetOption(preset, preferences, pinState)
                }
            }
        }
    }
}
