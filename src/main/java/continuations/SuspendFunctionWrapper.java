package continuations;

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

/**
 * Continuation whose body returns the value it was resumed with, after passing it to ResultKt.throwOnFailure.
 */
public final class SuspendFunctionWrapper extends RestrictedContinuationImpl {
    public SuspendFunctionWrapper(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
