/*
 * Suspend lambda of arity 2 that completes at once with Unit. invoke builds a fresh copy through
 * create, carrying over flag, runs its invokeSuspend with Unit and returns Unit; invokeSuspend
 * only rethrows a failed result, so a failure passed in on resume surfaces as its exception.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ToggleSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

   public final boolean flag;

   public ToggleSuspend(boolean flag, Continuation completion) {
      super(2, completion);
      this.flag = flag;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ToggleSuspend(this.flag, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ToggleSuspend task = (ToggleSuspend)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      return Unit.INSTANCE;
   }
}
