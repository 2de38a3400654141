package app.ui

import app.tv.ui.FocusClickable
import com.cyratra.tv.radio.RadioBrowserClient

/** Lazy-list item showing a full-width focusable button that starts a radio request. */
class RadioLazyItem(
    val radioClient: RadioBrowserClient,
    val offsetState: v0.x0_2,
    val loadingState: v0.z0_2<*>,
    val stationsState: v0.z0_2<*>,
    val errorState: v0.z0_2<*>,
    val endReachedState: v0.z0_2<*>,
    val queryState: v0.z0_2<*>,
    val scope: v6.x_2
) : (a0.c_2, v0.k_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(itemScope: a0.c_2, composer: v0.k_2, changed: Int) {
        // The body runs unless the masked flags equal exactly 16. Otherwise X() skips it.
        val shouldRun = (changed and 0x11) != 16
        val composerImpl = composer as v0.g0_2
        if (composerImpl.U(changed and 1, shouldRun)) {
            val modifier = y.u0_2.e(y.u0_2.c(m1.m_2.a, 1.0f), 48f)
            val scope = this.scope
            val scopeChanged = composerImpl.j(scope)
            val radioClient = this.radioClient
            val inputsChanged = scopeChanged or composerImpl.j(radioClient)
            var onClick = composerImpl.R()
            val loadingState = this.loadingState
            // Only scope and radioClient are compared. The state holders are captured when the
            // action is first built and are not checked again.
            if (inputsChanged || onClick === v0.j_2.a) {
                val fetchAction = RadioFetchAction(
                    radioClient,
                    offsetState,
                    loadingState,
                    stationsState,
                    errorState,
                    endReachedState,
                    queryState,
                    scope
                )
                composerImpl.m0(fetchAction)
                onClick = fetchAction
            }
            FocusClickable(
                onClick as () -> Unit, modifier, 12f, 1.006f, 0.0f, true, null, false, null,
                g1.o_2.d(1927145751, RadioItemContent(4, loadingState), composer), composer, 805506480, 464
            )
        } else {
            composerImpl.X()
        }
    }
}
