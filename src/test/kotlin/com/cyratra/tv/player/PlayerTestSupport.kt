package com.cyratra.tv.player

import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Looper
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import java.time.Duration

/**
 * Player support under Robolectric: stand-in H.264/AAC decoders (video passes the bytes through,
 * audio gives silence) and a wait that runs the main looper while the loader threads do real I/O.
 */
internal object PlayerTestSupport {
    const val PANEL = "http://127.0.0.1:8089"

    fun installCodecs() {
        dropCodecs()
        addDecoder("test.video.avc", MimeTypes.VIDEO_H264, video = true)
        addDecoder("test.audio.aac", MimeTypes.AUDIO_AAC, video = false)
    }

    /** The codec lists and media3's decoder cache are process-wide: a test class that installs codecs drops them after. */
    fun dropCodecs() {
        MediaCodecUtil.clearDecoderInfoCache()
        ShadowMediaCodecList.reset()
        ShadowMediaCodec.clearCodecs()
    }

    private fun addDecoder(name: String, mime: String, video: Boolean) {
        val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, mime) }
        val caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
        if (video) {
            caps.setProfileLevels(arrayOf(MediaCodecInfo.CodecProfileLevel().apply {
                profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh
                level = MediaCodecInfo.CodecProfileLevel.AVCLevel62
            }))
            caps.setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible))
        }
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(caps.build()).build())
        ShadowMediaCodec.addDecoder(name, ShadowMediaCodec.CodecConfig(100_000, 100_000) { input, output ->
            val bytes = ByteArray(input.remaining())
            input.get(bytes)
            // an AAC frame is 1024 samples: the stand-in media are mono, so 2048 bytes of 16-bit
            // silence keep the audio sink (and the playback clock) going
            if (video) output.put(bytes) else if (bytes.isNotEmpty()) output.put(ByteArray(2048))
        })
    }

    /**
     * Runs the main looper (moving Robolectric's clock along with the wall clock, so the player's
     * timed work goes on) until [done] holds; fails after [timeoutMs].
     */
    fun runUntil(timeoutMs: Long = 30_000L, what: String = "condition", done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(5)
            looper.idleFor(Duration.ofMillis(5))
        }
    }
}
