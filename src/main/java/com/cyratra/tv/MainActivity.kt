/*
 * Activity that hosts the Compose UI and ties screen and playback state to its lifecycle. onCreate
 * registers a screen-state receiver, builds the view model and sets the content. onStart takes a
 * screen wake lock and reports the foreground to the playback registry; onStop reports the
 * background and drops the lock. onDestroy unregisters the receiver and releases all players, and
 * memory-trim calls are passed on to the shared repository.
 */
package com.cyratra.tv

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.PowerManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.actions.ScreenStateReceiver
import app.data.sports.ThemeState
import app.screen.HomeViewModel
import app.screen.MainScreenContent
import app.screen.ReloadCoroutine
import app.screen.UpdateCheckCoroutine
import com.cyratra.tv.data.LunaRepository
import com.cyratra.tv.player.LunaPlaybackRegistry
import com.cyratra.tv.update.AppUpdateManager

class MainActivity : ComponentActivity() {
    /**
     * Read through the Application on each access, so activity and app share one repository.
     */
    private val repository: LunaRepository
        get() = (application as Astra4KApplication).repository
    private lateinit var updateManager: AppUpdateManager
    /**
     * Registered in onCreate and unregistered in onDestroy; it listens for the screen going off,
     * coming on and the user unlocking.
     */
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
        // Created directly, not through a ViewModelProvider, so each run of onCreate, a
        // configuration change included, builds a new one.
        val viewModel = HomeViewModel(repository)
        setContent {
            // remember keeps both flags across recompositions; they start false, and
            // MainScreenContent receives them as writable state.
            val startupFinished = remember { mutableStateOf(false) }
            val profileChosen = remember { mutableStateOf(false) }
            // Sem fonte salva, a primeira tela é o cadastro da fonte; ler hasSource recompõe
            // quando uma recarga começa depois de salvar.
            val hasSource = viewModel.hasSource.value || repository.preferences.hasConfiguredSource()
            // Keyed on Unit, so the update check starts once when this content enters composition
            // and is not restarted by recomposition.
            LaunchedEffect(Unit, UpdateCheckCoroutine(updateManager, 0))
            // Keyed on refreshCounter: each increment cancels a running reload and starts
            // ReloadCoroutine again, so bumping the counter is how a reload is requested.
            LaunchedEffect(viewModel.refreshCounter.intValue, ReloadCoroutine(viewModel, 0))
            ThemeState.ThemeHost {
                // MainScreenContent is cast to a composable function type and called with the
                // current composer and zero changed flags, so it composes in place inside
                // ThemeHost.
                @Suppress("UNCHECKED_CAST")
                (MainScreenContent(false, viewModel, updateManager, hasSource, startupFinished as MutableState<Any?>, profileChosen as MutableState<Any?>, false, repository, true) as (Composer, Int) -> Unit)(currentComposer, 0)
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
        // Levels at or above TRIM_MEMORY_RUNNING_LOW (10) ask for aggressive trimming; for example
        // UI_HIDDEN (20) is aggressive, while RUNNING_MODERATE (5) trims gently.
        repository.trimMemory(aggressive = level >= TRIM_MEMORY_RUNNING_LOW)
    }

    /** Mantém a tela acesa enquanto o app está em primeiro plano. */
    @Suppress("DEPRECATION")
    fun acquireWakeLock() {
        // Returns early while a held lock exists, so repeated onStart calls never create a second
        // lock.
        if (wakeLock?.isHeld == true) return
        val power = getSystemService(POWER_SERVICE) as PowerManager
        wakeLock = power.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "Astra4K:screen").apply {
            // Not reference counted, so the single release in releaseWakeLock frees it however
            // often acquire ran; it has no timeout and stays held until released.
            setReferenceCounted(false)
            acquire()
        }
    }

    fun releaseWakeLock() {
        // Releases only a held lock and then drops the reference, so the next acquireWakeLock
        // builds a fresh one; onStop and onDestroy both call this, and a second call does nothing.
        wakeLock?.takeIf { it.isHeld }?.release()
        wakeLock = null
    }
}
