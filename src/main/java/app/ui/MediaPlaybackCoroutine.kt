/*
 * A suspending block that loads details for one media item through the view model. Opcode 0 loads
 * movie details, and any other opcode loads series details.
 */
package app.ui

import app.screen.HomeViewModel
import com.cyratra.tv.data.MediaItemData

internal class MediaPlaybackCoroutine(
    val receiverState: HomeViewModel,
    val itemData: MediaItemData,
    val opcode: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        when (opcode) {
            0 -> receiverState.loadMovieDetails(itemData)
            else -> receiverState.loadSeriesDetails(itemData)
        }
    }
}
