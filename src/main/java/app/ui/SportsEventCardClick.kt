/*
 * Adapts a sports-event card click into a call to playOrOpen with a fixed event list, controller
 * and two states. This lets it be passed wherever a (SportEvent) -> Unit is expected.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.screen.HomeViewModel
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.sports.SportsEngine

internal class SportsEventCardClick(
    private val events: List<MediaItemData>,
    private val controller: HomeViewModel,
    private val selectedEventState: State<List<MediaItemData>>,
    private val selectedCardState: MutableState<SportsEngine.SportEvent?>
) : (SportsEngine.SportEvent) -> Unit {
    /**
     * The clicked event is passed last, after the bound arguments.
     */
    override fun invoke(event: SportsEngine.SportEvent) {
        playOrOpen(events,
            controller,
            selectedEventState,
            selectedCardState,
            event)
    }
}
