/*
 * Singleton coroutine-context element stored under MotionDurationScale.Key whose scale factor is
 * always 0, so Compose animations that read it from their context end at once instead of running
 * over time. The four context operations delegate to Kotlin's standard Element default
 * implementations, so it combines, looks up and removes like any single-key context entry.
 */
package app.capture;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.MotionDurationScale;

public final class NoopContextElement implements MotionDurationScale {
   public static final NoopContextElement INSTANCE = new NoopContextElement();

   @Override
   public final Object fold(Object initial, Function2 operation) {
      return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
   }

   @Override
   public final CoroutineContext.Element get(CoroutineContext.Key key) {
      return CoroutineContext.Element.DefaultImpls.get(this, key);
   }

   /**
    * Because the key is MotionDurationScale.Key, adding this element to a context replaces any
    * duration scale already there.
    */
   @Override
   public final CoroutineContext.Key getKey() {
      return MotionDurationScale.Key;
   }

   @Override
   public final CoroutineContext minusKey(CoroutineContext.Key key) {
      return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      return CoroutineContext.Element.DefaultImpls.plus(this, context);
   }

   @Override
   public final float getScaleFactor() {
      return 0.0F;
   }
}
