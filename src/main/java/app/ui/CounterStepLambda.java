/*
 * Wraps a no-argument action. Kind 0 raises an integer state by one, up to limit; kind 1 calls a
 * one-argument function with limit.
 */
package app.ui;

public final class CounterStepLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final int limit;
    public final Object target;

    public CounterStepLambda(int i, androidx.compose.runtime.MutableState mutableState) {
        this.kind = 0;
        this.limit = i;
        this.target = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.target;
                // The check is strict, so the value can reach limit but never pass it: with limit
                // 3, 2 becomes 3 and 3 stays 3.
                if (((Number) mutableState.getValue()).intValue() < this.limit) {
                    mutableState.setValue(((Number) mutableState.getValue()).intValue() + 1);
                }
                return kotlin.Unit.INSTANCE;
            default:
                ((kotlin.jvm.functions.Function1) this.target).invoke(Integer.valueOf(this.limit));
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Here limit is the argument handed to the function, not a cap.
     */
    public CounterStepLambda(kotlin.jvm.functions.Function1 function1, int i) {
        this.kind = 1;
        this.target = function1;
        this.limit = i;
    }
}
