/*
 * Holds the app's theme as Compose state and turns it into a MaterialTheme. selectTheme and
 * selectColor write the state from fixed preset lists. ThemeHost reads the theme colors and
 * FontPresets.fontState during composition, builds a dark ColorScheme and a Typography with the
 * chosen font family, and provides both to its content. Fonts load inside produceState:
 * FontLoader.cache is checked first, otherwise the file is loaded or downloaded on the IO
 * dispatcher, so the default family shows until the font is ready. Color roles that no preset
 * drives come from material3's dark defaults.
 */
package app.data.sports

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

object ThemeState {

    /**
     * Used as onBackground and onSurface in ThemeHost; fixed for every theme.
     */
    val LIGHT_TEXT = Color(0xFFF3F6FA)

    /**
     * Fixed for every theme; exposed through mutedTextColor.
     */
    val MUTED_TEXT = Color(0xFF9AA7B8)

    val SUBTLE_TEXT = Color(0xFFE9344F)

    private val WARNING_COLOR = Color(0xFFFFB827)

    // material3's ColorDarkTokens and TypographyTokens are internal: the defaults hold the same values
    private val ColorDarkTokens = darkColorScheme()

    /**
     * The default Typography supplies sizes, weights and spacing; ThemeHost only swaps the font
     * family in each style.
     */
    private val TypographyTokens = Typography()

    /**
     * The first entry is the fallback in selectColor and the initial value of selectedColorState.
     */
    val COLOR_PRESETS: List<ColorPreset> = listOf(
        ColorPreset(
            id = "astra",
            name = "Roxo Astra",
            color = Color(0xFF9C5BFF)
        ),
        ColorPreset(
            id = "blue",
            name = "Azul",
            color = Color(0xFF2F80FF)
        ),
        ColorPreset(
            id = "cyan",
            name = "Ciano",
            color = Color(0xFF00C8E8)
        ),
        ColorPreset(
            id = "green",
            name = "Verde",
            color = Color(0xFF27D17F)
        ),
        ColorPreset(
            id = "yellow",
            name = "Amarelo",
            color = Color(0xFFFFCC45)
        ),
        ColorPreset(
            id = "orange",
            name = "Laranja",
            color = Color(0xFFFF8A3D)
        ),
        ColorPreset(
            id = "red",
            name = "Vermelho",
            color = Color(0xFFFF536A)
        ),
        ColorPreset(
            id = "pink",
            name = "Rosa",
            color = Color(0xFFFF5CC8)
        ),
        ColorPreset(
            id = "white",
            name = "Branco",
            color = Color(0xFFF3F6FA)
        )
    )

    /**
     * The first entry is the fallback in selectTheme and seeds every color state below, so the
     * starting state equals astra_default.
     */
    val THEME_PRESETS: List<ThemePreset> = listOf(
        ThemePreset(
            id = "astra_default",
            name = "Astra • Padrão",
            accent = Color(0xFF9C5BFF),
            accent2 = Color(0xFFE36FFF),
            background = Color(0xFF020711),
            panel = Color(0xFF07101D),
            panel2 = Color(0xFF0A1424),
            border = Color(0xFF2A1F46)
        ),
        ThemePreset(
            id = "nebula",
            name = "Nebula",
            accent = Color(0xFFE5BE67),
            accent2 = Color(0xFFDCE3EE),
            background = Color(0xFF08090D),
            panel = Color(0xFF101218),
            panel2 = Color(0xFF161922),
            border = Color(0xFF2B2F3B)
        )
    )

    /**
     * Starts at the first preset's id; selectTheme keeps it in step with the color states below.
     */
    val themeIdState = mutableStateOf("astra_default")

    val backgroundState = mutableStateOf(THEME_PRESETS.first().background)

    val panelState = mutableStateOf(THEME_PRESETS.first().panel)

    val panel2State = mutableStateOf(THEME_PRESETS.first().panel2)

    val borderState = mutableStateOf(THEME_PRESETS.first().border)

