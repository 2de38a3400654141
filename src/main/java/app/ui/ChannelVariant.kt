/*
 * Pairs a channel with a quality rank and the label shown for it.
 */
package app.ui

import com.cyratra.tv.data.MediaItemData

data class ChannelVariant(
    val channel: MediaItemData,
    val qualityRank: Int,
    val displayLabel: String,
)
