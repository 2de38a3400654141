/*
 * Content lambda that, once given a composer, calls one of three screen functions with the same
 * view model and item. Mode 0 calls MovieItem, mode 1 calls ChannelScreen and any other mode calls
 * SeriesDetailContent. The changed argument is only unboxed. Instead, the stored changedFlags with
 * bit 0 set are passed through v0.q_2.I and forwarded.
 */
package app.ui;

import app.screen.BrowseState;
import com.cyratra.tv.data.MediaItemData;

public final class MediaItemContent3 implements l6.e_2 {
   public final int mode;
   public final BrowseState viewModel;
   public final MediaItemData item;
   public final int changedFlags;

   public MediaItemContent3(BrowseState viewModel, MediaItemData item, int changedFlags, int mode) {
      this.mode = mode;
      this.viewModel = viewModel;
      this.item = item;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int mode = this.mode;
      v0.k_2 composer = (v0.k_2) composerArg;
      ((Integer) changedArg).intValue();
      switch(mode) {
         case 0:
            {
               // Bit 0 is forced on before v0.q_2.I in every branch. For example, stored flags 6
               // become 7.
               int flags = v0.q_2.I(this.changedFlags | 1);
               MovieDetailsKt.MovieItem(this.viewModel, this.item, composer, flags);
               break;
            }
         case 1:
            {
               int flags = v0.q_2.I(this.changedFlags | 1);
               PlayerScreens.ChannelScreen(this.viewModel, this.item, composer, flags);
               break;
            }
         default:
            {
               int flags = v0.q_2.I(this.changedFlags | 1);
               SeriesUiKt.SeriesDetailContent(this.viewModel, this.item, composer, flags);
               break;
            }
      }

      return w5.n_2.a;
   }
}
