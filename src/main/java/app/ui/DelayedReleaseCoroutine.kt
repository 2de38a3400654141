/*
 * Scrolls a grid to the item whose id matches selectedId, waits briefly, then requests focus and
 * ignores any failure.
 */
package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.focus.FocusRequester
import com.cyratra.tv.data.MediaItemData
import kotlinx.coroutines.delay

suspend fun delayedReleaseCoroutine(
    items: List<MediaItemData>,
    state: LazyGridState,
    selectedId: String,
    focusRequester: FocusRequester
) {
    var targetIndex = 0
    targetIndex = items.indexOfFirst { it.id == selectedId }
    // An empty list returns before any scroll; an id that isn't found falls back to index 0 below.
    if (items.isEmpty()) return
    if (targetIndex < 0) targetIndex = 0
    state.scrollToItem(targetIndex)
    delay(60)
    try {
        focusRequester.requestFocus()
    } catch (ignored: Throwable) {
        // Focus request failures are ignored.
    }
}
