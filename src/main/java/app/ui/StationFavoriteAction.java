/*
 * Zero-argument action that calls RadioScreenKt.toggleFavoriteAndCount with the captured
 * preferences, int state and station. Both switch branches make the same call, so kind does not
 * change the result.
 */
package app.ui;

import com.cyratra.tv.radio.RadioPreferences;
import com.cyratra.tv.radio.RadioStation;

public final class StationFavoriteAction implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final RadioStation station;
   public final RadioPreferences preferences;
   public final androidx.compose.runtime.MutableIntState state;

   /**
    * kind comes last among the constructor parameters but is assigned first. Every argument is
    * stored without checks.
    */
   public StationFavoriteAction(RadioStation station, RadioPreferences preferences, androidx.compose.runtime.MutableIntState state, int kind) {
      this.kind = kind;
      this.station = station;
      this.preferences = preferences;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            RadioScreenKt.toggleFavoriteAndCount(this.preferences, this.state, this.station);
            break;
         default:
            RadioScreenKt.toggleFavoriteAndCount(this.preferences, this.state, this.station);
            break;
      }

      return kotlin.Unit.INSTANCE;
   }
}
