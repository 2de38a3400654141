/*
 * Holds every argument of a ChannelScreenKt.PlayerCompactContent call and repeats that call with
 * them under the composer passed to invoke.
 */
package app.ui;

import com.cyratra.tv.radio.RadioStation;

public final class RadioStationContent2 implements kotlin.jvm.functions.Function2 {
  public final boolean playing;
  public final boolean favorite;
  public final boolean loading;
  public final kotlin.jvm.functions.Function0 onPlay;
  public final kotlin.jvm.functions.Function0 onFavorite;
  public final kotlin.jvm.functions.Function0 onBack;
  public final androidx.compose.ui.Modifier modifier;
  public final RadioStation station;
  /**
   * Flags from the original call; invoke sets bit 1 on them before passing them on.
   */
  public final int changed;

  public RadioStationContent2(RadioStation radioStation, boolean playing, boolean favorite, boolean loading, kotlin.jvm.functions.Function0 onPlay, kotlin.jvm.functions.Function0 onFavorite, kotlin.jvm.functions.Function0 onBack, androidx.compose.ui.Modifier modifier, int changed) {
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
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
    ((Integer) changedArg).intValue();
    // Flags come from the stored field with the low bit forced on, e.g. 6 becomes 7, and go
    // through updateChangedFlags.
    ChannelScreenKt.PlayerCompactContent(station, playing, favorite, loading, onPlay, onFavorite, onBack, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
    return kotlin.Unit.INSTANCE;
  }
}
