package com.cyratra.tv.player

import kotlin.math.log10
import kotlin.math.max
import kotlin.math.pow

/**
 * Pure, Android-free DSP math for [AudioLevelProcessor]. Every function here is a
 * deterministic scalar transform.
 *
 * Levels are stored/compared as linear gain and decibels. Conversions:
 *   linear = 10^(dB / 20)        (gain applied to samples)
 *   dB     = 20 * log10(linear)  (event-level measurement)
 */
object AudioLevelLogic {

    /** Leveler modes and compression levels. */
    const val MODE_OFF = 0
    const val MODE_STANDARD = 1
    const val MODE_SPEECH = 2
    const val MODE_NIGHT = 3

    const val LEVEL_OFF = 0
    const val LEVEL_LIGHT = 1
    const val LEVEL_MEDIUM = 2
    const val LEVEL_STRONG = 3

    /** AGC target loudness (EBU R128) and peak ceiling. */
    const val TARGET_LUFS = -16f
    const val CEILING_DB = -1f

    /**
     * Runtime parameters the processor reads per block: maximum AGC boost,
     * compression level and speech-band boost.
     */
    data class Params(val maxBoostDb: Float, val level: Int, val speechDb: Float) {
        /**
         * Bypass holds only when boost, compression and speech lift are all off.
         */
        val bypass: Boolean get() = maxBoostDb <= 0f && level == LEVEL_OFF && speechDb <= 0f
    }

    val OFF = Params(0f, LEVEL_OFF, 0f)

    /** Gate: AGC only moves when the measured K-weighted short-term level exceeds
     *  this floor, so a near-silent room tone does not get pumped up to target. */
    const val GATE_LUFS = -50f

    /** Map a mode index (0..3) to runtime params. Pure. */
    fun params(level: Int): Params = when (level) {
        // LIGHT and MEDIUM both use compression level 2 and differ only in speech boost.
        LEVEL_LIGHT -> Params(9f, 2, 3f)
        LEVEL_MEDIUM -> Params(9f, 2, 6f)
        LEVEL_STRONG -> Params(12f, 3, 4f)
        else -> OFF
    }

    /** Linear gain -> decibels. Returns a large negative for silence (avoid -inf). */
    fun gainToDb(gain: Float): Float {
        // 1e-9 is -180 dB, so silence maps to the same floor value.
        if (gain <= 1e-9f) return -180f
        return log10(gain.toDouble()).toFloat() * 20f
    }

    /** Decibels -> linear gain. */
    fun dbToGain(db: Float): Float = 10f.pow(db / 20f)

    // --- compressor ---

    /**
     * Threshold (dB) for the selected compression [level]. 0 = off.
     */
    fun thresholdDb(level: Int): Float = when (level) {
        LEVEL_LIGHT -> -20f
        LEVEL_MEDIUM -> -26f
        LEVEL_STRONG -> -32f
        else -> 0f
    }

    /** Compression ratio per [level]. 1 = off. */
    fun ratio(level: Int): Float = when (level) {
        LEVEL_LIGHT -> 2f
        LEVEL_MEDIUM -> 3f
        LEVEL_STRONG -> 5f
        else -> 1f
    }

    /**
     * Compressor gain reduction in dB for a signal at [xDb], given downward
     * compression with [threshold] and [ratio] and a soft [knee] in dB. Returns a
     * non-positive number (attenuation only).
     */
    fun compressorGainDb(xDb: Float, threshold: Float, ratio: Float, knee: Float = 6f): Float {
        // A ratio of 1 or less disables compression, which matches thresholdDb's 0 for off.
        if (ratio <= 1f) return 0f
        val over = xDb - threshold
        val slope = 1f / ratio - 1f // negative: gain-down per dB over threshold
        // The knee spans |over| ≤ knee/2. Example: threshold -26, ratio 3 (slope -2/3), knee 6. At
        // x=-20 the gain is -4 dB, at x=-26 it is -0.5 dB, and at over=3 both branches give -2 dB.
        if (2f * over < -knee) return 0f
        if (2f * over > knee) return slope * over
        // Soft knee (quadratic blend).
        val v = over + knee / 2f
        return slope * (v * v) / (2f * knee)
    }

    // --- AGC ---

    /**
     * Target AGC boost (dB) given the measured K-weighted short-term
     * [loudnessDb] (EBU R128) and the [maxBoostDb] ceiling. Unity at target;
     * boosts quiet/dialogue up to the cap, never cuts.
     */
    fun agcGainDb(loudnessDb: Float, maxBoostDb: Float): Float =
        (TARGET_LUFS - loudnessDb).coerceIn(0f, max(0f, maxBoostDb))
}
