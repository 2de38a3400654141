package app.screen

import com.cyratra.tv.data.MediaItemData

/**
 * Destination key for the Live player.
 */
data class LivePlayerDestination(val item: MediaItemData) : Screen {
    /**
     * The printed label differs from the class name. Equality still comes from item alone.
     */
    override fun toString(): String = "LivePlayer(item=$item)"
}
