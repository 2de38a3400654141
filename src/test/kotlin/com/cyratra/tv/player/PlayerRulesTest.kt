/*
 * Checks the rules the player relies on with direct calls and worked numbers, without running
 * playback. It covers retry decisions and status reading, the stall window, buffer levels and
 * scaling, live buffer sizes, time index and file names, MKV cluster search and seek estimates,
 * host failover, and A/V offsets. The MKV test downloads a file from PANEL. The failover test
 * configures the shared HostFailoverEngine and resets it in finally, so later tests start
 * unconfigured.
 */
package com.cyratra.tv.player

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.cyratra.tv.player.PlayerTestSupport.PANEL
import java.io.IOException
import java.net.URL
import java.util.TimeZone
import javax.net.ssl.SSLPeerUnverifiedException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The decisions the playback jobs rest on: retries, stalls, buffer level, live buffer, MKV seek, failover. */
@RunWith(RobolectricTestRunner::class)
class PlayerRulesTest {
    /**
     * One DataSpec serves every error and every load info built below.
     */
    private val spec = DataSpec(Uri.parse("$PANEL/live/demo/demo/1.ts"))

    /**
     * Builds the HTTP status error a data source throws, with no headers and an empty body.
     */
    private fun http(code: Int) =
        HttpDataSource.InvalidResponseCodeException(code, null, null, emptyMap(), spec, ByteArray(0))

    /**
     * Asks a fresh IptvLoadErrorPolicy for the delay after a first failure (error count 1);
     * C.TIME_UNSET means the load is not retried.
     */
    private fun retryDelay(error: IOException) = IptvLoadErrorPolicy().getRetryDelayMsFor(
        LoadErrorHandlingPolicy.LoadErrorInfo(LoadEventInfo(1, spec, 0), MediaLoadData(C.DATA_TYPE_MEDIA), error, 1),
    )

    @Test
    fun loadErrorsAreRetriedOnlyWhenTheyCanHeal() {
        // final 4xx and TLS peer failures stop at once; timeouts, throttling and 5xx are retried
        for (code in listOf(401, 403, 404, 410)) assertEquals("$code", C.TIME_UNSET, retryDelay(http(code)))
        for (code in listOf(408, 429, 500, 503)) assertTrue("$code", retryDelay(http(code)) >= 0)
        // The TLS failure is wrapped in an IOException, so the policy has to look at the cause.
        assertEquals(C.TIME_UNSET, retryDelay(IOException(SSLPeerUnverifiedException("peer"))))
        assertTrue(retryDelay(IOException("reset")) >= 0)
        // the controller reads the status through the player's wrapping exception
        val playerError = ExoPlaybackException.createForSource(IOException(http(403)), PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS)
        // Status 403 sits two layers down, inside an IOException inside the ExoPlaybackException.
        assertEquals(403, IptvLoadErrorPolicy.httpStatusOf(playerError))
        // With no status anywhere the result is 0, which isPermanentHttp treats as not permanent.
        assertEquals(0, IptvLoadErrorPolicy.httpStatusOf(IOException("no status")))
        assertTrue(IptvLoadErrorPolicy.isPermanentHttp(404) && IptvLoadErrorPolicy.isPermanentHttp(403))
        assertFalse(IptvLoadErrorPolicy.isPermanentHttp(500) || IptvLoadErrorPolicy.isPermanentHttp(0))
        assertTrue(friendlyPlaybackError(playerError, isLive = true).contains("HTTP 403"))
    }

    @Test
    fun threeStallsWithinAMinuteCountAsStutter() {
        // Stall times in ms go in through add, which returns the updated list.
        var history = emptyList<Long>()
        history = StallLogic.add(history, 0L)
        history = StallLogic.add(history, 30_000L)
        // Two stalls 30 s apart are not yet too many.
        assertFalse(StallLogic.tooMany(history, 30_000L))
        history = StallLogic.add(history, 60_000L)
        // The third stall at 60 s keeps all three within the minute, so it counts as stutter.
        assertTrue(StallLogic.tooMany(history, 60_000L))
        // stalls spread over more than a minute do not
        var spread = emptyList<Long>()
        for (t in listOf(0L, 40_000L, 80_000L)) spread = StallLogic.add(spread, t)
        assertFalse(StallLogic.tooMany(spread, 80_000L))
        // Adding 80 000 drops the stall at 0, which lies more than a minute earlier.
        assertEquals(listOf(40_000L, 80_000L), spread)
    }

