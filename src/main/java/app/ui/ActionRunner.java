/*
 * Compose restart callback that re-invokes one of nine screen composables for a captured
 * BrowseState. invoke receives the composer and a changed mask from the runtime but forwards
 * this.changed with bit 0 set, passed through v0.q_2.I, so each re-entry uses the flags captured
 * at construction. The variant fixed in the constructor picks the screen.
 */
package app.ui;

import l6.Function2;
import app.screen.BrowseState;
import v0.Composer;
import w5.Unit;

public final class ActionRunner implements Function2 {

   /**
    * Chooses the target: 0 to 7 select the cases in switch order, where 1 is
    * FilterScreens.MovieFilterScreen and the rest are ChannelScreenKt calls; any other value,
    * including negatives, reaches SportsHubScreens.hubScreen.
    */
   public final int variant;
   public final BrowseState state;
   public final int changed;

   public ActionRunner(BrowseState state, int changed, int variant) {
      this.variant = variant;
      this.state = state;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      switch(variant) {
      case 0:
         {
            int flags = v0.q_2.I(this.changed | 1);
            ChannelScreenKt.CatalogFilterScreen(this.state, composer, flags);
            break;
         }
      case 1:
         {
            int flags = v0.q_2.I(this.changed | 1);
            FilterScreens.MovieFilterScreen(this.state, composer, flags);
            break;
         }
      case 2:
         {
            int flags = v0.q_2.I(this.changed | 1);
            ChannelScreenKt.liveSection(this.state, composer, flags);
            break;
         }
      case 3:
         {
            int flags = v0.q_2.I(this.changed | 1);
            ChannelScreenKt.moviesScreen(this.state, composer, flags);
            break;
         }
      case 4:
         {
            int flags = v0.q_2.I(this.changed | 1);
            ChannelScreenKt.showHomeContent(this.state, composer, flags);
            break;
         }
      case 5:
         {
            int flags = v0.q_2.I(this.changed | 1);
            ChannelScreenKt.sportsHubContent(this.state, composer, flags);
            break;
         }
      case 6:
         {
            int flags = v0.q_2.I(this.changed | 1);
            ChannelScreenKt.homeScreen(this.state, composer, flags);
            break;
         }
      case 7:
         {
            int flags = v0.q_2.I(this.changed | 1);
            ChannelScreenKt.AboutScreen(this.state, composer, flags);
            break;
         }
      default:
         {
            int flags = v0.q_2.I(this.changed | 1);
            SportsHubScreens.hubScreen(this.state, composer, flags);
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
