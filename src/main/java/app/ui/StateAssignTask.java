/*
 * A click action that stores the captured entry into a shared mutable state and returns Unit; both
 * mode branches do the same assignment, so the mode value does not change the effect.
 */
package app.ui;

import base.Unit;
import functions.ClickAction;
import runtime.MutableState;

public final class StateAssignTask implements ClickAction {
    public final int mode;
    public final SelectedEntry value;
    public final MutableState state;

    public StateAssignTask(SelectedEntry value, MutableState state, int mode) {
        this.mode = mode;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                SelectedEntry value = this.value;
                state.setValue(value);
                break;
            }
            default: {
                SelectedEntry value = this.value;
                state.setValue(value);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