    @Test
    fun bufferLevelLearnsAndScalesTheLoadControl() {
        // Five load-control values, the last a byte count of 16 MiB.
        val base = intArrayOf(12_000, 40_000, 1_500, 3_000, 16 * 1024 * 1024)
        // Level 0 returns the very same array, not a copy.
        assertSame(base, BufferLogic.scale(base, BufferLogic.level(0, 0)))
        // At level 2 the first, second and last values triple, while 1 500 becomes 5 500 and 3 000
        // becomes 11 000.
        assertArrayEquals(intArrayOf(36_000, 120_000, 5_500, 11_000, 48 * 1024 * 1024), BufferLogic.scale(base, 2))
        // A 32 MiB byte count is capped at 64 MiB instead of tripling to 96 MiB.
        assertEquals(64 * 1024 * 1024, BufferLogic.scale(intArrayOf(1, 1, 1, 1, 32 * 1024 * 1024), 2)[4])
        // With a first argument of 0 the level is the second argument capped at 2, here 7 gives 2.
        assertEquals(2, BufferLogic.level(0, 7))
        // First arguments 1, 2 and 3 give fixed levels 0, 1 and 2 whatever the second argument is.
        assertEquals(listOf(0, 1, 2), listOf(1, 2, 3).map { BufferLogic.level(it, 2) })
        // auto mode: stutter bumps up to 2; five clean playbacks step back down
        assertEquals(1, BufferLogic.bump(0, 0))
        assertEquals(2, BufferLogic.bump(0, 2))
        assertEquals(0, BufferLogic.bump(1, 0))
        // afterPlayback returns the level and the clean count; here a clean run lifts the count
        // from 3 to 4 at level 2.
        assertArrayEquals(intArrayOf(2, 4), BufferLogic.afterPlayback(0, 2, 3, clean = true))
        // The fifth clean run lowers level 2 to 1 and resets the count to 0.
        assertArrayEquals(intArrayOf(1, 0), BufferLogic.afterPlayback(0, 2, 4, clean = true))
        // A playback that is not clean leaves both level and count unchanged.
        assertArrayEquals(intArrayOf(2, 3), BufferLogic.afterPlayback(0, 2, 3, clean = false))
        // An uninterrupted span of exactly CLEAN_MS counts as clean; an interruption, or 2 ×
        // CLEAN_MS measured from 0, does not.
        assertTrue(BufferLogic.isClean(1_000L, 1_000L + BufferLogic.CLEAN_MS, interrupted = false))
        assertFalse(BufferLogic.isClean(1_000L, 1_000L + BufferLogic.CLEAN_MS, interrupted = true))
        assertFalse(BufferLogic.isClean(0L, BufferLogic.CLEAN_MS * 2, interrupted = false))
    }

