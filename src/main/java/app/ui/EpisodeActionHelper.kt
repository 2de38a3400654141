package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import app.screen.BrowseState
import app.tv.ui.LocalCardFocusEnabled
import app.tv.ui.ResumeDialog
import app.tv.ui.clickableFocusBorder
import app.ui.theme.TextMuted
import com.cyratra.tv.data.EpisodeData
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.SeriesDetails
import java.util.TreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun EpisodeCard(
    episode: EpisodeData,
    onClick: () -> Unit,
) {
    clickableFocusBorder(
        onClick = onClick,
        modifier = Modifier.width(176.dp).height(146.dp),
        cornerRadius = 9,
        scale = 1.02f,
        showBorder = false,
    ) { _ ->
        EpisodeCardContent(episode)
    }
}

@Composable
fun SeriesDetailContent(
    state: BrowseState,
    item: MediaItemData,
) {
    val repository = state.repository
    LaunchedEffect(item.id) {
        state.loadSeriesDetails(item)
    }
    // Only use the loaded details when they belong to this item.
    val seriesDetails = state.seriesDetails.value?.takeIf { it.series.id == item.id }
    // These states are keyed on item.id, so they reset when another series is shown.
    val isFavorite = remember(item.id) { mutableStateOf(state.isFavorite(item)) }
    val focusRequester = remember { FocusRequester() }
    val scope = rememberCoroutineScope()
    val isLoading = remember(item.id) { mutableStateOf(false) }
    val loadError = remember(item.id) { mutableStateOf<String?>(null) }
    LaunchedEffect(item.id) {
        focusRequester.requestFocus()
    }
    val series = seriesDetails?.series ?: item
    // The TreeMap orders seasons by key, so flattening lists episodes season by season. Before the
    // details load there are no episodes at all.
    val episodesBySeason = seriesDetails?.episodesBySeason?.let { TreeMap(it) } ?: emptyMap()
    val orderedEpisodes = episodesBySeason.values.flatten()
    val firstEpisode = orderedEpisodes.firstOrNull()
    val rememberedEpisode = repository.preferences.lastEpisodeId(item.id)
    val rememberedEpisodeData = orderedEpisodes.firstOrNull { it.id == rememberedEpisode }
    val rememberedState = rememberedEpisodeData?.let { repository.preferences.playbackState(it.id) }
    val rememberedIndex = rememberedEpisodeData?.let { current ->
        orderedEpisodes.indexOfFirst { it.id == current.id }
    } ?: -1
    // Continue the last episode, or move to the next one once it was watched to the end.
    val playEpisode = when {
        // A remembered id that matches no loaded episode also starts from the first one, and the
        // result is null when there are no episodes.
        rememberedEpisodeData == null -> firstEpisode
        rememberedState?.hasProgress == true -> rememberedEpisodeData
        repository.preferences.isWatched(rememberedEpisodeData.id) && rememberedIndex >= 0 -> {
            // When the watched episode is the last one there is no next episode, so it is
            // replayed. For example, with 5 episodes and index 4 watched, index 5 does not exist
            // and index 4 is used.
            orderedEpisodes.getOrNull(rememberedIndex + 1) ?: rememberedEpisodeData
        }
        else -> rememberedEpisodeData
    }
    val itemState = repository.preferences.playbackState(item.id)
    val watched = repository.preferences.isWatched(item.id)
    // Resuming needs a stored last-episode id, a series not marked watched and some episode to
    // play.
    val canResume = !rememberedEpisode.isBlank() && !watched && playEpisode != null
    val showResumeDialog = remember(item.id) { mutableStateOf(false) }
    // Keyed on the season count so it runs again once the details arrive. The dialog only opens
    // after the details have loaded.
    LaunchedEffect(item.id, seriesDetails?.episodesBySeason?.size) {
        if (seriesDetails != null && canResume && !watched) {
            showResumeDialog.value = true
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // Cards cannot take focus while the dialog is open, so focus stays in the dialog.
        CompositionLocalProvider(LocalCardFocusEnabled provides !showResumeDialog.value) {
            SeriesDetailBody(
                state,
                episodesBySeason,
                series,
                item,
                loadError,
                canResume,
                watched,
                showResumeDialog,
                isLoading,
                scope,
                seriesDetails,
                playEpisode,
                focusRequester,
                isFavorite,
            )
        }
        if (showResumeDialog.value) {
            ResumeDialog(
                name = series.name,
                fraction = rememberedState?.fraction ?: itemState.fraction,
                isWatched = watched,
                canPlay = canResume,
                onPlay = {
                    launchDetailsLoad(
                        scope, isLoading, seriesDetails, state, item, playEpisode, watched,
                        loadError, showResumeDialog, resume = true,
                    )
                },
                onStartOver = {
                    launchDetailsLoad(
                        scope, isLoading, seriesDetails, state, item, playEpisode, watched,
                        loadError, showResumeDialog, restart = true,
                    )
                },
                onDismiss = { showResumeDialog.value = false },
            )
        }
    }
}

/**
 * Each caller here sets only one of resume or restart.
 */
fun launchDetailsLoad(
    scope: CoroutineScope,
    isLoading: MutableState<Boolean>,
    seriesDetails: SeriesDetails?,
    state: BrowseState,
    item: MediaItemData,
    episode: EpisodeData?,
    isWatched: Boolean,
    loadError: MutableState<String?>,
    showResumeDialog: MutableState<Boolean>,
    resume: Boolean = false,
    restart: Boolean = false,
) {
    // Ignore repeated requests while one is still running.
    if (isLoading.value) return
    scope.launch {
        playSeriesEpisode(
            seriesDetails, state, item, restart, episode, resume, isWatched,
            isLoading, loadError, showResumeDialog,
        )
    }
}

@Composable
fun MetadataRow(rating: Double, year: String, seasonCount: Int, genres: String) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xB50B1322))
            .padding(horizontal = 10.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("\u2605", color = Color(0xFFFFC53D), fontSize = 12.sp, fontWeight = FontWeight.Bold)
        // A rating of zero or below shows as N/A. Without an explicit locale the decimal separator
        // follows the device, for example 7,5 or 7.5.
        Text(
            if (rating > 0.0) String.format("%.1f", rating) else "N/A",
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text("IMDb", color = Color(0xFFFFD34D), fontSize = 11.sp, fontWeight = FontWeight.Bold)
        if (!year.isBlank()) {
            Text(year, color = Color(0xFFD0D8E2), fontSize = 11.sp)
        }
        if (seasonCount > 0) {
            Text("$seasonCount temporadas", color = Color(0xFFD0D8E2), fontSize = 11.sp)
        }
        // The "Não informado" placeholder is hidden, as are blank genres.
        if (!genres.isBlank() && genres != "Não informado") {
            Text(
                genres,
                color = TextMuted,
                fontSize = 10.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

// Turns a list serialized like ["a", "b"] into plain text, or returns the fallback when nothing is left.
fun normalizeList(value: String?, fallback: String): String {
    val raw = value.orEmpty().trim()
    if (raw.isBlank()) return fallback
    // For example, ["Drama", null] becomes Drama, and [] becomes the fallback.
    return raw.removePrefix("[")
        .removeSuffix("]")
        .replace("\"", "")
        .replace("null", "", ignoreCase = true)
        .replace("[]", "")
        .trim(' ', ',', ';')
        .ifBlank { fallback }
}
