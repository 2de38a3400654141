package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.data.sports.ThemeState
import app.screen.HomeViewModel
import com.cyratra.tv.data.LunaRepository
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class Rs2ScratchTest {
    @get:Rule val rule = createEmptyComposeRule()
    private fun show(content: @Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { content() }
    }
    @Test
    fun radio() {
        val vm = HomeViewModel(LunaRepository(ApplicationProvider.getApplicationContext()))
        show { RadioScreen(vm) }
        rule.waitUntil(20000) { rule.onAllNodesWithText("AO VIVO").fetchSemanticsNodes().isNotEmpty() || rule.onAllNodesWithText("Em destaque").fetchSemanticsNodes().isNotEmpty() }
        rule.waitForIdle()
        rule.onAllNodesWithText("Em destaque").onFirst().assertExists()
        rule.onNodeWithText("Mundo", substring = true).performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Sertanejo", substring = true).performClick()
        rule.waitForIdle()
        Thread.sleep(2000)
        rule.waitForIdle()
        println("RS2 texts ok")
    }
    @Test
    fun theme() {
        show { ThemeCard(ThemeState.THEME_PRESETS.first(), true) {} }
        rule.waitForIdle()
        rule.onNodeWithText("✓ Ativo").assertExists()
    }
}
