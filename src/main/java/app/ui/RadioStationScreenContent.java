package app.ui;

import com.cyratra.tv.radio.RadioStation;

/**
 * Calls showRadioStation again with the captured station, flags and actions.
 */
public final class RadioStationScreenContent implements l6.e_2 {
   public final RadioStation station;
   public final boolean isLive;
   public final boolean isActive;
   public final l6.a_2 onClick;
   public final l6.a_2 onLongClick;
   public final int changedFlags;

   public RadioStationScreenContent(RadioStation station, boolean isLive, boolean isActive, l6.a_2 onClick, l6.a_2 onLongClick, int changedFlags) {
      this.station = station;
      this.isLive = isLive;
      this.isActive = isActive;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      v0.k_2 composer = (v0.k_2) composerArg;
      ((Integer) changedArg).intValue();
      // Bit 0 is forced on top of the stored flags, so 6 becomes 7. The incoming changedArg is
      // only unboxed, which throws on null.
      int changed = v0.q_2.I(this.changedFlags | 1);
      ChannelScreenKt.showRadioStation(this.station, this.isLive, this.isActive, this.onClick, this.onLongClick, composer, changed);
      return w5.n_2.a;
   }
}
