/*
 * Handles a tap on a sport event by asking SportsEngine for channels that match it, searching both
 * the item list and the current live channels. If a match exists, it navigates to the live player
 * for the first one. Otherwise it stores the event as selected.
 */
package app.ui

import app.screen.LivePlayerDestination
import androidx.compose.runtime.MutableState
import app.screen.HomeViewModel
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.sports.SportsEngine
import com.cyratra.tv.sports.SportsEngine.SportEvent

internal class WatchEventFunction(
    val events: List<MediaItemData>,
    val channels: HomeViewModel,
    val liveChannelsState: MutableState<List<MediaItemData>>,
    val selectedEventState: MutableState<SportEvent?>
) : (SportEvent) -> Unit {
    override fun invoke(event: SportEvent) {
        val liveChannels = liveChannelsState.value
        val matchedChannels = SportsEngine.matchChannelsForEvent(event, events, liveChannels)
        // Only the first match is used, and the order comes from matchChannelsForEvent.
        val firstMatchedChannel = matchedChannels.firstOrNull()
        if (firstMatchedChannel != null) {
            val livePlayerDestination = LivePlayerDestination(firstMatchedChannel)
            channels.navigateTo(livePlayerDestination)
        } else {
            // With no matching channel, the event is kept in state for the screen to show.
            selectedEventState.value = event
        }
    }
}
