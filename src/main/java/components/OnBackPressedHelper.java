/*
 * Wraps a back Runnable and a BackCallbackHolder obtained through getValue, exposing the holder's
 * dispatcher and registering two q4.j_2 callbacks on a platform OnBackInvokedDispatcher.
 */
package components;

import android.window.OnBackInvokedDispatcher;

public final class OnBackPressedHelper {
    public final Runnable onBack;

    public final w5.k_2 lazyCallbackHelper;

    public OnBackPressedHelper(Runnable onBack) {
        this.onBack = onBack;
        lazyCallbackHelper = u0.a_2.q(new androidx.media3.ui.compose.state.e_2(1, this));
    }

    public final f4.u_2 getDispatcher() {
        BackCallbackHolder callback = (BackCallbackHolder) lazyCallbackHelper.getValue();
        return callback.callbackDispatcher;
    }

    public final void registerCallbacks(OnBackInvokedDispatcher dispatcher) {
        getDispatcher().e(new q4.j_2(dispatcher, 0), 1);
        // 0 and 1000000 are OnBackInvokedDispatcher.PRIORITY_DEFAULT and PRIORITY_OVERLAY.
        getDispatcher().e(new q4.j_2(dispatcher, 1000000), 0);
    }
}
