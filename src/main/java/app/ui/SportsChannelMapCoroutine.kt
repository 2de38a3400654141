/*
 * Publishes into a produce-state scope the channel match map that SportsEngine builds from the
 * channels, the events and the currently selected items.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.sports.SportsEngine

suspend fun sportsChannelMapCoroutine(
    channels: List<SportsEngine.SportEvent>,
    events: List<MediaItemData>,
    selectionState: MutableState<List<MediaItemData>>,
    scope: ProduceStateScope<Any?>
) {
    scope.value = SportsEngine.buildChannelMatchMap(channels, events, selectionState.value)
}
