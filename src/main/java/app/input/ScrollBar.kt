/*
 * Draws a 4 dp rounded track with a thumb one fifth of the track's height, placed by the current
 * scroll position read from the ScrollState.
 */
package app.input

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.sports.ThemeState

/** Barra de rolagem fina de uma lista com ScrollState; visible = false ou nada a rolar não desenha nada. */
@Composable
fun ScrollBar(state: ScrollState, visible: Boolean) {
    if (!visible || state.maxValue <= 0) return
    // The early return has already ruled out maxValue ≤ 0, so this division is never by zero. For
    // example, value 500 of maxValue 1000 gives a fraction of 0.5.
    val fraction = state.value.toFloat() / state.maxValue
    Box(Modifier.width(4.dp).fillMaxHeight().background(ThemeState.panel2State.value.copy(alpha = 0.5f), RoundedCornerShape(2.dp))) {
        // The thumb moves fraction × 80 dp whatever the track's height, so at 0.5 it sits 40 dp
        // below the top.
        Box(
            Modifier.fillMaxWidth().fillMaxHeight(0.2f).offset(y = (fraction * 80).dp)
                .background(ThemeState.accentColor, RoundedCornerShape(2.dp)),
        )
    }
}
