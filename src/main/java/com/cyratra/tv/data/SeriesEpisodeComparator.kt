/*
 * Chains onto a previous comparator and falls back to ascending episode number only when that
 * comparator reports a tie; both items must be episode data.
 */
package com.cyratra.tv.data

class SeriesEpisodeComparator<T>(
    private val previous: Comparator<T>
) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val result = previous.compare(a, b)
        if (result != 0) return result
        return compareValues(
            (a as EpisodeData).episode, (b as EpisodeData).episode
        )
    }
}
