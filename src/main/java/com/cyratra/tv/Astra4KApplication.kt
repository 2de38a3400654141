/*
 * Process start-up and Coil's shared image loader. onCreate installs the crash recorder first,
 * then runs the init routines of the engine preferences, the dead-link store, the device
 * capabilities and the recorder. It then reads the saved preferences to set up server failover,
 * the theme, the selection colour and the UI font. The repository is created lazily and is the
 * instance MainActivity reads.
 */
package com.cyratra.tv

import android.app.Application
import app.actions.PrefsAction
import app.data.sports.FontPresets
import app.data.sports.ThemeState
import coil3.ImageLoader
import coil3.PlatformContext
import coil3.SingletonImageLoader
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.LunaRepository
import com.cyratra.tv.player.AstraCrashLog
import com.cyratra.tv.player.AstraRecorder
import com.cyratra.tv.player.DeadLinksStore
import com.cyratra.tv.player.DeviceCapabilities
import com.cyratra.tv.player.HostFailoverEngine

/** Processo do app: dono do único [LunaRepository] e da configuração global de início. */
class Astra4KApplication : Application(), SingletonImageLoader.Factory {
    /**
     * Built on first access, which here happens inside onCreate at repository.preferences; after
     * that the same instance is returned on every read.
     */
    val repository: LunaRepository by lazy { LunaRepository(this) }

    override fun onCreate() {
        super.onCreate()
        // Goes first so that a crash later in start-up is still stored; a second call to install
        // returns at once.
        AstraCrashLog.install(this)
        AstraEnginePrefs.init(this)
        DeadLinksStore.init(this)
        DeviceCapabilities.initAsync(this)
        AstraRecorder.attach(this)
        val prefs = repository.preferences
        HostFailoverEngine.configure(prefs.sourceConfig().server, AstraEnginePrefs.backupServerList())
        ThemeState.selectTheme(prefs.themeId())
        ThemeState.selectColor(prefs.selectionColorId())
        FontPresets.selectFont(prefs.uiFontId())
    }

    /** Imagens do coil com os caches de PrefsAction: memória (id 0) e disco (id 1). */
    override fun newImageLoader(context: PlatformContext): ImageLoader =
        ImageLoader.Builder(context)
            .memoryCache { PrefsAction(context, 0)() as MemoryCache }
            .diskCache { PrefsAction(context, 1)() as DiskCache }
            .build()
}
