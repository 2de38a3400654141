/*
 * Starts playback of a series. It turns loading on, obtains details, picks an episode according to
 * restart or resume, updates stored progress and pushes a VOD player destination. Loading and
 * errorMessage report the outcome to the caller, and visible is set false before navigation.
 */
package app.ui

import androidx.compose.runtime.MutableState
import com.cyratra.tv.data.EpisodeData
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.SeriesDetails
import app.screen.HomeViewModel as BrowseState
import app.screen.VodPlayerDestination
import java.util.TreeMap

internal suspend fun seriesPlaybackCoroutine(
    preloadedDetails: SeriesDetails?,
    state: BrowseState,
    media: MediaItemData,
    restart: Boolean,
    fallbackEpisode: EpisodeData?,
    resume: Boolean,
    resetSeries: Boolean,
    loading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    visible: MutableState<Boolean>
) {
    val detail = true
    loading.value = detail
    errorMessage.value = null
    val details = preloadedDetails ?: state.loadSeriesDetails(media)
    // TreeMap orders seasons by key, so the flattened episodes follow season order.
    val orderedEpisodes = details?.episodesBySeason?.let { TreeMap(it).values }?.flatten() ?: emptyList()
    if (details == null || orderedEpisodes.isEmpty()) {
        errorMessage.value = "A fonte não retornou episódios reproduzíveis para esta série."
        loading.value = false
        return
    }
    val lastEpisodeId = state.repository.preferences.lastEpisodeId(media.id)
    val lastEpisode = orderedEpisodes.firstOrNull { it.id == lastEpisodeId }
    // Restart prefers the last-played episode, then fallbackEpisode if it is in the list, then the
    // first episode.
    val episode = if (restart) {
        lastEpisode ?: (if (fallbackEpisode != null) orderedEpisodes.firstOrNull { it.id == fallbackEpisode.id } else null) ?: orderedEpisodes.first()
    } else if (resume) {
        if (lastEpisode != null) {
            val saved = state.repository.preferences.playbackState(lastEpisode.id)
            val idx = orderedEpisodes.indexOfFirst { it.id == lastEpisode.id }
            // Example: if the last episode is at index 2, is watched and has no saved progress,
            // index 3 is chosen. If index 2 is the final episode, index 2 stays.
            if (!state.repository.preferences.isWatched(lastEpisode.id) || saved.hasProgress || idx < 0) lastEpisode else orderedEpisodes.getOrNull(idx + 1) ?: lastEpisode
        } else orderedEpisodes.first()
    } else orderedEpisodes.first()
    // Restart resets the chosen episode's saved playback state and watched flag, and resetSeries
    // also unmarks the series.
    if (restart) {
        state.repository.preferences.resetPlaybackState(episode.id)
        state.repository.preferences.setWatched(episode.id, false)
        if (resetSeries) state.repository.preferences.setWatched(media.id, false)
        state.repository.preferences.setLastEpisodeId(media.id, episode.id)
    }
    visible.value = false
    state.addRecent(media)
    state.repository.preferences.setLastEpisodeId(media.id, episode.id)
    state.pushDetail(VodPlayerDestination(details.series, episode))
    loading.value = false
}
