/*
 * Computes data for one sport event on a background dispatcher and stores the result in a
 * produce-state scope.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.sports.SportsEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SportEventLoader(
    private val event: SportsEngine.SportEvent,
    private val events: List<MediaItemData>,
    private val eventState: MutableState<List<MediaItemData>>,
) {
    /**
     * Runs [SportsMatchCoroutine] for [event] on the default dispatcher and publishes
     * its result into [target]'s value.
     */
    suspend fun load(target: ProduceStateScope<Any?>) {
        // withContext suspends until the block finishes on this pool, then the assignment runs
        // back in the caller's context.
        val dispatcher = Dispatchers.Default
        val block = SportsMatchCoroutine(event, events, eventState, null) as suspend CoroutineScope.() -> Any?
        target.value = withContext(dispatcher, block)
    }
}
