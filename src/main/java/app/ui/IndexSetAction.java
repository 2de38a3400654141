/*
 * Writes a value fixed at construction into a shared integer state when invoked. Kind 0 and every
 * other kind perform the same write, so kind does not change the result.
 */
package app.ui;

import java.util.List;

public final class IndexSetAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final int value;
    public final androidx.compose.runtime.MutableIntState target;

    public IndexSetAction(int value, androidx.compose.runtime.MutableIntState target, int kind) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        kotlin.Unit out = kotlin.Unit.INSTANCE;
        // The value was captured at construction, so every invocation writes the same number
        // whatever the state held before.
        int index = this.value;
        androidx.compose.runtime.MutableIntState target = this.target;
        switch (kind) {
            case 0:
                target.setIntValue(index);
                return out;
            default:
                {
                                        target.setIntValue(index);
                    return out;
                }
        }
    }
}
