/*
 * Orders episode data by season number ascending, and fails on any other type.
 */
package com.cyratra.tv.data

class SeriesSeasonComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(
        (a as EpisodeData).season, (b as EpisodeData).season
    )
}
