package app.ui;

import java.util.List;

/**
 * Kind 0 steps back and other kinds step forward, both wrapping. An empty list leaves the index
 * untouched and avoids modulo by zero.
 */
public final class IndexCycleAction implements l6.a_2 {
    public final int kind;
    public final List items;
    public final v0.x0_2 indexState;

    public IndexCycleAction(List items, v0.x0_2 indexState, int kind) {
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
                    if (!items.isEmpty()) {
                        v0.f1_2 index = (v0.f1_2) this.indexState;
                        int previous = index.g() - 1;
                        // Step back, wrapping around to the last item.
                        index.h((items.size() + previous) % items.size());
                    }
                    return w5.n_2.a;
                }
            default:
                {
                    List items = this.items;
                    if (!items.isEmpty()) {
                        v0.f1_2 index = (v0.f1_2) this.indexState;
                        // With 5 items, index 4 wraps to 0.
                        index.h((index.g() + 1) % items.size());
                    }
                    return w5.n_2.a;
                }
        }
    }
}
