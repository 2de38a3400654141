/*
 * Hides a panel by setting its visibility state to false, then runs the back callback;
 * GoBackAction packages that call as a no-argument function.
 */
package app.tv.ui

import androidx.compose.runtime.MutableState

internal class GoBackAction(
    private val onBack: Function0<Unit>,
    private val visibleState: MutableState<Boolean>,
    private val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        goBack(onBack, visibleState)
    }
}

/** Hides the panel of [visibleState], then runs [onBack]. */
internal fun goBack(onBack: () -> Unit, visibleState: MutableState<Boolean>) {
    visibleState.value = false
    onBack()
}
