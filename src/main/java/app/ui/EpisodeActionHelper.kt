/*
 * Renders the series detail screen. SeriesDetailContent picks the episode to offer from saved
 * preferences and the loaded details. It opens a resume dialog once a saved episode can be
 * continued, and hands layout to SeriesDetailBody. The dialog buttons go through
 * launchDetailsLoad, which launches seriesPlaybackCoroutine in the screen's scope. Loading, error,
 * dialog and favourite flags live in MutableState remembered per item id and are passed down by
 * reference, so children and coroutines update the same values. Smaller composables draw a season
 * row of episode cards, a metadata row and action buttons.
 */
@file:JvmName("SeriesUiKt")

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
import androidx.compose.runtime.currentComposer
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
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import app.data.sports.ThemeState
import app.tv.ui.MediaItemImage
import coil3.compose.AsyncImage
import app.screen.HomeViewModel as BrowseState
import app.tv.ui.FocusClickable.borderStyle as LocalCardFocusEnabled
import app.tv.ui.ResumeDialog
import app.tv.ui.FocusCard
import app.data.sports.ThemeState.MUTED_TEXT as TextMuted
import com.cyratra.tv.data.EpisodeData
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.SeriesDetails
import java.util.TreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Fixed 176x146dp card with no glow; at focusedScale 1.02 it grows to about 149dp tall, which
 * still fits the 152dp LazyRow in SeasonSection.
 */
@Composable
fun EpisodeCard(
    episode: EpisodeData,
    onClick: () -> Unit,
) {
    FocusCard(
        onClick = onClick,
        modifier = Modifier.width(176.dp).height(146.dp),
        cornerRadius = 9,
        focusedScale = 1.02f,
        glow = false,
    ) { _ ->
        EpisodeCardContent(episode)
    }
}

