package app.ui;

import com.cyratra.tv.radio.RadioStation;

/**
 * Re-invokes ChannelScreenKt.PlayerCompactContent with the captured station, flags, actions and
 * modifier.
 */
public final class RadioStationContent2 implements l6.e_2 {
  public final boolean playing;
  public final boolean favorite;
  public final boolean loading;
  public final l6.a_2 onPlay;
  public final l6.a_2 onFavorite;
  public final l6.a_2 onBack;
  public final m1.q_2 modifier;
  public final RadioStation station;
  public final int changed;

  public RadioStationContent2(RadioStation radioStation, boolean playing, boolean favorite, boolean loading, l6.a_2 onPlay, l6.a_2 onFavorite, l6.a_2 onBack, m1.q_2 modifier, int changed) {
    this.station = radioStation;
    this.playing = playing;
    this.favorite = favorite;
    this.loading = loading;
    this.onPlay = onPlay;
    this.onFavorite = onFavorite;
    this.onBack = onBack;
    this.modifier = modifier;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    v0.k_2 composer = (v0.k_2) composerArg;
    ((Integer) changedArg).intValue();
    // Bit 0 is forced on the stored flags before I; the incoming changedArg is read and discarded.
    ChannelScreenKt.PlayerCompactContent(station, playing, favorite, loading, onPlay, onFavorite, onBack, modifier, composer, v0.q_2.I(changed | 1));
    return w5.n_2.a;
  }
}
