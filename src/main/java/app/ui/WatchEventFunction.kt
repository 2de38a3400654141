package app.ui

import app.screen.LivePlayerDestination
import app.controller.LunaController
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.sports.SportsEngine
import com.cyratra.tv.sports.SportsEngine.SportEvent

/**
 * Click handler that plays the first live channel matched to an event, or records the event when
 * no channel matches.
 */
class WatchEventFunction(
    val events: List<SportEvent>,
    val channels: LunaController,
    val liveChannelsState: v0.z0_2<List<MediaItemData>>,
    val selectedEventState: v0.z0_2<SportEvent?>
) : (SportEvent) -> Unit {
    override fun invoke(event: SportEvent) {
        val liveChannels = liveChannelsState.value
        val matchedChannels = SportsEngine.matchChannelsForEvent(event, events, liveChannels)
        // A null result here leads to storing the event in selectedEventState instead of opening
        // the player.
        val firstMatchedChannel = x5.m_2.j0(matchedChannels) as MediaItemData?
        if (firstMatchedChannel != null) {
            val livePlayerDestination = LivePlayerDestination(firstMatchedChannel)
            channels.navigateTo(livePlayerDestination)
        } else {
            selectedEventState.value = event
        }
    }
}
