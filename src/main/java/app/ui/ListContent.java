/*
 * Compose restart callback for ChannelScreenKt.ProgramRow: it holds every argument of one
 * ProgramRow call and replays them with the runtime's composer. The incoming changed argument is
 * only unboxed; the call always uses this.changed with bit 0 set, passed through v0.q_2.I.
 */
package app.ui;

import java.util.List;

import l6.Function2;
import v0.Composer;
import w5.Unit;

public final class ListContent implements Function2 {

   public final List entries;
   public final boolean firstFlag;
   public final boolean secondFlag;
   public final long longValue;
   public final m1.q_2 modifier;
   public final int changed;

   public ListContent(List entries, boolean firstFlag, boolean secondFlag, long longValue, m1.q_2 modifier, int changed) {
      this.entries = entries;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.longValue = longValue;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int flags = v0.q_2.I(this.changed | 1);
      ChannelScreenKt.ProgramRow(this.entries, this.firstFlag, this.secondFlag, this.longValue, this.modifier, composer, flags);
      return Unit.INSTANCE;
   }
}
