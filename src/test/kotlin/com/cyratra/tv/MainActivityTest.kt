/*
 * Launches MainActivity under Robolectric at a landscape TV configuration and checks the first-run
 * screen without a compose rule. composeRoot searches the decor view depth-first for the first
 * ViewRootForTest, and texts collects every Text value from a semantics node and its descendants.
 * The test then checks for the source-setup prompt and its save button, the application class, and
 * that the latest wake lock is held.
 */
package com.cyratra.tv

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertTrue
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPowerManager

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class MainActivityTest {
    private fun composeRoot(v: View): ViewRootForTest? {
        if (v is ViewRootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) composeRoot(v.getChildAt(i))?.let { return it }
        return null
    }

    private fun texts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { texts(it) }

    @Test
    fun firstRunShowsTheSourceSetupAndKeepsTheScreenOn() {
        // With the choreographer paused, frames advance only when the looper's clock does, so
        // idling the main looper for 500 ms lets the first screen compose.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertTrue(activity.application is Astra4KApplication)
        val root = requireNotNull(composeRoot(activity.window.decorView))
        val shown = texts(root.semanticsOwner.rootSemanticsNode)
        // The collected texts are the failure message, so a failed check shows what was on screen
        // instead.
        assertTrue(shown.toString(), "Bem-vindo! Configure sua lista" in shown && "Salvar e carregar" in shown)
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)
    }
}
