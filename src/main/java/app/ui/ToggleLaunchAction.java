package app.ui;

import app.screen.BrowseState;
import com.cyratra.tv.data.MediaItemData;

/**
 * Starts playback in a coroutine on $scope. switching_field 0 passes false to
 * MoviePlaybackCoroutine, and any other value passes true.
 */
public final class ToggleLaunchAction implements l6.a_2 {
   public final int switching_field;
   public final v6.x_2 $scope;
   public final v0.z0_2 $loading$delegate;
   public final BrowseState $repository;
   public final MediaItemData $series;
   public final v0.z0_2 $index$delegate;
   public final MediaItemData $movie;
   public final v0.z0_2 $selectedSeason$delegate;

   public ToggleLaunchAction(v6.x_2 $scope, v0.z0_2 $loading$delegate, BrowseState $repository, MediaItemData $series, v0.z0_2 $index$delegate, MediaItemData $movie, v0.z0_2 $selectedSeason$delegate, int kind) {
      this.switching_field = kind;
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
      switch(this.switching_field) {
         case 0:
            // The loading state must hold a non-null Boolean, since unboxing null throws. While it
            // reads true the call does nothing, so repeated presses start no second coroutine.
            if (false == (Boolean)this.$loading$delegate.getValue()) {
               v6.z_2.s(this.$scope, null, new MoviePlaybackCoroutine(false, this.$repository, this.$series, this.$loading$delegate, this.$index$delegate, this.$movie, this.$selectedSeason$delegate, null), 3);
            }
            break;
         default:
            if (false == (Boolean)this.$loading$delegate.getValue()) {
               v6.z_2.s(this.$scope, null, new MoviePlaybackCoroutine(true, this.$repository, this.$series, this.$loading$delegate, this.$index$delegate, this.$movie, this.$selectedSeason$delegate, null), 3);
            }
      }

      return w5.n_2.a;
   }
}
