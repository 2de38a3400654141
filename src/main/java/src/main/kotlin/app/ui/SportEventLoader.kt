package app.ui

import app.compose.state.MutableState
import app.compose.state.ProducedState
import com.cyratra.tv.sports.SportsEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SportEventLoader(
    private val event: SportsEngine.SportEvent,
    private val events: List<SportsEngine.SportEvent>,
    private val eventState: MutableState<SportsEngine.SportEvent?>,
) {
    /**
     * Runs [SportsMatchCoroutine] for [event] on the default dispatcher and publishes
     * its result into [target]'s value.
     */
    suspend fun load(target: ProducedState<Any?>) {
        val dispatcher = Dispatchers.Default
        val block = SportsMatchCoroutine(event, events, eventState)
        // The caller suspends until the block finishes. If it throws, target keeps its previous
        // value.
        target.value = withContext(dispatcher, block)
    }
}
