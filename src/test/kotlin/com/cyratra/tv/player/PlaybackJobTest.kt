package com.cyratra.tv.player

import android.app.Application
import android.os.Looper
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.player.PlayerTestSupport.PANEL
import com.cyratra.tv.player.PlayerTestSupport.runUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.math.abs

/** Playback jobs through LunaPlayerController and the app's ExoPlayer, on the panel stand-in's streams. */
@RunWith(RobolectricTestRunner::class)
class PlaybackJobTest {
    private val context get() = ApplicationProvider.getApplicationContext<Application>()
    private var controller: LunaPlayerController? = null

    @Before fun codecs() {
        PlayerTestSupport.installCodecs()
        // the engine's buffer learning is process-wide: a stutter in an earlier test class would
        // raise the buffer these streams need before playing, so the tests use a fixed level
        AstraEnginePrefs.setBufferMode(context, 1)
    }

    @After fun release() {
        controller?.release()
        AstraEnginePrefs.setBufferMode(context, 0)
        PlayerTestSupport.dropCodecs()
        HostFailoverEngine.configure("", emptyList())
        // leave no main-looper work behind for the next test
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    private fun open(urls: List<String>, live: Boolean): LunaPlayerController {
        val player = buildLunaExoPlayer(context, live, lowLatency = false)
        return LunaPlayerController(context, player, emptyList(), isLiveStream = live).also {
            controller = it
            it.replaceSources(urls, preservePosition = true)
        }
    }

    private fun LunaPlayerController.awaitPlaying() {
        try {
            runUntil(what = "playing") { isPlaying || playbackError != null }
        } catch (e: AssertionError) {
            throw AssertionError("$activeStreamUrl state=$playbackState notice=$statusNotice attempt=$reconnectAttempt err=$playbackError perr=${player.playerError} item=${player.currentMediaItem?.localConfiguration?.uri}", e)
        }
        assertEquals(null, playbackError)
        assertEquals(Player.STATE_READY, playbackState)
    }

    @Test
    fun liveTsPlays() {
        val c = open(listOf("$PANEL/live/demo/demo/1.ts"), live = true)
        c.awaitPlaying()
        runUntil(what = "position moving") { c.player.currentPosition > 500 }
        assertNotNull(c.player.videoFormat)
        assertTrue(c.streamInfoSummary.orEmpty(), c.streamInfoSummary.orEmpty().startsWith("160×90"))
        // the stand-in's stream ends after 4 s: a live channel reconnects instead of stopping
        runUntil(what = "stream end") { c.statusNotice == "Reconectando canal…" }
        runUntil(what = "playing again") { c.isPlaying && c.statusNotice == null }
        assertEquals(null, c.playbackError)
    }

    @Test
    fun liveFallsBackToTheOtherFormat() {
        AstraEnginePrefs.setAutoSourceFallback(context, true)
        // this account refuses .ts (403), so the controller moves on to the .m3u8 of the channel
        val hls = open(listOf("$PANEL/live/hlsonly/hls123/2.ts", "$PANEL/live/hlsonly/hls123/2.m3u8"), live = true)
        hls.awaitPlaying()
        assertTrue(hls.activeStreamUrl.endsWith(".m3u8"))
        hls.release()
        // and the other way round
        val ts = open(listOf("$PANEL/live/tsonly/ts123/2.m3u8", "$PANEL/live/tsonly/ts123/2.ts"), live = true)
        ts.awaitPlaying()
        assertTrue(ts.activeStreamUrl.endsWith(".ts"))
    }

    @Test
    fun moviePlaysPausesAndSeeks() {
        val c = open(listOf("$PANEL/movie/demo/demo/101.mp4"), live = false)
        c.awaitPlaying()
        assertEquals(4_000.0, c.player.duration.toDouble(), 100.0)
        c.togglePlayPause()
        runUntil(what = "paused") { !c.isPlaying }
        c.seekTo(2_500L, play = false)
        runUntil(what = "seek done") { c.player.playbackState == Player.STATE_READY && abs(c.player.currentPosition - 2_500L) < 50 }
        assertFalse(c.isPlaying)
        c.togglePlayPause()
        runUntil(what = "playing again") { c.isPlaying }
        c.seekBack10()
        runUntil(what = "back at start") { c.player.currentPosition < 1_000L }
    }

    @Test
    fun mkvMoviePlaysAndSeeks() {
        val c = open(listOf("$PANEL/movie/demo/demo/102.mkv"), live = false)
        c.awaitPlaying()
        c.seekTo(3_000L)
        runUntil(what = "seek done") { c.isPlaying && c.player.currentPosition >= 2_000L }
        // a new source list for the same title goes on from where it was
        c.replaceSources(listOf("$PANEL/movie/demo/demo/101.mp4"))
        runUntil(what = "new source playing") { c.isPlaying }
        assertTrue(c.player.currentPosition >= 2_000L)
    }

    @Test
    fun deadLinkIsMarked() {
        val url = "$PANEL/movie/demo/demo/999.mp4"
        DeadLinksStore.init(context)
        val c = open(listOf(url), live = false)
        runUntil(what = "error") { c.playbackError != null }
        assertTrue(c.playbackError!!, c.playbackError!!.contains("404"))
        assertTrue(DeadLinksStore.isDead(url))
        // a link that failed before and plays now is forgotten
        val back = "$PANEL/movie/demo/demo/104.mp4"
        repeat(3) { DeadLinksStore.markFailed(context, back, permanent = false) }
        assertTrue(DeadLinksStore.isDead(back))
        c.release()
        open(listOf(back), live = false).awaitPlaying()
        assertFalse(DeadLinksStore.isDead(back))
    }

    @Test
    fun backupServerTakesOverFromADeadPrimary() {
        val primary = "http://127.0.0.1:9"  // nothing listens here
        HostFailoverEngine.configure(primary, listOf(PANEL))
        val c = open(listOf("$primary/movie/demo/demo/103.mp4"), live = false)
        c.awaitPlaying()
        // the backup now goes first for later opens
        assertEquals("$PANEL/live/demo/demo/1.ts", HostFailoverEngine.candidates("$primary/live/demo/demo/1.ts").first())
    }

    @Test
    fun liveTimeshiftPlaysFromTheDiskBuffer() {
        AstraEnginePrefs.setTimeshiftEnabled(context, true)
        try {
            val c = open(listOf("$PANEL/live/demo/demo/3.ts"), live = true)
            c.awaitPlaying()
            assertTrue(c.timeshiftActive)
            assertEquals("tap", c.player.currentMediaItem?.localConfiguration?.uri?.scheme)
            // stepping back right away stays inside what the buffer holds
            c.seekBack10()
            runUntil(what = "playing from the buffer") { c.isPlaying }
            // with some seconds buffered, a step back goes behind live and "ao vivo" comes back
            runUntil(what = "buffer filling") { LiveTimeshiftController.tap!!.nowMs() > 4_000L }
            c.seekBack10()
            runUntil(what = "behind live") { c.isPlaying && LiveTimeshiftController.behindMs(c.player) > 3_000L }
            c.returnToLiveEdge()
            assertFalse(c.liveBehind)
            runUntil(what = "back at live") { c.isPlaying && LiveTimeshiftController.behindMs(c.player) < 3_000L }
        } finally {
            AstraEnginePrefs.setTimeshiftEnabled(context, false)
        }
    }

    @Test
    fun recorderWritesTheLiveStreamToAFile() {
        AstraRecorder.attach(context)
        val rec = AstraRecorder.startRecording(context, "1", "SporTV HD", "Futebol", "$PANEL/live/demo/demo/1.ts")
        assertNotNull(rec)
        runUntil(what = "bytes recorded") { rec!!.bytes > 90_000 }
        assertTrue(AstraRecorder.isRecording("1"))
        AstraRecorder.stopRecording(context, "1")
        runUntil(what = "recording stopped") { AstraRecorder.active.isEmpty() }
        // the recording's own download ends with it
        assertTrue(rec!!.tap.closed)
        val saved = AstraRecorder.listRecordings(context).single()
        assertEquals("SporTV HD", saved.channel)
        assertTrue(saved.file.name.startsWith("SporTV HD - Futebol "))
        assertEquals(rec!!.bytes, saved.bytes)
        assertEquals(0x47, saved.file.inputStream().use { it.read() })  // MPEG-TS sync byte
    }
}
