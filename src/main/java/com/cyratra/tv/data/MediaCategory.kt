/*
 * Holds a category's id, its display name and the media type it belongs to.
 */
package com.cyratra.tv.data

data class MediaCategory(
    val id: String,
    val name: String,
    val type: MediaType
)
