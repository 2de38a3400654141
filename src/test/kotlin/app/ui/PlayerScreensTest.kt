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
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Player screens composed against the panel stand-in (stubs/, http://127.0.0.1:8089). */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerScreensTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    // ComponentActivity is not in the app's manifest: built by Robolectric and found by the empty rule
    private fun show(content: @Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { content() }
    }

    private fun viewModel(): HomeViewModel = runBlocking {
        val repository = LunaRepository(ApplicationProvider.getApplicationContext())
        repository.saveSource(SourceConfig(SourceType.XTREAM, "Painel", "http://127.0.0.1:8089", "demo", "demo"))
        HomeViewModel(repository).also { it.reloadCatalog(force = true) }
    }

    @Test
    fun liveChannelZapsWithDpadUpAndDown() {
        val vm = viewModel()
        val channels = vm.filteredLiveChannels
        val start = channels[2]
        show { LiveChannelScreen(vm, start) }
        rule.waitForIdle()
        rule.onNodeWithText(start.name).assertExists()
        rule.onRoot().performKeyInput { pressKey(Key.DirectionDown) }
        rule.waitForIdle()
        rule.onNodeWithText(channels[3].name).assertExists()
        rule.onRoot().performKeyInput { pressKey(Key.DirectionUp) }
        rule.onRoot().performKeyInput { pressKey(Key.DirectionUp) }
        rule.waitForIdle()
        rule.onNodeWithText(channels[1].name).assertExists()
    }
}
