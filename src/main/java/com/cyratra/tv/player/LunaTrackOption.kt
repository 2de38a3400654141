/*
 * Pairs a media3 track group and index with a label.
 */
package com.cyratra.tv.player

import androidx.media3.common.Tracks

data class LunaTrackOption(
    val key: String,
    val label: String,
    val group: Tracks.Group,
    val trackIndex: Int,
    val language: String? = null,
)
