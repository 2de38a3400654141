/*
 * Suspending action that ignores its scope and makes one view model call per run; any kind other
 * than 0 refreshes the catalog.
 */
package app.screen

import kotlinx.coroutines.CoroutineScope

/**
 * Kind 0 calls [HomeViewModel.resumeLastPlayed2] with true; kind 1 calls [HomeViewModel.refreshLiveCatalog].
 */
internal class ReloadCoroutine(private val viewModel: HomeViewModel, private val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.resumeLastPlayed2(true)
            else -> viewModel.refreshLiveCatalog()
        }
    }
}
