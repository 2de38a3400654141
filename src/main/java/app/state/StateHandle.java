/*
 * Handle returned by StateAttachAction; close disables its holder, and the j4.c_2 argument is not
 * stored.
 */
package app.state;

public final class StateHandle {
    public final StateHolder owner;

    public StateHandle(j4.c_2 owner, StateHolder dispatcher) {
        this.owner = dispatcher;
    }

    public final void close() {
        this.owner.setEnabled(false);
    }
}
