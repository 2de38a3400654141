/*
 * Keeps eventsState filled with the day-0 sports events while the calling coroutine runs. Cached
 * events are shown first when present, and then the day is refetched in an endless loop.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.sports.SportsEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SportsLivePoller(
    private val tabState: MutableIntState,
    private val eventsState: MutableState<List<SportsEngine.SportEvent>>,
    private val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // With the sportsLiveEnabled preference off, the list is emptied and polling never starts.
        if (!AstraEnginePrefs.sportsLiveEnabled) {
            eventsState.value = emptyList()
            loadingState.value = false
            return
        }
        val cached = SportsEngine.peekDay(0)
        if (cached.isNotEmpty()) {
            eventsState.value = cached
            loadingState.value = false
        } else {
            loadingState.value = true
        }
        while (true) {
            // tabState is read on every pass, so a tab change applies at the next fetch. An
            // exception from fetchDay ends the loop.
            val eventList = SportsEngine.fetchDay(0, tabState.intValue > 0)
            eventsState.value = eventList
            loadingState.value = false
            // Refresh faster while any event is live
            val hasAnyLive = eventList.any { it.isLive }
            val delayTime = if (hasAnyLive) 35000L else 180000L
            delay(delayTime)
        }
    }
}
