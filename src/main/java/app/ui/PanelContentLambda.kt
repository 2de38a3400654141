/*
 * Renders one of four Compose layouts from a single class. mode picks the layout, and six untyped
 * fields hold that layout's inputs. The general constructor takes mode from the caller and serves
 * the player panel and radio card. The other two constructors fix mode to 2 and 3. invoke casts
 * each field to the type its mode expects, so arguments passed for the wrong mode fail with a cast
 * exception during composition. Content lambdas are wrapped in remember and rebuilt only when
 * their keys change.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import com.cyratra.tv.data.EpisodeData
import com.cyratra.tv.data.LunaRepository
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.radio.AstraRadioPlayer
import com.cyratra.tv.radio.RadioPreferences
import com.cyratra.tv.radio.RadioStation
import common.CallbackAction
import app.lazy.SportsLambda
import lists.EpisodeRowContent
import theme.AppColors
import viewmodel.DetailViewModel

/**
 * Composable content bodies selected by [mode]:
 * 0 - player panel list with a "Voltar" button,
 * 1 - radio station row item,
 * 2 - season header with its episode row,
 * 3 - sports section header with its event row.
 */
class PanelContentLambda {
    /**
     * 0 and 1 come from the general constructor, 2 and 3 from the specialised ones; invoke treats
     * any value above 2 as the sports section.
     */
    val mode: Int
    /**
     * By mode, model holds the track list, station, episode list or event list, and player holds
     * the track role, radio player, view model or calendar callback.
     */
    val model: Any?
    val player: Any?
    val selection: Any?
    val callback: Any?
    val result: Any?

    constructor(model: Any?, player: Any?, selection: Any?, callback: Any?, result: MutableState<*>, mode: Int) {
        // For mode 0, callback must be a FocusRequester; for mode 1 it must be a MutableIntState
        // counter, and result must be a MutableState in both.
        this.mode = mode
        this.model = model
        this.player = player
        this.selection = selection
        this.callback = callback
        this.result = result
    }

    /**
     * Season goes into callback and the current item into result; episodes may be null here, but
     * invoke dereferences them with !! in mode 2.
     */
    constructor(
        episodes: List<EpisodeData>?,
        viewModel: DetailViewModel,
        season: Int?,
        media: MediaItemData,
        current: MediaItemData,
    ) {
        mode = 2
        model = episodes
        player = viewModel
        callback = season
        selection = media
        result = current
    }

    /**
     * The calendar callback is stored in player, the click handler in callback and the select
     * handler in result.
     */
    constructor(
        onOpenCalendar: Function1<*, *>,
        events: List<*>,
        eventFlags: Map<*, *>,
        onEventClick: Function1<*, *>,
        onEventSelect: Function1<*, *>,
    ) {
        mode = 3
        player = onOpenCalendar
        model = events
        selection = eventFlags
        callback = onEventClick
        result = onEventSelect
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any) {
        when (mode) {
            0 -> {
                val trackList = model as List<*>
                val trackRole = player
                val selectedTrack = selection as MediaItemData
                val onClose = callback as FocusRequester
                val child = result as MutableState<*>
                // Keyed on list, role and selected track but not on the state, so a new state
                // object alone does not rebuild the column content.
                val selectString = remember(trackList, trackRole, selectedTrack) {
                    SportsLambda(trackList, trackRole, selectedTrack, child, 5)
                }
                // A fixed 198 dp height limits the visible part of the list, with a 4 dp gap
                // before the chip.
                LazyColumn(modifier = Modifier.height(198.dp), content = selectString)
                Spacer(Modifier.height(4.dp))
                // Remembered without keys, so the handler keeps the state object from the first
                // composition.
                val onBack = remember { a0.o_2(21, child) }
                // The chip carries the requester passed as callback, so code holding that
                // requester can move focus to the button.
                PlayerOverlayChip(label = "Voltar", onClick = onBack, modifier = Modifier.focusRequester(onClose))
            }
            1 -> {
                val station = model as RadioStation
                val radioPlayer = player as AstraRadioPlayer
                val preferences = selection as RadioPreferences
                val counter = callback as MutableIntState
                val menuState = result as MutableState<*>
                // Both flags are read from the player during composition and passed to the card as
                // plain values.
                val playing = radioPlayer.isPlaying()
                val buffering = radioPlayer.isBuffering()
                val isFavorite = preferences.isFavorite(station.uuid)
                // The bound reference is remembered per player instance, so the card gets the same
                // callback across recompositions.
                val onTogglePlay = remember(radioPlayer) { radioPlayer::togglePlayPause }
                val onToggleFavorite = remember(preferences, station) {
                    StationFavoriteAction(station, preferences, counter, 0)
                }
                // Remembered without keys, so it stays tied to the first menu state.
                val onStateAction = remember { StateAction(16, menuState) }
                RadioStationCard(station, playing, buffering, isFavorite, onTogglePlay, onToggleFavorite, onStateAction)
            }
            2 -> {
                val episodes = model as List<EpisodeData>?
                val viewModel = player as DetailViewModel
                // Each episode copy takes its progress fraction and watched flag from the
                // repository preferences by episode id, replacing the values in the passed list;
                // this mapping runs on every composition.
                val repository: LunaRepository = viewModel.repository
                val season = callback as Int?
                val media = selection as MediaItemData
                val current = result as MediaItemData
                // Episodes enriched with the stored playback progress and watched flag.
                val seasonEpisodes = episodes!!.map { episode ->
                    episode.copy(
                        progress = repository.preferences.playbackState(episode.id).fraction,
                        watched = repository.preferences.isWatched(episode.id),
                    )
                }
                Column {
                    // Season 0 shows the specials label; any other number, such as 3, shows the
                    // season label followed by that number.
                    Text(
                        text = if (season == null || season != 0) "Temporada $season" else "Especiais",
                        color = AppColors.secondaryText,
                        fontSize = 15.sp,
                        fontWeight = b3.l_2.i,
                    )
                    Spacer(Modifier.height(7.dp))
                    // The row content is rebuilt when any key changes, including the enriched
                    // episode list.
                    val rowContent = remember(seasonEpisodes, season, media, viewModel, current) {
                        EpisodeRowContent(seasonEpisodes, season, media, viewModel, current, 4)
                    }
                    // A fixed 152 dp row height with 10 dp gaps between episode cards.
                    LazyRow(
                        modifier = Modifier.height(152.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        content = rowContent,
                    )
                }
            }
            else -> {
                val onOpenCalendar = player
                val events = model as List<*>
                val eventFlags = selection as Map<*, *>
                val onEventClick = callback
                val onEventSelect = result
                // The header handler wraps the calendar callback and is rebuilt only when that
                // callback changes.
                val onHeaderClick = remember(onOpenCalendar) { CallbackAction(onOpenCalendar, 3) }
                SectionHeader("Brasileir\u00e3o & Sul-Americano", "Calend\u00e1rio / Rodadas", onHeaderClick)
                Spacer(Modifier.height(10.dp))
                // Rebuilt when the events, their flags or either handler changes; the row spaces
                // events 12 dp apart.
                val rowContent = remember(events, eventFlags, onEventClick, onEventSelect) {
                    SportsLambda(events, eventFlags, onEventClick, onEventSelect, 8)
                }
                LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp), content = rowContent)
            }
        }
    }
}
