/*
 * Holds the arguments of one RadioScreenKt.showRadioStation call so Compose can run that
 * composable again when its scope restarts. The invoke method receives the composer and passes on
 * the stored station, state flags and both click callbacks, with the caller's changed bits
 * adjusted for the restart.
 */
package app.ui;

import com.cyratra.tv.radio.RadioStation;

public final class RadioStationScreenContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final RadioStation station;
   public final boolean isLive;
   public final boolean isActive;
   public final kotlin.jvm.functions.Function0 onClick;
   public final kotlin.jvm.functions.Function0 onLongClick;
   /**
    * The caller's changed bitmask, reused on every restart.
    */
   public final int changedFlags;

   public RadioStationScreenContent(RadioStation station, boolean isLive, boolean isActive, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onLongClick, int changedFlags) {
      this.station = station;
      this.isLive = isLive;
      this.isActive = isActive;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
      ((Number) changedArg).intValue();
      // OR-ing in bit 1 sets the force bit, so the restarted call cannot skip; updateChangedFlags
      // then adjusts the rest of the stored bits for the new scope.
      int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      RadioScreenKt.showRadioStation(this.station, this.isLive, this.isActive, this.onClick, this.onLongClick, composer, changed);
      return kotlin.Unit.INSTANCE;
   }
}
