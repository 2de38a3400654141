/*
 * Runs the action for a click on a media item, chosen by kind: 0 plays the item, 1 opens its
 * details, 3 selects it, and any other value plays its trailer. For kinds 0 and 1 the item type's
 * ordinal picks the destination. A featured movie entry with no stream of its own is swapped for a
 * movie from the navigator's current list before navigating.
 */
package app.ui

import app.screen.HomeViewModel as BrowseState
import app.screen.LivePlayerDestination
import app.screen.MovieDetailsDestination
import app.screen.SeriesDetailsDestination
import app.screen.VodPlayerDestination
import com.cyratra.tv.data.MediaItemData

internal class MediaItemClickAction(private val item: MediaItemData, private val navigator: BrowseState, private val kind: Int) : () -> Unit {

    /**
     * Same as the primary constructor with the first two arguments swapped, so either order builds
     * the same action.
     */
    constructor(navigator: BrowseState, item: MediaItemData, kind: Int) : this(item, navigator, kind)

    override fun invoke() {
        when (kind) {
            0 -> {
                var target = item
                // Ordinal 0 opens the live player, 2 opens series details, and 3 goes straight to
                // the VOD player. Only 1 takes the featured-entry path below.
                when (target.type.ordinal) {
                    0 -> navigator.navigateTo(LivePlayerDestination(target))
                    1 -> {
                        // A featured entry without a stream of its own plays a matching movie instead
                        val streamUrl = target.streamUrl
                        if ((streamUrl == null || streamUrl.isBlank()) && target.id.startsWith("featured-", false)) {
                            // The first movie whose name contains the fixed fragment, ignoring
                            // case, wins. Without one the first movie is used, and if the list is
                            // empty the featured entry itself goes through unchanged.
                            val match = navigator.uiState.movies.firstOrNull { it.name.contains("Homem-Aranha", true) }
                            if (match == null) {
                                val first = navigator.uiState.movies.firstOrNull()
                                if (first != null) {
                                    target = first
                                }
                            } else {
                                target = match
                            }
                        }
                        navigator.navigateTo(VodPlayerDestination(target, null))
                    }
                    2 -> navigator.navigateTo(SeriesDetailsDestination(target))
                    3 -> navigator.navigateTo(VodPlayerDestination(target, null))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                var target = item
                when (target.type.ordinal) {
                    0 -> navigator.navigateTo(LivePlayerDestination(target))
                    1 -> {
                        // A featured entry without a stream of its own opens a matching movie instead
                        val streamUrl = target.streamUrl
                        if ((streamUrl == null || streamUrl.isBlank()) && target.id.startsWith("featured-", false)) {
                            val match = navigator.uiState.movies.firstOrNull { it.name.contains("Homem-Aranha", true) }
                            if (match == null) {
                                val first = navigator.uiState.movies.firstOrNull()
                                if (first != null) {
                                    target = first
                                }
                            } else {
                                target = match
                            }
                        }
                        // Unlike kind 0, a movie here opens its details page rather than the
                        // player.
                        navigator.navigateTo(MovieDetailsDestination(target))
                    }
                    2 -> navigator.navigateTo(SeriesDetailsDestination(target))
                    3 -> navigator.navigateTo(VodPlayerDestination(target, null))
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> navigator.selectItem(item)
            else -> {
                val baseItem = item
                // For id 42 named X, the copy has id trailer-42, name Trailer • X, and streamUrl
                // set to trailerUrl. Every other field is kept from the original.
                val featuredItem = baseItem.copy(
                    id = "trailer-${baseItem.id}",
                    name = "Trailer • ${baseItem.name}",
                    streamUrl = baseItem.trailerUrl,
                )
                navigator.navigateTo(VodPlayerDestination(featuredItem, null))
            }
        }
    }
}
