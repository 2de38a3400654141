package app.ui

import com.cyratra.tv.radio.AstraRadioPlayer
import com.cyratra.tv.radio.RadioBrowserClient
import com.cyratra.tv.radio.RadioPreferences
import com.cyratra.tv.radio.RadioStation

/**
 * Item content for a radio station list. The three constructors take the same values in different
 * orders, and the order fixes variant: 0 draws showRadioStation with a selected flag, 1 a row with
 * its stored favourite state, 2 a row always marked favourite.
 */
internal class RadioStationItemContent : (Any?, Any?, Any?, Any?) -> Any? {
    private val variant: Int
    private val stations: List<RadioStation>
    private val player: AstraRadioPlayer
    private val preferences: RadioPreferences
    private val scope: v6.x_2
    private val radioClient: RadioBrowserClient
    private val listState: v0.x0_2

    constructor(
        stations: List<RadioStation>,
        player: AstraRadioPlayer,
        preferences: RadioPreferences,
        scope: v6.x_2,
        radioClient: RadioBrowserClient,
        listState: v0.x0_2
    ) {
        variant = 0
        this.stations = stations
        this.player = player
        this.preferences = preferences
        this.scope = scope
        this.radioClient = radioClient
        this.listState = listState
    }

    constructor(
        stations: List<RadioStation>,
        player: AstraRadioPlayer,
        scope: v6.x_2,
        radioClient: RadioBrowserClient,
        preferences: RadioPreferences,
        listState: v0.x0_2
    ) {
        variant = 2
        this.stations = stations
        this.player = player
        this.scope = scope
        this.radioClient = radioClient
        this.preferences = preferences
        this.listState = listState
    }

    constructor(
        stations: List<RadioStation>,
        preferences: RadioPreferences,
        player: AstraRadioPlayer,
        scope: v6.x_2,
        radioClient: RadioBrowserClient,
        listState: v0.x0_2
    ) {
        variant = 1
        this.stations = stations
        this.preferences = preferences
        this.player = player
        this.scope = scope
        this.radioClient = radioClient
        this.listState = listState
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val itemScope = p1 as a0.c_2
        val index = (p2 as Number).toInt()
        val composer = p3 as v0.k_2
        val changedIn = (p4 as Number).toInt()
        // Bits 0x06 describe itemScope and bits 0x30 the index; each is computed here only when
        // the caller left it clear.
        var changed =
            if (changedIn and 6 == 0) {
                (if ((composer as v0.g0_2).h(itemScope)) 4 else 2) or changedIn
            } else {
                changedIn
            }
        if (changedIn and 0x30 == 0) {
            changed = changed or (if ((composer as v0.g0_2).f(index)) 32 else 16)
        }
        val composerImpl = composer as v0.g0_2
        // Runs the item body only when its inputs changed, otherwise skips the group.
        if (composerImpl.U(changed and 1, changed and 0x93 != 146)) {
            // index must be within stations, or the lookup throws.
            val station = stations[index]
            when (variant) {
                0 -> {
                    // Each branch opens a group with its own key and closes it with q(false); the
                    // two calls must stay paired.
                    composerImpl.c0(-213560689)
                    // A station is selected when its uuid matches the player's current station;
                    // with no current station, none is selected.
                    val isSelected = player.currentStation?.uuid == station.uuid
                    val isFavorite = preferences.isFavorite(station.uuid)
                    val clickInvalid = composerImpl.j(player) or composerImpl.j(scope) or
                        composerImpl.j(radioClient) or composerImpl.j(station)
                    var onClick = composerImpl.R()
                    // The click handler is rebuilt only when player, scope, client or station
                    // differ or nothing is stored yet.
                    if (clickInvalid || onClick === v0.j_2.a) {
                        // The last argument passes the variant on to the handler.
                        onClick = RadioStationClick(station, player, scope, radioClient, 0)
                        composerImpl.m0(onClick)
                    }
                    val favoriteInvalid = composerImpl.j(preferences) or composerImpl.j(station)
                    var onFavorite = composerImpl.R()
                    // The favourite action is rebuilt only when preferences or the station differ.
                    if (favoriteInvalid || onFavorite === v0.j_2.a) {
                        // listState and the variant go with the action, as they do in the other
                        // branches.
                        onFavorite = RadioFavoriteAction(station, preferences, listState, 0)
                        composerImpl.m0(onFavorite)
                    }
                    showRadioStation(
                        station,
                        isSelected,
                        isFavorite,
                        onClick as () -> Unit,
                        onFavorite as () -> Unit,
                        composer,
                        RadioStation.`$stable`
                    )
                    composerImpl.q(false)
                }
                1 -> {
                    composerImpl.c0(184697275)
                    val isFavorite = preferences.isFavorite(station.uuid)
                    val clickInvalid = composerImpl.j(player) or composerImpl.j(scope) or
                        composerImpl.j(radioClient) or composerImpl.j(station)
                    var onClick = composerImpl.R()
                    if (clickInvalid || onClick === v0.j_2.a) {
                        onClick = RadioStationClick(station, player, scope, radioClient, 1)
                        composerImpl.m0(onClick)
                    }
                    val favoriteInvalid = composerImpl.j(preferences) or composerImpl.j(station)
                    var onFavorite = composerImpl.R()
                    if (favoriteInvalid || onFavorite === v0.j_2.a) {
                        onFavorite = RadioFavoriteAction(station, preferences, listState, 1)
                        composerImpl.m0(onFavorite)
                    }
                    showRadioStationRow(
                        station,
                        isFavorite,
                        onClick as () -> Unit,
                        onFavorite as () -> Unit,
                        composer,
                        RadioStation.`$stable`
                    )
                    composerImpl.q(false)
                }
                else -> {
                    composerImpl.c0(193581714)
                    val clickInvalid = composerImpl.j(player) or composerImpl.j(scope) or
                        composerImpl.j(radioClient) or composerImpl.j(station)
                    var onClick = composerImpl.R()
                    if (clickInvalid || onClick === v0.j_2.a) {
                        onClick = RadioStationClick(station, player, scope, radioClient, 2)
                        composerImpl.m0(onClick)
                    }
                    val favoriteInvalid = composerImpl.j(preferences) or composerImpl.j(station)
                    var onFavorite = composerImpl.R()
                    if (favoriteInvalid || onFavorite === v0.j_2.a) {
                        onFavorite = RadioFavoriteAction(station, preferences, listState, 2)
                        composerImpl.m0(onFavorite)
                    }
                    // Rows in this variant always show as favourites without asking preferences;
                    // the extra 0x30 in the flags goes with that constant true argument.
                    showRadioStationRow(
                        station,
                        true,
                        onClick as () -> Unit,
                        onFavorite as () -> Unit,
                        composer,
                        RadioStation.`$stable` or 0x30
                    )
                    composerImpl.q(false)
                }
            }
        } else {
            composerImpl.X()
        }
        return Unit
    }
}
