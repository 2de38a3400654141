package com.cyratra.tv

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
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

    @Test
    fun startsWithTheAppsRootAndKeepsTheScreenOn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.application is Astra4KApplication)
        assertNotNull(composeRoot(activity.window.decorView))
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)
    }
}
