package com.cyratra.tv.player

import androidx.media3.common.C
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.BaseAudioProcessor
import java.nio.Buffer
import java.nio.ByteBuffer

/**
 * In-engine adaptive audio leveler: a Media3 `BaseAudioProcessor` that runs
 * [AudioLevelEngine] over the decoded samples.
 *
 * Only PCM_16BIT and PCM_FLOAT are processed; any other encoding is rejected
 * with `NOT_SET`. Chain logic: see [AudioLevelLogic] and [AudioLevelEngine].
 */
class AudioLevelProcessor : BaseAudioProcessor() {
    private val engine = AudioLevelEngine()
    private var isFloat = false
    private var channels = 2
    // Working buffer for the samples, reused across calls.
    private var scratch = FloatArray(0)

    override fun onConfigure(inputAudioFormat: AudioProcessor.AudioFormat): AudioProcessor.AudioFormat {
        when (inputAudioFormat.encoding) {
            C.ENCODING_PCM_16BIT -> isFloat = false
            C.ENCODING_PCM_FLOAT -> isFloat = true
            else -> return AudioProcessor.AudioFormat.NOT_SET
        }
        channels = inputAudioFormat.channelCount
        engine.configure(inputAudioFormat.sampleRate, channels)
        return inputAudioFormat
    }

    override fun onFlush() = engine.flush()

    override fun onReset() = engine.reset()

    override fun queueInput(inputBuffer: ByteBuffer) {
        val bytes = inputBuffer.remaining()
        if (bytes == 0) return
        // The output has the same byte size as the input, because samples are rewritten in place.
        val out = replaceOutputBuffer(bytes)
        val p = AudioLevelSettings.getCurrent()
        // Settings are read per buffer, so a change applies from the next buffer.
        engine.setParams(p)

        if (p.bypass) { // bypass: copy the input through unchanged
            out.put(inputBuffer)
            (out as Buffer).flip()
            return
        }

        val sampleCount = if (isFloat) bytes / 4 else bytes / 2
        // The scratch buffer only grows and is reused for later calls.
        if (scratch.size < sampleCount) scratch = FloatArray(sampleCount)
        if (isFloat) {
            for (i in 0 until sampleCount) scratch[i] = inputBuffer.float
        } else {
            // 16-bit samples are scaled by 32768 into [-1, 1). The reverse path multiplies by
            // 32767 and truncates toward zero.
            for (i in 0 until sampleCount) scratch[i] = inputBuffer.short / 32768f
        }

        // Samples past the last whole frame are written back unchanged.
        engine.process(scratch, sampleCount / channels)

        if (isFloat) {
            for (i in 0 until sampleCount) out.putFloat(scratch[i])
        } else {
            for (i in 0 until sampleCount) {
                val s = (scratch[i] * 32767f).toInt().coerceIn(-32768, 32767)
                out.putShort(s.toShort())
            }
        }
        (inputBuffer as Buffer).position(inputBuffer.limit())
        (out as Buffer).flip()
    }
}
