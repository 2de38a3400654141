package app.ui

import androidx.compose.runtime.MutableState
import app.screen.LunaController
import com.cyratra.tv.sports.SportsEngine

/**
 * Adapts selectEventCard to a one-argument click callback by binding the list, controller and both
 * selection states.
 */
private class SportsEventCardClick(
    private val events: List<SportsEngine.SportEvent>,
    private val controller: LunaController,
    private val selectedEventState: MutableState<SportsEngine.SportEvent?>,
    private val selectedCardState: MutableState<SportsEngine.SportEvent?>
) : (SportsEngine.SportEvent) -> Unit {
    override fun invoke(event: SportsEngine.SportEvent) {
        selectEventCard(events,
            controller,
            selectedEventState,
            selectedCardState,
            event)
    }
}
