package com.cyratra.tv.update

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.pressKey
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The update prompt against the update stand-in (https://panel.example/painel). */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class UpdatePromptTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    // The prompt's buttons are focus cards that answer the remote: focus the card, then Enter
    private fun press(text: String) {
        val card = rule.onAllNodes(hasAnyDescendant(hasText(text)) and SemanticsMatcher.keyIsDefined(SemanticsActions.RequestFocus)).onFirst()
        card.performSemanticsAction(SemanticsActions.RequestFocus)
        card.performKeyInput { pressKey(Key.Enter) }
    }

    private fun waitFor(text: String, shown: Boolean = true) {
        val end = System.currentTimeMillis() + 15_000
        while (rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() != shown) {
            check(System.currentTimeMillis() < end) { "\"$text\" still ${if (shown) "missing" else "shown"}" }
            rule.mainClock.advanceTimeBy(100)
            Thread.sleep(20)
        }
    }

    @Test
    fun promptShowsTheOfferInstallDownloadsAndChecksDepoisDismisses() {
        val manager = AppUpdateManager(ApplicationProvider.getApplicationContext())
        // The offer as the stand-in panel answers it. check() can't read that answer (its success
        // flag sits under a blank key), so the offer is put where check() would store it.
        val offer = AppUpdateInfo(
            "2.1.0", 110, 90, false, "Correções no guia de programação e no player de rádio.", 0L, "",
            "https://panel.example/painel/downloads/astra-tv-2.1.0.apk",
        )
        @Suppress("UNCHECKED_CAST")
        val updateState = AppUpdateManager::class.java.getDeclaredField("update\$delegate")
            .apply { isAccessible = true }.get(manager) as MutableState<AppUpdateInfo?>
        updateState.value = offer

        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { AppUpdatePrompt(manager) }
        rule.mainClock.autoAdvance = false
        waitFor("Astra4K 2.1.0")
        waitFor("O que mudou")

        // "Atualizar agora" downloads the release file from the stand-in, then checks it: the
        // stand-in's file is not this app's package, so the check stops the install
        press("Atualizar agora")
        waitFor("Falha na verificação de integridade do APK.")
        assertFalse(manager.downloading)
        assertEquals(offer, manager.update)

        // "Depois" closes the prompt and forgets the offer
        press("Depois")
        waitFor("Astra4K 2.1.0", shown = false)
        assertEquals(null, manager.update)
        assertEquals(null, manager.message)
    }
}
