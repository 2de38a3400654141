package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.util.RadioBridges
import app.data.sports.ThemeState
import app.tv.ui.FocusClickable

/**
 * Focusable card of the sports screens, drawn by FocusClickable.clickableFocusBorder: cornerRadius
 * shapes the border, focusedScale is the scale while focused, borderWidth the border while
 * selected, glow the faint border while neither focused nor selected. content gets the focus flag.
 */
@Composable
fun FocusCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 12.dp,
    focusedScale: Float = 1.025f,
    borderWidth: Dp = 1.5.dp,
    glow: Boolean = true,
    selected: Boolean = false,
    content: @Composable (Boolean) -> Unit
) {
    FocusClickable.clickableFocusBorder(
        onClick, modifier, cornerRadius.value, focusedScale, borderWidth.value, glow, null, selected, null,
        RadioBridges.function3(content), currentComposer, 0, 0
    )
}

/**
 * Accent colour of the current theme.
 */
@Composable
fun accentColor(): Color = ThemeState.accentColor

/**
 * True when the theme background is light; content then switches to dark colours.
 */
@Composable
fun isLightTheme(): Boolean = ThemeState.backgroundState.value.luminance() > 0.5f
