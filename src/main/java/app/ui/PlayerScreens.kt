/*
 * Builds the full-screen player for on-demand titles and live channels on a D-pad TV interface,
 * along with the panels, buttons and menus it draws. VodPlayerScreen and LiveChannelScreen gather
 * what they need from the HomeViewModel and its repository: stream URLs, progress keys, episode
 * lists, EPG, recents and channel variants. Each creates a controller with
 * rememberLunaPlayerController and passes everything to PlayerScreen. PlayerScreen owns the
 * overlay state (the open menu key, controls, info bar, history row, next-episode countdown and
 * sleep deadline) and a set of FocusRequesters. Keyed LaunchedEffects hide overlays after timeouts
 * and move focus once the target has had a frame to attach. Key events on its root box switch
 * channels or open panels on live and reveal the controls on VOD, while Back closes the topmost
 * layer first.
 */
package app.ui

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FastRewind
import androidx.compose.material.icons.filled.FiberManualRecord
import androidx.compose.material.icons.filled.HighQuality
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.EpgProgram
import com.cyratra.tv.data.EpisodeData
import com.cyratra.tv.data.LunaRepository
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.MediaType
import com.cyratra.tv.data.SeriesDetails
import com.cyratra.tv.player.AstraRecorder
import com.cyratra.tv.player.DualViewSecondStream
import com.cyratra.tv.player.LunaPlaybackRegistry
import com.cyratra.tv.player.LunaPlayerController
import com.cyratra.tv.player.LunaTrackOption
import com.cyratra.tv.player.LunaPlayerSurface
import com.cyratra.tv.player.TapLogic
import com.cyratra.tv.player.dualPipModifier
import com.cyratra.tv.player.rememberLunaPlayerController
import com.cyratra.tv.sports.SportsEngine
import kotlinx.coroutines.delay
import app.screen.HomeViewModel
import app.tv.ui.MediaItemImage
import app.tv.ui.FocusCard
import app.tv.ui.FocusClickable
import app.data.sports.ThemeState
import app.filter.RecentsFilter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TreeMap
import java.util.regex.Pattern

/** Passos do atraso A/V oferecidos no menu de sincronia (como os botões de ±100 ms dos ajustes). */
private val syncOffsetsMs = listOf(-500, -400, -300, -200, -100, 100, 200, 300, 400, 500)

/**
 * Used last in normalizeTitle to collapse any run of whitespace left behind by the tag and
 * separator replacements into a single space.
 */
private val whitespaceRegex = Regex("\\s+")
/**
 * There are three alternatives: a square-bracket group containing a quality word, a parenthesised
 * group containing one, or a bare quality word between word boundaries. Tags match in any case.
 * Example: "Globo HD" becomes "globo".
 */
private val qualityTagRegex = Regex(
    "(\\[[^\\]]*(4k|uhd|fhd|full\\s?hd|hd|sd|h265|hevc|265|h264|60\\s?fps|alt|backup|raw|low|abr)[^\\]]*\\]|\\([^)]*(4k|uhd|fhd|hd|sd|h265|hevc)[^)]*\\)|\\b(4k|uhd|fhd|full\\s?hd|hd|sd|h265|hevc|h\\.?265|h\\.?264|60fps|50fps|alt\\d?|backup|bkp|raw)\\b)",
    RegexOption.IGNORE_CASE
)

/**
 * Given by the catalogue frame (RootScaffold) and set while a player is open: the frame then drops
 * its sidebar and top bar, so the player fills the screen and keeps the focus.
 */
internal val LocalPlayerOpen = staticCompositionLocalOf<MutableState<Boolean>?> { null }

/** Strips quality tags and separator punctuation so that variants of one channel share a key. */
fun normalizeTitle(raw: String): String {
    // Each tag match becomes a space rather than being deleted, so the words on either side stay
    // apart. For "Canal 5 [FHD] |" this step gives "Canal 5   |".
    val withoutTags = qualityTagRegex.replace(raw, " ")
    // Strips a run of bars, dashes, colons, slashes or bullets only when it forms the very last
    // characters of the string. "Canal 5   |" becomes "Canal 5    ".
    val withoutTrailing = Pattern.compile("[|\\-\u2013\u2014:/\u2022]+$").matcher(withoutTags).replaceAll(" ")
    // The same rule applied to the start of the string, so "| Canal 5" loses its leading bar
    // before whitespace is collapsed.
    val withoutLeading = Pattern.compile("^[|\\-\u2013\u2014:/\u2022]+").matcher(withoutTrailing).replaceAll(" ")
    // Collapse, trim and lowercase: "Canal 5    " ends as "canal 5". This is the key
    // LiveChannelScreen compares when grouping variants of a channel.
    return whitespaceRegex.replace(withoutLeading, " ").trim().lowercase()
}

/**
 * Renders a millisecond duration as m:ss, or as h:mm:ss once it reaches an hour. Zero and negative
 * input both give "0:00".
 */
fun formatDuration(ms: Long): String {
    if (ms <= 0L) return "0:00"
    // Integer division drops the sub-second remainder, so 1,999 ms shows as "0:01" and 999 ms as
    // "0:00".
    val total = ms / 1000;
    val hours = total / 3600;
    val rem = total % 3600;
    val minutes = rem / 60;
    val seconds = rem % 60;
    // Trace: 3,725,000 ms gives 3,725 s, which is 1 h with 125 s left, or 2 min 5 s, so the result
    // is "1:02:05". 65,000 ms stays under an hour and gives "1:05", with the minutes unpadded.
    return if (hours > 0L) "%d:%02d:%02d".format(hours, minutes, seconds) else "%d:%02d".format(
        minutes,
        seconds
    )
}

/**
 * Maps the stored corner code for the sports mini-score to a box alignment: 1 is bottom-start, 2
 * top-end and 3 top-start. Any other value, including 0, falls to bottom-end.
 */
fun miniScoreAlignment(corner: Int): Alignment = when (corner) {
    1 -> Alignment.BottomStart
    2 -> Alignment.TopEnd
    3 -> Alignment.TopStart
    else -> Alignment.BottomEnd
}

/**
 * A single-line menu entry of fixed 30 dp height that fills the width, with an optional check
 * mark. It always emits a 2 dp spacer after itself, so consecutive options in a column get a gap
 * without the caller adding one.
 */
@Composable
fun MenuOption(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
) {
    // Focused text switches to a fixed dark colour only in the light theme. In the dark theme the
    // label stays white whether focused or not.
    val focusedTextColor = if (isLightTheme()) Color(4278915104L) else Color.White
    FocusCard(onClick, modifier.fillMaxWidth().height(30.dp), 7, 1.015f, glow = false) { focused ->
        Row(
            Modifier.fillMaxSize().padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                label,
                Modifier.weight(1f),
                color = if (focused) focusedTextColor else Color.White,
                fontSize = 11.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The check mark uses the accent colour normally and the focused text colour while the
            // entry has focus, so it keeps the same contrast as the label on the focused card.
            if (selected) {
                Icon(
                    Icons.Filled.Check,
                    null,
                    Modifier.size(14.dp),
                    tint = if (focused) focusedTextColor else ThemeState.accentColor
                )
            }
        }
    }
    Spacer(Modifier.height(2.dp))
}

/**
 * Wraps a list of strings in a SidePanel with a fixed "Voltar" hint in the header: the auto entry
 * first, then one entry per option, then an optional hint line.
 */
@Composable
fun SelectionMenu(
    title: String,
    options: List<String>,
    autoLabel: String,
    hint: String,
    onAuto: () -> Unit,
    onSelect: (String) -> Unit,
    selected: String,
    autoSelected: Boolean,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier,
) {
    SidePanel(title, "Voltar fecha o menu", 248.dp) {
        // The auto entry carries the focus requester, so a requestFocus from the caller lands on
        // the first row. Check marks come from autoSelected and from plain string equality with
        // selected, so two identical option strings would both be checked.
        MenuOption(autoLabel, onAuto, Modifier.focusRequester(focusRequester), autoSelected)
        options.forEach { option ->
            MenuOption(option, { onSelect(option) }, selected = option == selected)
        }
        // A blank hint adds no line at all. OptionsMenu relies on this by passing "" whenever
        // tracks exist.
        if (hint.isNotBlank()) {
            Text(hint, color = ThemeState.mutedTextColor, fontSize = 8.5.sp)
        }
    }
}

/**
 * Opens an on-demand title or one episode of a series. It picks the title, stream URL, progress
 * key and media type, then flattens the series episodes to find the next one. It hands
 * PlayerScreen a controller that saves progress and reports the end of playback.
 */
