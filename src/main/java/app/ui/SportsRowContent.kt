package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import com.cyratra.tv.sports.SportsEngine

/**
 * Content of one horizontal row of event cards in SportsSectionContent. favorites maps an event
 * key to true when the card shows the star. variant 1 is the live row and 0 the upcoming one;
 * both draw the same cards.
 */
internal class SportsRowContent(
    private val events: List<Any>,
    private val favorites: Map<String, Any>,
    private val onEventClick: (Any) -> Unit,
    private val variant: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(events) { item ->
            val event = item as SportsEngine.SportEvent
            // A missing key counts as not favourite; only a stored true marks the card.
            val isFavorite = favorites[event.key] == true
            val onClick = remember(onEventClick, event) { EventCallback(onEventClick, event) }
            eventButton(event, isFavorite, onClick = onClick)
        }
    }
}
