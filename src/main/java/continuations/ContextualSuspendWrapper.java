package continuations;

import a6.h_2;

/**
 * Same as SuspendFunctionWrapper, but hands the given context to the base class.
 */
public final class ContextualSuspendWrapper extends c6.c_2 {
    public ContextualSuspendWrapper(a6.c_2 continuation, h_2 context) {
        super(continuation, context);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u0.b_2.S(result);
        return result;
    }
}
