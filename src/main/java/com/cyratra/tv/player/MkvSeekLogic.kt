package com.cyratra.tv.player

import kotlin.math.pow

/**
 * Pure math for MKV seek emulation: byte-position estimates, Cluster lookup with
 * timecode parsing, and interpolation between measured points.
 */
internal object MkvSeekLogic {
    /** The landed position must not exceed target + AFTER_US. */
    const val AFTER_US = 1_500_000L

    /** The landed position must not trail the target by more than BEFORE_US. */
    const val BEFORE_US = 8_000_000L

    /** Lead subtracted from the target so byte estimates land before it. */
    const val LEAD_US = 2_000_000L

    const val MAX_HOPS = 10

    private val CLUSTER = byteArrayOf(0x1F, 0x43, 0xB6.toByte(), 0x75) // Cluster element ID
    private const val TIMECODE_ID = 0xE7                                 // Timecode element
    private const val CRC32_ID = 0xBF                                    // CRC-32 element

    /**
     * start points at the Cluster size vint. The parser skips it and an optional 6-byte CRC-32
     * element (ID, size 0x84, four data bytes), then reads Timecode as unsigned big-endian. It
     * returns null whenever a field runs past end.
     */
    private fun timecodeAfter(bs: ByteArray, end: Int, start: Int): Long? {
        val j = vintLength(bs, end, start) ?: return null
        var p = start + j
        if (p >= end) return null
        // Optional CRC-32 element (ID, size 0x84, 4 bytes) before the Timecode
        if ((bs[p].toInt() and 0xFF) == CRC32_ID) {
            if (p + 6 > end) return null
            if ((bs[p + 1].toInt() and 0xFF) != 0x84) return null
            p += 6
        }
        // The Timecode ID byte and its one-byte size come before the data.
        val dataStart = p + 2
        if (dataStart > end || (bs[p].toInt() and 0xFF) != TIMECODE_ID) return null
        p++
        val lb = bs[p].toInt() and 0xFF
        // Only a one-byte size of 1..8 bytes is accepted, so raw fits in a Long.
        if (lb !in 0x81..<0x89) return null
        val n = lb and 0x7F
        if (dataStart + n > end) return null
        var raw = 0L
        for (i in 0 until n) raw = (raw shl 8) or (bs[dataStart + i].toLong() and 0xFF)
        return raw
    }

    /** EBML vint length from its leading byte, or null when the byte is zero or the vint runs past [end]. */
    private fun vintLength(bs: ByteArray, end: Int, start: Int): Int? {
        if (start >= end) return null
        val b = bs[start].toInt() and 0xFF
        if (b == 0) return null
        // Int has 24 leading zero bits above a byte. 0x80 gives 24 - 23 = 1, 0x40 gives 2 and 0x01
        // gives 8.
        val n = b.countLeadingZeroBits() - 23
        return if (start + n > end) null else n
    }

    /** A Cluster element found at [offset] with its parsed [timecode]. */
    data class Hit(val offset: Int, val timecode: Long)

    /** A byte position paired with its media time, used to interpolate positions. */
    data class Point(val pos: Long, val timeUs: Long)

    /** True iff a verified position satisfies the entry criterion. */
    fun closeEnough(timeUs: Long, targetUs: Long): Boolean =
        timeUs <= targetUs + AFTER_US && targetUs - BEFORE_US <= timeUs

    /**
     * Linear byte estimate for [timeUs], led by [LEAD_US] and clamped to the file.
     * Returns 0 when [durationUs] or [fileSize] is not positive.
     */
    fun estimate(timeUs: Long, durationUs: Long, fileSize: Long): Long {
        if (durationUs <= 0L || fileSize <= 0L) return 0L
        // With fileSize 1_000_000, durationUs 100_000_000 and timeUs 10_000_000, clamped is
        // 8_000_000 and the result is 80_000.
        val clamped = (timeUs - LEAD_US).coerceIn(0L, durationUs)
        return (fileSize.toDouble() * clamped / durationUs.toDouble()).toLong()
            .coerceIn(0L, fileSize - 1)
    }

    /**
     * The first Cluster hit at or after [start] in [buf] before [end] whose 4-byte ID is
     * followed by a parseable Timecode (optionally after a CRC-32 element).
     */
    fun findCluster(buf: ByteArray, end: Int, start: Int = 0): Hit? {
        var i = if (start < 0) 0 else start
        // The scan moves one byte at a time. A stray ID match in payload data is rejected only
        // when no Timecode parses after it.
        while (i + 4 <= end) {
            if (buf[i] == CLUSTER[0] && buf[i + 1] == CLUSTER[1] &&
                buf[i + 2] == CLUSTER[2] && buf[i + 3] == CLUSTER[3]
            ) {
                val tc = timecodeAfter(buf, end, i + 4)
                if (tc != null) return Hit(i, tc)
            }
            i++
        }
        return null
    }

    /**
     * Byte position for [timeUs] (led by [LEAD_US]) by interpolating between the nearest
     * points that bracket it, with the file start and end as fallback anchors. When the
     * trailing measured points all lie on one side of the target, the interpolation is
     * damped on that side. Without a usable bracketing span the left anchor is returned.
     */
    fun refine(timeUs: Long, points: List<Point>, durationUs: Long, fileSize: Long): Long {
        val safeTarget = (timeUs - LEAD_US).coerceAtLeast(0L)
        val safeEnd = (fileSize - 1).coerceAtLeast(0L)
        // With empty points, only the file start and end anchors remain, giving a plain linear
        // estimate.
        val anchors = points + Point(0L, 0L) + Point(fileSize, durationUs)
        // nearest usable left anchor — the guaranteed-safe floor
        val left = anchors.filter { it.timeUs <= safeTarget }.maxByOrNull { it.timeUs }
            ?: Point(0L, 0L)
        // nearest usable RIGHT anchor (past the target and the left floor)
        val right = anchors.filter { it.timeUs > safeTarget && it.pos > left.pos }
            .minByOrNull { it.timeUs } ?: Point(fileSize, durationUs)
        // no usable bracketing span → the safe floor (extrapolation would overshoot)
        if (right.timeUs <= left.timeUs || right.pos <= left.pos) return left.pos.coerceIn(0L, safeEnd)
        // whether the latest measured point lies past the target, and how many trailing points share that side
        val pAfter = points.lastOrNull()?.let { it.timeUs > safeTarget } ?: false
        // With empty points, pAfter is false, runLen is 0 and there is no damping.
        var runLen = 0
        for (p in points.asReversed()) {
            if ((p.timeUs > safeTarget) != pAfter) break
            runLen++
        }
        // A run of 3 gives damp 0.25. A single point gives 1.0.
        val damp = if (runLen >= 2) 0.5.pow((runLen - 1).toDouble()) else 1.0
        val ratio = run {
            val r = (safeTarget - left.timeUs).toDouble()
            val l = (right.timeUs - safeTarget).toDouble()
            // Damping the near side pulls the estimate toward left after overshoots, and toward
            // right after undershoots. With r == l and damp 0.5, ratio is 1/3 or 2/3 instead of
            // 1/2.
            val near = if (pAfter) r * damp else r
            near / ((if (pAfter) l else l * damp) + near)
        }
        val byte = ((right.pos - left.pos).toDouble() * ratio + left.pos.toDouble()).toLong()
        return byte.coerceIn(0L, safeEnd)
    }
}
