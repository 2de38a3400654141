package com.cyratra.tv

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.PowerManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.actions.ScreenStateReceiver
import app.data.sports.ThemeState
import app.tv.ui.BackgroundScreen
import com.cyratra.tv.data.LunaRepository
import com.cyratra.tv.player.LunaPlaybackRegistry
import com.cyratra.tv.update.AppUpdateManager

class MainActivity : ComponentActivity() {
    private val repository: LunaRepository
        get() = (application as Astra4KApplication).repository
    private lateinit var updateManager: AppUpdateManager
    private val screenStateReceiver = ScreenStateReceiver(this)
    private var wakeLock: PowerManager.WakeLock? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateManager = AppUpdateManager(this)
        registerReceiver(
            screenStateReceiver,
            IntentFilter().apply {
                addAction(Intent.ACTION_SCREEN_OFF)
                addAction(Intent.ACTION_SCREEN_ON)
                addAction(Intent.ACTION_USER_PRESENT)
            },
        )
        setContent {
            ThemeState.ThemeHost {
                BackgroundScreen.DrawBackground({ _: Composer, _: Int -> }, currentComposer, 6)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        acquireWakeLock()
        LunaPlaybackRegistry.onAppForegrounded()
    }

    override fun onStop() {
        LunaPlaybackRegistry.onAppBackgrounded()
        releaseWakeLock()
        super.onStop()
    }

    override fun onDestroy() {
        unregisterReceiver(screenStateReceiver)
        LunaPlaybackRegistry.releaseAll()
        releaseWakeLock()
        super.onDestroy()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        repository.trimMemory(aggressive = level >= TRIM_MEMORY_RUNNING_LOW)
    }

    /** Mantém a tela acesa enquanto o app está em primeiro plano. */
    @Suppress("DEPRECATION")
    fun acquireWakeLock() {
        if (wakeLock?.isHeld == true) return
        val power = getSystemService(POWER_SERVICE) as PowerManager
        wakeLock = power.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "Astra4K:screen").apply {
            setReferenceCounted(false)
            acquire()
        }
    }

    fun releaseWakeLock() {
        wakeLock?.takeIf { it.isHeld }?.release()
        wakeLock = null
    }
}
