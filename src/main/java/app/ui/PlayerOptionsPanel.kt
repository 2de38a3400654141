/*
 * Draws the player's options menu as a column of MenuOptions: kind 0 lists the aspect modes, and
 * any other kind lists the playback speeds. Each option's click handler is remembered per
 * controller and option. The first option carries focusModifier so it can take focus when the
 * panel opens, and the selected mark follows the controller's current value.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.player.LunaPlayerController
import kotlin.math.abs

class PlayerOptionsPanel(private val controller: LunaPlayerController?, private val focusModifier: FocusRequester, private val selectedState: MutableState<Any?>, private val kind: Int) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun ColumnScope.Content() {
        when (kind) {
            0 -> {
                AstraEnginePrefs.ASPECT_MODE_NAMES.forEachIndexed { index, name ->
                    val onClick = remember(controller, index) { AspectModeApplier(index, controller, selectedState) as () -> Unit }
                    var modifier: Modifier = Modifier
                    // The first option takes the panel's initial focus
                    if (index == 0) {
                        modifier = modifier.focusRequester(focusModifier)
                    }
                    MenuOption(
                        label = name,
                        onClick = onClick,
                        modifier = modifier,
                        selected = (controller?.aspectMode ?: 0) == index,
                    )
                }
            }
            else -> {
                AstraEnginePrefs.PLAYBACK_SPEEDS.forEachIndexed { index, speed ->
                    var current = 1.0f
                    // 1.0f gives "1× (Normal)", while 1.5f gives "1.5×" from the float's own text.
                    val label = if (speed == 1.0f) "1\u00d7 (Normal)" else "$speed\u00d7"
                    val onClick = remember(controller, speed) { PlayerSpeedAction(controller, speed, selectedState) as () -> Unit }
                    var modifier: Modifier = Modifier
                    // The first option takes the panel's initial focus
                    if (index == 0) {
                        modifier = modifier.focusRequester(focusModifier)
                    }
                    if (controller != null) {
                        current = controller.playbackSpeed
                    }
                    MenuOption(
                        label = label,
                        onClick = onClick,
                        modifier = modifier,
                        selected = abs(current - speed) < 0.01f,
                    )
                }
            }
        }
    }
}
