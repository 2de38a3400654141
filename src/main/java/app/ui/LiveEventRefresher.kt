package app.ui

import androidx.compose.runtime.MutableState
import com.cyratra.tv.sports.SportsEngine
import kotlinx.coroutines.delay

class LiveEventRefresher(private val eventState: MutableState<SportsEngine.SportEvent?>) {
    /**
     * Infinite polling loop: scans the day's live, non-solo events (fetching the day when
     * nothing is cached), picking the first favorited one (or just the first live), and
     * republishes it into [eventState]. Sleeps 45 seconds between polls.
     */
    suspend fun run() {
        // This never returns on its own and ends only when the coroutine is cancelled, for example
        // during delay.
        while (true) {
            var list: List<SportsEngine.SportEvent> = SportsEngine.peekDay(0)
            // The network fetch happens only when nothing is cached for day 0.
            if (list.isEmpty()) list = SportsEngine.fetchDay(0)
            val live = list.filter { it.isLive && !it.solo }
            // A favorited live event wins, then any live one. With no live events the state
            // becomes null.
            eventState.value = live.firstOrNull { SportsEngine.isFavoriteEvent(it) }
                ?: live.firstOrNull()
            delay(45000L)
        }
    }
}
