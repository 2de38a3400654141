package app.ui

import app.controller.LunaController
import com.cyratra.tv.data.MediaItemData

class MediaPlaybackCoroutine(
    receiverState: LunaController,
    itemData: MediaItemData,
    val opcode: Int
) : suspend (v6.x_2) -> Unit {
    val receiverState: LunaController = receiverState
    val itemData: MediaItemData = itemData
    override suspend fun invoke(scope: v6.x_2) {
        // Opcode 0 loads movie details; any other value loads series details.
        when (opcode) {
            0 -> receiverState.loadMovieDetails(itemData)
            else -> receiverState.loadSeriesDetails(itemData)
        }
    }
}
