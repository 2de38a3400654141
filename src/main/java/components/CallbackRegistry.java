/*
 * Holds a copy-on-write listener list, plus an owner and mode set by whichever constructor is
 * used. The n3.a_2 constructor sets mode 0 and enabled true; the d.f_2 one sets mode 1 and enabled
 * false.
 */
package components;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CallbackRegistry {
    public final CopyOnWriteArrayList listeners;
    public int mode;
    public Object owner;
    public final ArrayList items = new ArrayList();
    public boolean enabled;

    public final void clearCallbacks() {
    }

    public CallbackRegistry(boolean enabled) {
        this.enabled = enabled;
        listeners = new CopyOnWriteArrayList();
    }

    public CallbackRegistry(n3.a_2 activity) {
        this(true);
        this.mode = 0;
        this.owner = activity;
    }

    public CallbackRegistry(d.f_2 viewModel) {
        this(false);
        this.mode = 1;
        this.owner = viewModel;
    }

    public final void addCallback(c.a_2 callback) {
    }

    public final void removeCallback(c.a_2 callback) {
    }
}
