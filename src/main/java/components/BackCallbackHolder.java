/*
 * Builds and owns a callback dispatcher for back handling. The constructor wraps the helper in a
 * callback, gives the dispatcher fresh sets, passes this holder to its d method, then stores it. b
 * ignores its flag.
 */
package components;

import androidx.media3.common.c0_2;

import java.util.LinkedHashSet;

public final class BackCallbackHolder extends q4.f_2 {
    public final f4.u_2 callbackDispatcher;

    public BackCallbackHolder(OnBackPressedHelper helper) {
        c0_2 callback = new c0_2(9, helper);
        f4.u_2 dispatcher = new f4.u_2();
        dispatcher.d = callback;
        dispatcher.e = new q4.g_2();
        new LinkedHashSet();
        dispatcher.f = new LinkedHashSet();
        dispatcher.g = new LinkedHashSet();
        dispatcher.d(this);
        this.callbackDispatcher = dispatcher;
    }

    @Override
    public final void b(boolean enabled) {}
}
