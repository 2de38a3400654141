/*
 * Drives the player's options menu on the on-demand and live screens with the remote's keys and
 * checks what each choice changes. Each test builds a HomeViewModel over a repository holding one
 * saved Xtream source. It then composes a player screen into a Robolectric-built
 * ComponentActivity, which the empty compose rule picks up. choose moves focus until the wanted
 * entry is focused and presses Enter, and waitFor and choose put a dump of the semantics tree into
 * their failure messages. The order is show, interact, then dropCodecs, which tears the activity
 * down, lets the main looper run and clears the test codecs before the next test.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.test.core.app.ApplicationProvider
import app.screen.HomeViewModel
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.LunaRepository
import com.cyratra.tv.data.SourceConfig
import com.cyratra.tv.data.SourceType
import com.cyratra.tv.player.AstraRecorder
import com.cyratra.tv.player.AvSyncLogic
import com.cyratra.tv.player.DualViewSecondStream
import com.cyratra.tv.player.PlayerSyncEngine
import com.cyratra.tv.player.PlayerTestSupport
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.os.Looper
import android.view.KeyEvent
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The player's options panel (PlayerSettingsPanel and its sub-panels) against the panel stand-in. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerOptionsTest {
    /**
     * An empty compose rule owns no activity; it finds the one show builds, so show must run
     * before any node query.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Kept so dropCodecs can pause, stop and destroy the screen; it stays null when a test never
     * calls show, and the safe calls in dropCodecs then do nothing.
     */
    private var activity: org.robolectric.android.controller.ActivityController<ComponentActivity>? = null

    private fun show(content: @Composable () -> Unit) {
        // setup() takes the activity through create, start and resume, so content set on it is
        // composed and shown at once.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity!!.get().setContent { content() }
    }

    // the stand-in decoders of the options test must not reach the other player screens' tests
    @After fun dropCodecs() {
        // closing the screen releases its players (and the live channel's buffer) before the next test
        activity?.pause()?.stop()?.destroy()
        // Runs main-looper tasks due within 100 ms, so work queued by the destroy gets done before
        // the codecs are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        PlayerTestSupport.dropCodecs()
    }

    /**
     * Saves one Xtream source with demo credentials and forces a catalog reload before returning
     * the view model, so tests can read the movie and channel lists straight away.
     */
    private fun viewModel(): HomeViewModel = runBlocking {
        val repository = LunaRepository(ApplicationProvider.getApplicationContext())
        repository.saveSource(SourceConfig(SourceType.XTREAM, "Painel", "http://127.0.0.1:8089", "demo", "demo"))
        HomeViewModel(repository).also { it.reloadCatalog(force = true) }
    }

    /**
     * hasText matches the whole text by default, so a label must be given in full, value included,
     * such as the entry label with its current speed.
     */
    private fun has(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Flattens each root's semantics tree depth-first, dialog windows included, into text, content
     * descriptions as cd=… and [F] on the focused node, with roots joined by " | ". Only failure
     * messages use it.
     */
    private fun dump(): String = rule.onAllNodes(isRoot()).fetchSemanticsNodes().joinToString(" | ") { root ->
        fun walk(n: androidx.compose.ui.semantics.SemanticsNode): List<String> =
            listOfNotNull<String>(n.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }?.joinToString(),
                n.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription) { null }?.let { "cd=" + it.joinToString() },
                if (n.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Focused) { null } == true) "[F]" else null) +
                n.children.flatMap { walk(it) }
        "ROOT: " + walk(root).joinToString(" ; ")
    }

    private fun waitFor(what: String, cond: () -> Boolean) {
        // Waits up to 5 s and turns a timeout into an AssertionError that carries the tree dump,
        // so a failed wait shows what was on screen.
        try { rule.waitUntil(5_000, cond) } catch (e: Throwable) { throw AssertionError("waiting for " + what + ": " + dump(), e) }
    }

    // The panels are driven by keys, as on a TV: move the focus until it is on the entry, then OK.
    private fun focusedOn(label: String) = isFocused() and (hasText(label) or hasContentDescription(label) or
        hasAnyChild(hasText(label) or hasContentDescription(label)))

    /**
     * First waits until the label shows as text or as a content description. Then, for up to 24
     * rounds, it presses Enter on a focused node carrying the label, advances the clock 100 ms
     * while nothing has focus yet, or presses move on the focused node. With the entry three
     * places below the focus, that is three presses of move and then Enter. After 24 rounds
     * without reaching the entry it fails with the dump.
     */
    private fun choose(label: String, move: Key = Key.DirectionDown) {
        waitFor(label) { has(label) || rule.onAllNodes(hasContentDescription(label)).fetchSemanticsNodes().isNotEmpty() }
        repeat(24) {
            rule.waitForIdle()
            if (rule.onAllNodes(focusedOn(label)).fetchSemanticsNodes().isNotEmpty()) {
                rule.onAllNodes(focusedOn(label)).onLast().performKeyInput { pressKey(Key.Enter) }
                rule.waitForIdle()
                return
            }
            if (rule.onAllNodes(isFocused()).fetchSemanticsNodes().isEmpty()) {
                rule.mainClock.advanceTimeBy(100)
            } else {
                rule.onAllNodes(isFocused()).onLast().performKeyInput { pressKey(move) }
            }
        }
        throw AssertionError("focus never reached " + label + ": " + dump())
    }

    /**
     * Entries are picked by moving the focus down, not by touch, as on a TV.
     */
    private fun click(text: String) = choose(text)

    /**
     * Sends the key through the first root, which holds the screen's window, and waits for
     * recomposition.
     */
    private fun press(key: Key) {
        rule.onAllNodes(isRoot()).onFirst().performKeyInput { pressKey(key) }
        rule.waitForIdle()
    }

    @Test
    fun optionsSetAspectSpeedSleepTimerAndAvOffset() {
        // The clip must decode for its duration and audio track to appear, so the test codecs go
        // in before the screen is composed.
        PlayerTestSupport.installCodecs()
        val vm = viewModel()
        show { VodPlayerScreen(vm, vm.catalog.value.movies.first(), null) }
        rule.waitForIdle()
        // any key brings the controls up; their last button opens the options
        fun openOptions() {
            // A key only brings hidden controls up, so down is pressed just when the options
            // button is absent; right then walks the button row to it, and the menu's footer hint
            // confirms the menu is open.
            if (rule.onAllNodes(hasContentDescription("Op\u00e7\u00f5es do Player")).fetchSemanticsNodes().isEmpty()) {
                press(Key.DirectionDown)
            }
            choose("Op\u00e7\u00f5es do Player", Key.DirectionRight)
            waitFor("options") { has("Voltar fecha o menu") }
        }
        // Index 0 is the name the aspect entry shows before any change; index 2 is the one chosen
        // below.
        val names = AstraEnginePrefs.ASPECT_MODE_NAMES
        // the clip's one audio track is offered in the audio card, under the automatic entry
        press(Key.DirectionDown)
        // The clip's length only shows once it has loaded, so the test waits up to 20 s before
        // opening the menu.
        rule.waitUntil(20_000) { has("0:04") }
        openOptions()
        click("\u00c1udio / idioma")
        waitFor("audio card") { has("Autom\u00e1tico") }
        // The audio card must list the track, not the message it shows when no separate tracks
        // exist.
        assertFalse(has("Este conte\u00fado n\u00e3o exp\u00f5e faixas de \u00e1udio separadas."))
        click("Autom\u00e1tico")
        openOptions()
        // After each choice the test reopens the options and reads the entry's label, which
        // carries the current value, as the asserts after each reopen check.
        click("Propor\u00e7\u00e3o: " + names[0])
        rule.waitUntil(5_000) { has("Propor\u00e7\u00e3o de Tela") }
        click(names[2])
        openOptions()
        assertTrue(has("Propor\u00e7\u00e3o: " + names[2]))
        click("Velocidade: 1\u00d7")
        click("1.5\u00d7")
        openOptions()
        assertTrue(has("Velocidade: 1.5\u00d7"))
        click("Sleep Timer: Off")
        click("30m")
        openOptions()
        assertTrue(has("Sleep Timer: 30m"))
        click("Sincronia \u00c1udio / Legendas")
        // formatOffset(200) gives the label of the +200 ms entry; choosing it must set the shared
        // engine's delay to 200.
        click(AvSyncLogic.formatOffset(200))
        assertEquals(200, PlayerSyncEngine.avDelayMs)
        // The offset lives in the PlayerSyncEngine object and outlasts this test, so it is put
        // back to 0.
        PlayerSyncEngine.setAvOffset(0)
    }

    @Test
    fun aFailedSecondChannelShowsItsOverlayAfterTheChannelChanges() {
        // two second channels whose streams are gone from the panel: each one, once its retry fails, shows the overlay
        val url = mutableStateOf(PlayerTestSupport.PANEL + "/live/demo/demo/990001.ts")
        // The URL is read from state, so assigning url.value later recomposes the same second
        // stream with a new channel.
        show { DualViewSecondStream("Canal A", url.value, false, false) }
        // The overlay only comes once the stream's retry has failed, hence the 20 s wait.
        rule.waitUntil(20_000) { has("2\u00aa tela indispon\u00edvel") }
        url.value = PlayerTestSupport.PANEL + "/live/demo/demo/990002.ts"
        // The overlay must go when the channel changes, so a failure is not carried over, and must
        // come back once the new stream fails too.
        rule.waitUntil(5_000) { !has("2\u00aa tela indispon\u00edvel") }
        rule.waitUntil(20_000) { has("2\u00aa tela indispon\u00edvel") }
    }

    @Test
    fun liveOptionsRecordFollowLiveAndOpenADualView() {
        val vm = viewModel()
        val channels = vm.filteredLiveChannels
        val channel = channels.first { it.name == "SporTV HD" }
        show { LiveChannelScreen(vm, channel) }
        rule.waitForIdle()
        // right opens the options on live
        fun openOptions() {
            // On the live screen right opens the options directly, with no controls to bring up
            // first.
            press(Key.DirectionRight)
            waitFor("options") { has("Voltar fecha o menu") }
        }
        openOptions()
        assertTrue(has("\u25cf Seguir ao Vivo"))
        click("\u25cf Gravar canal agora")
        waitFor("recording") { has("\u25cf Gravando " + channel.name) }
        // The recorder's own state is checked by channel id, not just the on-screen notice.
        assertTrue(AstraRecorder.isRecording(channel.id))
        openOptions()
        click("\u25a0 Parar grava\u00e7\u00e3o")
        // Stopping must end with the saved notice and clear the channel from AstraRecorder.
        rule.waitUntil(5_000) { has("Grava\u00e7\u00e3o finalizada e salva") }
        assertFalse(AstraRecorder.isRecording(channel.id))
        // the recording's download of the channel ends with it
        rule.waitUntil(10_000) { AstraRecorder.active.isEmpty() }
        // dual view: pick a second channel, then close it from the same panel
        val second = channels.first { it.id != channel.id }
        openOptions()
        click("Dual View: Abrir 2\u00ba canal")
        // The open entry leads to a channel list, where the second channel is chosen by name.
        click(second.name)
        openOptions()
        // While a second channel is open the entry reads as a swap, and after closing it reads as
        // open again.
        assertTrue(has("Dual View: Trocar 2\u00ba canal"))
        click("Fechar 2\u00aa tela")
        openOptions()
        assertTrue(has("Dual View: Abrir 2\u00ba canal"))
        // BACK, sent to the menu's window as the remote does, leaves a panel for the options, then closes them
        fun back() = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach {
            // The menu is a dialog, so BACK goes to the latest dialog's decor view as a down then
            // an up event, waiting for idle after each.
            ShadowDialog.getLatestDialog().window!!.decorView.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK))
            rule.waitForIdle()
        }
        click("Sincronia \u00c1udio / Legendas")
        waitFor("sync panel") { has("Voltar retorna \u00e0s op\u00e7\u00f5es") }
        back()
        // One BACK leaves the sync panel: the options hint is back and the sub-panel's hint is
        // gone.
        waitFor("options") { has("Voltar fecha o menu") && !has("Voltar retorna \u00e0s op\u00e7\u00f5es") }
        back()
        // A second BACK closes the menu itself.
        waitFor("no menu") { !has("Voltar fecha o menu") }
    }
}
