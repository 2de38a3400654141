/*
 * Holds one media entry as immutable values: its identity and type, catalogue placement, remote or
 * local images, stream and playback details, episode position, viewing progress and embedded
 * episodes.
 */
package com.cyratra.tv.data

/**
 * Only id, name and type are required; absent text defaults to an empty string rather than null,
 * so readers must test for emptiness. Equality and copy cover every property, embeddedEpisodes
 * included.
 */
data class MediaItemData(
    val id: String,
    val name: String,
    val type: MediaType,
    val sourceId: String = "",
    val categoryId: String = "",
    val categoryName: String = "",
    val imageUrl: String? = null,
    val localImageRes: Int? = null,
    val backdropUrl: String? = null,
    val localBackdropRes: Int? = null,
    val streamUrl: String? = null,
    val containerExtension: String = "",
    val description: String = "",
    val rating: Double = 0.0,
    val year: String = "",
    val genre: String = "",
    val duration: String = "",
    val ageRating: String = "",
    val cast: String = "",
    val director: String = "",
    val audio: String = "",
    val subtitles: String = "",
    val trailerUrl: String = "",
    val seasonsCount: Int = 0,
    val season: Int? = null,
    val episode: Int? = null,
    val episodeTitle: String = "",
    val epgChannelId: String = "",
    val isNew: Boolean = false,
    val progress: Float = 0f,
    val watched: Boolean = false,
    val embeddedEpisodes: List<EpisodeData> = emptyList(),
)
