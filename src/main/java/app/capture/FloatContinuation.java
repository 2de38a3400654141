/*
 * Continuation that, when resumed, stores the result, sets the top bit of label and calls
 * CursorTracker.accumulate again with 0.0F and itself, so the tracker's suspended call resumes
 * through this object.
 */
package app.capture;

import c6.ContinuationImpl;

public final class FloatContinuation extends ContinuationImpl {

   public Object result;
   public int label;
   public final CursorTracker tracker;

   public FloatContinuation(CursorTracker tracker, ContinuationImpl completion) {
      super(completion);
      this.tracker = tracker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.tracker.accumulate(0.0F, this);
   }
}
