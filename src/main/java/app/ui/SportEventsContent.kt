/*
 * Draws one row of sport event cards for the group at the given index. Each card shows whether its
 * event is a favorite and runs a remembered click action bound to that event. Spacers fill the
 * rest of the row up to four slots.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyratra.tv.sports.SportsEngine.SportEvent

class SportEventsContent(
    val groupedEvents: ArrayList<List<SportEvent>>,
    val favoriteEvents: Map<String, Boolean>,
    val onEventClick: (SportEvent) -> Unit,
    val focusKey: Int
) {
    @Composable
    operator fun invoke(lazyColumn: LazyItemScope, index: Int) {
        val idx = index
        val leagueEvents = groupedEvents[idx]
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            for (event in leagueEvents) {
                // An event whose key is missing from the map counts as not a favorite.
                val isFavorite: Boolean = favoriteEvents[event.key] == true
                val cardModifier = Modifier.weight(1.0f)
                val eventClick: (SportEvent) -> Unit = onEventClick
                // The click action is rebuilt only when the callback or the event changes. The
                // focusKey variants all bind the same callback and event.
                val cure = remember(eventClick, event) { EventCallback(eventClick, event) }
                eventButton(event, isFavorite, cardModifier, cure)
            }
            // Fill the remaining row slots with spacers
            val limitedEvents = 4 - leagueEvents.size
            for (i in 0 until limitedEvents) {
                Spacer(Modifier.weight(1.0f))
            }
        }
    }
}
