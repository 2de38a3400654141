package app.ui;

import java.util.List;

/**
 * Both kinds write value into target as given, with no range check.
 */
public final class IndexSetAction implements l6.a_2 {
    public final int kind;
    public final int value;
    public final v0.x0_2 target;

    public IndexSetAction(int value, v0.x0_2 target, int kind) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        w5.n_2 out = w5.n_2.a;
        int index = this.value;
        v0.x0_2 target = this.target;
        switch (kind) {
            case 0:
                ((v0.f1_2) target).h(index);
                return out;
            default:
                {
                    List ignored = d8.a_3;
                    ((v0.f1_2) target).h(index);
                    return out;
                }
        }
    }
}
