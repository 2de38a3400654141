/*
 * Wraps one ExoPlayer that streams radio stations through an OkHttp data source factory from
 * AstraHttpPool, and mirrors its state into Compose state that the UI can observe. A listener
 * registered in init keeps isPlaying, isBuffering and errorMessage in step with player callbacks,
 * while play, togglePlayPause and stop drive the player. release must be the last call, because a
 * released ExoPlayer cannot be used again.
 */
package com.cyratra.tv.radio

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.cyratra.tv.data.AstraHttpPool

class AstraRadioPlayer(context: Context) {
    private val httpFactory: OkHttpDataSource.Factory = AstraHttpPool.createMediaDataSourceFactory("Astra4K-Radio/2.0.3")
    private val mediaSourceFactory: DefaultMediaSourceFactory =
        DefaultMediaSourceFactory(context).setDataSourceFactory(httpFactory)
    val player: ExoPlayer = ExoPlayer.Builder(context)
        .setMediaSourceFactory(mediaSourceFactory)
        .build()

    /**
     * Compose snapshot state: readers recompose on change, and only this class can write these
     * fields.
     */
    var currentStation by mutableStateOf<RadioStation?>(null)
        private set
    var isPlaying by mutableStateOf(false)
        private set
    var isBuffering by mutableStateOf(false)
        private set
    var errorMessage by mutableStateOf<String?>(null)
        private set

    private val listener = object : Player.Listener {
        override fun onIsPlayingChanged(playing: Boolean) {
            isPlaying = playing
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // Only STATE_BUFFERING sets this; idle, ready or ended all clear it.
            isBuffering = playbackState == Player.STATE_BUFFERING
        }

        override fun onPlayerError(error: PlaybackException) {
            isBuffering = false
            // The message stays until the next play() clears it; isPlaying is updated separately
            // by onIsPlayingChanged.
            errorMessage = "Não foi possível reproduzir esta rádio."
        }
    }

    init {
        // Passing true lets the player handle audio focus itself, pausing or ducking when another
        // app takes focus.
        player.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .build(),
            true,
        )
        player.addListener(listener)
    }

    fun play(station: RadioStation) {
        errorMessage = null
        currentStation = station
        val item = MediaItem.Builder()
            .setUri(station.streamUrl)
            .setMediaId(station.uuid)
            .setMediaMetadata(MediaMetadata.Builder().setTitle(station.name).build())
            .apply {
                // A case-insensitive match, so "live.M3U8" also gets the HLS type, but
                // "live.m3u8?token=1" only gets it when station.hls is set.
                if (station.hls || station.streamUrl.endsWith(".m3u8", ignoreCase = true)) {
                    setMimeType(MimeTypes.APPLICATION_M3U8)
                }
            }
            .build()
        // Stopping first ends the old stream's loading; setMediaItem then replaces it, and prepare
        // plus playWhenReady start the new one once enough is buffered.
        player.stop()
        player.setMediaItem(item)
        player.prepare()
        player.playWhenReady = true
    }

    fun togglePlayPause() {
        // This checks the player's isPlaying, which is false while buffering, so a toggle during
        // buffering calls play() instead of pausing.
        if (player.isPlaying) player.pause() else player.play()
    }

    fun stop() {
        // The fields are reset directly rather than through the listener; errorMessage is left as
        // it was.
        player.stop()
        currentStation = null
        isPlaying = false
        isBuffering = false
    }

    fun release() {
        // The listener is removed first so no callback writes state during or after release.
        player.removeListener(listener)
        player.release()
    }
}
