/*
 * Zero-argument callback that binds one MediaItemData to a one-argument callback, calls it with
 * that item on each invoke and returns Unit regardless of the callback's result.
 */
package app.ui;

import com.cyratra.tv.data.MediaItemData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class MediaItemCallback implements Function0 {

   public final Function1 callback;
   public final MediaItemData item;

   public MediaItemCallback(Function1 callback, MediaItemData item) {
      this.callback = callback;
      this.item = item;
   }

   @Override
   public final Object invoke() {
      this.callback.invoke(this.item);
      return Unit.INSTANCE;
   }
}