    @Test
    fun liveBufferRules() {
        assertTrue(TapLogic.tappable("$PANEL/live/demo/demo/1.ts"))
        assertTrue(TapLogic.tappable("$PANEL/live/demo/demo/1"))
        for (url in listOf("$PANEL/live/demo/demo/1.m3u8?t=1", "$PANEL/movie/demo/demo/101.mp4", "tap://1/0.ts", "rtmp://x/1.ts")) {
            assertFalse(url, TapLogic.tappable(url))
        }
        val mib = 1024L * 1024
        // 40 MiB against a 20 MiB figure gives 16 MiB; below 20 MiB nothing is dropped, so the
        // result is 0.
        assertEquals(16 * mib, TapLogic.keepFrom(40 * mib, 20 * mib))
        assertEquals(0L, TapLogic.keepFrom(10 * mib, 20 * mib))
        // With 500 MiB the budget is 100 MiB for 1000 and 48 MiB for 10; with 440 MiB it is 0.
        assertEquals(100 * mib, TapLogic.budget(1000, 500 * mib))
        assertEquals(48 * mib, TapLogic.budget(10, 500 * mib))
        assertEquals(0L, TapLogic.budget(1000, 440 * mib))
        // Below an hour the text is m:ss, and from an hour on it is h:mm:ss.
        assertEquals("1:05", TapLogic.behindText(65_000))
        assertEquals("1:02:05", TapLogic.behindText(3_725_000))

        // TimeIndex keeps time-to-byte points added in rising time and interpolates linearly
        // between them.
        val index = TapLogic.TimeIndex()
        index.add(1_000, 0)
        index.add(2_000, 1_000)
        index.add(1_500, 2_000) // out of order: ignored
        index.add(3_000, 5_000)
        // 1 500 ms lies halfway between (1 000, 0) and (2 000, 1 000), giving byte 500; msAt
        // inverts the same mapping.
        assertEquals(500L, index.byteAt(1_500))
        assertEquals(1_500L, index.msAt(500))
        // Past the last point, the last byte offset (5 000) is returned.
        assertEquals(5_000L, index.byteAt(9_000))
        // Trimming before 1 500 removes only the point at 1 000 and keeps 2 000 and 3 000.
        index.trimBefore(1_500)
        assertEquals(2_000L, index.firstMs())
        assertEquals(2, index.size())

        // fileName formats the time in the default zone, so the test pins that zone to UTC and
        // restores it in finally.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            // Slashes, colons and backslashes become underscores, padding is trimmed, and the time
            // follows as date and HHmm.
            assertEquals("Canal_1 - Jogo_ A_B 2023-11-14_2213.ts", TapLogic.fileName("Canal/1", " Jogo: A\\B ", 1_700_000_000_000L))
            // When the title equals the channel name it is written only once.
            assertEquals("SporTV 2023-11-14_2213.ts", TapLogic.fileName("SporTV", "SporTV", 1_700_000_000_000L))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun mkvSeekFindsClustersAndNarrowsIn() {
        // the stand-in's MKV (ffmpeg writes a CRC-32 before each cluster's timecode)
        val mkv = URL("$PANEL/movie/demo/demo/102.mkv").readBytes()
        // Scans from the start of the file up to the given end and returns the first cluster's
        // offset and timecode.
        val first = MkvSeekLogic.findCluster(mkv, mkv.size)
        assertNotNull(first)
        assertEquals(0L, first!!.timecode)
        // Starting 4 bytes past the first cluster skips it and must find a later one within about
        // the file's 4 s.
        val second = MkvSeekLogic.findCluster(mkv, mkv.size, first.offset + 4)
        assertTrue("${second?.timecode}", second != null && second.timecode in 1..4_100)
        // a stray ID without a timecode behind it is no cluster
        val stray = byteArrayOf(0x1F, 0x43, 0xB6.toByte(), 0x75, 0x00, 0x00, 0x00, 0x00)
        assertNull(MkvSeekLogic.findCluster(stray, stray.size))

        // The target is moved 2 000 000 earlier before taking its share: (10 000 000 − 2 000 000)
        // / 100 000 000 × 1 000 000 = 80 000.
        assertEquals(80_000L, MkvSeekLogic.estimate(10_000_000L, 100_000_000L, 1_000_000L))
        // A zero duration gives offset 0.
        assertEquals(0L, MkvSeekLogic.estimate(10_000_000L, 0L, 1_000_000L))
        // A target past the end is clamped to the last byte, size − 1.
        assertEquals(999_999L, MkvSeekLogic.estimate(500_000_000L, 100_000_000L, 1_000_000L))
        // interpolates between measured clusters around the target (led by 2 s)
        val points = listOf(MkvSeekLogic.Point(1_000, 10_000_000), MkvSeekLogic.Point(5_000, 50_000_000))
        // The led target 30 000 000 lies halfway between points at 10 000 000 and 50 000 000, so
        // the offset is halfway between 1 000 and 5 000, i.e. 3 000.
        assertEquals(3_000L, MkvSeekLogic.refine(32_000_000L, points, 100_000_000L, 10_000L))
        // Without points, the proportional share of 10 000 bytes at 30 000 000 of 100 000 000 also
        // gives 3 000.
        assertEquals(3_000L, MkvSeekLogic.refine(32_000_000L, emptyList(), 100_000_000L, 10_000L))
        // A found time counts as close if it is at most 1 500 000 above the target or at most 8
        // 000 000 below it.
        assertTrue(MkvSeekLogic.closeEnough(31_500_000L, 30_000_000L))
        assertTrue(MkvSeekLogic.closeEnough(22_000_000L, 30_000_000L))
        assertFalse(MkvSeekLogic.closeEnough(31_600_000L, 30_000_000L))
        assertFalse(MkvSeekLogic.closeEnough(21_900_000L, 30_000_000L))
    }

    @Test
    fun failoverKeepsThePathAndMatchesWholeHosts() {
        try {
            // The primary is given with no scheme and a trailing slash. The uppercase entry
            // collapses into the primary, the port-bearing backup is kept, and the invalid and
            // empty entries are dropped.
            HostFailoverEngine.configure("painel.tv/", listOf("http://PAINEL.tv", "backup.tv:8080", "not a host", ""))
            val path = "/live/demo/demo/1.ts"
            assertEquals(listOf("http://painel.tv$path", "http://backup.tv:8080$path"), HostFailoverEngine.candidates("http://painel.tv$path"))
            // another host that merely starts the same is left alone
            assertEquals(listOf("http://painel.tvx$path"), HostFailoverEngine.candidates("http://painel.tvx$path"))
            // markWorking makes this backup the first candidate for later lists of the primary.
            HostFailoverEngine.markWorking("http://backup.tv:8080$path")
            assertEquals("http://backup.tv:8080$path", HostFailoverEngine.candidates("http://painel.tv$path").first())
            // Only one backup is counted, which matches the single backup left after filtering.
            assertEquals("1 servidor(es) backup ativo(s)", HostFailoverEngine.summary())
        } finally {
            HostFailoverEngine.configure("", emptyList())
        }
    }

    @Test
    fun avOffsetIsClampedShiftsVideoAgainstSubtitlesAndReadsInSeconds() {
        // Out-of-range values clamp to AV_MAX_MS or its negative; subtitles have their own bound,
        // SUB_MAX_MS.
        assertEquals(AvSyncLogic.AV_MAX_MS, AvSyncLogic.clampAv(5_000))
        assertEquals(-AvSyncLogic.AV_MAX_MS, AvSyncLogic.clampAv(-9_000))
        assertEquals(-AvSyncLogic.SUB_MAX_MS, AvSyncLogic.clampSub(-20_000))
        // the video offset is added to the render time, the subtitle offset taken off
        assertEquals(1_200_000L, AvSyncLogic.videoPositionUs(1_000_000L, 200))
        assertEquals(800_000L, AvSyncLogic.textPositionUs(1_000_000L, 200))
        // formatOffset writes seconds with a decimal comma and a plus sign for positive values.
        // Negative values get a Unicode minus, zero gets no sign, and whole seconds get no
        // decimals.
        assertEquals("0 s", AvSyncLogic.formatOffset(0))
        assertEquals("+0,2 s", AvSyncLogic.formatOffset(200))
        assertEquals("+1,5 s", AvSyncLogic.formatOffset(1_500))
        assertEquals("\u22120,25 s", AvSyncLogic.formatOffset(-250))
        assertEquals("+2 s", AvSyncLogic.formatOffset(2_000))
    }

    @Test
    fun timeBehindLiveReadsAsMinutesOrHours() {
        // Negative times read as 0:00, and partial seconds are cut, so 45 999 ms shows 0:45.
        assertEquals("0:00", TapLogic.behindText(-5_000))
        assertEquals("0:45", TapLogic.behindText(45_999))
        assertEquals("1:05", TapLogic.behindText(65_000))
        assertEquals("1:02:05", TapLogic.behindText(3_725_000))
    }
}
