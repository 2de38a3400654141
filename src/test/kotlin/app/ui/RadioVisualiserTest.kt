package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.test.core.app.ApplicationProvider
import app.screen.HomeViewModel
import com.cyratra.tv.data.LunaRepository
import com.cyratra.tv.radio.RadioBrowserClient
import com.cyratra.tv.radio.RadioScope
import com.cyratra.tv.radio.RadioStationKt
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The full-screen visualiser as the radio section opens it, against the directory stand-in. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class RadioVisualiserTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    // The focus cards answer the remote's keys: focus the card holding the text, then Enter
    private fun press(text: String) {
        val card = rule.onAllNodes(hasAnyDescendant(hasText(text)) and SemanticsMatcher.keyIsDefined(SemanticsActions.RequestFocus)).onFirst()
        card.performSemanticsAction(SemanticsActions.RequestFocus)
        card.performKeyInput { pressKey(Key.Enter) }
    }

    // The playing station and the visualiser animate without end: the clock runs by hand
    private fun waitFor(text: String, shown: Boolean = true) {
        val end = System.currentTimeMillis() + 15_000
        while (rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() != shown) {
            check(System.currentTimeMillis() < end) { "\"$text\" still ${if (shown) "missing" else "shown"}" }
            rule.mainClock.advanceTimeBy(100)
            Thread.sleep(20)
        }
    }

    @Test
    fun visualiserOpensFromNowPlayingAndBackCloses() {
        val vm = HomeViewModel(LunaRepository(ApplicationProvider.getApplicationContext()))
        // the first station the section lists (Brasil, first genre, page 0)
        val station = runBlocking {
            RadioBrowserClient().stations(RadioScope.BRAZIL, RadioStationKt.getAstraRadioGenres().first(), "", 0)
        }.first()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { RadioScreen(vm) }
        rule.mainClock.autoAdvance = false
        waitFor(station.name)
        // playing a station shows the "Tocando agora" card with its Visualizador button
        press(station.name)
        waitFor("Visualizador")
        press("Visualizador")
        waitFor("AUTO")
        // Back leaves the visualiser and the radio list stays
        rule.onAllNodes(hasText("AUTO")).onFirst().performKeyInput { pressKey(Key.Back) }
        waitFor("AUTO", shown = false)
        rule.onAllNodes(hasText("Visualizador")).onFirst().assertExists()
    }
}
