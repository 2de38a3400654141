/*
 * Runs a selection callback whose behaviour is picked by the integer code given at construction.
 * Code 0 maps a streaming platform to the first movie or series category whose name matches one of
 * its keywords. Code 1 opens the chosen media item, and any other code opens it in the live
 * player. All state lives in the shared view model, so the callback itself holds none.
 */
package app.ui

import app.screen.HomeViewModel
import app.screen.Destination
import app.screen.LivePlayerDestination
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.MediaType
import app.tv.ui.StreamingPlatform

internal class CategorySelector(
    private val lambda: Int,
    private val browse: HomeViewModel,
) : (Any?) -> Unit {
    override fun invoke(option: Any?) {
        when (lambda) {
            0 -> {
                val target = option as StreamingPlatform
                val kw = target.searchKeywords
                // Movie categories are tried before series, so a platform whose keywords match
                // both goes to movies; matching is a case-insensitive substring test, e.g. keyword
                // "kids" matches a category named "Kids Movies".
                val movieCat =
                    browse.buildCategories(MediaType.MOVIE).firstOrNull { cat ->
                        kw.any { cat.name.contains(it, true) }
                    }
                if (movieCat != null) {
                    browse.selectMovieCategory(movieCat.id)
                    browse.selectDestination(Destination.MOVIES)
                } else {
                    val seriesCat =
                        browse.buildCategories(MediaType.SERIES).firstOrNull { cat ->
                            kw.any {
                                cat.name.contains(
                                    it,
                                    true,
                                )
                            }
                        }
                    if (seriesCat != null) {
                        browse.selectSeriesCategory(seriesCat.id)
                        browse.selectDestination(Destination.SERIES)
                    } else {
                        // When neither type has a match, only the busy flag is set and the
                        // destination stays unchanged.
                        browse.setBusy(true)
                    }
                }
            }
            1 -> navigateToMediaItem(browse, option as MediaItemData)
            else -> browse.navigateTo(LivePlayerDestination(option as MediaItemData))
        }
    }
}
