package app.ui;

import com.cyratra.tv.radio.RadioPreferences;
import com.cyratra.tv.radio.RadioStation;

/**
 * Both kind values call toggleFavoriteAndCount with the same preferences, state and station, so
 * kind does not change behaviour.
 */
public final class StationFavoriteAction implements l6.a_2 {
   public final int kind;
   public final RadioStation station;
   public final RadioPreferences preferences;
   public final v0.x0_2 state;

   public StationFavoriteAction(RadioStation station, RadioPreferences preferences, v0.x0_2 state, int kind) {
      this.kind = kind;
      this.station = station;
      this.preferences = preferences;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            ChannelScreenKt.toggleFavoriteAndCount(this.preferences, this.state, this.station);
            break;
         default:
            ChannelScreenKt.toggleFavoriteAndCount(this.preferences, this.state, this.station);
            break;
      }

      return w5.n_2.a;
   }
}
