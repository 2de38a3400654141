package com.cyratra.tv.player

import android.content.Context
import android.os.Handler
import androidx.media3.decoder.ffmpeg.FfmpegAudioRenderer
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import com.cyratra.tv.data.AstraEnginePrefs

/**
 * Monta o DefaultRenderersFactory do player: liga a extensão FFmpeg (decodificação
 * por software) quando ela está no APK e aplica o processamento de nível de áudio na saída.
 */
object SoftAudioEngine {

    /** Resultado do teste de carregar o decoder FFmpeg (válido depois de [checked]). */
    @Volatile private var available = false
    @Volatile private var checked = false

    fun createRenderersFactory(context: Context): DefaultRenderersFactory {
        // The prefs are initialised first, so the level settings are synced from initialised
        // prefs.
        AstraEnginePrefs.init(context)
        AudioLevelSettings.syncFromPrefs()
        // When the probe fails the mode is OFF, so no FFmpeg renderer is added and only the
        // platform decoders are used.
        val mode = if (isFfmpegAvailable(context))
            DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
        else DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF
        return LevelledRenderersFactory(context)
            .setExtensionRendererMode(mode)
            // passa para o próximo decoder quando um deles falha
            .setEnableDecoderFallback(true)
    }

    /** A extensão está no APK? (não dá pra tentar o que não veio.) */
    fun isFfmpegAvailable(context: Context): Boolean {
        if (checked) return available
        // This is set before probing, so the probe runs at most once per process, even when it
        // fails; later calls return the cached result.
        checked = true
        available = try {
            // instancia de verdade: se a lib nativa faltar, falha aqui e não na hora da reprodução.
            FfmpegAudioRenderer::class.java
                .getConstructor(Handler::class.java, AudioRendererEventListener::class.java, AudioSink::class.java)
                .newInstance(
                    null, null,
                    DefaultAudioSink.Builder(context.applicationContext).build()
                )
            true
        } catch (t: Throwable) { false }
        return available
    }

    /**
     * Aplica o [AudioLevelProcessor] ao PCM já decodificado, na saída de áudio.
     */
    class LevelledRenderersFactory(context: Context) : DefaultRenderersFactory(context) {
        /**
         * Each sink gets its own AudioLevelProcessor instance, so the level state is never shared
         * between players.
         */
        override fun buildAudioSink(
            context: Context,
            enableFloatOutput: Boolean,
            enableAudioOutputPlaybackParameters: Boolean
        ): AudioSink = DefaultAudioSink.Builder(context)
            .setEnableFloatOutput(enableFloatOutput)
            .setEnableAudioOutputPlaybackParameters(enableAudioOutputPlaybackParameters)
            .setAudioProcessors(arrayOf(AudioLevelProcessor()))
            .build()
    }
}
