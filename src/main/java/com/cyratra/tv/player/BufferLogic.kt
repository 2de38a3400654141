package com.cyratra.tv.player

/**
 * Pure decisions for the player's adaptive buffer level. Kept free of Android
 * types so they're unit-testable on the JVM.
 */
object BufferLogic {
    /** Continuous error-free playback needed before a stretch counts as clean. */
    const val CLEAN_MS = 120_000L

    /** Number of clean playbacks in a row after which the auto level steps down. */
    const val RELAX_AFTER = 5

    /**
     * A playback just finished. In auto mode (0) with a raised level, clean runs are
     * counted and the level drops by one after [RELAX_AFTER] of them.
     * Returns `[level, cleanRuns]`.
     */
    fun afterPlayback(mode: Int, level: Int, cleanRuns: Int, clean: Boolean): IntArray {
        if (mode == 0 && level > 0) {
            // An unclean run keeps the count rather than resetting it.
            if (!clean) return intArrayOf(level, cleanRuns)
            val runs = cleanRuns + 1
            // Reaching RELAX_AFTER drops the level by one and restarts the count.
            if (runs >= RELAX_AFTER) return intArrayOf(level - 1, 0)
            return intArrayOf(level, runs)
        }
        // Outside auto-with-raised-level, the count is zeroed and a negative level is floored to
        // 0.
        return intArrayOf(if (level < 0) 0 else level, 0)
    }

    /** Raises the auto level by one (auto mode only), capped at 2. */
    fun bump(mode: Int, level: Int): Int {
        // Outside auto mode the level is returned unchanged.
        if (mode == 0 && level + 1 > 2) return 2
        return if (mode == 0) level + 1 else level
    }

    /** Byte limit derived from the stream rate, never below [floor], capped at 64 MB. */
    fun byteLimit(floor: Int, rate: Long): Int {
        // A non-positive floor is returned unchanged, with no rate-based limit.
        if (floor <= 0) return floor
        // The integer division comes first, so a rate of 10,000,000 gives 1,200,000. The cap is
        // 67,108,864.
        return max(floor.toLong(), min(rate / 100 * 12, 64L * 1024 * 1024)).toInt()
    }

    /** True once playback has run for [CLEAN_MS] since [cleanSince] without interruption. */
    fun isClean(cleanSince: Long, now: Long, interrupted: Boolean): Boolean =
        cleanSince > 0L && !interrupted && now - cleanSince >= CLEAN_MS

    /** Effective buffer level: mode 0 uses [autoLevel] (0..2), modes 1 and 2 map to 0 and 1, others to 2. */
    fun level(mode: Int, autoLevel: Int): Int = when (mode) {
        0 -> autoLevel.coerceIn(0, 2)
        1 -> 0
        2 -> 1
        else -> 2
    }

    /**
     * Scales the five [base] buffer settings for [level]; the last entry is a byte
     * count (capped at 64 MB when positive).
     */
    fun scale(base: IntArray, level: Int): IntArray {
        // At level 0 the same array is returned, not a copy.
        if (level <= 0) return base
        // Example: level 2 gives factor 3, and adds 4000 and 8000 to the third and fourth entries.
        val factor = level + 1
        val bytes = base[4]
        // The multiplication is done in Long so it cannot overflow Int before the cap.
        val scaledBytes = if (bytes > 0) min(bytes.toLong() * factor, 64L * 1024 * 1024).toInt() else bytes
        return intArrayOf(
            base[0] * factor,
            base[1] * factor,
            level * 2000 + base[2],
            level * 4000 + base[3],
            scaledBytes,
        )
    }

    /**
     * These Long helpers serve byteLimit.
     */
    private fun max(a: Long, b: Long): Long = kotlin.math.max(a, b)

    private fun min(a: Long, b: Long): Long = kotlin.math.min(a, b)
}