@Composable
internal fun VodPlayerScreen(viewModel: HomeViewModel, item: MediaItemData, episode: EpisodeData?) {
    val repository: LunaRepository = viewModel.repository
    // With an episode, the title is the series name, a bullet, "T<season>:E<episode>", a dash and
    // the episode title. Without one, it is just the item name.
    val title = episode?.let { "${item.name} \u2022 T${it.season}:E${it.episode} \u2014 ${it.title}" } ?: item.name
    // A blank episode stream URL counts as missing, so the repository URL for the item is used
    // instead.
    val streamUrl = episode?.streamUrl?.takeUnless { it.isBlank() } ?: repository.streamUrl(item)
    // Progress is stored per episode when there is one, otherwise per item. The same key is read
    // here for the resume position and written back through savePlaybackProgress.
    val progressId = episode?.id ?: item.id
    val state = repository.preferences.playbackState(progressId)
    // Only an item that is not a series and has no episode is treated as MOVIE. Any episode, or a
    // series item opened without one, counts as SERIES.
    val type = if (episode == null && item.type != MediaType.SERIES) MediaType.MOVIE else MediaType.SERIES

    // Keyed on the item and episode ids, so the opened-player notice fires once per title or
    // episode, not on every recomposition.
    LaunchedEffect(item.id, episode?.id) {
        viewModel.onPlayerOpened(item, type, episode)
    }

    // Series details are used only when they belong to this item. Details still loaded for another
    // series yield an empty episode list.
    val details: SeriesDetails? = viewModel.seriesDetails.value
    // TreeMap orders the seasons by key before flattening, so episodes follow season order
    // whatever order the source map had.
    val episodes: List<EpisodeData> = details
        ?.takeIf { it.series.id == item.id }
        ?.episodesBySeason
        ?.let { TreeMap(it).values.flatten() }
        ?: emptyList()
    // The index is -1 when there is no episode or it is missing from the flattened list. Both
    // cases leave nextEpisode null.
    val index = if (episode != null) episodes.indexOfFirst { it.id == episode.id } else -1
    // The following entry counts only inside the same season. If index 4 is the last episode of
    // season 1, index 5 (season 2, episode 1) is rejected and no next episode is offered.
    val nextEpisode = if (index >= 0 && episode != null) {
        episodes.getOrNull(index + 1)?.takeIf { it.season == episode.season }
    } else {
        null
    }

    // Playback resumes at the saved position. Subtitles start automatically when either the stored
    // preference or subMode 1 asks for them.
    val controller = rememberLunaPlayerController(
        url = streamUrl,
        autoPlay = repository.preferences.autoPlay(),
        startPositionMs = state.positionMs,
        autoSubtitles = repository.preferences.autoSubtitles() || AstraEnginePrefs.subMode == 1,
        mediaId = item.id,
        onProgress = { positionMs, durationMs ->
            viewModel.savePlaybackProgress(progressId, type, item, episode, index, episodes, positionMs, durationMs)
        },
    )
    val playbackState = controller?.playbackState
    // Reruns when the playback state, the progress key or the next episode changes. When the state
    // is 4, the end is reported to the view model together with the next episode, if any.
    LaunchedEffect(playbackState, progressId, nextEpisode?.id) {
        if (playbackState == 4) {
            viewModel.onPlaybackEnded(item, episode, nextEpisode)
        }
    }

    // A blank episode description falls back to the item description, the same rule as for the
    // stream URL.
    val description = episode?.description?.takeUnless { it.isBlank() } ?: item.description
    val nextLabel = nextEpisode?.let { "T${it.season}:E${it.episode} \u2022 ${it.title}" }

    // nextEpisodeLabel and onNextEpisode are both null when there is no next episode. That keeps
    // PlayerScreen's auto-next countdown from ever arming.
    PlayerScreen(
        title = title,
        subtitle = description,
        controller = controller,
        onBack = { viewModel.closePlayer() },
        isLive = false,
        showClock = viewModel.showClock.value,
        nextEpisodeLabel = nextLabel,
        onNextEpisode = nextEpisode?.let { next -> { viewModel.openEpisode(item, next) } },
    )
}

/**
 * Shows recently watched items as a horizontal row of cards, or a muted message when the list is
 * empty.
 */
@Composable
fun HistoryRow(items: List<MediaItemData>, onSelect: (MediaItemData) -> Unit, focusRequester: FocusRequester) {
    if (items.isEmpty()) {
        Text("Seu hist\u00f3rico est\u00e1 vazio.", color = ThemeState.mutedTextColor, fontSize = 11.sp)
    } else {
        LazyRow(Modifier.height(68.dp), horizontalArrangement = Arrangement.spacedBy(7.dp)) {
            // Only the first card gets the requester, so the history focus effect in PlayerScreen
            // lands on the most recent entry.
            itemsIndexed(items) { index, entry ->
                HistoryCard(
                    entry,
                    { onSelect(entry) },
                    if (index == 0) Modifier.focusRequester(focusRequester) else Modifier
                )
            }
        }
    }
}

/**
 * A fixed 154×62 dp card showing the item image at 40 dp, fitted, beside the name wrapped to at
 * most two lines.
 */
