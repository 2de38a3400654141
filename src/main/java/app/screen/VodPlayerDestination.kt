package app.screen

import com.cyratra.tv.data.EpisodeData
import com.cyratra.tv.data.MediaItemData

/**
 * Destination key for the VOD player.
 *
 * [episode] may be null.
 */
data class VodPlayerDestination(val item: MediaItemData, val episode: EpisodeData?) : Screen {
    /**
     * A null episode prints as "episode=null". Equality includes episode, so one item with
     * different episodes gives unequal keys.
     */
    override fun toString(): String = "VodPlayer(item=$item, episode=$episode)"
}
