/*
 * Bundles category and item lists for live, movies and series, each empty by default.
 */
package com.cyratra.tv.data

data class Catalog(
    val liveCategories: List<MediaCategory> = emptyList(),
    val movieCategories: List<MediaCategory> = emptyList(),
    val seriesCategories: List<MediaCategory> = emptyList(),
    val live: List<MediaItemData> = emptyList(),
    val movies: List<MediaItemData> = emptyList(),
    val series: List<MediaItemData> = emptyList()
) {
    /**
     * Builds a new list on every access, in live, movies, series order.
     */
    val all: List<MediaItemData>
        get() = live + movies + series
}
