/*
 * Zero-argument action bound to one RadioStation, its RadioPreferences and a MutableIntState.
 * Every variant value takes the same path, calling RadioScreenKt.toggleFavoriteAndCount with the
 * preferences, the state and the station, and returning Unit.
 */
package app.ui;

import com.cyratra.tv.radio.RadioPreferences;
import com.cyratra.tv.radio.RadioStation;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StationAction implements Function0 {

   /**
    * Stored but does not change the outcome: case 0, case 1 and the default make the identical
    * call.
    */
   public final int variant;
   public final RadioStation station;
   public final RadioPreferences preferences;
   public final androidx.compose.runtime.MutableIntState state;

   public StationAction(RadioStation station, RadioPreferences preferences, androidx.compose.runtime.MutableIntState state, int variant) {
      this.variant = variant;
      this.station = station;
      this.preferences = preferences;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0:
         RadioScreenKt.toggleFavoriteAndCount(this.preferences, this.state, this.station);
         return Unit.INSTANCE;
      case 1:
         RadioScreenKt.toggleFavoriteAndCount(this.preferences, this.state, this.station);
         return Unit.INSTANCE;
      default:
         RadioScreenKt.toggleFavoriteAndCount(this.preferences, this.state, this.station);
         return Unit.INSTANCE;
      }
   }
}
