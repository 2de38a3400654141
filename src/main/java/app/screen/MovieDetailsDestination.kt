package app.screen

import com.cyratra.tv.data.MediaItemData

/**
 * Destination key for the Movies details screen.
 */
data class MovieDetailsDestination(val item: MediaItemData) : Screen {
    /**
     * Only toString is overridden. Equality and hashCode come from item.
     */
    override fun toString(): String = "MovieDetails(item=$item)"
}
