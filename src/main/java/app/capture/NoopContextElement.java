package app.capture;

import a6.CoroutineContext;
import l6.Function2;
import app.tv.tasks.r_2;

public final class NoopContextElement implements r_2 {
   /**
    * The element holds no state, so this one shared instance serves every caller.
    */
   public static final NoopContextElement INSTANCE = new NoopContextElement();

   @Override
   public final Object fold(Object initial, Function2 operation) {
      return n6.a_2.v(this, initial, operation);
   }

   @Override
   public final a6.f_2 get(a6.g_2 key) {
      return n6.a_2.w(this, key);
   }

   @Override
   public final a6.g_2 getKey() {
      return m1.b_2.r;
   }

   @Override
   public final CoroutineContext minusKey(a6.g_2 key) {
      return n6.a_2.E(this, key);
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      return n6.a_2.I(this, context);
   }

   /**
    * Always returns 0.0F, whatever context the element sits in.
    */
   @Override
   public final float r() {
      return 0.0F;
   }
}
