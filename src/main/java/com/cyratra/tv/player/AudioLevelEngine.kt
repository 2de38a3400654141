package com.cyratra.tv.player

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min

/**
 * Core DSP for [AudioLevelProcessor]. Signal order:
 *
 *   speech-band boost -> compressor -> K-weighted level estimate -> loudness AGC
 *        -> peak limiter -> hard ceiling clamp
 *
 * All DSP state (biquads, envelopes, loudness integrator, limiter) lives here and
 * is carried across calls; the processor only marshals buffers. The engine has no
 * internal synchronisation.
 */
class AudioLevelEngine {

    private var sr = 48000
    private var ch = 2

    // Current leveler settings; replaced through setParams().
    private var params = AudioLevelLogic.OFF

    // --- filters ---
    private var speech = AudioBiquad(2)
    private var kShelf = AudioBiquad(2)
    private var kHp = AudioBiquad(2)

    // --- AGC / loudness ---
    private var msLoud = 0.0
    private var agcDb = 0f
    private var agcUpPerSample = 0f
    private var agcDownPerSample = 0f
    private var loudCoef = 0.0

    // --- compressor ---
    private var compEnvDb = -120f
    private var compGainDb = 0f
    private var envAtt = 0f
    private var envRel = 0f

    // --- limiter ---
    private var limGain = 1f
    private var limRel = 0f

    fun configure(sampleRate: Int, channelCount: Int) {
        // The floors keep the sample rate and channel count positive, so the divisions in coef(),
        // loudCoef, the AGC rates and buf.size / ch stay finite.
        sr = maxOf(8000, sampleRate)
        ch = maxOf(1, channelCount)
        kShelf = AudioBiquad(ch).apply { highShelf(sr, 1500f, 4.0f) }
        kHp = AudioBiquad(ch).apply { highPass(sr, 38f, 0.5f) }
        // Envelope / rate coefficients (per-sample).
        envAtt = coef(0.010f)
        envRel = coef(0.250f)
        // This is a 3 s time constant for the short-term loudness average; at 48 kHz it is
        // exp(-1/144000).
        loudCoef = exp(-1.0 / (sr * 3.0))
        // The AGC rises at most 2 dB per second and falls at most 8 dB per second. At 48 kHz a
        // rise is 2/48000 dB per frame.
        agcUpPerSample = 2f / sr
        agcDownPerSample = 8f / sr
        limRel = coef(0.080f)
        applySpeech()
        // reset() clears the AGC gain as well, so a format change starts the level from unity.
        reset()
    }

    /**
     * Drop transient filter/envelope state. Call on seek/flush; keep the learned
     * AGC gain so volume does not re-ramp after every jump.
     */
    fun flush() {
        speech.clear()
        kShelf.clear()
        kHp.clear()
        compEnvDb = -120f
        compGainDb = 0f
        msLoud = 0.0
        limGain = 1f
    }

    /** Full reset, including the AGC gain. Call when a new track/stream starts. */
    fun reset() {
        flush()
        agcDb = 0f
    }

    fun setParams(p: AudioLevelLogic.Params) {
        // Params is a data class, so equal settings return here. This keeps the speech filter's
        // history, which applySpeech() would discard by building a new biquad.
        if (p == params) return
        params = p
        // Speech boost is a static EQ; rebuild its coefficients only on change.
        applySpeech()
    }

    /** LFE (sub) channel is left out of the loudness measurement. */
    private fun isLfe(index: Int): Boolean =
        when (ch) {
            6 -> index == 3   // 5.1:  FL FR FC LFE BL BR
            8 -> index == 3   // 7.1:  FL FR FC LFE BL BR SL SR
            else -> false
        }

