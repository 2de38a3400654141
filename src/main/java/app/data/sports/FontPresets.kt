/*
 * Lists the fonts the user can pick and holds the current pick as Compose state, which ThemeHost
 * reads to choose and load the family. selectFont stores only ids found in the list, so the state
 * always names a real preset.
 */
package app.data.sports

import androidx.compose.runtime.mutableStateOf

object FontPresets {

    /**
     * The first entry, roboto, has no URL and is the fallback in ThemeHost; the others point at
     * single TTF files that FontLoader downloads.
     */
    val PRESETS: List<FontPreset> = listOf(
        FontPreset("roboto", "Roboto", null),

        FontPreset(
            "inter",
            "Inter",
            "https://raw.githubusercontent.com/google/fonts/main/ofl/inter/Inter%5Bopsz%2Cwght%5D.ttf"
        ),

        FontPreset(
            "manrope",
            "Manrope",
            "https://raw.githubusercontent.com/google/fonts/main/ofl/manrope/Manrope%5Bwght%5D.ttf"
        ),

        FontPreset(
            "montserrat",
            "Montserrat",
            "https://raw.githubusercontent.com/google/fonts/main/ofl/montserrat/Montserrat%5Bwght%5D.ttf"
        ),

        FontPreset(
            "poppins",
            "Poppins",
            "https://raw.githubusercontent.com/google/fonts/main/ofl/poppins/Poppins-Regular.ttf"
        ),

        FontPreset(
            "dm_sans",
            "DM Sans",
            "https://raw.githubusercontent.com/google/fonts/main/ofl/dmsans/DMSans%5Bopsz%2Cwght%5D.ttf"
        ),

        FontPreset(
            "nunito_sans",
            "Nunito Sans",
            "https://raw.githubusercontent.com/google/fonts/main/ofl/nunitosans/NunitoSans%5BYTLC%2Copsz%2Cwdth%2Cwght%5D.ttf"
        ),

        FontPreset(
            "open_sans",
            "Open Sans",
            "https://raw.githubusercontent.com/google/fonts/main/ofl/opensans/OpenSans%5Bwdth%2Cwght%5D.ttf"
        )
    )

    /**
     * Compose state: writing it recomposes ThemeHost, which reads it during composition.
     */
    val fontState = mutableStateOf("roboto")

    /**
     * An unknown id, e.g. "comic", resets the selection to roboto instead of keeping the previous
     * id.
     */
    fun selectFont(fontId: String) {
        fontState.value = PRESETS.firstOrNull {
            it.id == fontId
        }?.id ?: "roboto"
    }
}
