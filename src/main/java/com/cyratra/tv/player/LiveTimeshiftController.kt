package com.cyratra.tv.player

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.cyratra.tv.data.AstraEnginePrefs

object LiveTimeshiftController {

    var tap: LiveTap? = null
        private set
    private var baseMs = 0L

    var version by mutableIntStateOf(0)
        private set

    /**
     * version is never negative; the check only makes readers of active observe tap changes.
     */
    val active: Boolean get() = version >= 0 && tap?.closed == false

    // Never negative.
    fun behindMs(player: ExoPlayer): Long {
        val t = tap ?: return 0L
        return (t.nowMs() - posMs(player)).coerceAtLeast(0L)
    }

    fun posMs(player: ExoPlayer) = baseMs + player.currentPosition.coerceAtLeast(0L)

    // Prepares a fresh MediaItem that starts at the given byte of the tap.
    private fun openAt(player: ExoPlayer, tap: LiveTap, byte: Long): Boolean {
        // Set before preparing so posMs maps position 0 to this byte's time; on failure stop drops
        // the tap.
        baseMs = tap.index.msAt(byte)
        return runCatching {
            player.setMediaItem(MediaItem.fromUri("tap://${tap.id}/$byte.ts"), 0L)
            player.prepare()
            player.playWhenReady = true
        }.onFailure {
            stop()
        }.isSuccess
    }

    // Opens two seconds behind the newest data, or at the tap's start while
    // nothing is indexed yet.
    fun goLive(player: ExoPlayer) {
        val t = tap ?: return
        // Two seconds before now, but never before the oldest kept data.
        val at = (t.nowMs() - 2_000L).coerceAtLeast(t.oldestMs())
        val size = t.index.size()
        val byte = if (size == 0) t.start
            else t.index.byteAt(at)
        openAt(player, t, byte)
    }

    fun reconnect(player: ExoPlayer) {
        val t = tap
        if (t != null && !t.closed && t.failure == null) {
            // Restarts the download of the same tap and jumps near live.
            t.kick()
            goLive(player)
            return
        }
        // The tap has closed or failed: play the source URL directly.
        if (t != null) {
            val url = t.url
            stop()
            runCatching {
                player.setMediaItem(MediaItem.fromUri(url), 0L)
                player.prepare()
                player.playWhenReady = true
            }
        } else {
            // No tap: replay the current item from its default position.
            player.seekToDefaultPosition()
            player.prepare()
        }
    }

    fun seekBy(player: ExoPlayer, deltaMs: Long) {
        val t = tap ?: return
        val nowMs = t.nowMs()
        val target = (posMs(player) + deltaMs)
            .coerceIn(t.oldestMs(), maxOf(t.oldestMs(), nowMs - 1_500L))
        if (nowMs - target < 3_000L) {
            goLive(player)
            return
        }
        val wasPlaying = player.playWhenReady
        openAt(player, t, t.index.byteAt(target))
        // Any nonzero seek resumes playback; a zero delta keeps the prior state.
        player.playWhenReady = wasPlaying || deltaMs != 0L
    }

    fun start(context: Context, player: ExoPlayer, url: String): Boolean {
        val current = tap
        if (current != null && current.url == url && !current.closed) {
            goLive(player)
            return true
        }
        // Observers must see a dead tap before its file deletion starts.
        tap = null
        current?.release()
        // Bumped before open and again whichever way open ends, so observers see both the removal
        // and the result.
        version++
        val opened = LiveTaps.open(context, url) ?: run { version++; return false }
        tap = opened
        version++
        goLive(player)
        return true
    }

    fun stop() {
        val current = tap ?: return
        tap = null
        current.release()
        version++
    }

    fun wanted(url: String, parental: Boolean = false): Boolean =
        (AstraEnginePrefs.timeshiftEnabled || parental) && TapLogic.tappable(url)
}
