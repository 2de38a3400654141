/*
 * Groups the colors that one theme applies: two accents, a background, two panel shades and a
 * border; selectTheme copies each into its own state in ThemeState.
 */
package app.data.sports

import androidx.compose.ui.graphics.Color

data class ThemePreset(
    val id: String,
    val name: String,
    val accent: Color,
    val accent2: Color,
    val background: Color,
    val panel: Color,
    val panel2: Color,
    val border: Color
) {
    override fun toString(): String =
        "AstraThemePreset(id=$id, name=$name, accent=$accent, accent2=$accent2, background=$background, " +
            "panel=$panel, panel2=$panel2, border=$border)"
}
