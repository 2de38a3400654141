/*
 * Describes one selectable font: id, display name and an optional download URL; ThemeHost keeps
 * the default family when the URL is null.
 */
package app.data.sports

data class FontPreset(
    val id: String,
    val name: String,
    val url: String?
) {
    override fun toString(): String = "AstraFontPreset(id=$id, name=$name, url=$url)"
}
