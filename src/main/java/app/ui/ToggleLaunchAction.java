/*
 * Click handler that launches playback only when the loading state reads false. In that case it
 * passes the scope, view model, series, movie and the three mutable states to launchMoviePlayback,
 * and that call runs the launch. A true value makes the click do nothing. The two kinds differ
 * only in the boolean passed on, and the loading state given to launchMoviePlayback is the same
 * one checked here.
 */
package app.ui;

import app.screen.HomeViewModel;
import com.cyratra.tv.data.MediaItemData;

/**
 * Starts playback in a coroutine on $scope. kind 0 passes false to
 * launchMoviePlayback, and any other value passes true.
 */
public final class ToggleLaunchAction implements kotlin.jvm.functions.Function0 {
   /**
    * Set by the caller; invoke passes true for any value other than 0.
    */
   public final int kind;
   public final kotlinx.coroutines.CoroutineScope $scope;
   /**
    * Read before every launch and also passed to launchMoviePlayback.
    */
   public final androidx.compose.runtime.MutableState $loading$delegate;
   public final HomeViewModel $repository;
   public final MediaItemData $series;
   public final androidx.compose.runtime.MutableState $index$delegate;
   public final MediaItemData $movie;
   public final androidx.compose.runtime.MutableState $selectedSeason$delegate;

   public ToggleLaunchAction(kotlinx.coroutines.CoroutineScope $scope, androidx.compose.runtime.MutableState $loading$delegate, HomeViewModel $repository, MediaItemData $series, androidx.compose.runtime.MutableState $index$delegate, MediaItemData $movie, androidx.compose.runtime.MutableState $selectedSeason$delegate, int kind) {
      this.kind = kind;
      this.$scope = $scope;
      this.$loading$delegate = $loading$delegate;
      this.$repository = $repository;
      this.$series = $series;
      this.$index$delegate = $index$delegate;
      this.$movie = $movie;
      this.$selectedSeason$delegate = $selectedSeason$delegate;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            // The cast unboxes the state value, so a null there throws NullPointerException; a
            // true value skips the launch.
            if (false == (Boolean)this.$loading$delegate.getValue()) {
               MoviePlaybackCoroutineKt.launchMoviePlayback(this.$scope, false, this.$repository, this.$series, this.$loading$delegate, this.$index$delegate, this.$movie, this.$selectedSeason$delegate);
            }
            break;
         // Any non-zero kind lands here.
         default:
            if (false == (Boolean)this.$loading$delegate.getValue()) {
               MoviePlaybackCoroutineKt.launchMoviePlayback(this.$scope, true, this.$repository, this.$series, this.$loading$delegate, this.$index$delegate, this.$movie, this.$selectedSeason$delegate);
            }
      }

      // Returns the unit value whether or not a launch happened.
      return kotlin.Unit.INSTANCE;
   }
}
