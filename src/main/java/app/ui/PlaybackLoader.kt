/*
 * Holds Compose state for a playback screen and runs suspend steps meant to be called from
 * coroutines. loadStreams fills the stream list after a short delay and then prefetches EPG data
 * into the three maps. The other two steps move focus after a delay, depending on the premium
 * flag, the overlay text and the hidden flag. initialStreamUrl is read as a list, a Boolean or a
 * String depending on the step, so each step relies on the value having been set to the type it
 * casts to.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.screen.HomeViewModel
import com.cyratra.tv.data.EpgProgram
import com.cyratra.tv.data.MediaItemData
import kotlinx.coroutines.delay

internal class PlaybackLoader(
    private val usePremiumListsArg: Boolean,
    private val initialStreamUrl: MutableState<Any?>,
    private val hasSecondaryEpg: MutableState<Boolean>,
    private val itemCount: MutableIntState,
    private val onShowToast: State<String?>,
    private val sessionStream: HomeViewModel,
    private val playerLauncherToken: MutableState<Boolean>,
    private val ui: SnapshotStateMap<String, List<EpgProgram>>,
    private val attemptKey: SnapshotStateMap<String, Boolean>,
    private val navItem: SnapshotStateMap<String, Boolean>,
) {
    suspend fun loadStreams(cacheKey: MediaItemData?) {
        // A null item clears the list at once, without the delay or the EPG prefetch.
        if (cacheKey == null) {
            initialStreamUrl.value = emptyList<Any?>()
            return
        }
        delay(180)
        initialStreamUrl.value = if (usePremiumListsArg) sessionStream.repository.streamUrls(cacheKey) else emptyList<Any?>()
        // The EPG prefetch runs even when the premium flag is off and the list was set to empty.
        prefetchShortEpg(ui, attemptKey, navItem, sessionStream, cacheKey, 192)
    }

    // Moves focus only when no overlay text is shown and the hidden flag is off.
    suspend fun waitForPlayback(focusRequester: FocusRequester, focusFallback: FocusRequester) {
        if (usePremiumListsArg && initialStreamUrl.value as Boolean && onShowToast.value == null && !readHiddenFlag(hasSecondaryEpg)) {
            delay(70)
            tryFocus(focusFallback)
        } else if (usePremiumListsArg && !(initialStreamUrl.value as Boolean) && onShowToast.value == null && !readHiddenFlag(hasSecondaryEpg)) {
            delay(50)
            tryFocus(focusRequester)
        }
    }

    suspend fun retryAfterDelay(focusRequester: FocusRequester, focusFallback: FocusRequester) {
        // Skips when no items are counted or the stored value is blank; the cast expects a String
        // at this point.
        if (itemCount.intValue <= 0) return
        if ((initialStreamUrl.value as String).isBlank()) return
        delay(120)
        if (usePremiumListsArg) {
            setLauncherFlag(playerLauncherToken, true)
            tryFocus(focusRequester)
        } else {
            tryFocus(focusFallback)
        }
    }

    /**
     * requestFocus throws if the requester is not attached to a node; runCatching drops that
     * failure so a late focus attempt cannot crash the coroutine.
     */
    private fun tryFocus(requester: FocusRequester) {
        runCatching { requester.requestFocus() }
    }
}

// Leitura e escrita dos estados de flag, chamadas pelas esperas acima.
private fun readHiddenFlag(state: MutableState<Boolean>): Boolean = state.value

private fun setLauncherFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
