/*
 * A zero-argument action whose effect depends on kind. With kind 0 it clears the browser history
 * and the visited pages, then raises both browse.historyKey and the shared state by one. With any
 * other kind it sets that state to -1 and selects the SPORTS destination.
 */
package app.ui;

import app.screen.BrowseState;
import app.screen.Destination;

public final class ItemsBuilderFactory implements l6.a_2 {
   public final int kind;
   public final BrowseState browse;
   public final v0.x0_2 state;

   public ItemsBuilderFactory(BrowseState browse, v0.x0_2 state, int kind) {
      this.kind = kind;
      this.browse = browse;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0:
            {
               BrowseState browse = this.browse;
               browse.browser.clearHistory();
               browse.visitedPages.clear();
               v0.f1_2 historyKey = browse.historyKey;
               // Each call raises historyKey by exactly one, for example from 3 to 4.
               historyKey.h(historyKey.g() + 1);
               // Both branches cast state to v0.f1_2, so the caller must pass an instance of that
               // type.
               v0.f1_2 counter = (v0.f1_2) this.state;
               counter.h(counter.g() + 1);
               break;
            }
         default:
            {
               ((v0.f1_2) this.state).h(-1);
               Destination destination = Destination.SPORTS;
               this.browse.selectDestination(destination);
               break;
            }
      }

      return w5.n_2.a;
   }
}