@Composable
fun HistoryCard(item: MediaItemData, onClick: () -> Unit, modifier: Modifier) {
    FocusCard(onClick, modifier.width(154.dp).height(62.dp), 8, 1.018f, glow = false) { _ ->
        Row(
            Modifier.fillMaxSize().padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            MediaItemImage(item, Modifier.size(40.dp), contentScale = ContentScale.Fit)
            Text(item.name, color = Color.White, fontSize = 10.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }
}

/**
 * Shared player shell for VOD and live. Every optional callback or slot left null turns off the
 * matching key, menu or panel: no history panel means Left is not consumed, and no dual-channel
 * picker means the "dual_pick" menu never shows.
 */
@Composable
fun PlayerScreen(
    title: String,
    subtitle: String?,
    controller: LunaPlayerController?,
    onBack: () -> Unit,
    isLive: Boolean,
    showClock: Boolean,
    channels: List<MediaItemData> = emptyList(),
    alternatives: List<MediaItemData> = emptyList(),
    currentId: String = "",
    onSelectAlternative: ((MediaItemData) -> Unit)? = null,
    isFavorite: Boolean = false,
    onToggleFavorite: (() -> Unit)? = null,
    dualChannel: MediaItemData? = null,
    dualStreamUrl: String = "",
    onPickDualChannel: ((MediaItemData?) -> Unit)? = null,
    isRecording: Boolean = false,
    toastMessage: String? = null,
    onToggleRecording: (() -> Unit)? = null,
    onPreviousChannel: (() -> Unit)? = null,
    historyPanel: (@Composable (FocusRequester) -> Unit)? = null,
    nextEpisodeLabel: String? = null,
    onNextEpisode: (() -> Unit)? = null,
    onChannelUp: (() -> Unit)? = null,
    onChannelDown: (() -> Unit)? = null,
    liveInfoBar: (@Composable (FocusRequester, (String) -> Unit) -> Unit)? = null,
) {
    // The context is captured once here because the sync and options menu contents take it as an
    // argument.
    val context: Context = LocalContext.current
    // The open menu is a string key or null. The keys checked below are "quality", "audio",
    // "subtitles", "aspect", "speed", "sleep", "sync", "dual_pick" and "settings", and each dialog
    // is chosen by comparing against this value.
    val openMenuState = remember { mutableStateOf<String?>(null) }
    var openMenu by openMenuState
    // The same state object seen as MutableState<Any?>. It is handed to the menu contents so they
    // share the open-menu key with this screen.
    @Suppress("UNCHECKED_CAST") val menuState = openMenuState as MutableState<Any?>
    // VOD control bar visibility. It is only set true through showControls, which is reached from
    // the non-live key path.
    var controlsVisible by remember { mutableStateOf(false) }
    var historyVisible by remember { mutableStateOf(false) }
    var infoBarVisible by remember { mutableStateOf(false) }
    // infoBarTick and historyTick are counters bumped to restart the auto-hide and focus effects
    // when the visible flag is already true. Setting true to true would not change an effect key,
    // so the ticks are what restart them.
    var infoBarTick by remember { mutableIntStateOf(0) }
    var historyTick by remember { mutableIntStateOf(0) }
    // One requester per focus target: the root box, play button, seek bar, live info bar, VOD
    // overlay column, open menu, history row and the two next-episode options.
    val rootFocus = remember { FocusRequester() }
    val playFocus = remember { FocusRequester() }
    val seekFocus = remember { FocusRequester() }
    val infoFocus = remember { FocusRequester() }
    val overlayFocus = remember { FocusRequester() }
    val menuFocus = remember { FocusRequester() }
    val historyFocus = remember { FocusRequester() }
    val nextFocus = remember { FocusRequester() }
    val cancelNextFocus = remember { FocusRequester() }
    // Seconds left before the next episode plays automatically. Null means no countdown and no
    // dialog.
    var nextCountdown by remember { mutableStateOf<Int?>(null) }
    // Starts from the stored preference. Once the user cancels or dismisses a countdown, it is
    // turned off for the rest of this screen.
    var autoNextEpisode by remember { mutableStateOf(AstraEnginePrefs.autoNextEpisode) }
    // Which part of the VOD bar is active. Anything other than CONTROLS counts as seeking, and the
    // bar then shows seekPositionMs instead of the live position.
    var focusZone by remember { mutableStateOf(PlayerFocusZone.CONTROLS) }
    // The position shown while seeking. It is reset to the controller position whenever the
    // controls are shown or the seek bar is clicked.
    var seekPositionMs by remember { mutableLongStateOf(0L) }
    // Kept as a state object so the options menu receives, and can change, the same sleep value
    // this screen shows.
    val sleepMinutesState = remember { mutableIntStateOf(0) }
    var sleepMinutes by sleepMinutesState
    // Wall-clock time in ms at which the player closes. 0 means no sleep timer.
    var sleepDeadline by remember { mutableLongStateOf(0L) }
    // Turns true for 5 s after the controller's stream summary changes, then false again.
    var showStreamInfo by remember { mutableStateOf(false) }

    // Null when no frame provides it; the safe calls then do nothing.
    val playerOpen = LocalPlayerOpen.current
    // Marks the player as open while this screen is composed and clears the flag when it leaves
    // composition.
    DisposableEffect(playerOpen) {
        playerOpen?.value = true
        onDispose { playerOpen?.value = false }
    }

    // Makes the VOD bar the only overlay: it hides history and menus, returns to the play/pause
    // zone and starts the seek position at the current playback position.
    fun showControls() {
        controlsVisible = true
        historyVisible = false
        openMenu = null
        focusZone = PlayerFocusZone.CONTROLS
        seekPositionMs = controller?.positionMs ?: 0L
    }

    // Sleep timer: closes the player once the deadline passes.
    LaunchedEffect(sleepDeadline) {
        // The effect is keyed on the deadline, so picking a new time or "Off" (deadline 0) cancels
        // the previous wait. A deadline already past gives a zero or negative delay, which returns
        // at once and closes the player.
        if (sleepDeadline > 0L) {
            delay(sleepDeadline - System.currentTimeMillis())
            onBack()
        }
    }
    val streamInfo = controller?.streamInfoSummary
    // Keyed on the summary and live mode. A non-blank summary shows the chip, which hides 5 s
    // later; a new summary restarts the 5 s.
    LaunchedEffect(streamInfo, isLive) {
        showStreamInfo = !streamInfo.isNullOrBlank()
        delay(5000L)
        showStreamInfo = false
    }
    // Live screens open with the info bar showing. The tick bump also restarts its 6 s hide timer.
    LaunchedEffect(isLive) {
        if (isLive) {
            infoBarVisible = true
            infoBarTick++
        }
    }
    // On live, focus moves to the info bar 50 ms after it appears, giving it a frame to attach its
    // requester. In every other case with no menu or history open, focus returns to the root box
    // so its key handler receives the D-pad again.
    LaunchedEffect(infoBarVisible, openMenu) {
        if (isLive && infoBarVisible && openMenu == null) {
            delay(50L)
            runCatching { infoFocus.requestFocus() }
        } else if (openMenu == null && !historyVisible) {
            runCatching { rootFocus.requestFocus() }
        }
    }
    // Hides the info bar 6 s after it appears or after its last tick. Opening a menu cancels the
    // wait, and closing the menu starts a fresh 6 s.
    LaunchedEffect(infoBarVisible, infoBarTick, openMenu) {
        if (infoBarVisible && openMenu == null) {
            delay(6000L)
            infoBarVisible = false
        }
    }
    // Gives the root box initial focus so the first D-pad press reaches its key handler.
    LaunchedEffect(Unit) {
        runCatching { rootFocus.requestFocus() }
    }
    // VOD only. While the bar is visible, focus goes after 50 ms to play/pause in the CONTROLS
    // zone or to the seek bar otherwise. When the bar is hidden, focus is requested on the overlay
    // column, and any exception from requestFocus is swallowed by runCatching.
    LaunchedEffect(controlsVisible, openMenu, focusZone) {
        if (!isLive && controlsVisible && openMenu == null) {
            delay(50L)
            runCatching {
                if (focusZone == PlayerFocusZone.CONTROLS) playFocus.requestFocus() else seekFocus.requestFocus()
            }
        } else if (!isLive && openMenu == null) {
            runCatching { overlayFocus.requestFocus() }
        }
    }
    // Auto-hides the VOD bar after 6 s, but only in the CONTROLS zone, so the bar stays up while
    // seeking. Because the effect is keyed on the position, the wait restarts each time the
    // controller reports a new position.
    LaunchedEffect(controlsVisible, controller?.positionMs) {
        if (controlsVisible && focusZone == PlayerFocusZone.CONTROLS) {
            delay(6000L)
            controlsVisible = false
            seekPositionMs = controller?.positionMs ?: 0L
        }
    }
    // The 80 ms wait gives the menu dialog time to compose before focus moves to the menu's
    // requester.
    LaunchedEffect(openMenu) {
        if (openMenu != null) {
            delay(80L)
            runCatching { menuFocus.requestFocus() }
        }
    }
    // historyTick lets a repeated Left press refocus the row. Hiding history returns focus to the
    // root box.
    LaunchedEffect(historyVisible, historyTick) {
        if (historyVisible) {
            delay(50L)
            runCatching { historyFocus.requestFocus() }
        } else {
            runCatching { rootFocus.requestFocus() }
        }
    }
    // Keyed on whether a countdown exists, not on its value, so the per-second decrements do not
    // rerun it. When a countdown starts, every other overlay closes and focus moves to the
    // play-next option after 80 ms.
    LaunchedEffect(nextCountdown != null) {
        if (nextCountdown != null) {
            controlsVisible = false
            historyVisible = false
            openMenu = null
            delay(80L)
            runCatching { nextFocus.requestFocus() }
        }
    }
    val playbackState = controller?.playbackState
    // Arms a 10 s countdown when the state reaches 4. This happens only if a next episode is wired
    // in and the auto-next flag is still on. Cancelling sets that flag false, so the countdown is
    // not armed again on this screen.
    LaunchedEffect(playbackState, nextEpisodeLabel, autoNextEpisode) {
        if (playbackState == 4 && onNextEpisode != null && nextEpisodeLabel != null && autoNextEpisode) {
            nextCountdown = 10
        }
    }
    // Back closes one layer at a time, in this order: countdown, menu, history, VOD controls, info
    // bar. Only with nothing open does it call onBack and leave the player.
    BackHandler {
        when {
            nextCountdown != null -> nextCountdown = null
            openMenu != null -> openMenu = null
            historyVisible -> historyVisible = false
            controlsVisible -> controlsVisible = false
            infoBarVisible -> infoBarVisible = false
            else -> onBack()
        }
    }

    // Split view needs a live screen, a chosen second channel with a non-blank URL, and
    // dualSplitMode 1. The same conditions without mode 1 draw the second stream as a
    // picture-in-picture over the full-size main surface.
    val splitDual = isLive && dualChannel != null && !dualStreamUrl.isBlank() && AstraEnginePrefs.dualSplitMode == 1

    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black)
            .focusRequester(rootFocus)
            // BACK is for the BackHandler: the focus first comes back here, so Compose's focus exit (BACK
            // on a focused control) has nowhere to move it and the key reaches the activity.
            .onPreviewKeyEvent { event ->
                if (event.key == Key.Back) runCatching { rootFocus.requestFocus() }
                false
            }
            .onKeyEvent { event ->
                // While the history row is open its cards take the arrows.
                if (event.type != KeyEventType.KeyDown || openMenu != null || historyVisible) return@onKeyEvent false
                // Live D-pad map: Up/Down and the channel keys switch channel and show the info
                // bar again. Left opens history if a panel was given, Right opens settings,
                // Previous jumps back to the last channel, and OK or Enter show the info bar
                // again. Returning true consumes the key.
                if (isLive) {
                    when (event.key) {
                        Key.DirectionUp, Key.ChannelUp -> {
                            onChannelUp?.invoke()
                            infoBarVisible = true
                            infoBarTick++
                            true
                        }
                        Key.DirectionDown, Key.ChannelDown -> {
                            onChannelDown?.invoke()
                            infoBarVisible = true
                            infoBarTick++
                            true
                        }
                        // Without a history panel, Left is not consumed, so normal focus movement
                        // still gets it.
                        Key.DirectionLeft -> if (historyPanel != null) {
                            historyVisible = true
                            historyTick++
                            true
                        } else {
                            false
                        }
                        Key.DirectionRight -> {
                            openMenu = "settings"
                            true
                        }
                        Key.MediaPrevious -> {
                            onPreviousChannel?.invoke()
                            true
                        }
                        Key.DirectionCenter, Key.Enter -> {
                            infoBarVisible = true
                            infoBarTick++
                            true
                        }
                        else -> false
                    }
                } else if (!controlsVisible && event.key != Key.Back) {
                    // On VOD, any key except Back pressed while the bar is hidden only reveals the
                    // bar and is consumed, so the first press never also triggers a control. Once
                    // the bar is visible, keys go to the focused control.
                    showControls()
                    true
                } else {
                    false
                }
            }
            .focusable()
    ) {
        // In split mode each surface takes half the width. DualViewSecondStream gets true here and
        // false in the overlay case below.
        if (splitDual && dualChannel != null) {
            Row(Modifier.fillMaxSize()) {
                LunaPlayerSurface(controller, Modifier.weight(1f).fillMaxHeight())
                DualViewSecondStream(
                    dualChannel.name,
                    dualStreamUrl,
                    true,
                    AstraEnginePrefs.dualAudioOnSecond,
                    Modifier.weight(1f).fillMaxHeight()
                )
            }
        } else {
            LunaPlayerSurface(controller, Modifier.fillMaxSize())
            if (isLive && dualChannel != null && !dualStreamUrl.isBlank()) {
                DualViewSecondStream(
                    dualChannel.name,
                    dualStreamUrl,
                    false,
                    AstraEnginePrefs.dualAudioOnSecond,
                    dualPipModifier()
                )
            }
        }

        // Top-left status chips, in this order: recording, sleep countdown, stream info summary.
        Row(
            Modifier.align(Alignment.TopStart).padding(start = 16.dp, top = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isRecording) {
                Box(
                    Modifier.clip(RoundedCornerShape(6.dp)).background(Color(3655083558L))
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                ) {
                    Text("\u25cf REC", color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold)
                }
            }
            if (sleepMinutes > 0 && sleepDeadline > System.currentTimeMillis()) {
                // Minutes left are the whole minutes plus one, at least 1: 90,000 ms left gives 1
                // + 1, shown as "2m", and 30,000 ms gives "1m". The clock is read only during
                // composition, so the chip updates when something else recomposes the screen.
                val minutesLeft = ((sleepDeadline - System.currentTimeMillis()) / 60000L + 1L).coerceAtLeast(1L)
                Box(
                    Modifier.clip(RoundedCornerShape(6.dp)).background(Color(3087536158L))
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                ) {
                    Text(
                        "\ud83d\udca4 " + minutesLeft + "m",
                        color = ThemeState.accentColor,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
            // Checks the summary again, so the chip disappears if the summary goes blank before
            // the 5 s are up.
            if (showStreamInfo && !controller?.streamInfoSummary.isNullOrBlank()) {
                Box(
                    Modifier.clip(RoundedCornerShape(6.dp)).background(Color(3087536158L))
                        .padding(horizontal = 10.dp, vertical = 4.dp)
                ) {
                    Text(
                        controller?.streamInfoSummary ?: "",
                        color = Color.White,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
        }

        // The toast text comes from the caller, which also clears it. Here it is only drawn while
        // non-blank.
        if (!toastMessage.isNullOrBlank()) {
            Box(
                Modifier.align(Alignment.TopCenter).padding(top = 50.dp).clip(RoundedCornerShape(999.dp))
                    .background(Color(3641316390L)).padding(horizontal = 16.dp, vertical = 6.dp)
            ) {
                Text(toastMessage, color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
            }
        }

        // On live the key handler never reveals the VOD bar, so the mini score there follows the
        // sports preference and its stored corner alone.
        if (isLive && AstraEnginePrefs.sportsMiniScoreOn && !controlsVisible) {
            SportsMiniScore(Modifier.align(miniScoreAlignment(AstraEnginePrefs.sportsMiniCorner)))
        }

        Row(
            Modifier.align(Alignment.TopEnd).padding(top = 14.dp, end = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The live badge appears only while the info bar or a menu is showing.
            if (isLive && (infoBarVisible || openMenu != null)) {
                val behindSec = controller?.timeshiftBehindSec ?: 0L
                val paused = controller != null && !controller.isPlaying
                // "Behind" is true from 3 s of timeshift or when the controller flags it. The
                // badge takes one colour at the live edge while playing and another when paused or
                // behind.
                val behind = behindSec >= 3L || controller?.liveBehind == true
                Box(
                    Modifier.clip(RoundedCornerShape(6.dp))
                        .background(Color(if (!paused && !behind) 4292943176L else 3428146030L))
                        .padding(horizontal = 9.dp, vertical = 3.dp)
                ) {
                    // The first match wins. At 12 s behind the badge reads "AO VIVO −" plus
                    // behindText for 12,000 ms, even when paused. After that come "PAUSADO", then
                    // "ATRASADO", then plain "AO VIVO".
                    val label = when {
                        behindSec >= 3L -> "AO VIVO \u2212" + TapLogic.behindText(1000L * behindSec)
                        paused -> "PAUSADO"
                        behind -> "ATRASADO"
                        else -> "AO VIVO"
                    }
                    Text(label, color = Color.White, fontSize = 9.sp, fontWeight = FontWeight.Bold)
                }
            }
            if (showClock) {
                PlayerClockBadge()
            }
        }

        // borderStyle receives true only while no menu and no countdown is open. The overlays
        // inside read it through FocusClickable.
        CompositionLocalProvider(FocusClickable.borderStyle provides (openMenu == null && nextCountdown == null)) {
            Box(Modifier.fillMaxSize()) {
                if (isLive) {
                    // On live, history and the info bar both sit at the bottom and can be composed
                    // together. The info bar hides itself when its recents action is chosen.
                    if (historyVisible && historyPanel != null) {
                        Box(Modifier.align(Alignment.BottomStart).fillMaxWidth()) {
                            historyPanel(historyFocus)
                        }
                    }
                    if (infoBarVisible && liveInfoBar != null) {
                        Box(Modifier.align(Alignment.BottomCenter).fillMaxWidth()) {
                            liveInfoBar(infoFocus) { key ->
                                if (key == "recents") {
                                    // The "recents" action swaps the info bar for the history row.
                                    // Any other key from the bar is treated as a menu key and
                                    // opens that dialog.
                                    infoBarVisible = false
                                    historyVisible = true
                                    historyTick++
                                } else {
                                    openMenu = key
                                }
                            }
                        }
                    }
                } else if (controlsVisible) {
                    // The overlayFocus requester attaches here, so it exists only while the VOD
                    // bar is composed.
                    Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth().focusRequester(overlayFocus)) {
                        Text(
                            title,
                            Modifier.padding(start = 24.dp),
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        if (!subtitle.isNullOrBlank()) {
                            Text(
                                subtitle,
                                Modifier.padding(start = 24.dp, end = 24.dp, bottom = 6.dp),
                                color = ThemeState.mutedTextColor,
                                fontSize = 10.sp,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                        // Menu buttons set their keys. A seek bar click returns to the CONTROLS
                        // zone and resyncs the seek position. Audio and subtitle buttons are
                        // always passed as present.
                        VodControlsBar(
                            controller = controller,
                            onQuality = { openMenu = "quality" },
                            onAudio = { openMenu = "audio" },
                            onSubtitles = { openMenu = "subtitles" },
                            onSettings = { openMenu = "settings" },
                            onSeekBarClick = {
                                focusZone = PlayerFocusZone.CONTROLS
                                seekPositionMs = controller?.positionMs ?: 0L
                            },
                            playFocusRequester = playFocus,
                            seekFocusRequester = seekFocus,
                            isSeeking = focusZone != PlayerFocusZone.CONTROLS,
                            seekPositionMs = seekPositionMs,
                            showSeekBar = true,
                            hasAudioTracks = true,
                            hasSubtitles = true,
                        )
                    }
                }
            }
        }

        // The dialog appears only while a countdown is running and both next-episode inputs were
        // given.
        if (nextCountdown != null && onNextEpisode != null && nextEpisodeLabel != null) {
            Dialog(
                onDismissRequest = {
                    autoNextEpisode = false
                    nextCountdown = null
                },
                properties = DialogProperties(
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false,
                    usePlatformDefaultWidth = false
                )
            ) {
                // Counts down once a second while the value is positive; starting from 10, that is
                // ten 1 s waits. Leaving the dialog cancels this loop. Reaching 0 with auto-next
                // still on clears the countdown and plays the next episode.
                LaunchedEffect(Unit) {
                    while ((nextCountdown ?: 0) > 0) {
                        delay(1000L)
                        nextCountdown = nextCountdown?.minus(1)
                    }
                    if (nextCountdown == 0 && autoNextEpisode) {
                        nextCountdown = null
                        onNextEpisode()
                    }
                }
                SidePanel(nextEpisodeLabel, "Voltar fecha o menu", 248.dp) {
                    // The first option shows the seconds left and plays the next episode at once
                    // when pressed.
                    MenuOption(
                        "${nextCountdown ?: 0}s",
                        {
                            nextCountdown = null
                            onNextEpisode()
                        },
                        Modifier.focusRequester(nextFocus)
                    )
                    // Cancelling also turns auto-next off, so later ends of playback on this
                    // screen will not reopen the countdown.
                    MenuOption(
                        "Voltar",
                        {
                            autoNextEpisode = false
                            nextCountdown = null
                        },
                        Modifier.focusRequester(cancelNextFocus)
                    )
                }
            }
        }

        // Each menu key maps to one dialog. "quality", "audio", "subtitles", "sleep", "dual_pick"
        // and "settings" close fully on Back. "aspect", "speed" and "sync" return to "settings"
        // instead.
        if (openMenu == "quality") {
            MenuDialog({ openMenu = null }) {
                // Ao vivo com várias fontes, o cartão lista as fontes do canal; senão, as
                // qualidades de vídeo do controlador.
                PlayerMenuContent(controller, isLive, alternatives, onSelectAlternative, currentId, menuFocus, menuState)
                    .invoke(currentComposer, 0)
            }
        }
        if (openMenu == "audio") {
            MenuDialog({ openMenu = null }) {
                // The last argument given to TrackSettingsContent is 0 for the "audio" key, 1 for
                // "subtitles", 2 for "aspect" and 3 for "speed".
                TrackSettingsContent(controller, menuFocus, menuState, 0).invoke(currentComposer, 0)
            }
        }
        if (openMenu == "subtitles") {
            MenuDialog({ openMenu = null }) {
                TrackSettingsContent(controller, menuFocus, menuState, 1).invoke(currentComposer, 0)
            }
        }
        if (openMenu == "aspect") {
            MenuDialog({ openMenu = "settings" }) {
                TrackSettingsContent(controller, menuFocus, menuState, 2).invoke(currentComposer, 0)
            }
        }
        if (openMenu == "speed") {
            MenuDialog({ openMenu = "settings" }) {
                TrackSettingsContent(controller, menuFocus, menuState, 3).invoke(currentComposer, 0)
            }
        }
        // Sleep menu: "Off" plus "15m", "30m", "60m" and "90m". The stored minutes choose which
        // entry is checked.
        if (openMenu == "sleep") {
            MenuDialog({ openMenu = null }) {
                // onSelect strips the "m": "30m" becomes 30, so the deadline is now + 1,800,000
                // ms. "Off" zeroes both values, and the new deadline key also ends the running
                // wait.
                SelectionMenu(
                    title = "Op\u00e7\u00f5es do Player",
                    options = listOf(15, 30, 60, 90).map { "${it}m" },
                    autoLabel = "Off",
                    hint = "",
                    onAuto = {
                        sleepMinutes = 0
                        sleepDeadline = 0L
                        openMenu = null
                    },
                    onSelect = { option ->
                        val minutes = option.removeSuffix("m").toInt()
                        sleepMinutes = minutes
                        sleepDeadline = System.currentTimeMillis() + minutes * 60000L
                        openMenu = null
                    },
                    selected = if (sleepMinutes > 0) "${sleepMinutes}m" else "",
                    autoSelected = sleepMinutes == 0,
                    focusRequester = menuFocus,
                )
            }
        }
        if (openMenu == "sync") {
            MenuDialog({ openMenu = "settings" }) {
                app.tv.ui.AudioSubtitlesSettingsContent(context, menuFocus, isLive, menuState).invoke(currentComposer, 0)
            }
        }
        // Offered only when the caller can accept a pick; "Off" passes null. The choice is matched
        // back by name, so if two channels share a name, the first in the list is used.
        if (openMenu == "dual_pick" && onPickDualChannel != null) {
            MenuDialog({ openMenu = null }) {
                SelectionMenu(
                    title = "\u00daltimos canais",
                    options = channels.map { it.name },
                    autoLabel = "Off",
                    hint = "",
                    onAuto = {
                        onPickDualChannel(null)
                        openMenu = null
                    },
                    onSelect = { name ->
                        onPickDualChannel(channels.firstOrNull { it.name == name })
                        openMenu = null
                    },
                    selected = dualChannel?.name ?: "",
                    autoSelected = dualChannel == null,
                    focusRequester = menuFocus,
                )
            }
        }
        // Settings receives the shared menu-key state and the sleep state. The aspect, speed and
        // sync dialogs return to this key when Back is pressed in them.
        if (openMenu == "settings") {
            MenuDialog({ openMenu = null }) {
                PlayerOptionsContent(isLive, alternatives, controller, context, onToggleFavorite, isFavorite, onPickDualChannel, dualChannel, onToggleRecording, isRecording, menuFocus, menuState, sleepMinutesState)
                    .invoke(currentComposer, 0)
            }
        }
    }
}

/**
 * A rounded card of the given width: a one-line bold title, a one-line muted hint, an 8 dp gap,
 * then the caller's content column. The background is a fixed colour in the light theme and the
 * panel colour at 94% opacity otherwise.
 */
@Composable
fun SidePanel(title: String, hint: String, width: Dp, content: @Composable ColumnScope.() -> Unit) {
    val shape = RoundedCornerShape(12.dp)
    val background = if (isLightTheme()) {
        Color(4027585050L)
    } else {
        ThemeState.panelState.value.copy(alpha = 0.94f)
    }
    Column(
        Modifier
            .width(width)
            .clip(shape)
            .background(background)
            .border(1.dp, ThemeState.selectedColor.copy(alpha = 0.36f), shape)
            .padding(12.dp)
    ) {
        Text(
            title,
            color = Color.White,
            fontSize = 12.5.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Text(hint, color = ThemeState.mutedTextColor, fontSize = 8.5.sp, maxLines = 1)
        Spacer(Modifier.height(8.dp))
        content()
    }
}

/** O programa em exibição agora (início <= agora < fim), ou null. */
fun findCurrentProgram(epg: List<EpgProgram>): EpgProgram? {
    // The interval includes the start and excludes the end. With overlapping entries, the first in
    // list order wins; an empty list gives null.
    val now = System.currentTimeMillis()
    return epg.firstOrNull { now >= it.startMillis && now < it.endMillis }
}

/**
 * Live info bar. Its top row shows the channel logo, number and name, then the current programme's
 * time range and title, a progress bar and the next programme, or the category when there is no
 * guide. Below come the action buttons and a line that shows the focused button's description.
 */
@Composable
fun LiveInfoBar(
    channel: MediaItemData,
    number: Int,
    epg: List<EpgProgram>,
    behindSec: Long,
    isBehindLive: Boolean,
    isPlaying: Boolean,
    isRecording: Boolean,
    isFavorite: Boolean,
    focusRequester: FocusRequester,
    onPlayPause: () -> Unit,
    onGoLive: () -> Unit,
    onToggleRecording: () -> Unit,
    onToggleFavorite: () -> Unit,
    onRecents: () -> Unit,
    onQuality: () -> Unit,
    onMoreOptions: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val current = findCurrentProgram(epg)
    // "Next" is the entry after the current one in list order, so the list is taken as already
    // sorted by start time. With no current programme it is the first entry; when the current one
    // is last, getOrNull gives null.
    val next = if (current != null) epg.getOrNull(epg.indexOf(current) + 1) else epg.firstOrNull()
    val now = System.currentTimeMillis()
    // Elapsed fraction: start 0, end 3,600,000 and now 900,000 give 0.25. The value is clamped to
    // 0..1, and it is 0 when the end is not after the start.
    val progress = if (current != null && current.endMillis > current.startMillis) {
        ((now - current.startMillis).toFloat() / (current.endMillis - current.startMillis)).coerceIn(0f, 1f)
    } else {
        0f
    }
    // One formatter per bar instance, 24-hour HH:mm with the pt-BR locale.
    val format: DateFormat = remember { SimpleDateFormat("HH:mm", Locale.forLanguageTag("pt-BR")) }
    // The Go Live button counts as needed when playback is paused, 3 s or more behind, or flagged
    // as behind by the controller.
    val notAtLiveEdge = !isPlaying || behindSec >= 3L || isBehindLive
    // The initial text matches the play button label, and each button's focus callback overwrites
    // it. remember has no key, so the text keeps the last focused label across play-state changes.
    var focusHint by remember { mutableStateOf(if (isPlaying) "Pausar" else "Reproduzir") }

    Column(
        Modifier
            .fillMaxWidth()
            .background(Brush.verticalGradient(listOf(Color.Transparent, Color(2852522260L), Color(3926198290L))))
            .padding(start = 26.dp, top = 30.dp, end = 26.dp, bottom = 14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val logoShape = RoundedCornerShape(11.dp)
            Box(
                Modifier
                    .size(52.dp)
                    .clip(logoShape)
                    .background(Color(922746879))
                    .border(1.dp, Color(1174405119), logoShape),
                contentAlignment = Alignment.Center
            ) {
                MediaItemImage(channel, Modifier.fillMaxSize().padding(5.dp), contentScale = ContentScale.Fit)
            }
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        number.toString(),
                        color = ThemeState.accentColor,
                        fontSize = 14.5.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        channel.name,
                        Modifier.weight(1f, fill = false),
                        color = Color.White,
                        fontSize = 16.5.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                if (current != null) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            format.format(Date(current.startMillis)) + "\u2013" + format.format(Date(current.endMillis)),
                            color = ThemeState.accentColor,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Text(
                            current.title,
                            Modifier.weight(1f, fill = false),
                            color = Color.White,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(3.dp)
                            .clip(RoundedCornerShape(50))
                            .background(Color(1090519039))
                    ) {
                        // At least 1% width, so a programme that has just started still shows a
                        // sliver of progress.
                        Box(
                            Modifier
                                .fillMaxWidth(progress.coerceAtLeast(0.01f))
                                .fillMaxHeight()
                                .background(Brush.horizontalGradient(listOf(ThemeState.selectedColor, ThemeState.accentColor)))
                        )
                    }
                    if (next != null) {
                        Text(
                            "A seguir: " + format.format(Date(next.startMillis)) + "  " + next.title,
                            color = Color(4291877616L),
                            fontSize = 9.5.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                } else {
                    // With no current programme, the second line shows the channel category, or
                    // "Transmissão ao vivo" when the category is blank.
                    val categoryName = channel.categoryName
                    Text(
                        if (categoryName.isBlank()) "Transmiss\u00e3o ao vivo" else categoryName,
                        color = Color(4290299100L),
                        fontSize = 10.sp,
                        maxLines = 1
                    )
                }
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The play/pause button carries the info bar's requester, so focusing the bar lands on
            // it.
            PlayerActionButton(
                if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                if (isPlaying) "Pausar" else "Reproduzir",
                onFocus = { focusHint = it },
                onClick = onPlayPause,
                modifier = Modifier.focusRequester(focusRequester)
            )
            GoLiveButton(notAtLiveEdge, behindSec, { focusHint = it }, onGoLive)
            // The recording and favourite buttons get a tint only when active; null keeps the
            // default icon colour.
            PlayerActionButton(
                Icons.Filled.FiberManualRecord,
                if (isRecording) "Parar grava\u00e7\u00e3o" else "Gravar",
                if (isRecording) Color(4294916956L) else null,
                onFocus = { focusHint = it },
                onClick = onToggleRecording
            )
            PlayerActionButton(
                if (isFavorite) Icons.Filled.Star else Icons.Filled.StarBorder,
                if (isFavorite) "Remover favorito" else "Favorito",
                if (isFavorite) Color(4294956367L) else null,
                onFocus = { focusHint = it },
                onClick = onToggleFavorite
            )
            PlayerActionButton(
                Icons.Filled.History,
                "\u00daltimos canais",
                onFocus = { focusHint = it },
                onClick = onRecents
            )
            PlayerActionButton(
                Icons.Filled.Tune,
                "Qualidade",
                onFocus = { focusHint = it },
                onClick = onQuality
            )
            PlayerActionButton(
                Icons.Filled.Settings,
                "Mais op\u00e7\u00f5es",
                onFocus = { focusHint = it },
                onClick = onMoreOptions
            )
        }
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(focusHint, color = Color(4293060856L), fontSize = 9.5.sp, fontWeight = FontWeight.Medium)
            Text(
                "Esquerda: lista de canais \u00b7 Direita: op\u00e7\u00f5es \u00b7 \u25b2 \u25bc troca o canal",
                color = Color(4291153892L),
                fontSize = 8.5.sp
            )
        }
    }
}

/**
 * Label rules: from 3 s behind, for example 45 s, it reads "Seguir ao vivo (−" plus
 * behindText(45,000) and ")". Otherwise it reads "Seguir ao vivo" when behind and "AO VIVO" at the
 * live edge. The pill-shaped card reports its hint through onFocus.
 */
@Composable
fun GoLiveButton(behind: Boolean, behindSec: Long, onFocus: (String) -> Unit, onClick: () -> Unit) {
    val isLight = isLightTheme()
    val label = if (behindSec >= 3L) {
        "Seguir ao vivo (\u2212" + TapLogic.behindText(1000L * behindSec) + ")"
    } else if (behind) {
        "Seguir ao vivo"
    } else {
        "AO VIVO"
    }
    val hint = if (behind) "Pular direto para o sinal ao vivo em tempo real" else "Sincronizar no sinal ao vivo"
    FocusCard(onClick, Modifier.height(36.dp), 999, 1.07f, glow = false) { focused ->
        LaunchedEffect(focused) {
            // Reports only when focus is gained. Losing focus leaves whatever hint was set last.
            if (focused) onFocus(hint)
        }
        Row(
            Modifier.fillMaxHeight().padding(horizontal = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The dot is muted while behind and takes a fixed colour at the live edge.
            Text("\u25cf", color = if (behind) ThemeState.mutedTextColor else Color(4294921581L), fontSize = 10.sp)
            Text(
                label,
                color = if (focused && isLight) Color(4278915104L) else Color.White,
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * Polls SportsEngine.featuredLiveEvent right away and then every 30 s for as long as it is
 * composed.
 */
@Composable
fun SportsMiniScore(modifier: Modifier) {
    var event by remember { mutableStateOf<SportsEngine.SportEvent?>(null) }
    LaunchedEffect(Unit) {
        while (true) {
            event = SportsEngine.featuredLiveEvent()
            delay(30_000L)
        }
    }
    // The early return draws nothing until the first event arrives, and again whenever the latest
    // poll returned null.
    val current = event ?: return
    val shape = RoundedCornerShape(10.dp)
    Row(
        modifier
            .padding(horizontal = 18.dp, vertical = 48.dp)
            .clip(shape)
            .background(Color(3641118750L))
            .border(1.dp, ThemeState.accentColor.copy(alpha = 0.45f), shape)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("\u25cf", color = Color(4294921581L), fontSize = 10.sp)
        // A blank abbreviation falls back to the first three letters of the short name,
        // uppercased: "Lions" becomes "LIO". Missing scores show as "0".
        var homeAbbr = current.home.abbr
        if (homeAbbr.isBlank()) {
            homeAbbr = current.home.shortName.take(3).uppercase()
        }
        val homeScore = current.home.score ?: "0"
        val awayScore = current.away.score ?: "0"
        var awayAbbr = current.away.abbr
        if (awayAbbr.isBlank()) {
            awayAbbr = current.away.shortName.take(3).uppercase()
        }
        Text(
            "$homeAbbr $homeScore \u00d7 $awayScore $awayAbbr",
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold
        )
        // The status detail is drawn only when it is non-blank.
        if (!current.statusDetail.isBlank()) {
            Text(current.statusDetail, color = ThemeState.accentColor, fontSize = 9.sp, fontWeight = FontWeight.Medium)
        }
    }
}

/**
 * A round 36 dp icon button. PlayerControlsContent receives the onFocus callback, label, tint,
 * icon colour and icon, and is called with the card's focused flag.
 */
@Composable
fun PlayerActionButton(
    icon: ImageVector,
    label: String,
    tint: Color? = null,
    onFocus: (String) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The icon colour is fixed in the light theme and white otherwise, then passed on as its
    // packed value.
    val iconColor = if (isLightTheme()) Color(4278915104L) else Color.White
    FocusCard(onClick, modifier.size(36.dp), 18, 1.12f, glow = false) { focused ->
        PlayerControlsContent(onFocus, label, tint, iconColor.value.toLong(), icon).invoke(focused, currentComposer, 0)
    }
}

/**
 * Live screen. The current and previous channels and the dual-view pick are local state. Every
 * switch replaces the current channel, and everything keyed on its id is recomputed: the recent
 * entry, handoff, URLs, controller inputs, EPG and alternatives.
 */
@Composable
internal fun LiveChannelScreen(viewModel: HomeViewModel, channel: MediaItemData) {
    val repository: LunaRepository = viewModel.repository
    val context = LocalContext.current
    // Keyed on the channel argument, so opening a different channel from outside resets the local
    // current channel. Switches inside the player change only this state.
    val current = remember(channel.id) { mutableStateOf(channel) }
    // The channel shown before the most recent switch. switchChannel sets it, and the Previous key
    // reads it.
    val previous = remember { mutableStateOf<MediaItemData?>(null) }
    val dualChannel = remember { mutableStateOf<MediaItemData?>(null) }
    val toast = remember { mutableStateOf<String?>(null) }

    // Each channel that becomes current is added to recents once per switch.
    LaunchedEffect(current.value.id) {
        viewModel.addRecent(current.value)
    }
    // Read once per channel id and passed to the controller together with that channel's URLs.
    val handoff = remember(current.value.id) { LunaPlaybackRegistry.consumeHandoff(current.value.id) }
    // The first URL is the primary stream, and the rest go to the controller as fallbacks. An
    // empty list gives a null primary URL.
    val urls = remember(current.value.id) { repository.streamUrls(current.value) }
    val controller = rememberLunaPlayerController(
        url = urls.firstOrNull(),
        fallbackUrls = urls.drop(1),
        autoPlay = true,
        isLive = true,
        lowLatency = true,
        handoff = handoff,
        mediaId = current.value.id,
    )

    val dualAudioOnSecond = AstraEnginePrefs.dualAudioOnSecond
    // Mutes the main stream while a second channel is shown with its audio set on the second
    // stream. Clearing the pick or the preference unmutes it.
    LaunchedEffect(dualChannel.value, dualAudioOnSecond, controller) {
        controller?.setMuted(dualChannel.value != null && dualAudioOnSecond)
    }

    val hideAdult = repository.preferences.hideAdultContent()
    val currentId = current.value.id
    // Read so that the recents list recomposes when it changes.
    viewModel.recentsRevision.intValue
    // Excludes the current channel and keeps 14 entries, drops adult entries when they are hidden,
    // then keeps 12. Up to two removed entries therefore do not shrink the row below 12 when
    // enough recents exist.
    val recents = RecentsFilter.filterItems(
        repository.recents(viewModel.catalog.value).filter { currentId == null || it.id != currentId }.take(14),
        hideAdult
    ).take(12)

    // A snapshot of the filtered live list, refreshed when the channel or the live category
    // changes.
    val channels = remember(current.value.id, viewModel.liveCategoryId.value) { viewModel.filteredLiveChannels }
    // -1 when the current channel is not in the list, which shows number 0 in the info bar.
    val channelIndex = remember(current.value.id, channels) {
        channels.indexOfFirst { it.id == current.value.id }
    }

    // Reset to empty for each channel until loadEpg returns, so the bar never shows the previous
    // channel's guide.
    val epg = remember(current.value.id) { mutableStateOf<List<EpgProgram>>(emptyList()) }
    LaunchedEffect(current.value.id) {
        epg.value = viewModel.loadEpg(current.value)
    }
    // Read on each composition. The same recordToggle is handed to both the player menu and the
    // info bar.
    val isRecording = AstraRecorder.isRecording(current.value.id)
    // Built on each composition from the context, controller, URLs, current-channel state, toast
    // state and EPG state, then cast to a plain function that both callers invoke.
    @Suppress("UNCHECKED_CAST") val recordToggle = RecordingToggleAction(context, controller, urls, current, toast, epg, 0) as () -> Unit
    // Each message stays 2.5 s. A different message arriving sooner restarts the wait, because the
    // effect is keyed on the text.
    LaunchedEffect(toast.value) {
        if (toast.value != null) {
            delay(2500L)
            toast.value = null
        }
    }
    // The first URL of the second channel, or "" when none is chosen; PlayerScreen treats "" as no
    // dual view.
    val dualStreamUrl = remember(dualChannel.value?.id) {
        dualChannel.value?.let { repository.streamUrls(it).firstOrNull() } ?: ""
    }
    val isFavorite = viewModel.isFavorite(current.value)
    val liveCount = viewModel.catalog.value.live.size
    // Variants of the channel: live items whose normalized name equals the current one's. Keys
    // under 3 characters are skipped. Duplicates by id and by lowercase name are dropped, the
    // current channel sorts first (false before true) and the rest by name, up to 12. "Canal 5 HD"
    // and "Canal 5 [FHD]" both key to "canal 5", so each lists the other; a single match gives no
    // alternatives.
    val alternatives = remember(current.value.id, liveCount) {
        val live = viewModel.catalog.value.live
        val key = normalizeTitle(current.value.name)
        if (key.length >= 3) {
            val matches = live.asSequence()
                .filter { normalizeTitle(it.name) == key }
                .distinctBy { it.id }
                .distinctBy { it.name.lowercase() }
                .sortedWith(compareBy({ it.id != current.value.id }, { it.name }))
                .take(12)
                .toList()
            if (matches.size <= 1) emptyList() else matches
        } else {
            emptyList()
        }
    }

    // Alternatives and history picks go through switchChannel. The info bar's recents, quality and
    // options actions call back into PlayerScreen with their menu keys.
    PlayerScreen(
        title = current.value.name,
        subtitle = current.value.categoryName,
        controller = controller,
        onBack = { viewModel.closePlayer() },
        isLive = true,
        showClock = viewModel.showClock.value,
        channels = channels,
        alternatives = alternatives,
        currentId = current.value.id,
        onSelectAlternative = { switchChannel(current, previous, it) },
        isFavorite = isFavorite,
        onToggleFavorite = { viewModel.favoriteItem(current.value) },
        dualChannel = dualChannel.value,
        dualStreamUrl = dualStreamUrl,
        onPickDualChannel = { dualChannel.value = it },
        isRecording = isRecording,
        toastMessage = toast.value,
        onToggleRecording = recordToggle,
        onPreviousChannel = { app.tv.ui.SearchFieldAction(previous, current, 4).invoke() },
        historyPanel = { focusRequester ->
            HistoryPanel(recents, { switchChannel(current, previous, it) }, focusRequester)
        },
        onChannelUp = { ChannelSwitchAction(viewModel, current, previous, 0).invoke() },
        onChannelDown = { ChannelSwitchAction(viewModel, current, previous, 1).invoke() },
        liveInfoBar = { focusRequester, onOpen ->
            LiveInfoBar(
                channel = current.value,
                number = channelIndex + 1,
                epg = epg.value,
                behindSec = controller?.timeshiftBehindSec ?: 0L,
                isBehindLive = controller?.liveBehind == true,
                isPlaying = controller?.isPlaying == true,
                isRecording = isRecording,
                isFavorite = isFavorite,
                focusRequester = focusRequester,
                onPlayPause = { controller?.togglePlayPause() },
                onGoLive = { controller?.returnToLiveEdge() },
                onToggleRecording = recordToggle,
                onToggleFavorite = { viewModel.favoriteItem(current.value) },
                onRecents = { onOpen("recents") },
                onQuality = { onOpen("quality") },
                onMoreOptions = { onOpen("settings") },
            )
        },
    )
}

/**
 * Does nothing when the channel is already current, so choosing the current variant leaves
 * previous unchanged. previous is written before current is overwritten; reversing the two lines
 * would store the new channel in both.
 */
fun switchChannel(
    current: MutableState<MediaItemData>,
    previous: MutableState<MediaItemData?>,
    channel: MediaItemData,
) {
    if (channel.id != current.value.id) {
        previous.value = current.value
        current.value = channel
    }
}

/**
 * A full-width translucent strip with a "Histórico" header above the HistoryRow. The requester is
 * passed through to the row's first card.
 */
@Composable
fun HistoryPanel(items: List<MediaItemData>, onSelect: (MediaItemData) -> Unit, focusRequester: FocusRequester) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color(2181565201L))
            .padding(horizontal = 16.dp, vertical = 6.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.History, null, Modifier.size(17.dp), tint = Color.White)
            Spacer(Modifier.width(6.dp))
            Text("Hist\u00f3rico", color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Medium)
        }
        Spacer(Modifier.height(4.dp))
        HistoryRow(items, onSelect, focusRequester)
    }
}

/**
 * The corner radius and icon size are both half the button size, using integer division: 52 gives
 * a 26 dp radius and icon, and 43 gives 21. Primary buttons tint the icon with the accent colour.
 */
@Composable
fun ControlButton(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
    primary: Boolean = false,
    size: Int = 42,
    modifier: Modifier = Modifier,
) {
    FocusCard(onClick, modifier.size(size.dp), size / 2, 1.08f, glow = false) { _ ->
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Icon(
                icon,
                label,
                Modifier.size((size / 2).dp),
                tint = if (primary) ThemeState.accentColor else Color.White
            )
        }
    }
}

@Composable
fun PlayerClockBadge(modifier: Modifier = Modifier) {
    // Formatted at first composition and then every 30 s in the default locale, so the shown
    // minute can lag a real minute change by up to 30 s.
    var time by remember { mutableStateOf(SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())) }
    LaunchedEffect(Unit) {
        while (true) {
            delay(30_000L)
            time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
        }
    }
    Box(
        Modifier
            .height(25.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(Color.Black.copy(alpha = 0.64f))
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(time, color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Medium, maxLines = 1)
    }
}

/**
 * VOD control bar: a seek bar with time and buffer, or an "AO VIVO" line when showSeekBar is
 * false, above a centred row of rewind, play/pause, forward and menu buttons.
 */
@Composable
fun VodControlsBar(
    controller: LunaPlayerController?,
    onQuality: () -> Unit,
    onAudio: () -> Unit,
    onSubtitles: () -> Unit,
    onSettings: () -> Unit,
    onSeekBarClick: () -> Unit,
    playFocusRequester: FocusRequester,
    seekFocusRequester: FocusRequester,
    isSeeking: Boolean,
    seekPositionMs: Long,
    showSeekBar: Boolean,
    hasAudioTracks: Boolean,
    hasSubtitles: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier
            .fillMaxWidth()
            .background(Color(3858759680L))
            .padding(horizontal = 24.dp, vertical = 9.dp)
    ) {
        val durationMs = controller?.durationMs ?: 0L
        // While seeking, the bar shows the pending seek position instead of the playback position.
        var positionMs = controller?.positionMs ?: 0L
        if (isSeeking) {
            positionMs = seekPositionMs
        }
        // Example: a duration of 600,000 ms and a position of 150,000 ms give 0.25. An unknown
        // duration of 0 gives 0 for both progress and buffer.
        val progress = if (durationMs > 0L) (positionMs.toFloat() / durationMs).coerceIn(0f, 1f) else 0f
        val buffered = if (durationMs > 0L) {
            ((controller?.bufferedPositionMs ?: 0L).toFloat() / durationMs).coerceIn(0f, 1f)
        } else {
            0f
        }
        if (showSeekBar) {
            FocusCard(
                onSeekBarClick,
                Modifier.fillMaxWidth().height(30.dp).focusRequester(seekFocusRequester),
                7,
                1.0f,
                glow = false
            ) { focused ->
                ProgressTimeRow(positionMs, isSeeking, durationMs, buffered, progress).invoke(focused, currentComposer, 0)
            }
            // The seeking hint shows the configured seek step in seconds.
            if (isSeeking) {
                Text(
                    "\u2190 \u2192 mover (" + AstraEnginePrefs.seekStepSec + "s)  \u2022  OK confirmar",
                    Modifier.align(Alignment.CenterHorizontally),
                    color = ThemeState.mutedTextColor,
                    fontSize = 8.sp
                )
            }
        } else {
            Row(Modifier.fillMaxWidth().height(24.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("AO VIVO", color = ThemeState.mutedTextColor, fontSize = 9.sp)
            }
        }
        Spacer(Modifier.height(5.dp))
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ControlButton(Icons.Filled.FastRewind, "Voltar", { controller?.seekBack10() })
            Spacer(Modifier.width(12.dp))
            // The larger primary play button carries playFocusRequester, which the CONTROLS focus
            // zone targets.
            ControlButton(
                if (controller != null && controller.isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                "Play/Pause",
                { controller?.togglePlayPause() },
                true,
                52,
                Modifier.focusRequester(playFocusRequester)
            )
            Spacer(Modifier.width(12.dp))
            ControlButton(Icons.Filled.FastForward, "Avan\u00e7ar", { controller?.seekForward10() })
            Spacer(Modifier.width(22.dp))
            ControlButton(Icons.Filled.HighQuality, "Qualidade", onQuality)
            // The audio and subtitle buttons appear only when their flags are set, each with its
            // own 10 dp leading gap.
            if (hasAudioTracks) {
                Spacer(Modifier.width(10.dp))
                ControlButton(Icons.AutoMirrored.Filled.VolumeUp, "\u00c1udio / idioma", onAudio)
            }
            if (hasSubtitles) {
                Spacer(Modifier.width(10.dp))
                ControlButton(Icons.Filled.Subtitles, "Legendas", onSubtitles)
            }
            Spacer(Modifier.width(10.dp))
            ControlButton(Icons.Filled.Settings, "Op\u00e7\u00f5es do Player", onSettings)
        }
    }
}

/**
 * Back calls `onDismiss`; outside taps never do. The content is right-aligned with a 24 dp inset in
 * a full-width window.
 */
@Composable
fun MenuDialog(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.CenterEnd) {
            content()
        }
    }
}

/** Cartão lateral dos menus do player: título, dica e largura (dp) vindos dos chamadores. */
@Composable
fun InfoCard(title: String, hint: String, width: Int, content: @Composable ColumnScope.() -> Unit) {
    SidePanel(title, hint, width.dp, content)
}

/**
 * Menu de faixas (áudio ou legendas): a entrada padrão no topo, depois as faixas; sem faixas, a
 * dica vazia aparece no lugar delas.
 */
@Composable
fun OptionsMenu(
    title: String,
    tracks: List<LunaTrackOption>,
    defaultLabel: String,
    emptyHint: String,
    onDefault: () -> Unit,
    onSelect: (LunaTrackOption) -> Unit,
    selectedKey: String?,
    defaultSelected: Boolean,
    focusRequester: FocusRequester,
    modifier: Modifier?,
) {
    // Tracks are shown by label, and a pick is matched back by label, so with duplicate labels the
    // first track wins. The check mark follows the track whose key equals selectedKey; when no key
    // matches, no track is checked.
    SelectionMenu(
        title = title,
        options = tracks.map { it.label },
        autoLabel = defaultLabel,
        hint = if (tracks.isEmpty()) emptyHint else "",
        onAuto = onDefault,
        onSelect = { label -> tracks.firstOrNull { it.label == label }?.let(onSelect) },
        selected = tracks.firstOrNull { it.key == selectedKey }?.label ?: "",
        autoSelected = defaultSelected,
        focusRequester = focusRequester,
    )
}

// --- player3 (wave 7) ---

/** Botão de ícone da barra do topo do player (voltar): o botão de ação do player, sem dica de foco. */
@Composable
fun PlayerIconButton(icon: ImageVector, contentDescription: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Passes a null tint and a no-op onFocus to the 36 dp action button.
    PlayerActionButton(icon, contentDescription, null, {}, onClick, modifier)
}

// --- playerB (wave 8) ---

/**
 * Chip dos painéis do player (variantes do canal, "Voltar"): o selecionado leva a cor de destaque.
 */
@Composable
fun PlayerOverlayChip(label: String, onClick: () -> Unit, modifier: Modifier = Modifier, selected: Boolean = false) {
    // A pill-shaped chip: the 999 corner radius rounds any height fully. selected is passed to
    // FocusCard as well as used for the text colour.
    FocusCard(onClick, modifier.height(30.dp), 999, 1.05f, glow = false, selected = selected) { _ ->
        Box(Modifier.fillMaxHeight().padding(horizontal = 12.dp), contentAlignment = Alignment.Center) {
            Text(
                label,
                color = if (selected) ThemeState.accentColor else Color.White,
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1
            )
        }
    }
}

/** Os passos do atraso A/V do menu de sincronia, para o painel Java (PlayerOverlayPanel). */
val playerSyncOffsetsMs: List<Int> get() = syncOffsetsMs
