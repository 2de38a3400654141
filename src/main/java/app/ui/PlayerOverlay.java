/*
 * Composable content lambda that draws the player screen. It holds every argument
 * PlayerScreens.PlayerScreen needs plus four changed-flag words, and invoke forwards them all with
 * the composer it receives. The class has no logic of its own: the fields are stored as given and
 * read once per invocation, in PlayerScreen's parameter order.
 */
package app.ui;

import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.player.LunaPlayerController;

import java.util.List;

import core.Unit;
import functions.ClickAction;
import functions.FourArgAction;
import functions.Function1;
import functions.Function2;
import functions.MultiArgAction;
import runtime.ComposeUtils;
import runtime.Composer;

public final class PlayerOverlay implements Function2 {
   public final String title;
   public final String subtitle;
   public final LunaPlayerController player;
   public final ClickAction onBack;
   public final boolean showControls;
   public final boolean isPlaying;
   public final List chapters;
   public final List tracks;
   public final String subtitleLabel;
   public final Function1 onSeek;
   public final boolean isBuffering;
   public final ClickAction onPlayPause;
   public final MediaItemData item;
   public final String speedLabel;
   public final Function1 onSeekTo;
   public final boolean isFullscreen;
   public final String timeLabel;
   public final ClickAction onFullscreen;
   public final ClickAction onClose;
   public final FourArgAction onPlayerTap;
   public final String errorMessage;
   public final ClickAction onRetry;
   public final ClickAction onNext;
   public final ClickAction onPrevious;
   public final MultiArgAction qualityPicker;
   /**
    * Changed-flag words for PlayerScreen's parameters, captured when this lambda was built. A, B
    * and C are refreshed on each call, and D is forwarded as stored.
    */
   public final int changedFlagsA;
   public final int changedFlagsB;
   public final int changedFlagsC;
   public final int changedFlagsD;

   /**
    * Plain assignment of every argument to its field, with no checks.
    */
   public PlayerOverlay(final String title, final String subtitle, final LunaPlayerController player, final ClickAction onBack, final boolean showControls, final boolean isPlaying, final List chapters, final List tracks, final String subtitleLabel, final Function1 onSeek, final boolean isBuffering, final ClickAction onPlayPause, final MediaItemData item, final String speedLabel, final Function1 onSeekTo, final boolean isFullscreen, final String timeLabel, final ClickAction onFullscreen, final ClickAction onClose, final FourArgAction onPlayerTap, final String errorMessage, final ClickAction onRetry, final ClickAction onNext, final ClickAction onPrevious, final MultiArgAction qualityPicker, final int changedFlagsA, final int changedFlagsB, final int changedFlagsC, final int changedFlagsD) {
      this.title = title;
      this.subtitle = subtitle;
      this.player = player;
      this.onBack = onBack;
      this.showControls = showControls;
      this.isPlaying = isPlaying;
      this.chapters = chapters;
      this.tracks = tracks;
      this.subtitleLabel = subtitleLabel;
      this.onSeek = onSeek;
      this.isBuffering = isBuffering;
      this.onPlayPause = onPlayPause;
      this.item = item;
      this.speedLabel = speedLabel;
      this.onSeekTo = onSeekTo;
      this.isFullscreen = isFullscreen;
      this.timeLabel = timeLabel;
      this.onFullscreen = onFullscreen;
      this.onClose = onClose;
      this.onPlayerTap = onPlayerTap;
      this.errorMessage = errorMessage;
      this.onRetry = onRetry;
      this.onNext = onNext;
      this.onPrevious = onPrevious;
      this.qualityPicker = qualityPicker;
      this.changedFlagsA = changedFlagsA;
      this.changedFlagsB = changedFlagsB;
      this.changedFlagsC = changedFlagsC;
      this.changedFlagsD = changedFlagsD;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      // Bit 0 is forced on in the first word before updateChangedFlags, so a stored 4 becomes 5.
      // The second and third words go through updateChangedFlags as stored.
      int flagsA = ComposeUtils.updateChangedFlags(this.changedFlagsA | 1);
      int flagsB = ComposeUtils.updateChangedFlags(this.changedFlagsB);
      int flagsC = ComposeUtils.updateChangedFlags(this.changedFlagsC);
      // The argument order must match PlayerScreen's parameters exactly. Several arguments are
      // same-typed ClickActions, Strings and booleans, so a swap would still compile but wire the
      // wrong handler.
      PlayerScreens.PlayerScreen(this.title, this.subtitle, this.player, this.onBack, this.showControls, this.isPlaying, this.chapters, this.tracks, this.subtitleLabel, this.onSeek, this.isBuffering, this.onPlayPause, this.item, this.speedLabel, this.onSeekTo, this.isFullscreen, this.timeLabel, this.onFullscreen, this.onClose, this.onPlayerTap, this.errorMessage, this.onRetry, this.onNext, this.onPrevious, this.qualityPicker, composer, flagsA, flagsB, flagsC, this.changedFlagsD);
      return Unit.INSTANCE;
   }
}
