package app.ui

import app.screen.HomeViewModel as LunaController
import com.cyratra.tv.data.MediaItemData

internal class MediaPlaybackCoroutine(
    receiverState: LunaController,
    itemData: MediaItemData,
    val opcode: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    val receiverState: LunaController = receiverState
    val itemData: MediaItemData = itemData
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Opcode 0 loads movie details; any other value loads series details.
        when (opcode) {
            0 -> receiverState.loadMovieDetails(itemData)
            else -> receiverState.loadSeriesDetails(itemData)
        }
    }
}
