/*
 * Binds an event list, a controller and two mutable selection states to selectEventCard. A card
 * selection then becomes a plain (SportEvent) -> Unit call that forwards the chosen event.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.screen.LunaController
import com.cyratra.tv.sports.SportsEngine

private class SportsEventCardSelector(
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