    val accentState = mutableStateOf(THEME_PRESETS.first().accent)

    val accent2State = mutableStateOf(THEME_PRESETS.first().accent2)

    /**
     * Not part of a theme: selectTheme leaves it alone and only selectColor writes it.
     */
    val selectedColorState = mutableStateOf(COLOR_PRESETS.first().color)

    /**
     * Compares the id only, so it is true for the nebula preset and no other.
     */
    val isNebula: Boolean
        get() = themeIdState.value == "nebula"

    /**
     * These getters read state, so a composable that uses them recomposes when the state changes.
     */
    val panel2Color: Color
        get() = panel2State.value

    val accentColor: Color
        get() = accentState.value

    val accent2Color: Color
        get() = accent2State.value

    val selectedColor: Color
        get() = selectedColorState.value

    /**
     * Constants rather than state, so they do not change with the theme.
     */
    val lightTextColor: Color
        get() = LIGHT_TEXT

    val mutedTextColor: Color
        get() = MUTED_TEXT

    @Composable
    fun ThemeHost(content: (@Composable () -> Unit)) {
        // Read in composition, so a new font selection recomposes this host and restarts
        // produceState below with the new preset id as its key.
        val currentFont = FontPresets.fontState.value
        val context = LocalContext.current.applicationContext

        // An unknown id falls back to the first preset, roboto, whose null URL leads to the
        // default family.
        val preset = FontPresets.PRESETS.firstOrNull {
            it.id == currentFont
        } ?: FontPresets.PRESETS.first()
        // Starts with the default family and switches once the preset's font is available
        val fontTypeholder = produceState<FontFamily>(
            FontFamily.Default,
            preset.id,
            context
        ) {
            // A preset with a URL is fetched once into the app's font folder (astra_fonts); a file
            // already there is read again without a download. A failure keeps the default family.
            value = FontLoader.cache[preset.id] ?: preset.url?.let { url ->
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                    // The name comes from the display name, e.g. the "Inter" preset is stored as
                    // Inter_regular.ttf under filesDir/astra_fonts.
                    val file = java.io.File(java.io.File(context.filesDir, "astra_fonts"), preset.name + "_regular.ttf")
                    // Download errors are swallowed here; the second loadTypeface then returns
                    // null for a missing or broken file.
                    if (FontLoader.loadTypeface(file) == null) runCatching { FontLoader.download(url, file) }
                    // Only a family that loaded is cached, so a failed preset is tried again the
                    // next time produceState runs for it, while a cached one skips the IO work.
                    FontLoader.loadTypeface(file)?.also { FontLoader.put(preset.id, it) }
                }
            } ?: FontFamily.Default
        }.value
        // Reading these states here makes the host recompose when selectTheme writes them.
        val backgroundColorh = backgroundState.value
        val panelColorh = panelState.value
        // Primary, secondary, background and surface follow the theme, with surfaceTint tied to
        // the accent; text on background and surface is the fixed LIGHT_TEXT, and every other role
        // comes from the dark defaults.
        val colorScheme = ColorScheme(
            primary = accentColor,
            onPrimary = Color.White,
            primaryContainer = ColorDarkTokens.primaryContainer,
            onPrimaryContainer = ColorDarkTokens.onPrimaryContainer,
            inversePrimary = ColorDarkTokens.inversePrimary,
            secondary = accent2Color,
            onSecondary = ColorDarkTokens.onSecondary,
            secondaryContainer = ColorDarkTokens.secondaryContainer,
            onSecondaryContainer = ColorDarkTokens.onSecondaryContainer,
            tertiary = ColorDarkTokens.tertiary,
            onTertiary = ColorDarkTokens.onTertiary,
            tertiaryContainer = ColorDarkTokens.tertiaryContainer,
            onTertiaryContainer = ColorDarkTokens.onTertiaryContainer,
            background = backgroundColorh,
            onBackground = LIGHT_TEXT,
            surface = panelColorh,
            onSurface = LIGHT_TEXT,
            surfaceVariant = ColorDarkTokens.surfaceVariant,
            onSurfaceVariant = ColorDarkTokens.onSurfaceVariant,
            surfaceTint = accentColor,
            inverseSurface = ColorDarkTokens.inverseSurface,
            inverseOnSurface = ColorDarkTokens.inverseOnSurface,
            error = ColorDarkTokens.error,
            onError = ColorDarkTokens.onError,
            errorContainer = ColorDarkTokens.errorContainer,
            onErrorContainer = ColorDarkTokens.onErrorContainer,
            outline = ColorDarkTokens.outline,
            outlineVariant = ColorDarkTokens.outlineVariant,
            scrim = ColorDarkTokens.scrim
        )
        // Each of the 15 styles gets the same family, so sizes and weights keep their defaults
        // while the typeface follows the font selection.
        val typography = Typography(
            displayLarge = TypographyTokens.displayLarge.copy(
                fontFamily = fontTypeholder
            ),
            displayMedium = TypographyTokens.displayMedium.copy(
                fontFamily = fontTypeholder
            ),
            displaySmall = TypographyTokens.displaySmall.copy(
                fontFamily = fontTypeholder
            ),
            headlineLarge = TypographyTokens.headlineLarge.copy(
                fontFamily = fontTypeholder
            ),
            headlineMedium = TypographyTokens.headlineMedium.copy(
                fontFamily = fontTypeholder
            ),
            headlineSmall = TypographyTokens.headlineSmall.copy(
                fontFamily = fontTypeholder
            ),
            titleLarge = TypographyTokens.titleLarge.copy(
                fontFamily = fontTypeholder
            ),
            titleMedium = TypographyTokens.titleMedium.copy(
                fontFamily = fontTypeholder
            ),
            titleSmall = TypographyTokens.titleSmall.copy(
                fontFamily = fontTypeholder
            ),
            bodyLarge = TypographyTokens.bodyLarge.copy(
                fontFamily = fontTypeholder
            ),
            bodyMedium = TypographyTokens.bodyMedium.copy(
                fontFamily = fontTypeholder
            ),
            bodySmall = TypographyTokens.bodySmall.copy(
                fontFamily = fontTypeholder
            ),
            labelLarge = TypographyTokens.labelLarge.copy(
                fontFamily = fontTypeholder
            ),
            labelMedium = TypographyTokens.labelMedium.copy(
                fontFamily = fontTypeholder
            ),
            labelSmall = TypographyTokens.labelSmall.copy(
                fontFamily = fontTypeholder
            )
        )

