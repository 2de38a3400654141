/*
 * One-argument callback that sets its StateHolder's enabled flag, then returns a StateHandle for
 * that holder; the argument must cast to j4.c_2.
 */
package app.state;

public final class StateAttachAction implements l6.c_2 {
    public final StateHolder target;
    public final boolean enabled;

    public StateAttachAction(StateHolder target, boolean enabled) {
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj) {
        j4.c_2 owner = (j4.c_2) obj;
        StateHolder holder = this.target;
        holder.setEnabled(this.enabled);
        return new StateHandle(owner, holder);
    }
}
