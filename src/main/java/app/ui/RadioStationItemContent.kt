/*
 * Shows the radio station at a given index of a lazy list, in one of three layouts fixed when the
 * object is built. The three constructors take the same six values in different orders, and the
 * order sets variant to 0, 2 or 1. Each call looks up the station and builds remembered click and
 * favourite handlers tagged with the variant. It passes them to showRadioStation for variant 0, or
 * to showRadioStationRow for the others.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import com.cyratra.tv.radio.AstraRadioPlayer
import com.cyratra.tv.radio.RadioBrowserClient
import com.cyratra.tv.radio.RadioPreferences
import com.cyratra.tv.radio.RadioStation
import kotlinx.coroutines.CoroutineScope

internal class RadioStationItemContent {
    /**
     * Set once per instance. 0 gives the full entry with selection state, 1 gives a row with the
     * stored favourite flag, and any other value gives a row marked as favourite.
     */
    private val variant: Int
    private val stations: List<RadioStation>
    private val player: AstraRadioPlayer
    private val preferences: RadioPreferences
    private val scope: CoroutineScope
    private val radioClient: RadioBrowserClient
    private val listState: MutableIntState

    constructor(
        stations: List<RadioStation>,
        player: AstraRadioPlayer,
        preferences: RadioPreferences,
        scope: CoroutineScope,
        radioClient: RadioBrowserClient,
        listState: MutableIntState
    ) {
        variant = 0
        this.stations = stations
        this.player = player
        this.preferences = preferences
        this.scope = scope
        this.radioClient = radioClient
        this.listState = listState
    }

    /**
     * Takes the same parameter types as the first constructor in a different order, and Kotlin
     * picks it by argument types. Passing scope third and preferences fifth gives variant 2.
     */
    constructor(
        stations: List<RadioStation>,
        player: AstraRadioPlayer,
        scope: CoroutineScope,
        radioClient: RadioBrowserClient,
        preferences: RadioPreferences,
        listState: MutableIntState
    ) {
        variant = 2
        this.stations = stations
        this.player = player
        this.scope = scope
        this.radioClient = radioClient
        this.preferences = preferences
        this.listState = listState
    }

    /**
     * Chosen when preferences comes second, which gives variant 1.
     */
    constructor(
        stations: List<RadioStation>,
        preferences: RadioPreferences,
        player: AstraRadioPlayer,
        scope: CoroutineScope,
        radioClient: RadioBrowserClient,
        listState: MutableIntState
    ) {
        variant = 1
        this.stations = stations
        this.preferences = preferences
        this.player = player
        this.scope = scope
        this.radioClient = radioClient
        this.listState = listState
    }

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        run {
            // Throws IndexOutOfBoundsException if index is outside stations.
            val station = stations[index]
            when (variant) {
                0 -> {
                    // An entry counts as selected when the player's current station has the same
                    // uuid. With no current station the left side is null.
                    val isSelected = player.currentStation?.uuid == station.uuid
                    // Read on every call rather than remembered.
                    val isFavorite = preferences.isFavorite(station.uuid)
                    // The click handler is rebuilt only when player, scope, radioClient or station
                    // changes. preferences is not a key because this handler doesn't take it.
                    val onClick = remember(player, scope, radioClient, station) {
                        RadioAction(station, player, scope, radioClient, 0)
                    }
                    // listState is captured but is not a key. While preferences and station stay
                    // the same, the handler keeps the listState it was first built with.
                    val onFavorite = remember(preferences, station) {
                        StationAction(station, preferences, listState, 0)
                    }
                    showRadioStation(
                        station,
                        isSelected,
                        isFavorite,
                        onClick as () -> Unit,
                        onFavorite as () -> Unit,
                    )
                }
                1 -> {
                    val isFavorite = preferences.isFavorite(station.uuid)
                    val onClick = remember(player, scope, radioClient, station) {
                        RadioAction(station, player, scope, radioClient, 1)
                    }
                    val onFavorite = remember(preferences, station) {
                        StationAction(station, preferences, listState, 1)
                    }
                    showRadioStationRow(
                        station,
                        isFavorite,
                        onClick as () -> Unit,
                        onFavorite as () -> Unit,
                    )
                }
                else -> {
                    val onClick = remember(player, scope, radioClient, station) {
                        RadioAction(station, player, scope, radioClient, 2)
                    }
                    val onFavorite = remember(preferences, station) {
                        StationAction(station, preferences, listState, 2)
                    }
                    // Rows in this variant always show as favourites without asking preferences.
                    showRadioStationRow(
                        station,
                        true,
                        onClick as () -> Unit,
                        onFavorite as () -> Unit,
                    )
                }
            }
        }
    }
}
