/*
 * Holds one selectable accent color: an id used for lookup by selectColor, a display name and the
 * color it applies.
 */
package app.data.sports

import androidx.compose.ui.graphics.Color

data class ColorPreset(
    val id: String,
    val name: String,
    val color: Color
) {
    override fun toString(): String = "AstraSelectionColorPreset(id=$id, name=$name, color=$color)"
}
