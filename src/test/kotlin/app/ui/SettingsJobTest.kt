/*
 * Exercises the actions behind the settings screen by calling them directly on AstraEnginePrefs,
 * the repository preferences, HomeViewModel and the helper engines, then asserting the saved
 * values and the view-model state. Each test starts from cleanSettings. It resets the engine
 * settings and the theme, colour and font selections, saves an Xtream source at PANEL with demo
 * credentials, and builds a fresh HomeViewModel over that repository. ThemeState, FontPresets and
 * AstraEnginePrefs are process-wide objects, so that reset is what keeps one test's changes out of
 * the next. Only the diagnostics test composes UI, on an activity it builds itself, which the
 * empty compose rule then searches.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.components.DONATION_URL
import app.components.QrEncoder
import app.data.sports.FontPresets
import app.data.sports.ThemeState
import app.screen.Destination
import app.screen.HomeViewModel
import app.screen.NavigationAction
import app.screen.Screen
import app.screen.SportsDestination
import app.screen.VodPlayerDestination
import app.tv.ui.RootSectionContent
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.LunaRepository
import com.cyratra.tv.data.MediaType
import com.cyratra.tv.data.SourceConfig
import com.cyratra.tv.data.SourceType
import com.cyratra.tv.player.AstraCrashLog
import com.cyratra.tv.player.AstraMemEngine
import com.cyratra.tv.player.AstraRecorder
import com.cyratra.tv.player.DeadLinksStore
import com.cyratra.tv.player.DeviceCapabilities
import com.cyratra.tv.player.HostFailoverEngine
import com.cyratra.tv.update.AppUpdateManager
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The settings jobs through the code the settings buttons call (SettingsScreen.kt, category by
 * category). Composing SettingsContent works only for the first composing test of a Robolectric
 * run (Compose keeps frame state in statics), so the buttons' actions are called directly.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    /**
     * An empty compose rule launches no activity of its own; it lets the diagnostics test find
     * nodes in content set on the activity it builds with Robolectric.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * A getter rather than a stored value, so each use asks ApplicationProvider for the current
     * application context.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Assigned in cleanSettings before every test; it is the same repository the view model reads,
     * so preference checks see what the view model wrote.
     */
    private lateinit var repository: LunaRepository
    private lateinit var vm: HomeViewModel

    /**
     * Runs before every test so each one starts from default engine settings, default theme,
     * colour and font, and a single saved source.
     */
    @Before
    fun cleanSettings() {
        // Clears what the previous test changed in the engine settings, such as buffer mode, A/V
        // delay and subtitle size, which interfacePlayerAndEngineSettingsChangeAndRestoreDefaults
        // sets away from their defaults.
        AstraEnginePrefs.resetEngineSettings(context)
        // The interface test switches these singletons to "nebula" and "inter", so they are put
        // back here as well as in the preferences.
        ThemeState.selectTheme("astra_default")
        ThemeState.selectColor("astra")
        FontPresets.selectFont("roboto")
        repository = LunaRepository(context)
        // This source's server is what config.server returns in the first test, and PANEL is the
        // host the failover candidates are expected to start with.
        repository.saveSource(SourceConfig(SourceType.XTREAM, "Painel", PANEL, "demo", "demo"))
        // Built after the source is saved and over the same repository, so the view model starts
        // with a configured source that disconnectSource can later remove.
        vm = HomeViewModel(repository)
    }

    @Test
    fun sourceSettingsChangeRefreshDisconnectBackupsAndUserAgent() {
        // Rede e failover: Salvar stores the trimmed text, Padrão clears it
        AstraEnginePrefs.setCustomUserAgent(context, "  AstraTest/1.0 ".trim())
        // The caller trims before saving, so "  AstraTest/1.0 " comes back as "AstraTest/1.0".
        assertEquals("AstraTest/1.0", AstraEnginePrefs.effectiveUserAgent())
        // Saving an empty string is the Padrão action: the custom value is dropped and
        // effectiveUserAgent falls back to a default that starts with "Mozilla/5.0".
        AstraEnginePrefs.setCustomUserAgent(context, "")
        assertTrue(AstraEnginePrefs.effectiveUserAgent().startsWith("Mozilla/5.0"))
        // Aplicar: one per line or comma; the failover engine gets them after the panel
        val config = repository.preferences.sourceConfig()
        // The raw text uses a comma and a space; the panel's own server is passed alongside it.
        AstraEnginePrefs.setBackupServersRaw(context, "http://backup1.example:8080, http://backup2.example:8080", config.server)
        // Splitting on the comma and trimming turns the raw text into two entries, the second
        // without its leading space.
        assertEquals(listOf("http://backup1.example:8080", "http://backup2.example:8080"), AstraEnginePrefs.backupServerList())
        assertEquals(
            listOf(PANEL, "http://backup1.example:8080", "http://backup2.example:8080"),
            HostFailoverEngine.candidates("$PANEL/live/demo/demo/1.ts").map { it.substringBefore("/live/") },
        )

        // Listas e fonte
        assertEquals("XTREAM • Painel", config.type.name + " • " + config.name)
        // Read before the call so the check is relative to the counter's current value rather than
        // to any fixed number.
        val reloads = vm.refreshCounter.intValue
        vm.invalidateCatalog()
        assertEquals(reloads + 1, vm.refreshCounter.intValue)
        // Opening the source manager pushes the Setup screen, which popScreen then removes,
        // returning true because there was a screen to pop.
        vm.openSourceManager()
        assertEquals(Screen.Setup, vm.screen.value)
        assertTrue(vm.popScreen())
        // Disconnecting clears the saved source, the live catalogue and the back stack and leaves
        // the view model on Setup.
        vm.disconnectSource()
        assertFalse(repository.preferences.hasConfiguredSource())
        assertFalse(vm.hasSource.value)
        assertTrue(vm.catalog.value.live.isEmpty())
        assertEquals(Screen.Setup, vm.screen.value)
        assertTrue(vm.backStack.isEmpty())
    }

    @Test
    fun interfacePlayerAndEngineSettingsChangeAndRestoreDefaults() {
        // Aparência e cores / Visualização e fonte: saved and applied at once
        repository.preferences.setThemeId("nebula"); ThemeState.selectTheme("nebula")
        // Each interface choice is made twice, once in the repository preferences (saved) and once
        // in the singleton (applied at once).
        assertTrue(ThemeState.isNebula)
        // Index 1 is the second preset; the check below compares the singleton's applied colour
        // with that preset's colour.
        val color = ThemeState.COLOR_PRESETS[1]
        repository.preferences.setSelectionColorId(color.id); ThemeState.selectColor(color.id)
        assertEquals(color.color, ThemeState.selectedColor)
        repository.preferences.setUiFontId("inter"); FontPresets.selectFont("inter")
        assertEquals("inter", FontPresets.fontState.value)
        // setUiFontScale updates both the view model's live value and the saved preference.
        vm.setUiFontScale(1.15f)
        assertEquals(1.15f, vm.fontScale.floatValue)
        assertEquals(1.15f, repository.preferences.uiFontScale())
        // 3f lies above the accepted range, so 1.35f is what gets saved.
        vm.setUiFontScale(3f)
        assertEquals(1.35f, repository.preferences.uiFontScale())
        // The current value is read through showClock, but after the toggle it is checked through
        // keepCatalogClock, both in the preferences and in the view model.
        val clock = vm.showClock.value
        vm.setShowClock(!clock)
        assertEquals(!clock, repository.preferences.keepCatalogClock())
        assertEquals(!clock, vm.keepCatalogClock.value)

        // Player e motor, Áudio e legendas, TV ao vivo
        val autoFps = AstraEnginePrefs.autoFps
        AstraEnginePrefs.setBufferMode(context, AstraEnginePrefs.BUFFER_MODE_NAMES.lastIndex)
        AstraEnginePrefs.setAutoFps(context, !AstraEnginePrefs.autoFps)
        AstraEnginePrefs.setAvDelayMs(context, AstraEnginePrefs.avDelayMs + 100)
        // Only the size argument is passed; the named argument leaves the other subtitle style
        // arguments at their defaults.
        AstraEnginePrefs.setSubStyle(context, sz = AstraEnginePrefs.SUB_SIZE_OPTIONS.lastIndex)
        AstraEnginePrefs.setDualPrefs(context, pipCorner = 3)
        AstraEnginePrefs.setSportsMiniScore(context, corner = 1)
        assertEquals(100, AstraEnginePrefs.avDelayMs)
        assertEquals(AstraEnginePrefs.SUB_SIZE_OPTIONS.lastIndex, AstraEnginePrefs.subSize)
        assertEquals(3, AstraEnginePrefs.dualPipCorner)
        assertEquals(1, AstraEnginePrefs.sportsMiniCorner)

        // Restaurar tudo: engine back to the defaults, list and interface kept
        AstraEnginePrefs.resetEngineSettings(context)
        assertEquals(autoFps, AstraEnginePrefs.autoFps)
        assertEquals(0, AstraEnginePrefs.avDelayMs)
        assertEquals(1, AstraEnginePrefs.subSize)
        assertEquals(0, AstraEnginePrefs.dualPipCorner)
        assertTrue(AstraEnginePrefs.bufferMode != AstraEnginePrefs.BUFFER_MODE_NAMES.lastIndex)
        assertTrue(repository.preferences.hasConfiguredSource())
        assertEquals("nebula", repository.preferences.themeId())
    }

    @Test
    fun parentalPinIsSetAndChanged() {
        val prefs = repository.preferences
        // With no PIN set, even the empty string does not verify.
        assertFalse(prefs.hasParentalPin())
        assertFalse(prefs.verifyParentalPin(""))
        // ParentalPinDialog's onSave in SettingsContent
        prefs.setParentalPin("1234")
        assertTrue(prefs.hasParentalPin())
        assertTrue(prefs.verifyParentalPin("1234"))
        assertFalse(prefs.verifyParentalPin("0000"))
        // Setting a new PIN replaces the old one, so "1234" no longer verifies after "9876" is
        // saved.
        prefs.setParentalPin("9876")
        assertTrue(prefs.verifyParentalPin("9876"))
        assertFalse(prefs.verifyParentalPin("1234"))
        prefs.setHideAdultContent(true)
        assertTrue(prefs.hideAdultContent())
    }

    @Test
    fun storageClearsImageCacheAndDeadLinksAndPlaysRecordings() {
        val imageCache = File(context.cacheDir, "astra_image_cache").apply { mkdirs(); resolve("poster.png").writeText("png") }
        val recording = File(AstraRecorder.recordingsDir(context), "globo_1.ts").apply { writeBytes(ByteArray(2 * 1048576)) }
        // A JSON file with the recording's base name, ".ts" swapped for ".json", holds the title
        // that listRecordings reads; start and end are epoch milliseconds 600,000 apart, ten
        // minutes.
        File(recording.path.removeSuffix(".ts") + ".json").writeText(
            JSONObject().put("ch", "Globo").put("title", "Jornal").put("start", 1_700_000_000_000L).put("end", 1_700_000_600_000L).toString()
        )
        // single() fails unless exactly one recording is listed.
        val file = AstraRecorder.listRecordings(context).single()
        assertEquals("Jornal", file.title)
        assertEquals(2L, file.bytes / 1048576L)
        // Playing a recording opens the VOD player with an item whose id is "rec_" plus the file
        // name, whose type is MOVIE and whose stream URL is the file's URI.
        vm.playRecording(file, file.title)
        val player = vm.screen.value as VodPlayerDestination
        assertEquals("rec_globo_1.ts", player.item.id)
        assertEquals(MediaType.MOVIE, player.item.type)
        assertEquals(recording.toURI().toString(), player.item.streamUrl)

        AstraMemEngine.clearCaches(context)
        assertFalse(imageCache.exists())

        DeadLinksStore.init(context)
        // The same URL is reported as failed three times; the test only requires that it ends up
        // counted as dead.
        repeat(3) { DeadLinksStore.markFailed(context, "$PANEL/live/demo/demo/9.ts", true) }
        assertTrue(DeadLinksStore.deadCount > 0)
        DeadLinksStore.clear(context)
        assertEquals(0, DeadLinksStore.deadCount)

        // Geral › Limpar Histórico
        repository.preferences.addRecent("42")
        // Geral › Limpar Histórico empties the recents list saved in the preferences.
        vm.clearHistory()
        assertTrue(repository.preferences.recents().isEmpty())
    }

    @Test
    fun diagnosticsAboutUpdateCheckAndDonationQr() {
        // These checks only require that the diagnostics calls return usable values: a
        // non-negative RAM figure, a non-blank tier label, a capability summary with the HEVC
        // decoder line, and no recorded crash.
        assertTrue(AstraMemEngine.totalRamMb(context) >= 0)
        assertTrue(AstraMemEngine.tierLabel(context).isNotBlank())
        assertTrue(DeviceCapabilities.summary(context).contains("Decoder 4K HEVC"))
        assertEquals(null, AstraCrashLog.lastCrash(context))

        // "Abrir página Sobre…" opens the About page (drawn by RootSectionContent); Back returns to the settings
        val manager = AppUpdateManager(context)
        // The About page is opened from the settings destination; openAbout leaves the screen as
        // Screen.Unknown, which RootSectionContent draws as the About page.
        vm.selectDestination(Destination.SETTINGS)
        vm.openAbout()
        assertEquals(Screen.Unknown, vm.screen.value)
        // RootSectionContent returns a composable function value, which is invoked here with the
        // current composer and 0 as its call arguments, inside a ComponentActivity built by
        // Robolectric.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { RootSectionContent(vm, manager, 9)(currentComposer, 0) }
        rule.onNodeWithText(DONATION_URL).assertExists()
        // NavigationAction with 0 acts as Back and returns from the About page to the settings
        // screen.
        NavigationAction(vm, 0).invoke()
        assertEquals(Screen.Settings, vm.screen.value)
        // openSportsTeams switches both the destination (to SPORTS) and the screen (to the sports
        // destination object).
        vm.openSportsTeams()
        assertEquals(Destination.SPORTS, vm.destination.value)
        assertEquals(SportsDestination.INSTANCE, vm.screen.value)

        // "Verificar atualização agora" runs a forced check: a failed check leaves no message and
        // no update (the blank success key makes every panel answer a failure)
        runBlocking { manager.check() }
        assertFalse(manager.checking)
        assertEquals(null, manager.update)
        assertEquals(null, manager.message)

        // the donation QR is the standard encoding of the LivePix address (version 3, level M, mask 0)
        val matrix = QrEncoder.encode(DONATION_URL)
        // Each row of booleans is turned into a string of "1" for true and "0" for false, so the
        // matrix can be compared with EXPECTED_QR row by row.
        assertEquals(EXPECTED_QR, matrix.map { row -> row.joinToString("") { if (it) "1" else "0" } })
    }

    private companion object {
        /**
         * The panel address saved as the source in cleanSettings and used to build the stream URLs
         * in the failover and dead-link checks.
         */
        const val PANEL = "http://127.0.0.1:8089"
        // Made with an independent QR library for the same text, version, level and mask.
        val EXPECTED_QR = listOf(
            "11111110011010100111001111111",
            "10000010111101000111101000001",
            "10111010011010010000101011101",
            "10111010001011001011001011101",
            "10111010101001001001001011101",
            "10000010011010111101001000001",
            "11111110101010101010101111111",
            "00000000001110010101000000000",
            "10101010000100001101000010010",
            "01111100010001011000101001001",
            "00110011101110111000001110111",
            "00011100011111101101110000010",
            "10001011011000110100111001011",
            "01111100000000110100111001001",
            "11000011110011000000000001011",
            "01011001000110010110100001010",
            "01101111000110001101111101011",
            "01100100110111011100001001101",
            "10001011111110111000000110011",
            "01000001101111101100110111010",
            "10010010111010110100111110000",
            "00000000111000110101100010111",
            "11111110000011000001101011011",
            "10000010000000010110100011000",
            "10111010101100001100111110010",
            "10111010001101011110110110100",
            "10111010100110011101100111001",
            "10000010010100101101101100010",
            "11111110111000111011100100011",
        )
    }
}