        MaterialTheme(
            colorScheme = colorScheme,
            typography = typography
        ) {
            // Also sets the family on the ambient text style, so text with no typography style of
            // its own still uses the chosen font.
            ProvideTextStyle(
                value = TextStyle(fontFamily = fontTypeholder),
                content = content
            )
        }
    }

    /**
     * An unknown id picks the first preset, e.g. selectColor("teal") applies the astra color.
     */
    fun selectColor(colorId: String) {
        selectedColorState.value = (
                COLOR_PRESETS.firstOrNull {
                    it.id == colorId
                } ?: COLOR_PRESETS.first()
                ).color
    }

    /**
     * An unknown id falls back to astra_default, and all seven states are then written from that
     * one preset.
     */
    fun selectTheme(themeId: String) {
        val preset = THEME_PRESETS.firstOrNull {
            it.id == themeId
        } ?: THEME_PRESETS.first()
        // Stores the resolved id, so an unknown request leaves astra_default here, not the
        // requested id.
        themeIdState.value = preset.id
        backgroundState.value = preset.background

        panelState.value = preset.panel

        panel2State.value = preset.panel2

        borderState.value = preset.border

        accentState.value = preset.accent

        accent2State.value = preset.accent2
    }

    // --- tvui (wave 8) ---

    /**
     * Fainter than MUTED_TEXT: placeholder icons and hints. Fixed for every theme.
     */
    val TEXT_FAINT = Color(0xFF66758A)
}
