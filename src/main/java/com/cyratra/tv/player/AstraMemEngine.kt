package com.cyratra.tv.player

import android.app.ActivityManager
import android.content.Context
import coil3.SingletonImageLoader
import com.cyratra.tv.data.CatalogDiskCache
import java.io.File

/** Memória do aparelho (RAM total e perfil) e limpeza dos caches de imagens e catálogo. */
object AstraMemEngine {

    fun totalRamMb(context: Context): Long = runCatching {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        info.totalMem / (1024L * 1024L)
    }.getOrDefault(0L)

    /** Perfil de memória: até 2 GB (ou low-RAM) é econômico; até 4 GB, padrão; acima, alto desempenho. */
    fun tierLabel(context: Context): String {
        val lowRam = runCatching {
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice
        }.getOrDefault(false)
        val mb = totalRamMb(context)
        return when {
            lowRam || (mb in 1..2_048) -> "Econômico"
            mb in 1..4_096 -> "Padrão"
            mb > 0 -> "Alto desempenho"
            else -> "Padrão"
        }
    }

    /** Limpa cache de imagens (memória e disco) e o catálogo persistido. */
    fun clearCaches(context: Context) {
        val appContext = context.applicationContext
        runCatching {
            val loader = SingletonImageLoader.get(appContext)
            loader.memoryCache?.clear()
            loader.diskCache?.clear()
        }
        runCatching { File(appContext.cacheDir, "astra_image_cache").deleteRecursively() }
        runCatching { CatalogDiskCache(appContext).clear() }
    }
}
