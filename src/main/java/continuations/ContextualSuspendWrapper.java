/*
 * Continuation step built with an explicit CoroutineContext. Its body rethrows a failed result
 * through throwOnFailure and otherwise returns the resumed value unchanged.
 */
package continuations;

import kotlin.coroutines.CoroutineContext;

public final class ContextualSuspendWrapper extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContextualSuspendWrapper(kotlin.coroutines.Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
