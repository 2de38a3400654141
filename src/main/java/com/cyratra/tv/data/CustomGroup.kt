/*
 * Immutable value pairing an id and name with a MediaType, compared field by field.
 */
package com.cyratra.tv.data

data class CustomGroup(
    val id: String,
    val name: String,
    val type: MediaType,
)
