/*
 * Moves a shared integer index through a list with wrap-around. Kind 0 steps back one place and
 * any other kind steps forward one, both writing the result into the same MutableIntState.
 */
package app.ui;

import java.util.List;

public final class IndexCycleAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final List items;
    public final androidx.compose.runtime.MutableIntState indexState;

    public IndexCycleAction(List items, androidx.compose.runtime.MutableIntState indexState, int kind) {
        this.kind = kind;
        this.items = items;
        this.indexState = indexState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    List items = this.items;
                    // An empty list leaves the index untouched, which also avoids a modulo by
                    // zero.
                    if (!items.isEmpty()) {
                        androidx.compose.runtime.MutableIntState index = this.indexState;
                        // Adding the size before the modulo keeps the result non-negative at the
                        // start of the list. With 3 items, index 0 gives (3 - 1) % 3 = 2.
                        int previous = index.getIntValue() - 1;
                        // Step back, wrapping around to the last item.
                        index.setIntValue((items.size() + previous) % items.size());
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    List items = this.items;
                    if (!items.isEmpty()) {
                        androidx.compose.runtime.MutableIntState index = this.indexState;
                        // With 3 items, index 2 becomes 3 % 3 = 0, wrapping back to the first
                        // item.
                        index.setIntValue((index.getIntValue() + 1) % items.size());
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
