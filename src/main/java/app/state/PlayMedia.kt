package app.state

import com.cyratra.tv.data.MediaItemData

/**
 * Action sent to HomeViewModel.onAction: play this live channel.
 */
data class PlayMedia(val channel: MediaItemData)
