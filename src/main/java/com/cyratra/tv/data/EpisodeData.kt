/*
 * Immutable episode record with season and episode numbers and a stream URL; image, progress and
 * watched fields have defaults.
 */
package com.cyratra.tv.data

data class EpisodeData(
    val id: String,
    val title: String,
    val description: String = "",
    val season: Int,
    val episode: Int,
    val duration: String = "",
    val imageUrl: String? = null,
    val localImageRes: Int? = null,
    val streamUrl: String,
    val progress: Float = 0f,
    val watched: Boolean = false
)
