/*
 * Holds every argument of PlayerScreens.PlayerControlsBar so the call can be made again later with
 * a new composer. The arguments are the controller, five callbacks, two paddings, the live,
 * position, controls, mute and play state, and a modifier. invoke only unboxes its changed
 * argument. It forwards changedFlags with bit 0 forced on through v0.q_2.I.
 */
package app.ui;

import com.cyratra.tv.player.LunaPlayerController;

public final class PlayerScreen implements l6.e_2 {
   public final LunaPlayerController controller;
   public final l6.a_2 onPrevious;
   public final l6.a_2 onNext;
   public final l6.a_2 onPlayPause;
   public final l6.a_2 onRetry;
   public final l6.a_2 onToggleFullscreen;
   public final r1.u_2 startPadding;
   public final r1.u_2 endPadding;
   public final boolean isLive;
   public final long positionMs;
   public final boolean showControls;
   public final boolean isMuted;
   public final boolean isPlaying;
   public final m1.q_2 modifier;
   public final int changedFlags;

   /**
    * Values are stored exactly as given, with no checks. A null callback or modifier reaches
    * PlayerControlsBar unchanged.
    */
   public PlayerScreen(LunaPlayerController controller, l6.a_2 onPrevious, l6.a_2 onNext, l6.a_2 onPlayPause, l6.a_2 onRetry, l6.a_2 onToggleFullscreen, r1.u_2 startPadding, r1.u_2 endPadding, boolean isLive, long positionMs, boolean showControls, boolean isMuted, boolean isPlaying, m1.q_2 modifier, int changedFlags) {
      this.controller = controller;
      this.onPrevious = onPrevious;
      this.onNext = onNext;
      this.onPlayPause = onPlayPause;
      this.onRetry = onRetry;
      this.onToggleFullscreen = onToggleFullscreen;
      this.startPadding = startPadding;
      this.endPadding = endPadding;
      this.isLive = isLive;
      this.positionMs = positionMs;
      this.showControls = showControls;
      this.isMuted = isMuted;
      this.isPlaying = isPlaying;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      v0.k_2 composer = (v0.k_2) composerArg;
      ((Integer) changedArg).getClass();
      // ORing in 1 means the forwarded flags always have bit 0 set, whatever the stored flags
      // were. For example, 0 becomes 1 before v0.q_2.I.
      int flags = v0.q_2.I(this.changedFlags | 1);
      PlayerScreens.PlayerControlsBar(this.controller, this.onPrevious, this.onNext, this.onPlayPause, this.onRetry, this.onToggleFullscreen, this.startPadding, this.endPadding, this.isLive, this.positionMs, this.showControls, this.isMuted, this.isPlaying, this.modifier, composer, flags);
      return w5.n_2.a;
   }
}
