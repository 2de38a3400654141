/*
 * Holds a profile's id, its display name and the index of its chosen avatar.
 */
package com.cyratra.tv.data

data class UserProfile(
    val id: String,
    val name: String,
    val avatarIndex: Int
)
