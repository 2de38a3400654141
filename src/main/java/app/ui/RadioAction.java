/*
 * Zero-argument click action whose four Object slots are cast according to variant. Variants 0, 1
 * and 2 all start a station: first is the RadioStation, second the player, third the coroutine
 * scope and fourth the RadioBrowserClient, passed to RadioScreenKt.playRadioStation. Any other
 * variant treats first as a HomeViewModel, passes second to addRecent and then navigates to a
 * VodPlayerDestination built from third and fourth.
 */
package app.ui;

import com.cyratra.tv.data.EpisodeData;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.radio.AstraRadioPlayer;
import com.cyratra.tv.radio.RadioBrowserClient;
import com.cyratra.tv.radio.RadioStation;

import kotlin.jvm.functions.Function0;
import app.screen.HomeViewModel;
import app.screen.VodPlayerDestination;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class RadioAction implements Function0 {

   /**
    * Decides how the untyped slots are cast; slots whose types do not fit the chosen variant throw
    * ClassCastException only when invoke runs.
    */
   public final int variant;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   public RadioAction(Object first, Object second, Object third, Object fourth, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0:
         RadioScreenKt.playRadioStation((AstraRadioPlayer)this.second, (CoroutineScope)this.third, (RadioBrowserClient)this.fourth, (RadioStation)this.first);
         return Unit.INSTANCE;
      case 1:
         RadioScreenKt.playRadioStation((AstraRadioPlayer)this.second, (CoroutineScope)this.third, (RadioBrowserClient)this.fourth, (RadioStation)this.first);
         return Unit.INSTANCE;
      case 2:
         RadioScreenKt.playRadioStation((AstraRadioPlayer)this.second, (CoroutineScope)this.third, (RadioBrowserClient)this.fourth, (RadioStation)this.first);
         return Unit.INSTANCE;
      default:
         HomeViewModel state = (HomeViewModel)this.first;
         // addRecent runs before the destination is built, so a failed cast of third or fourth
         // still leaves the item added.
         state.addRecent((MediaItemData)this.second);
         state.navigateTo(new VodPlayerDestination((MediaItemData)this.third, (EpisodeData)this.fourth));
         return Unit.INSTANCE;
      }
   }
}
