package app.data.sports

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.text.font.FontFamily
import androidx.test.core.app.ApplicationProvider
import com.cyratra.tv.data.LunaRepository
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Theme, selection colour and font presets: chosen as the settings tiles do (save, then select),
 * applied again at the next start as Astra4KApplication.onCreate does, and the font file fetched
 * from the font stand-in (stubs/assets.py on raw.githubusercontent.com) into filesDir/astra_fonts.
 */
@RunWith(RobolectricTestRunner::class)
class ThemePresetsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val fontDir get() = File(context.filesDir, "astra_fonts")

    @Before
    fun defaults() {
        ThemeState.selectTheme("astra_default")
        ThemeState.selectColor("astra")
        FontPresets.selectFont("roboto")
        FontLoader.cache.clear()
    }

    @Test
    fun chosenThemeColourAndFontAreDrawnSavedAndAppliedAtTheNextStart() {
        val prefs = LunaRepository(context).preferences
        val nebula = ThemeState.THEME_PRESETS.first { it.id == "nebula" }
        val green = ThemeState.COLOR_PRESETS.first { it.id == "green" }
        val inter = FontPresets.PRESETS.first { it.id == "inter" }
        prefs.setThemeId(nebula.id); ThemeState.selectTheme(nebula.id)
        prefs.setSelectionColorId(green.id); ThemeState.selectColor(green.id)
        prefs.setUiFontId(inter.id); FontPresets.selectFont(inter.id)
        // next start: a fresh process has the first presets until the saved ids are applied
        defaults()
        assertFalse(ThemeState.isNebula)
        val saved = LunaRepository(context).preferences
        ThemeState.selectTheme(saved.themeId())
        ThemeState.selectColor(saved.selectionColorId())
        FontPresets.selectFont(saved.uiFontId())

        assertTrue(ThemeState.isNebula)
        assertEquals(nebula.accent, ThemeState.accentColor)
        assertEquals(nebula.panel2, ThemeState.panel2Color)
        assertEquals(green.color, ThemeState.selectedColor)
        assertEquals("inter", FontPresets.fontState.value)

        var background = Color.Unspecified
        var primary = Color.Unspecified
        var font: FontFamily? = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ThemeState.ThemeHost {
                background = MaterialTheme.colorScheme.background
                primary = MaterialTheme.colorScheme.primary
                font = LocalTextStyle.current.fontFamily
            }
        }
        // ThemeHost fetches the font file from the stand-in into the app's font folder and uses it
        rule.waitUntil(10_000) { font != null && font != FontFamily.Default }
        assertTrue(File(fontDir, inter.name + "_regular.ttf").length() > 0)
        assertNotNull(FontLoader.cache[inter.id])
        assertEquals(nebula.background, background)
        assertEquals(nebula.accent, primary)
        assertEquals(FontLoader.cache[inter.id], font)
    }

    @Test
    fun unknownIdsFallBackToTheFirstPresetAndAnUnfetchedFontToTheDefault() {
        ThemeState.selectTheme("nebula")
        ThemeState.selectTheme("aurora")
        assertEquals("astra_default", ThemeState.themeIdState.value)
        assertEquals(ThemeState.THEME_PRESETS.first().background, ThemeState.backgroundState.value)
        ThemeState.selectColor("blue")
        ThemeState.selectColor("violet")
        assertEquals(ThemeState.COLOR_PRESETS.first().color, ThemeState.selectedColor)
        FontPresets.selectFont("inter")
        FontPresets.selectFont("comic")
        assertEquals("roboto", FontPresets.fontState.value)
        assertNull(FontPresets.PRESETS.first().url)

        // a family the host does not serve: HTTP 404, the old file is gone and nothing is loaded
        val file = File(fontDir, "Comic_regular.ttf").apply { parentFile!!.mkdirs(); writeText("old") }
        val failure = runCatching {
            FontLoader.download("https://raw.githubusercontent.com/google/fonts/main/ofl/comic/Comic.ttf", file)
        }.exceptionOrNull()
        assertEquals("HTTP 404", failure?.message)
        assertFalse(file.exists())
        assertNull(FontLoader.loadTypeface(file))
        assertNull(FontLoader.loadTypeface(File(fontDir, "empty.ttf").apply { writeBytes(ByteArray(0)) }))

        // a fetch that can't be written (a folder in the file's place): the screens draw with the default family
        val poppins = FontPresets.PRESETS.first { it.id == "poppins" }
        File(File(fontDir, poppins.name + "_regular.ttf"), "keep").apply { parentFile!!.mkdirs(); writeText("") }
        FontPresets.selectFont(poppins.id)
        var font: FontFamily? = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            ThemeState.ThemeHost { font = LocalTextStyle.current.fontFamily }
        }
        rule.waitForIdle()
        assertEquals(FontFamily.Default, font)
    }
}
