/*
 * Handles the end of playback once the controller reports state 4. It records watched flags. When
 * nothing follows, it clears the last-played entry, pauses 120 ms, stops the controller and closes
 * the player.
 */
package app.ui

import com.cyratra.tv.data.EpisodeData
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.player.LunaPlayerController
import app.screen.HomeViewModel
import kotlinx.coroutines.delay

internal suspend fun playerExitCoroutine(
    controller: LunaPlayerController?,
    state: HomeViewModel,
    currentEpisode: EpisodeData?,
    currentMedia: MediaItemData,
    index: Int,
    episodes: List<EpisodeData>,
    nextEpisode: EpisodeData?
) {
    if (controller != null && controller.playbackState == 4) {
        if (currentEpisode == null) {
            state.repository.preferences.setWatched(currentMedia.id, true)
            state.repository.preferences.clearLastPlayedMedia()
            delay(120)
            controller.stopForExit()
            state.closePlayer()
        } else {
            state.repository.preferences.setWatched(currentEpisode.id, true)
            // The index >= 0 guard matters when index is -1: an empty list also has a lastIndex of
            // -1, and without the guard the series would be marked watched.
            if (index >= 0 && index == episodes.lastIndex) {
                state.repository.preferences.setWatched(currentMedia.id, true)
            }
            // When a next episode exists, the player is left open.
            if (nextEpisode == null) {
                state.repository.preferences.clearLastPlayedMedia()
                delay(120)
                controller.stopForExit()
                state.closePlayer()
            }
        }
    }
}
