/*
 * Builds the movie details screen in Compose. MovieDetailsScreen keeps state for the current item
 * (status, resume dialog, launch and error flags), reads its playback progress and watched flag,
 * and picks up to twelve similar movies. It then passes all of this to MovieDetailsContent inside
 * a CompositionLocalProvider. When the item has progress and is not watched, a resume dialog opens
 * on entry, and its actions run viewModel.play in the remembered coroutine scope. addSimilarMovies
 * fills one shared list and seen set across three passes, while DetailField, RatingRow and
 * cleanListText format the text.
 */
@file:JvmName("MovieDetailsKt")

package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import app.tv.ui.FocusCard
import app.tv.ui.MediaItemImage
import com.cyratra.tv.data.LunaPreferences
import kotlinx.coroutines.CoroutineScope
import com.cyratra.tv.data.MediaItemData
import app.tv.ui.FocusClickable.borderStyle as LocalInteractionEnabled
import app.tv.ui.ResumeDialog
import kotlinx.coroutines.launch
import app.data.sports.ThemeState.LIGHT_TEXT as TextPrimary
import app.data.sports.ThemeState.MUTED_TEXT as TextSecondary
import app.screen.HomeViewModel as MainViewModel

/** A small label above its value; a multi-line value uses a smaller font. */
@Composable
fun DetailField(label: String, value: String, maxLines: Int) {
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(label, color = TextSecondary, fontSize = 11.sp, fontWeight = FontWeight.Medium)
        // Multi-line values drop to 14sp so more text fits before the ellipsis cuts in;
        // single-line values use 16sp.
        Text(
            value,
            color = TextPrimary,
            fontSize = if (maxLines > 1) 14.sp else 16.sp,
            lineHeight = 19.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
        )
    }
}

