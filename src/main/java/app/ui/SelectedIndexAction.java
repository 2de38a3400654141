package app.ui;

/**
 * Click action of a numbered item or a category chip: stores its value in the selection state.
 * Mode 0 stores the item's number, mode 1 the chip's position; both write the same way.
 */
public final class SelectedIndexAction implements kotlin.jvm.functions.Function0 {
    public final int value;
    public final androidx.compose.runtime.MutableIntState state;
    public final int mode;

    public SelectedIndexAction(int value, androidx.compose.runtime.MutableIntState state, int mode) {
        this.value = value;
        this.state = state;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        state.setIntValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
