/*
 * Immutable guide entry for one channel; start and end default to 0.
 */
package com.cyratra.tv.data

data class EpgProgram(
    val channelId: String,
    val title: String,
    val description: String = "",
    val startMillis: Long = 0L,
    val endMillis: Long = 0L
)