@Composable
internal fun MovieDetailsScreen(viewModel: MainViewModel, item: MediaItemData) {
    val repository = viewModel.repository
    // Keyed on item.id, so the status is read again from viewModel.itemStatus when a different
    // item is shown, and kept across recompositions of the same item.
    val itemStatus = remember(item.id) { mutableStateOf(viewModel.itemStatus(item)) }
    // Keyed on item.id, so the block from MediaPlaybackCoroutine is cancelled and launched again
    // whenever the item changes.
    LaunchedEffect(item.id, block = MediaPlaybackCoroutine(viewModel, item, 0))

    // Prefer the loaded details once they belong to this item.
    val displayed = viewModel.details.value?.takeIf { it.id == item.id } ?: item
    // Not remembered: progress and watched flag are read from preferences on every recomposition.
    val playbackState = repository.preferences.playbackState(item.id)
    val watched = repository.preferences.isWatched(item.id)
    // These three flags are keyed on item.id, so a new item starts with the dialog closed, no
    // launch running and no error.
    val showResumeDialog = remember(item.id) { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val scope = rememberCoroutineScope()
    val launching = remember(item.id) { mutableStateOf(false) }
    val playError = remember(item.id) { mutableStateOf<String?>(null) }

    val movies = viewModel.catalog.value.movies
    // Recomputed only when the catalog list or the displayed id, category or genre changes.
    val similar = remember(movies, displayed.id, displayed.categoryId, displayed.genre) {
        val out = ArrayList<MediaItemData>(12)
        val seen = HashSet<String>(16)
        // For example, "Drama, TV" becomes ["drama", "tv"], and "tv" is dropped for being shorter
        // than three characters, so very short tokens don't match by accident.
        val genreTokens = displayed.genre.lowercase()
            .split(',', '/', '|')
            .map { it.trim() }
            .filter { it.length >= 3 }
        // Same category first, then shared genres, then anything else.
        if (!displayed.categoryId.isBlank()) {
            // First pass: movies from the same category, in catalog order.
            addSimilarMovies(out, viewModel, displayed, seen) { it.categoryId == displayed.categoryId }
        }
        if (genreTokens.isNotEmpty()) {
            // Second pass: substring match, so the token "war" also matches a genre of "Warfare".
            addSimilarMovies(out, viewModel, displayed, seen) { movie ->
                genreTokens.any { movie.genre.contains(it, ignoreCase = true) }
            }
        }
        // Last pass fills any remaining slots with other catalog movies, up to the limit of 12.
        addSimilarMovies(out, viewModel, displayed, seen) { true }
        out
    }

    // Runs once per item.id, using the playbackState and watched values from the composition in
    // which it started.
    LaunchedEffect(item.id) {
        if (playbackState.hasProgress && !watched) {
            showResumeDialog.value = true
        } else {
            // Without a pending resume choice, focus goes to focusRequester, which is handed to
            // MovieDetailsContent.
            focusRequester.requestFocus()
        }
    }

    Box(Modifier.fillMaxSize().padding(horizontal = 18.dp)) {
        // Provides the negation of showResumeDialog, so the value is false while the dialog is
        // open.
        CompositionLocalProvider(LocalInteractionEnabled provides !showResumeDialog.value) {
            MovieDetailsContent(
                similar = similar,
                viewModel = viewModel,
                displayed = displayed,
                playError = playError,
                playbackState = playbackState,
                watched = watched,
                showResumeDialog = showResumeDialog,
                launching = launching,
                scope = scope,
                item = item,
                focusRequester = focusRequester,
                itemStatus = itemStatus,
            )
        }
        // Drawn after the content in the same Box, so the dialog sits on top of it.
        if (showResumeDialog.value) {
            ResumeDialog(
                name = displayed.name,
                fraction = playbackState.fraction,
                watched = watched,
                hasProgress = playbackState.hasProgress,
                onResume = {
                    showResumeDialog.value = false
                    scope.launch {
                        launching.value = true
                        // The value returned by play is stored as the error text; a null result
                        // clears any earlier error.
                        playError.value = viewModel.play(displayed, item, fromStart = false)
                        launching.value = false
                    }
                },
                onRestart = {
                    showResumeDialog.value = false
                    scope.launch {
                        launching.value = true
                        // Same as resume, but with fromStart = true.
                        playError.value = viewModel.play(displayed, item, fromStart = true)
                        launching.value = false
                    }
                },
                onDismiss = { showResumeDialog.value = false },
            )
        }
    }
}

/** Appends up to 12 catalog movies matching [predicate], skipping [data] itself and ids already in [seen]. */
internal fun addSimilarMovies(
    out: ArrayList<MediaItemData>,
    viewModel: MainViewModel,
    data: MediaItemData,
    seen: HashSet<String>,
    predicate: (MediaItemData) -> Boolean,
) {
    // Later passes return at once if earlier passes already filled all 12 slots.
    if (out.size >= 12) return
    for (movie in viewModel.catalog.value.movies) {
        if (out.size >= 12) return
        // Skips the movie being shown, ids added by earlier passes, and movies the predicate
        // rejects.
        if (movie.id == data.id || movie.id in seen || !predicate(movie)) continue
        out += movie
        // Records the id so later passes sharing this set don't add the movie twice.
        seen += movie.id
    }
}

/**
 * Shows a star, the rating, an IMDb label and the optional info, genres and extra texts in one
 * rounded pill; blank optional parts are left out.
 */
@Composable
fun RatingRow(rating: Double, info: String, genres: String, extra: String) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xB50B1322))
            .padding(horizontal = 10.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("\u2605", color = Color(0xFFFFC53D), fontSize = 12.sp, fontWeight = FontWeight.Bold)
        // A rating of 6.84 shows as "6.8"; zero or a negative rating shows "N/A".
        Text(
            if (rating > 0.0) "%.1f".format(rating) else "N/A",
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text("IMDb", color = Color(0xFFFFD34D), fontSize = 11.sp, fontWeight = FontWeight.Bold)
        if (info.isNotBlank()) {
            Text(info, color = Color(0xFFD0D8E2), fontSize = 11.sp)
        }
        if (genres.isNotBlank()) {
            // The fallback is empty, so a value that cleans to nothing is drawn as an empty Text.
            Text(cleanListText(genres, ""), color = Color(0xFFD0D8E2), fontSize = 11.sp)
        }
        if (extra.isNotBlank()) {
            Text(
                cleanListText(extra, ""),
                color = TextSecondary,
                fontSize = 10.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Turns a list-like value such as `["a", "b"]` into plain text by removing brackets,
 * quotes and "null" entries; returns [fallback] when nothing is left.
 */
fun cleanListText(value: String?, fallback: String): String {
    // A null value is treated like an empty string.
    val trimmed = (value ?: "").trim()
    if (!trimmed.isBlank()) {
        // For example, `["Drama", "War", null]` loses its brackets, then its quotes, then "null",
        // giving `Drama, War, `; the final trim strips the trailing comma and space, leaving
        // `Drama, War`.
        val cleaned = trimmed
            .removePrefix("[")
            .removeSuffix("]")
            .replace("\"", "")
            .replace("null", "", ignoreCase = true)
            .replace("[]", "")
            .replace("[ ]", "")
            .trim(' ', ',', ';')
        // A value such as `[null]` cleans down to nothing and so falls through to the fallback.
        if (!cleaned.isBlank()) {
            return cleaned
        }
    }
    // Reached for null, blank, or fully stripped input.
    return fallback
}

/**
 * Corpo da tela do filme (conteúdo do CompositionLocalProvider de [MovieDetailsScreen]; forma
 * compilada em MovieDetailScreen.java): fundo com pôster, informações, botões e recomendados.
 */
@Composable
internal fun MovieDetailsContent(
    similar: ArrayList<MediaItemData>,
    viewModel: MainViewModel,
    displayed: MediaItemData,
    playError: MutableState<String?>,
    playbackState: LunaPreferences.PlaybackState,
    watched: Boolean,
    showResumeDialog: MutableState<Boolean>,
    launching: MutableState<Boolean>,
    scope: CoroutineScope,
    item: MediaItemData,
    focusRequester: FocusRequester,
    itemStatus: MutableState<Boolean>,
) {
    // O corpo compilado está em MovieDetailScreen.java.
    MovieDetailScreen(similar, viewModel, displayed, playError, playbackState, watched, showResumeDialog, launching, scope, item, focusRequester, itemStatus)
        .invoke(currentComposer, 0)
}
