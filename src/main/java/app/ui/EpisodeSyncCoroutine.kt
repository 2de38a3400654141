/*
 * Runs one of two timed focus sequences, and which one depends on the constructor that built the
 * object. The first scrolls an episode list to the item whose id matches the selected id and then
 * focuses it. The second focuses a visible panel, hides it after a quiet period tracked by a
 * shared interaction counter, and then moves focus elsewhere. Both constructors fill the same
 * untyped fields, and invoke casts them back according to mode, so each field's meaning depends on
 * mode. The scope argument of invoke is not read.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.cyratra.tv.data.MediaItemData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine bodies run from LaunchedEffect blocks.
 * Mode 0 scrolls the episode list to the selected item and then requests focus.
 * Mode 1 focuses the panel, hides it after 5 s without interaction and then moves focus to the fallback target.
 */
class EpisodeSyncCoroutine {
    /**
     * Constructors set 0 or 1; invoke runs the panel sequence for any value other than 0.
     */
    val mode: Int
    /**
     * In mode 0 these fields hold the episode list, list state and selected id; in mode 1 they
     * hold the visibility state, interaction counter and restore requester.
     */
    val disambiguation: Any?
    val model: Any?
    val target: Any?
    val iniciarReproducao: FocusRequester

    constructor(
        episodes: List<MediaItemData>,
        listState: LazyListState,
        selectedId: String,
        focusRequester: FocusRequester,
    ) {
        mode = 0
        disambiguation = episodes
        model = listState
        target = selectedId
        iniciarReproducao = focusRequester
    }

    /**
     * Here target holds the requester that receives focus after the panel hides, while
     * iniciarReproducao is focused when the panel opens.
     */
    constructor(
        visible: MutableState<Boolean>,
        interactionCount: MutableIntState,
        focusRequester: FocusRequester,
        restoreFocusRequester: FocusRequester,
    ) {
        mode = 1
        disambiguation = visible
        model = interactionCount
        iniciarReproducao = focusRequester
        target = restoreFocusRequester
    }

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                val episodios = disambiguation as List<MediaItemData>
                // An empty list returns before scrolling, so scrollToItem is not called on an
                // empty list.
                if (episodios.isEmpty()) return
                val selectedId = target as String
                var index = episodios.indexOfFirst { it.id == selectedId }
                // A missing id falls back to the first item: ids [a, b, c] with selected x give
                // index -1, so the list scrolls to 0.
                if (index < 0) index = 0
                (model as LazyListState).scrollToItem(index)
                // The pause lets the scrolled-to item compose before focus is requested;
                // runCatching absorbs any exception requestFocus throws, such as when the
                // requester is not yet attached.
                delay(100)
                runCatching { iniciarReproducao.requestFocus() }
            }
            else -> {
                val visible = disambiguation as MutableState<Boolean>
                val interactionCount = model as MutableIntState
                // A hidden panel ends the sequence without focusing or scheduling a hide.
                if (!visible.value) return
                // Snapshot of the interaction counter; any change cancels the auto-hide.
                val snapshot = interactionCount.intValue
                delay(70)
                runCatching { iniciarReproducao.requestFocus() }
                delay(5000)
                // Hides only if the panel is still visible and the counter is unchanged: a
                // snapshot of 3 and a value of 4 after the wait keeps it open.
                if (!visible.value || interactionCount.intValue != snapshot) return
                visible.value = false
                // A short pause after hiding, before focus moves to the restore requester.
                delay(60)
                runCatching { (target as FocusRequester).requestFocus() }
            }
        }
    }
}
