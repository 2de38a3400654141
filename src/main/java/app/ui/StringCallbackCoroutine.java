/*
 * A coroutine body that calls a one-argument callback with a captured package name, but only if
 * the captured focus flag was true. invoke creates a fresh instance through create and runs the
 * body at once without suspending; the two mode branches behave identically.
 */
package app.ui;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class StringCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final boolean isFocused;
    public final Function1 onClick;
    public final String packageName;

    public StringCallbackCoroutine(boolean isFocused, Function1 onClick, String packageName, Continuation completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.isFocused = isFocused;
        this.onClick = onClick;
        this.packageName = packageName;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Mode 0 is copied as 0 and every other value becomes 1, e.g. a mode of 5 yields a copy
        // with mode 1.
        switch (mode) {
            case 0: {
                final String packageName = this.packageName;
                return new StringCallbackCoroutine(isFocused, onClick, packageName, completion, 0);
            }
            default: {
                final String packageName = this.packageName;
                return new StringCallbackCoroutine(isFocused, onClick, packageName, completion, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        final CoroutineScope scope = (CoroutineScope) p1;
        final Continuation completion = (Continuation) p2;
        switch (mode) {
            case 0: {
                // The body's return value is dropped and Unit returned instead.
                final StringCallbackCoroutine coroutine = (StringCallbackCoroutine) create(scope, completion);
                final Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                final StringCallbackCoroutine coroutine = (StringCallbackCoroutine) create(scope, completion);
                final Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        int mode = this.mode;
        final Unit unit = Unit.INSTANCE;
        final String packageName = this.packageName;
        final Function1 onClick = this.onClick;
        // The focus flag is the value captured at construction, so a focus change after the
        // coroutine was built does not stop the callback.
        final boolean isFocused = this.isFocused;
        switch (mode) {
            case 0: {
                CoroutineSingletons coroutineSuspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failure result is rethrown before the callback can run.
                ResultKt.throwOnFailure(value);
                if (isFocused) {
                    // The callback's return value is ignored; an exception it throws propagates
                    // out of the body.
                    onClick.invoke(packageName);
                }
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSuspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(value);
                if (isFocused) {
                    onClick.invoke(packageName);
                }
                return unit;
            }
        }
    }
}
