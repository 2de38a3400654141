/*
 * Holds one series with its episodes grouped by season number and descriptive credit fields.
 */
package com.cyratra.tv.data

data class SeriesDetails(
    val series: MediaItemData,
    val episodesBySeason: Map<Int, List<EpisodeData>> = emptyMap(),
    val cast: String = "",
    val director: String = "",
    val audio: String = "",
    val subtitles: String = ""
)
