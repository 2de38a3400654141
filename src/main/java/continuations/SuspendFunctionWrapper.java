package continuations;

import c6.g_2;

/**
 * Continuation whose body returns the value it was resumed with, after passing it to u0.b_2.S.
 */
public final class SuspendFunctionWrapper extends g_2 {
    public SuspendFunctionWrapper(a6.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u0.b_2.S(result);
        return result;
    }
}