@Composable
internal fun SeriesDetailContent(
    state: BrowseState,
    item: MediaItemData,
) {
    val repository = state.repository
    // Keyed only on item.id, so the block built here runs once per item; new block instances from
    // later recompositions are ignored until the id changes.
    LaunchedEffect(item.id, block = MediaPlaybackCoroutine(state, item, 1))
    // Only use the loaded details when they belong to this item.
    val seriesDetails = state.seriesDetails.value?.takeIf { it.series.id == item.id }
    // Seeded once per item from state.isFavorite; later changes in state are not read back unless
    // the item id changes.
    val isFavorite = remember(item.id) { mutableStateOf(state.isFavorite(item)) }
    val focusRequester = remember { FocusRequester() }
    val scope = rememberCoroutineScope()
    // The loading and error flags reset when the item id changes; both go to the body and to
    // launchDetailsLoad.
    val isLoading = remember(item.id) { mutableStateOf(false) }
    val loadError = remember(item.id) { mutableStateOf<String?>(null) }
    // Runs once per item id; the requester is passed to the body, where it must be attached to a
    // focusable node for the request to take effect.
    LaunchedEffect(item.id) {
        focusRequester.requestFocus()
    }
    // Until details for this item load, the item itself is used as the series.
    val series = seriesDetails?.series ?: item
    // TreeMap sorts seasons by number, so flattening keeps season order and each season's list
    // order; e.g. {2:[a], 1:[b, c]} flattens to [b, c, a]. Before details load the map is empty
    // and no episode can be chosen.
    val episodesBySeason = seriesDetails?.episodesBySeason?.let { TreeMap(it) } ?: emptyMap()
    val orderedEpisodes = episodesBySeason.values.flatten()
    val firstEpisode = orderedEpisodes.firstOrNull()
    // Saved episode id for this series; blank means none was saved, which canResume checks.
    val rememberedEpisode = repository.preferences.lastEpisodeId(item.id)
    val rememberedEpisodeData = orderedEpisodes.firstOrNull { it.id == rememberedEpisode }
    val rememberedState = rememberedEpisodeData?.let { repository.preferences.playbackState(it.id) }
    // Position of the saved episode in the flattened order, used to step to the following one; -1
    // when no saved episode was found.
    val rememberedIndex = rememberedEpisodeData?.let { current ->
        orderedEpisodes.indexOfFirst { it.id == current.id }
    } ?: -1
    // Continue the last episode, or move to the next one once it was watched to the end.
    val playEpisode = when {
        // If no saved episode is among the loaded ones, play starts at the first episode, or is
        // null while nothing is loaded.
        rememberedEpisodeData == null -> firstEpisode
        // Saved progress is checked before the watched mark, so a partly played episode is
        // continued even if it is also marked watched.
        rememberedState?.hasProgress == true -> rememberedEpisodeData
        // Example: a watched saved episode at index 2 of 10 yields index 3; if it is the last
        // episode, getOrNull returns null and the saved one is offered again.
        repository.preferences.isWatched(rememberedEpisodeData.id) && rememberedIndex >= 0 -> {
            orderedEpisodes.getOrNull(rememberedIndex + 1) ?: rememberedEpisodeData
        }
        else -> rememberedEpisodeData
    }
    // Series-level saved state, used only as the dialog's fraction when the saved episode has no
    // state.
    val itemState = repository.preferences.playbackState(item.id)
    // A series marked watched turns resuming off; the flag also goes to the dialog and the
    // playback coroutine.
    val watched = repository.preferences.isWatched(item.id)
    // Resuming needs a saved episode id, an unwatched series and a chosen episode, which may be
    // the next one rather than the saved one.
    val canResume = !rememberedEpisode.isBlank() && !watched && playEpisode != null
    val showResumeDialog = remember(item.id) { mutableStateOf(false) }
    // Keyed on item id and season count, so it runs again when details arrive and the count goes
    // from null to a number. It only ever opens the dialog; closing is left to onDismiss and to
    // code that receives showResumeDialog.
    LaunchedEffect(item.id, seriesDetails?.episodesBySeason?.size) {
        if (seriesDetails != null && canResume && !watched) {
            showResumeDialog.value = true
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // Provides false exactly while the resume dialog is shown and true otherwise to everything
        // inside the body.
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
        // Declared after the body inside the Box, so the dialog is drawn on top of it.
        if (showResumeDialog.value) {
            // Both buttons pass the same captured episode and state to launchDetailsLoad and
            // differ only in which flag is true. The fraction prefers the saved episode's progress
            // over the series item's.
            ResumeDialog(
                name = series.name,
                fraction = rememberedState?.fraction ?: itemState.fraction,
                watched = watched,
                hasProgress = canResume,
                onResume = {
                    launchDetailsLoad(
                        scope, isLoading, seriesDetails, state, item, playEpisode, watched,
                        loadError, showResumeDialog, resume = true,
                    )
                },
                onRestart = {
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
 * Holds only a guard and a launch. isLoading is read here but not set, so a second call is blocked
 * only once code holding that flag has set it. The coroutine runs in the caller's scope, which
 * SeriesDetailContent gets from rememberCoroutineScope, so leaving the screen cancels it. resume
 * and restart both default to false.
 */
internal fun launchDetailsLoad(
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
        seriesPlaybackCoroutine(
            seriesDetails, state, item, restart, episode, resume, isWatched,
            isLoading, loadError, showResumeDialog,
        )
    }
}

/**
 * The rating uses one decimal in the default locale, e.g. 7.25 shows 7.3 (7,3 where commas are
 * decimal marks); zero or below shows N/A while the IMDb label stays. Year, season count and
 * genres appear only when present, and genres are hidden when equal to "Não informado" and cut to
 * one line.
 */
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
    // Null, empty and whitespace-only input return the fallback before any parsing.
    if (raw.isBlank()) return fallback
    // Steps run in order: one outer bracket pair, all quotes, every case-insensitive null,
    // leftover empty pairs, then edge spaces, commas and semicolons. For example, ["Drama",
    // "Crime"] becomes Drama, Crime, while [null] and [] end up blank and return the fallback.
    return raw.removePrefix("[")
        .removeSuffix("]")
        .replace("\"", "")
        .replace("null", "", ignoreCase = true)
        .replace("[]", "")
        .trim(' ', ',', ';')
        .ifBlank { fallback }
}

/**
 * Corpo da tela da série (conteúdo do CompositionLocalProvider de [SeriesDetailContent]): fundo,
 * título, metadados, botões e as temporadas com seus episódios.
 */
@Composable
internal fun SeriesDetailBody(
    state: BrowseState,
    episodesBySeason: Map<Int, List<EpisodeData>>,
    series: MediaItemData,
    item: MediaItemData,
    loadError: MutableState<String?>,
    canResume: Boolean,
    watched: Boolean,
    showResumeDialog: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    scope: CoroutineScope,
    seriesDetails: SeriesDetails?,
    playEpisode: EpisodeData?,
    focusRequester: FocusRequester,
    isFavorite: MutableState<Boolean>,
) {
    // O corpo compilado está em SeriesDetailContent.java.
    SeriesDetailContent(state, episodesBySeason, series, item, loadError, canResume, watched, showResumeDialog, isLoading, scope, seriesDetails, playEpisode, focusRequester, isFavorite)
        .invoke(currentComposer, 0)
}

/** Cabeçalho da temporada e a fileira dos seus episódios, com o progresso salvo de cada um. */
@Composable
internal fun SeasonSection(
    episodes: List<EpisodeData>,
    state: BrowseState,
    season: Int?,
    media: MediaItemData,
    current: MediaItemData,
) {
    val repository = state.repository
    // Copies each episode with progress and watched taken from preferences, so cards show the
    // saved values rather than those in the loaded list; this is redone on every recomposition.
    val seasonEpisodes = episodes.map { episode ->
        episode.copy(
            progress = repository.preferences.playbackState(episode.id).fraction,
            watched = repository.preferences.isWatched(episode.id),
        )
    }
    Column {
        // A temporada 0 é "Especiais".
        Text(
            text = if (season == null || season != 0) "Temporada $season" else "Especiais",
            color = ThemeState.MUTED_TEXT,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(Modifier.height(7.dp))
        LazyRow(modifier = Modifier.height(152.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Episode ids are the item keys, so they must be unique within a season because
            // LazyRow rejects duplicate keys.
            items(seasonEpisodes, key = { it.id }) { episode ->
                EpisodeCard(episode) {
                    // current is added to recents first, then the episode is opened against media;
                    // both come from the caller.
                    state.addRecent(current)
                    state.openEpisode(media, episode)
                }
            }
        }
    }
}

/** Miniatura do episódio com número, título, progresso e selo de assistido. */
@Composable
fun EpisodeCardContent(episode: EpisodeData) {
    Column(Modifier.fillMaxSize().background(Color(0xFF111A2B))) {
        Box(Modifier.fillMaxWidth().height(96.dp)) {
            // With no image URL, the 96dp area shows only the card background behind the badge and
            // bar.
            if (!episode.imageUrl.isNullOrBlank()) {
                AsyncImage(
                    model = episode.imageUrl,
                    contentDescription = episode.title,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            // The watched badge is pinned to the top-right corner of the image area.
            if (episode.watched) {
                Text(
                    "\u2713",
                    color = Color.White,
                    fontSize = 10.sp,
                    modifier = Modifier.align(Alignment.TopEnd).padding(6.dp).clip(RoundedCornerShape(6.dp))
                        .background(ThemeState.accentColor).padding(horizontal = 5.dp, vertical = 1.dp),
                )
            }
            // The bar is drawn only for positive progress, and the fill is clamped, so 0.4 fills
            // 40% of the width and 1.3 fills all of it.
            if (episode.progress > 0f) {
                Box(Modifier.align(Alignment.BottomStart).fillMaxWidth().height(3.dp).background(Color(0x55FFFFFF))) {
                    Box(Modifier.fillMaxWidth(episode.progress.coerceIn(0f, 1f)).fillMaxSize().background(ThemeState.accentColor))
                }
            }
        }
        Column(Modifier.padding(horizontal = 8.dp, vertical = 5.dp)) {
            // Shows season and episode numbers as, for example, T2:E5.
            Text("T${episode.season}:E${episode.episode}", color = ThemeState.MUTED_TEXT, fontSize = 10.sp)
            Text(episode.title, color = Color.White, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

/** Botão de ação das telas de detalhes (cartão focável com o rótulo centralizado). */
@Composable
internal fun DetailButton(label: String, onClick: () -> Unit, modifier: Modifier) {
    // The 50dp height is added to the caller's modifier; when focused, the colours invert to a
    // white fill with black text.
    FocusCard(onClick = onClick, modifier = modifier.height(50.dp), cornerRadius = 12) { focused ->
        Box(
            Modifier.fillMaxSize().background(if (focused) Color.White else Color(0x33FFFFFF)),
            contentAlignment = Alignment.Center,
        ) {
            Text(label, color = if (focused) Color.Black else Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
        }
    }
}
