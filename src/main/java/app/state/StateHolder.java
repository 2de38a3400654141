/*
 * Holds an enabled flag shared by a w_2 registry and an e.a_2 dispatcher. setEnabled stores the
 * flag in the registry's b, pushes it to each q_2 item, and then passes it to the dispatcher.
 */
package app.state;

import components.q_2;
import components.w_2;

import java.util.ArrayList;

public final class StateHolder {
    public l6.a_2 callback;
    public final w_2 state = new w_2(this);
    public final e.a_2 dispatcher;

    public StateHolder(BackHandlerInfo handler) {
        this.dispatcher = new e.a_2(this, handler);
    }

    public final void setEnabled(boolean enabled) {
        w_2 callbackRegistry = this.state;
        callbackRegistry.b = enabled;
        ArrayList items = callbackRegistry.a;
        int size = items.size();
        int i = 0;
        while (i < size) {
            Object item = items.get(i);
            i++;
            q_2 entry = (q_2) item;
            // An item turns on only when both its own e flag and enabled are true, so disabling
            // turns every item off.
            entry.f(entry.e && enabled);
        }
        this.dispatcher.f(enabled);
    }
}
