/*
 * Resolves a movie into a playable item and opens the VOD player, reporting progress and failure
 * through screen-owned loading, error and focus states. launchMoviePlayback runs moviePlayback in
 * the caller's scope and returns its Job so it can be cancelled. The private controls routine
 * reads the same kind of loading and error states, moves focus to one of three requesters, and
 * later clears loadingState.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.screen.HomeViewModel
import app.screen.VodPlayerDestination
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.MediaItemData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A failed resolution sets the fixed error message and stops. On success it clears the focus flag,
 * records the resolved playback as recent and navigates; loadingState is cleared only after
 * navigateTo returns.
 */
internal suspend fun HomeViewModel.moviePlayback(fromStart: Boolean, item: MediaItemData,
                                                 movie: MediaItemData, loadingState: MutableState<Boolean>,
                                                 errorMessage: MutableState<String?>, focusState: MutableState<Boolean>) {
    loadingState.value = true
    errorMessage.value = null
    // runCatching maps a thrown exception to null, so an exception and a null result both take the
    // error branch below.
    val playback = runCatching { repository.resolveMovieForPlayback(movie) }.getOrNull()
    if (playback == null) {
        errorMessage.value =
            "Não foi possível obter o stream deste título. Atualize a lista e tente novamente."
        loadingState.value = false
        return
    }
    if (fromStart) {
        // The reset is keyed by item.id rather than movie, and it runs before navigateTo so it
        // completes before the player is opened.
        repository.preferences.resetPlaybackState(item.id)
    }
    focusState.value = false
    addRecent(playback)
    navigateTo(VodPlayerDestination(playback, null))
    loadingState.value = false
}

/**
 * Runs only while loadingState is true and no error is set. After 70 ms it focuses resumeAction
 * when resumePlayback is set or focus is CONTROLS, pauseAction for SEEK and stopAction for TOP. It
 * stops there for SEEK without resumePlayback. Otherwise it waits controlsHideSec seconds (for
 * example 5 becomes 5000 ms).
 */
private suspend fun moviePlaybackControls(resumePlayback: Boolean, loadingState: MutableState<Boolean>,
                                          errorMessage: MutableState<String?>, focusState: MutableState<FocusArea>,
                                          resumeAction: FocusRequester, pauseAction: FocusRequester,
                                          stopAction: FocusRequester) {
    if (!loadingState.value || errorMessage.value != null) {
        return
    }
    kotlinx.coroutines.delay(70L)
    // Focus the requester that belongs to the currently focused area
    if (!resumePlayback && focusState.value != FocusArea.CONTROLS) {
        if (focusState.value == FocusArea.SEEK) {
            // runCatching swallows any exception from requestFocus, such as a requester not yet
            // attached to a node.
            runCatching { pauseAction.requestFocus() }
        } else {
            if (focusState.value == FocusArea.TOP) {
                runCatching { stopAction.requestFocus() }
            }
        }
    } else {
        runCatching { resumeAction.requestFocus() }
    }
    if (!resumePlayback && focusState.value == FocusArea.SEEK) {
        return
    }
    // Hide after the configured delay unless an error is shown or seeking is in progress
    kotlinx.coroutines.delay(AstraEnginePrefs.controlsHideSec * 1000L)
    // Both conditions are checked again after the wait because an error or a move into SEEK may
    // have happened meanwhile.
    if (errorMessage.value == null &&
        focusState.value != FocusArea.SEEK) {
        loadingState.value = false
    }
}

/**
 * Corrotina lançada pelo botão de assistir (PlaybackResumeAction): roda moviePlayback no escopo
 * da tela.
 */
internal fun launchMoviePlayback(scope: CoroutineScope, fromStart: Boolean, controller: HomeViewModel,
                                 item: MediaItemData, loadingState: MutableState<Boolean>,
                                 errorMessage: MutableState<String?>, movie: MediaItemData,
                                 focusState: MutableState<Boolean>): Job =
    scope.launch { controller.moviePlayback(fromStart, item, movie, loadingState, errorMessage, focusState) }
