/*
 * Handles two settings callbacks chosen by variant. Variant 0 applies and saves a font scale, and
 * any other value opens the live player for a channel.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.screen.HomeViewModel as BrowseState
import app.screen.LivePlayerDestination
import com.cyratra.tv.data.MediaItemData

internal class SettingsChangeHandler(
    private val viewModel: BrowseState,
    private val valueState: MutableState<Any?>,
    private val variant: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (variant) {
            0 -> {
                val target = p1 as Float
                valueState.value = target
                // valueState keeps the raw value while the saved scale is clamped. For 1.5,
                // valueState holds 1.5 but 1.35 is stored.
                val scale = target.coerceIn(0.9f, 1.35f)
                val fontScale = viewModel.fontScale
                fontScale.floatValue = scale
                viewModel.repository.preferences.setUiFontScale(fontScale.floatValue)
            }
            else -> {
                val channel = p1 as MediaItemData
                valueState.value = null
                viewModel.navigateTo(LivePlayerDestination(channel))
            }
        }
    }
}
