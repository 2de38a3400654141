package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import app.data.sports.ThemeState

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
