package app.screen

import com.cyratra.tv.data.MediaItemData

/**
 * Destination key for the Series details screen.
 */
data class SeriesDetailsDestination(val item: MediaItemData) : Screen {
    /**
     * The label ends in "Screen", unlike the other destinations. Equality uses item only.
     */
    override fun toString(): String = "SeriesDetailsScreen(item=$item)"
}
