package app.ui;

import com.cyratra.tv.sports.SportsEngine;
import java.util.List;

/**
 * Row content for league standings. Each index renders one StandingRow through
 * SportsHubScreens.infoCard.
 */
public final class StandingRowItem implements l6.g_2 {
   public final List rows;

   public StandingRowItem(List rows) {
      this.rows = rows;
   }

   @Override
   public final Object d(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      a0.c_2 itemScope = (a0.c_2) scopeArg;
      int index = ((Number) indexArg).intValue();
      v0.k_2 composer = (v0.k_2) composerArg;
      int changed = ((Number) changedArg).intValue();
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (((v0.g0_2) composer).h(itemScope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= ((v0.g0_2) composer).f(index) ? 32 : 16;
      }

      boolean shouldRender = (dirty & 0x93) != 146;
      int forceFlag = dirty & 1;
      v0.g0_2 composerImpl = (v0.g0_2) composer;
      if (composerImpl.U(forceFlag, shouldRender)) {
         // rows must hold SportsEngine.StandingRow and index must be in range, or this throws.
         SportsEngine.StandingRow row = (SportsEngine.StandingRow) this.rows.get(index);
         composerImpl.c0(-2040386531);
         // The rank is passed as text via String.valueOf, while the other statistics go through as
         // returned. The flag after points is always false.
         SportsHubScreens.infoCard(String.valueOf(row.getRank()), row.getLogo(), row.getTeamName(), row.getPlayed(), row.getWins(),
               row.getDraws(), row.getLosses(), row.getDiff(), row.getPoints(), false, composer, 805306368);
         composerImpl.q(false);
      } else {
         composerImpl.X();
      }

      return w5.n_2.a;
   }
}
