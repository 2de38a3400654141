/*
 * LiveTaps shares one LiveTap per live URL across the process, all calls synchronized on the
 * object. open acquires a healthy tap for the same URL, otherwise prunes closed ones, sizes a byte
 * budget from preferences and free space, and returns a new started tap already acquired once.
 */
package com.cyratra.tv.player

import android.content.Context
import com.cyratra.tv.data.AstraEnginePrefs
import java.io.File

object LiveTaps {
    private val taps = HashMap<Int, LiveTap>()
    private var next = 1
    private var leftoversCleared = false

    @Synchronized
    fun open(context: Context, url: String): LiveTap? {
        val existing = taps.values.firstOrNull { it.url == url && !it.closed && it.failure == null }
        if (existing != null) return existing.acquire()

        taps.entries.removeAll { it.value.closed }
        val root = File(context.cacheDir, "astra_livetap")
        // The first open in the process wipes tap folders left from earlier runs.
        if (!leftoversCleared) {
            leftoversCleared = true
            runCatching { root.deleteRecursively() }
        }
        root.mkdirs()
        val budget = TapLogic.budget(AstraEnginePrefs.timeshiftBufferMb, root.usableSpace)
        if (budget <= 0L) return null

        val tap = LiveTap(next++, url, File(root, "t${System.currentTimeMillis()}"), budget, AstraEnginePrefs.effectiveUserAgent())
        taps[tap.id] = tap
        tap.acquire()
        tap.begin()
        return tap
    }

    @Synchronized
    fun get(id: Int): LiveTap? = taps[id]?.takeIf { !it.closed }
}
