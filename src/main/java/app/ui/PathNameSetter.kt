/*
 * Stores each (path, name) pair it receives into the shared state, replacing the previous pair;
 * the integer code is never read.
 */
package app.ui

import androidx.compose.runtime.MutableState

class PathNameSetter(
    private val onSyncJobUpdate: Int,
    private val playerNavigationState: MutableState<Pair<String, String>?>,
) : (String, String) -> Unit {
    override fun invoke(
        path: String,
        name: String,
    ) {
        playerNavigationState.value = Pair(path, name)
    }
}
