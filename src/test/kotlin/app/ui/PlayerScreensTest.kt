/*
 * Exercises the live and on-demand player screens and helpers they use. It covers zapping and
 * history with the D-pad, the info bar's guide lines, the quality list of channel variants, title
 * normalising, duration formatting, the controls' auto-hide timer, BACK handling and the main
 * frame hiding while a player is shown. Screen tests save one Xtream source, build a HomeViewModel
 * with a forced catalog reload, and compose a screen into a Robolectric activity that the empty
 * compose rule finds. Keys go either through the compose test API or straight to the window's
 * decor view. The pure helpers are called directly, and ControlsAutoHide runs under runTest's
 * virtual time.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.robolectric.Robolectric
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.test.core.app.ApplicationProvider
import app.screen.HomeViewModel
import com.cyratra.tv.data.LunaRepository
import com.cyratra.tv.data.SourceConfig
import com.cyratra.tv.data.SourceType
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import com.cyratra.tv.data.AstraEnginePrefs
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.view.KeyEvent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isFocused
import app.data.sports.ThemeState
import app.screen.MainScreenContent
import app.screen.MovieDetailsDestination
import app.screen.VodPlayerDestination
import com.cyratra.tv.update.AppUpdateManager

/** Player screens composed against the panel stand-in (stubs/, http://127.0.0.1:8089). */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerScreensTest {
    /**
     * The rule finds the activity show builds; show must run before any node query.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    // ComponentActivity is not in the app's manifest: built by Robolectric and found by the empty rule
    private fun show(content: @Composable () -> Unit) {
        // The activity is not kept, so nothing here pauses or destroys it after a test.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { content() }
    }

    /**
     * Saves one Xtream source and forces a catalog reload, so the catalog and channel lists can be
     * read at once.
     */
    private fun viewModel(): HomeViewModel = runBlocking {
        val repository = LunaRepository(ApplicationProvider.getApplicationContext())
        repository.saveSource(SourceConfig(SourceType.XTREAM, "Painel", "http://127.0.0.1:8089", "demo", "demo"))
        HomeViewModel(repository).also { it.reloadCatalog(force = true) }
    }

    @Test
    fun liveChannelZapsWithDpadUpAndDown() {
        val vm = viewModel()
        val channels = vm.filteredLiveChannels
        // Starting on index 2 gives neighbours on both sides: down goes to index 1, and two ups go
        // from index 1 through index 2 to index 3.
        val start = channels[2]
        show { LiveChannelScreen(vm, start) }
        rule.waitForIdle()
        rule.onNodeWithText(start.name).assertExists()
        // Down zaps to the channel before in the list.
        rule.onRoot().performKeyInput { pressKey(Key.DirectionDown) }
        rule.waitForIdle()
        // the first commit's rule: up is the next channel while AstraEnginePrefs.upIsNextChannel (default on)
        rule.onNodeWithText(channels[1].name).assertExists()
        rule.onRoot().performKeyInput { pressKey(Key.DirectionUp) }
        rule.onRoot().performKeyInput { pressKey(Key.DirectionUp) }
        rule.waitForIdle()
        rule.onNodeWithText(channels[3].name).assertExists()
        // "previous channel" goes back to the one watched before
        rule.onRoot().performKeyInput { pressKey(Key.MediaPrevious) }
        rule.waitForIdle()
        // Previous returns to channels[2], the channel watched before channels[3].
        rule.onNodeWithText(channels[2].name).assertExists()
        // once the info bar is gone, left opens the history (channels[3], then channels[1]): the arrows stay
        // in the row (up zaps no more), right moves to the next card and OK plays it
        rule.mainClock.advanceTimeBy(7_000)
        // Left opens the history row once the info bar has hidden after the 7 s advance, and the
        // focus lands on the card of channels[3].
        rule.onRoot().performKeyInput { pressKey(Key.DirectionLeft) }
        rule.waitUntil(5_000) { rule.onAllNodes(isFocused() and hasAnyDescendant(hasText(channels[3].name))).fetchSemanticsNodes().isNotEmpty() }
        // Each key goes to the first focused node. Up must stay in the row instead of zapping,
        // right moves to channels[1]'s card and Enter plays it.
        listOf(Key.DirectionUp, Key.DirectionRight, Key.Enter).forEach { key ->
            rule.onAllNodes(isFocused()).onFirst().performKeyInput { pressKey(key) }
            rule.waitForIdle()
        }
        // Playing from the history puts channels[1] at the head of the repository's recents.
        assertEquals(channels[1].id, vm.repository.recents(vm.catalog.value).first().id)
    }
    @Test
    fun theInfoBarsRecentsButtonOpensTheHistory() {
        // the button swaps the info bar for the history row, which stays open
        val vm = viewModel()
        show { LiveChannelScreen(vm, vm.filteredLiveChannels.first()) }
        // Gives the info bar time to compose before its recents button is looked up.
        rule.mainClock.advanceTimeBy(500)
        // Takes the last focusable node containing the recents icon; RequestFocus puts the focus
        // on it, so the centre key acts on that button.
        val recents = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.RequestFocus) and hasAnyDescendant(hasContentDescription("\u00daltimos canais"))).onLast()
        recents.performSemanticsAction(SemanticsActions.RequestFocus)
        recents.performKeyInput { pressKey(Key.DirectionCenter) }
        rule.waitForIdle()
        rule.onNodeWithText("Hist\u00f3rico").assertExists()
    }

    @Test
    fun infoBarShowsTheGuidesNowAndNext() {
        val vm = viewModel()
        val channel = vm.filteredLiveChannels.first { it.name == "SporTV HD" }
        // The guide is fetched up front to learn which show the screen should list as now.
        val epg = runBlocking { vm.repository.shortEpg(channel) }
        // the stand-in's shows follow the clock: keep the check away from a show's end
        findCurrentProgram(epg)!!.endMillis.minus(System.currentTimeMillis()).takeIf { it < 30_000 }?.let { Thread.sleep(it + 1_000) }
        // Read again after a possible sleep, so now is the show on air when the screen opens; next
        // is the entry after it in the guide list.
        val now = findCurrentProgram(epg)!!
        val next = epg[epg.indexOf(now) + 1]
        show { LiveChannelScreen(vm, channel) }
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(now.title)).fetchSemanticsNodes().isNotEmpty() }
        // Times use the 24-hour HH:mm form in pt-BR. A show from 14:00 to 15:30 must read
        // 14:00–15:30, and a next show at 15:30 must read "A seguir: 15:30" with two spaces before
        // its title.
        val hhmm = SimpleDateFormat("HH:mm", Locale.forLanguageTag("pt-BR"))
        rule.onNodeWithText(hhmm.format(now.startMillis) + "\u2013" + hhmm.format(now.endMillis)).assertExists()
        rule.onNodeWithText("A seguir: " + hhmm.format(next.startMillis) + "  " + next.title).assertExists()
    }

    @Test
    fun qualityMenuOffersTheChannelsVariants() {
        val vm = viewModel()
        val catalog = vm.catalog.value
        // Two copies of this channel with their own ids and quality tags in their names are added
        // below as its variants.
        val channel = catalog.live.first { it.name == "ESPN Brasil" }
        // the tags as panels write them, in upper case; another channel stays out
        val fhd = channel.copy(id = channel.id + "-fhd", name = "ESPN Brasil [FHD]")
        val hd = channel.copy(id = channel.id + "-hd", name = "ESPN Brasil HD")
        // Assigning a new catalog makes the screen see the variants.
        vm.catalog.value = catalog.copy(live = catalog.live + fhd + hd)
        show { LiveChannelScreen(vm, channel) }
        rule.waitForIdle()
        // right opens the options; the first entry (focused) is "Qualidade"
        rule.onAllNodes(isRoot()).onFirst().performKeyInput { pressKey(Key.DirectionRight) }
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("Mais op\u00e7\u00f5es")).fetchSemanticsNodes().isNotEmpty() || rule.onAllNodes(hasText("Voltar fecha o menu")).fetchSemanticsNodes().isNotEmpty() }
        // performKeyInput routes Enter to the focus in that node's window, the quality entry that
        // is focused first.
        rule.onAllNodes(hasText("Voltar fecha o menu")).onFirst().performKeyInput { pressKey(Key.Enter) }
        rule.waitUntil(5_000) { rule.onAllNodes(hasText(hd.name)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(fhd.name).assertExists()
        // A channel whose normalised title differs must stay out of the variant list.
        assertTrue(rule.onAllNodes(hasText("SporTV HD")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun titlesOfChannelVariantsShareOneKey() {
        // Quality tags such as hd, fhd, uhd and 4k, with brackets, parentheses, dashes, bars and
        // extra spaces, all reduce to one lower-case key.
        assertEquals("globo", normalizeTitle("Globo hd"))
        assertEquals("globo", normalizeTitle("Globo [FHD fhd]"))
        assertEquals("globo", normalizeTitle("Globo (uhd) -"))
        assertEquals("globo news", normalizeTitle("| Globo   News 4k"))
        // tags match in any case
        assertEquals("sportv", normalizeTitle("SporTV HD"))
        // "hd" inside a word is not a tag
        assertEquals("hdtv brasil", normalizeTitle("HDTV Brasil"))
    }

    @Test
    fun durationsAreShownAsMinutesOrHours() {
        // Negative values clamp to 0:00 and spare milliseconds are dropped, so 9 999 ms is 0:09.
        // Minutes have no leading zero, and hours show only from an hour up: 3 725 000 ms is 1 h 2
        // min 5 s, shown as 1:02:05.
        assertEquals("0:00", formatDuration(0))
        assertEquals("0:00", formatDuration(-5_000))
        assertEquals("0:09", formatDuration(9_999))
        assertEquals("1:05", formatDuration(65_000))
        assertEquals("59:59", formatDuration(3_599_000))
        assertEquals("1:02:05", formatDuration(3_725_000))
    }

    @Test
    fun controlsHideAfterTheIdleTimeUnlessTouchedOrInError() = runTest {
        val visible = mutableStateOf(true)
        val error = mutableStateOf<String?>(null)
        val touches = mutableIntStateOf(0)
        // The wait is the configured hide time, raised to at least 4 s; a setting of 5 gives 5 000
        // ms and a setting of 2 gives 4 000 ms.
        val waitMs = AstraEnginePrefs.controlsHideSec.coerceAtLeast(4) * 1_000L
        // Launched on the test scheduler, so advanceTimeBy moves its delay without real waiting.
        launch { ControlsAutoHide(visible, error, touches) }
        // One millisecond short of the wait the bar is still up; two more and it has hidden.
        advanceTimeBy(waitMs - 1)
        assertTrue(visible.value)
        advanceTimeBy(2)
        assertFalse(visible.value)
        // a key press during the wait keeps the bar up
        visible.value = true
        launch { ControlsAutoHide(visible, error, touches) }
        advanceTimeBy(1_000)
        // A touch at 1 s restarts the wait, so waitMs later, past when it would otherwise have
        // hidden, the bar is still up.
        touches.intValue++
        advanceTimeBy(waitMs)
        assertTrue(visible.value)
        // an error on screen keeps it up as well
        error.value = "Falha"
        // A fresh touch counter is used, so only the error can be keeping the bar up.
        launch { ControlsAutoHide(visible, error, mutableIntStateOf(0)) }
        advanceTimeBy(waitMs + 1)
        assertTrue(visible.value)
    }
    @Test
    fun backLeavesTheOnDemandPlayerForTheDetails() {
        val vm = viewModel()
        val movie = vm.catalog.value.movies.first()
        // Details then player are pushed, so leaving the player has the details screen to return
        // to.
        vm.navigateTo(MovieDetailsDestination(movie))
        vm.navigateTo(VodPlayerDestination(movie, null))
        // The activity is kept, so keys can be dispatched to its window as the remote does.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { VodPlayerScreen(vm, movie, null) }
        rule.waitForIdle()
        // the remote's keys reach the window: the first BACK hides the controls, the second leaves
        fun key(code: Int) = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach {
            activity.window.decorView.dispatchKeyEvent(KeyEvent(it, code))
            rule.waitForIdle()
        }
        key(KeyEvent.KEYCODE_DPAD_DOWN)
        // Waits until the focused node holds the Play/Pause button and not the Legendas control,
        // which shows the focus is on the controls' button row.
        rule.waitUntil(5_000) { rule.onAllNodes(isFocused() and hasAnyDescendant(hasContentDescription("Play/Pause")) and !hasAnyDescendant(hasContentDescription("Legendas"))).fetchSemanticsNodes().isNotEmpty() }
        key(KeyEvent.KEYCODE_BACK)
        key(KeyEvent.KEYCODE_BACK)
        // The first BACK hid the controls and the second left the player, so the details screen is
        // current.
        assertEquals(MovieDetailsDestination(movie), vm.screen())
    }

    @Test
    fun aPlayerFillsTheFrameAndKeepsTheFocus() {
        val vm = viewModel()
        val movie = vm.catalog.value.movies.first()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // ThemeHost wraps the main frame, so it is composed under the app theme.
        activity.setContent {
            ThemeState.ThemeHost {
                @Suppress("UNCHECKED_CAST")
                (MainScreenContent(false, vm, AppUpdateManager(activity), true, mutableStateOf<Any?>(true), mutableStateOf<Any?>(true), false, vm.repository, true) as (Composer, Int) -> Unit)(currentComposer, 0)
            }
        }
        // The frame counts as shown when its search button or movie catalog is on screen.
        fun frameShown() = rule.onAllNodes(hasContentDescription("Buscar")).fetchSemanticsNodes().isNotEmpty() ||
            rule.onAllNodes(hasContentDescription("Cat\u00e1logo de filmes")).fetchSemanticsNodes().isNotEmpty()
        rule.waitForIdle()
        assertTrue(frameShown())
        vm.navigateTo(MovieDetailsDestination(movie))
        vm.navigateTo(VodPlayerDestination(movie, null))
        rule.waitForIdle()
        // Navigating to the player must hide the frame.
        assertFalse(frameShown())
        // the controls come up and hide again; the focus stays in the player
        rule.onAllNodes(isFocused()).onFirst().performKeyInput { pressKey(Key.DirectionDown) }
        rule.waitUntil(5_000) { rule.onAllNodes(hasText(movie.name)).fetchSemanticsNodes().isNotEmpty() }
        // The controls hide after the 7 s advance; waitUntil allows up to 15 s for the title to
        // go.
        rule.mainClock.advanceTimeBy(7_000)
        rule.waitUntil(15_000) { rule.onAllNodes(hasText(movie.name)).fetchSemanticsNodes().isEmpty() }
        // The centre key goes to the first focused node; the title coming back proves the focus
        // stayed in the player, which is still the current screen.
        rule.onAllNodes(isFocused()).onFirst().performKeyInput { pressKey(Key.DirectionCenter) }
        rule.waitUntil(5_000) { rule.onAllNodes(hasText(movie.name)).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(vm.screen() is VodPlayerDestination)
        // leaving the player brings the frame back
        vm.closePlayer()
        rule.waitForIdle()
        assertTrue(frameShown())
    }

    @Test
    fun vodControlsShowTheTimeRowAndSeekWithDpad() {
        val vm = viewModel()
        val movie = vm.catalog.value.movies.first()
        show { VodPlayerScreen(vm, movie, null) }
        rule.waitForIdle()
        // Before any key the controls, and so the title, are hidden.
        assertTrue(rule.onAllNodes(hasText(movie.name)).fetchSemanticsNodes().isEmpty())
        // the first key only brings the controls up (title, time row, buttons)
        rule.onAllNodes(isRoot()).onFirst().performKeyInput { pressKey(Key.DirectionDown) }
        rule.waitUntil(5_000) { rule.onAllNodes(hasText(movie.name)).fetchSemanticsNodes().isNotEmpty() }
        // the stand-in's movie is a 4-second clip
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("0:04")).fetchSemanticsNodes().isNotEmpty() }
        // The position starts at 0:00 next to the 0:04 total.
        rule.onNodeWithText("0:00").assertExists()
        fun press(keys: List<Key>) = keys.forEach { key ->
            rule.onAllNodes(isRoot()).onFirst().performKeyInput { pressKey(key) }
            rule.waitForIdle()
        }
        // focus starts on play/pause; right moves to "Avançar" (+10 s, clamped to the end)
        press(listOf(Key.DirectionRight, Key.Enter))
        // Seeking +10 s from 0 on a 4 s clip clamps at 4 s, so position and total both read 0:04
        // and no 0:00 is left.
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("0:04")).fetchSemanticsNodes().size == 2 }
        assertTrue(rule.onAllNodes(hasText("0:00")).fetchSemanticsNodes().isEmpty())
        // back over play/pause to "Voltar" (−10 s, clamped at 0)
        press(listOf(Key.DirectionLeft, Key.DirectionLeft, Key.Enter))
        // Two lefts pass play/pause to the back button; −10 s from 4 s clamps at 0, so exactly one
        // 0:00 shows while the total stays 0:04.
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("0:00")).fetchSemanticsNodes().size == 1 }
    }
}
