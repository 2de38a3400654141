/*
 * Continuation that resumes ComposeHelpers.captureScroll: each invokeSuspend stores the result,
 * sets label's top bit and calls captureScroll again with the helpers, null for the next two
 * arguments and itself. Only result and label are written here; the saved* fields are public.
 */
package app.capture;

import c6.ContinuationImpl;
import j3.k_2;

public final class ResumeContinuation extends ContinuationImpl {

   public Object savedObject;
   public k_2 savedBounds;
   public int savedFirstInt;
   public int savedSecondInt;
   public Object result;
   public int label;
   public final ComposeHelpers helpers;

   public ResumeContinuation(ComposeHelpers helpers, ContinuationImpl completion) {
      super(completion);
      this.helpers = helpers;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ComposeHelpers.captureScroll(this.helpers, null, null, this);
   }
}
