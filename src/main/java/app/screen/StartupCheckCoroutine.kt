/*
 * Startup check that marks the prompt as done once when it is enabled, still loading and has no
 * configured source, and shows the prompt only if loading failed.
 */
package app.screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class StartupCheckCoroutine(private val enabled: Boolean, private val viewModel: HomeViewModel, private val loadingState: MutableState<Boolean>, private val promptedState: MutableState<Boolean>, private val shownState: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!enabled || !loadingState.value) return
        if (viewModel.isSourceConfigured()) return
        // Only prompt once
        if (promptedState.value) return
        // This is set before the error check, so later runs exit early even when nothing was
        // shown.
        promptedState.value = true
        if (viewModel.loadError()) {
            shownState.value = true
        }
    }
}
