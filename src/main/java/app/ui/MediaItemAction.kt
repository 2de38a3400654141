/*
 * Turns a click on a media item into calls on the browse state. The integer kind fixed at
 * construction chooses plain selection, favoriting, opening details or starting playback, and
 * every branch acts through the given view model. MediaRowItem builds one with kind 6 for its
 * favorite button.
 */
package app.ui

import app.screen.HomeViewModel as BrowseState
import app.screen.LivePlayerDestination
import app.screen.MovieDetailsDestination
import app.screen.SeriesDetailsDestination
import app.screen.VodPlayerDestination
import com.cyratra.tv.data.MediaItemData

/** Click action for a media item; [kind] selects what happens on invoke. */
internal class MediaItemAction(
    val viewModel: BrowseState,
    val item: MediaItemData,
    val kind: Int
) : () -> Unit {
    /**
     * Kinds 0, 1, 2, 8, 10 and any unlisted value all end in onItemSelected, while kinds 3 and 5
     * both call openItem.
     */
    override operator fun invoke() {
        when (kind) {
            0 -> viewModel.onItemSelected(item)

            1 -> viewModel.onItemSelected(item)

            2 -> viewModel.onItemSelected(item)

            3 -> openItem(viewModel, item)

            4 -> {
                val item = this.item
                val viewModel = this.viewModel
                // Dispatch on the media type's position in its enum
                when (item.type.ordinal) {
                    // Ordinals 0 and 1 record the item as recent before playing it, while 2 and 3
                    // navigate without touching recents. The branch depends on enum position, so
                    // reordering the type enum changes which screen opens.
                    0 -> {
                        viewModel.addRecent(item)
                        viewModel.navigateTo(LivePlayerDestination(item))
                    }

                    1 -> {
                        viewModel.addRecent(item)
                        viewModel.navigateTo(VodPlayerDestination(item, null))
                    }

                    2 -> viewModel.navigateTo(SeriesDetailsDestination(item))
                    3 -> viewModel.navigateTo(VodPlayerDestination(item, null))
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            5 -> openItem(viewModel, item)

            6 -> viewModel.favoriteItem(item)

            7 -> {
                // Kinds 7 and 9 write the item id to selectedLiveId before navigating, so the id
                // is already set when movie details is pushed.
                val id = item.id
                viewModel.selectedLiveId.value = id
                viewModel.navigateTo(MovieDetailsDestination(item))
            }

            8 -> viewModel.onItemSelected(item)

            9 -> {
                val id = item.id
                viewModel.selectedLiveId.value = id
                viewModel.navigateTo(MovieDetailsDestination(item))
            }

            10 -> viewModel.onItemSelected(item)

            11 -> {
                val id = item.id
                viewModel.selectedSeriesId.value = id
                viewModel.navigateTo(SeriesDetailsDestination(item))
            }

            else -> viewModel.onItemSelected(item)
        }
    }
}
