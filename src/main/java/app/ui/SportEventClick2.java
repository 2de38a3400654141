/*
 * Zero-argument action that passes the captured sport event to the captured one-argument callback
 * and returns w5.n_2.a.
 */
package app.ui;

import com.cyratra.tv.sports.SportsEngine;

public final class SportEventClick2 implements l6.a_2 {
   public final l6.c_2 onClick;
   public final SportsEngine.SportEvent event;

   public SportEventClick2(l6.c_2 onClick, SportsEngine.SportEvent event) {
      this.onClick = onClick;
      this.event = event;
   }

   @Override
   public final Object invoke() {
      this.onClick.invoke(this.event);
      return w5.n_2.a;
   }
}
