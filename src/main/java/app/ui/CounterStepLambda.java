package app.ui;

/**
 * Kind 0 increments a counter up to limit. Kind 1 passes limit to a callback.
 */
public final class CounterStepLambda implements l6.a_2 {
    public final int kind;
    public final int limit;
    public final Object target;

    public CounterStepLambda(int i, v0.z0_2 mutableState) {
        this.kind = 0;
        this.limit = i;
        this.target = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                v0.z0_2 mutableState = (v0.z0_2) this.target;
                // Caps at limit, e.g. with limit 5 a value of 5 stays at 5.
                if (((Number) mutableState.getValue()).intValue() < this.limit) {
                    mutableState.setValue(((Number) mutableState.getValue()).intValue() + 1);
                }
                return w5.n_2.a;
            default:
                ((l6.c_2) this.target).invoke(Integer.valueOf(this.limit));
                return w5.n_2.a;
        }
    }

    public CounterStepLambda(l6.c_2 function1, int i) {
        this.kind = 1;
        this.target = function1;
        this.limit = i;
    }
}