    /**
     * Process [frames] interleaved frames in [buf] in place.
     */
    fun process(buf: FloatArray, frames: Int) {
        val p = params
        // In bypass the buffer is untouched and no DSP state advances.
        if (p.bypass) return

        val thr = AudioLevelLogic.thresholdDb(p.level)
        val ratio = AudioLevelLogic.ratio(p.level)
        val ceil = AudioLevelLogic.dbToGain(AudioLevelLogic.CEILING_DB)
        val boostLimit = max(0f, p.maxBoostDb)

        // A trailing partial frame is left unprocessed.
        val frameCount = minOf(frames, buf.size / ch)
        for (f in 0 until frameCount) {
            val o = f * ch

            // --- speech-band boost (broadband dialogue lift) ---
            if (p.speechDb > 0f) {
                if (ch == 2) {
                    val l = buf[o]; val r = buf[o + 1]
                    // Only the mid signal is boosted, and side is added back. Example: l=0.6,
                    // r=0.2 gives mid 0.4 and side 0.2, so l = mid+side and r = mid-side.
                    val side = (l - r) * 0.5f
                    val mid = (l + r) * 0.5f
                    val midB = speech.run(0, mid)
                    buf[o] = midB + side
                    buf[o + 1] = midB - side
                } else if (ch == 1) {
                    buf[o] = speech.run(0, buf[o])
                } else {
                    val center = 2 // FC is channel 2 in 5.1/7.1
                    buf[o + center] = speech.run(center, buf[o + center])
                }
            }

            // --- frame |x| peak over all channels (one shared gain keeps the soundstage) ---
            var peak = 0f
            for (c in 0 until ch) peak = max(peak, abs(buf[o + c]))

            // --- compressor: gain from the smoothed peak level ---
            if (p.level != AudioLevelLogic.LEVEL_OFF) {
                val gIn = AudioLevelLogic.gainToDb(peak)
                // One-pole smoothing uses the 10 ms attack coefficient while the level rises and
                // the 250 ms release coefficient while it falls.
                compEnvDb = gIn + (compEnvDb - gIn) * (if (gIn > compEnvDb) envAtt else envRel)
                compGainDb = AudioLevelLogic.compressorGainDb(compEnvDb, thr, ratio)
            } else {
                compGainDb = 0f
            }
            val gComp = AudioLevelLogic.dbToGain(compGainDb)

            // --- K-weighted mean-square -> EBU R128 short-term loudness (LUFS) ---
            // LFE (sub) is excluded, shelf+HP K-weighting applies per channel; the
            // loudness AGC below only moves above GATE_LUFS, so a near-silent
            // room tone never gets pumped up.
            var ms = 0.0
            for (c in 0 until ch) {
                if (isLfe(c)) continue
                // Loudness is measured after compression but before the AGC gain, so the AGC sees
                // the compressed level.
                val kv = kHp.run(c, kShelf.run(c, buf[o + c] * gComp))
                ms += kv * kv
            }
            msLoud = ms + loudCoef * (msLoud - ms)
            // The 1e-12 floor avoids log10(0) and bottoms out at about -120.7 LUFS, which is below
            // the gate.
            val loudness = (-0.691 + 10.0 * log10(max(msLoud, 1e-12))).toFloat()
            if (loudness > AudioLevelLogic.GATE_LUFS) {
                val target = AudioLevelLogic.agcGainDb(loudness, boostLimit)
                agcDb = if (target > agcDb) {
                    min(target, agcDb + agcUpPerSample)
                } else {
                    max(target, agcDb - agcDownPerSample)
                }
            }
            // The clamp runs even while gated, so a lowered maxBoostDb takes effect at once.
            agcDb = agcDb.coerceIn(0f, boostLimit)
            val gLin = gComp * AudioLevelLogic.dbToGain(agcDb)

            // --- peak limiter + hard ceiling ---
            val pk = peak * gLin
            // Example: ceil is about 0.891, so pk = 1.2 gives gTarget of about 0.743.
            val gTarget = if (pk > ceil) ceil / pk else 1f
            // The limiter attacks instantly and releases toward gTarget with the 80 ms
            // coefficient.
            limGain = if (gTarget < limGain) gTarget else gTarget + limRel * (limGain - gTarget)
            val gFinal = gLin * limGain
            for (c in 0 until ch) {
                // This clamp keeps every output sample within ±ceil whatever the gains produced.
                buf[o + c] = (buf[o + c] * gFinal).coerceIn(-ceil, ceil)
            }
        }
    }

    private fun applySpeech() {
        speech = AudioBiquad(ch).apply {
            if (params.speechDb > 0f) peaking(sr, 2500f, 0.80f, params.speechDb)
        }
    }

    // Per-sample exponential-smoothing coefficient for a given time constant.
    private fun coef(timeSec: Float): Float = exp(-1.0 / (sr * timeSec)).toFloat()
}
