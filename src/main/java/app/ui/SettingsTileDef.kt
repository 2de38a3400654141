/*
 * Holds the icon, title and subtitle shown by one settings tile.
 */
package app.ui

data class SettingsTileDef(
    @JvmField val icon: androidx.compose.ui.graphics.vector.ImageVector,
    @JvmField val title: String,
    @JvmField val subtitle: String
)
