/*
 * Lazy-list item content for a standings table. For each index it reads one StandingRow from rows
 * and passes the rank as text, the logo, the team name and the match figures to standingsRow,
 * inside a replace group. First the change state of the scope and the index is folded into the
 * flags. Rendering is skipped only when those bits allow it.
 */
package app.ui;

import com.cyratra.tv.sports.SportsEngine;
import java.util.List;

public final class StandingRowItem implements kotlin.jvm.functions.Function4 {
   public final List rows;

   public StandingRowItem(List rows) {
      this.rows = rows;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
      int index = ((Number) indexArg).intValue();
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(index) ? 32 : 16;
      }

      // Work is skipped only when the bits under 0x93 equal 146, which needs bit 7 set. So dirty
      // 146 skips and 18 runs.
      boolean shouldRender = (dirty & 0x93) != 146;
      int forceFlag = dirty & 1;
      androidx.compose.runtime.Composer composerImpl = composer;
      if (composerImpl.shouldExecute(shouldRender, forceFlag)) {
         // index must be valid for rows, and the element must be a StandingRow or the cast throws.
         SportsEngine.StandingRow row = (SportsEngine.StandingRow) this.rows.get(index);
         composerImpl.startReplaceGroup(-2040386531);
         // Only the rank is converted, using String.valueOf. The other values are passed as the
         // getters return them, and false is the same fixed argument for every row.
         SportsHubScreensKt.standingsRow(String.valueOf(row.getRank()), row.getLogo(), row.getTeamName(), row.getPlayed(), row.getWins(),
               row.getDraws(), row.getLosses(), row.getDiff(), row.getPoints(), false, composer, 805306368);
         composerImpl.endReplaceGroup();
      } else {
         composerImpl.skipToGroupEnd();
      }

      return kotlin.Unit.INSTANCE;
   }
}
