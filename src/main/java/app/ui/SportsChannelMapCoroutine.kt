package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import com.cyratra.tv.sports.SportsEngine

suspend fun sportsChannelMapCoroutine(
    channels: List<Any?>,
    events: List<Any?>,
    selectionState: MutableState<List<Any?>>,
    scope: ProduceStateScope<Any?>
) {
    // The selection is read once, when this coroutine runs.
    scope.value = SportsEngine.buildChannelMatchMap(channels, events, selectionState.value)
}
