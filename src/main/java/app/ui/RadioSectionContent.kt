/*
 * Renders one titled horizontal row of radio stations inside a lazy list item, either the featured
 * section or the favorites section. The constructor used sets both id and the runtime type of
 * stations: the first stores a MutableState and sets id 0, and the second stores a List and sets
 * id 1. invoke dispatches on id, and each branch casts stations back to the type its constructor
 * stored, so id and stations must stay in step. Both branches draw a SeriesLabel, a 7 dp spacer
 * and a LazyRow whose content is a RadioStationRow kept with remember.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyListScope
import app.tv.ui.RadioScreenLambda as RadioStationRow
import com.cyratra.tv.radio.AstraRadioPlayer
import com.cyratra.tv.radio.RadioBrowserClient
import com.cyratra.tv.radio.RadioPreferences
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class RadioSectionContent {
    val id: Int
    val prefs: RadioPreferences
    val player: AstraRadioPlayer
    val scope: CoroutineScope
    val client: RadioBrowserClient
    // Featured stations state for id 0, favorite stations list for id 1
    val stations: Any
    val selectedIndex: MutableIntState

    constructor(
        player: AstraRadioPlayer,
        client: RadioBrowserClient,
        prefs: RadioPreferences,
        selectedIndex: MutableIntState,
        stations: MutableState<*>,
        scope: CoroutineScope
    ) {
        this.id = 0
        this.prefs = prefs
        this.player = player
        this.scope = scope
        this.client = client
        this.stations = stations
        this.selectedIndex = selectedIndex
    }

    constructor(
        stations: List<*>,
        player: AstraRadioPlayer,
        scope: CoroutineScope,
        client: RadioBrowserClient,
        prefs: RadioPreferences,
        selectedIndex: MutableIntState
    ) {
        this.id = 1
        this.stations = stations
        this.player = player
        this.scope = scope
        this.client = client
        this.prefs = prefs
        this.selectedIndex = selectedIndex
    }

    @Composable
    operator fun invoke(item: LazyItemScope?, composer: Composer, changed: Int) {
        // Only 0 selects the featured branch; 1 or any other value goes to favorites.
        when (id) {
            0 -> invokeFeatured(composer, changed)
            else -> invokeFavorites(composer, changed)
        }
    }

    @Composable
    private fun invokeFeatured(composer: Composer, changed: Int) {
        // Both branches use the same skip rule: when changed masked with 0x11 equals 16 and the
        // composer is skipping, the group is skipped and nothing below runs.
        if (((changed and 0x11) == 16) && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val featured = stations as MutableState<*>
        SeriesLabel("Em destaque")
        Spacer(Modifier.height(7.dp))
        // Keyed only on prefs, player, scope and client; neither the stations state nor
        // selectedIndex is a key. The row is rebuilt only when one of those four objects changes,
        // and it receives the MutableState itself rather than its current value.
        val rowContent = remember(prefs, player, scope, client) {
            RadioStationRow(player, client, prefs, selectedIndex, featured as MutableState<List<*>>, scope)
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp), content = rowContent as LazyListScope.() -> Unit)
    }

    @Composable
    private fun invokeFavorites(composer: Composer, changed: Int) {
        if (((changed and 0x11) == 16) && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val favorites = stations as List<*>
        SeriesLabel("Favoritas")
        Spacer(Modifier.height(7.dp))
        // Unlike the featured row, this one has the favorites list as a key, so passing a
        // different list instance rebuilds the row content; selectedIndex is still not a key.
        val rowContent = remember(favorites, player, scope, client, prefs) {
            RadioStationRow(favorites, player, scope, client, prefs, selectedIndex, 2)
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(10.dp), content = rowContent as LazyListScope.() -> Unit)
    }
}
