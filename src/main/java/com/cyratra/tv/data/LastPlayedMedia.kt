/*
 * Records the most recent playback: media type, item, optional episode, and a timestamp that
 * defaults to creation time.
 */
package com.cyratra.tv.data

data class LastPlayedMedia(
    val type: MediaType,
    val itemId: String,
    val episodeId: String? = null,
    val timestamp: Long = System.currentTimeMillis()
)
