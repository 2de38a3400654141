/*
 * Composes one sport event button for a lazy list position, looking the event up by index and
 * marking it when the flag map holds true for the event's key.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cyratra.tv.sports.SportsEngine

/**
 * Lazy list item content for sport events; the event is flagged when [eventFlags] maps its key to true.
 */
class SportEventItemLambda(
    val player: List<SportsEngine.SportEvent>,
    val eventFlags: Map<*, *>,
    val callback: Function1<*, *>,
    val mode: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (mode) {
            0 -> {
                // index must lie within the list, or the lookup throws.
                val event = player[index]
                // Only a value equal to true flags the event; a missing key, a null or any other
                // value leaves it unflagged.
                val flagged = eventFlags[event.key] == true
                // The click handler pairs the callback with this event and is rebuilt when either
                // changes.
                val onClick = remember(callback, event) { EventCallback(callback, event) }
                eventButton(event, flagged, onClick = onClick)
            }
            else -> {
                // Every mode other than 0 renders the same button.
                val event = player[index]
                val flagged = eventFlags[event.key] == true
                val onClick = remember(callback, event) { EventCallback(callback, event) }
                eventButton(event, flagged, onClick = onClick)
            }
        }
    }
}
