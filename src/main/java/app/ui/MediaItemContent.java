/*
 * Compose restart callback for ChannelScreenKt.MediaItemSection: the constructor captures all
 * fifteen section arguments plus a changed mask, and invoke replays them in the same order with
 * the runtime's composer. The incoming changed argument is only unboxed; the forwarded flags come
 * from this.changed with bit 0 set, passed through v0.q_2.I.
 */
package app.ui;

import com.cyratra.tv.data.MediaItemData;

import java.util.List;

import l6.Function0;
import l6.Function2;
import v0.Composer;
import w5.Unit;

public final class MediaItemContent implements Function2 {

   public final MediaItemData item;
   public final int number;
   public final List entries;
   public final boolean firstFlag;
   public final boolean secondFlag;
   public final boolean thirdFlag;
   public final r1.u_2 focusTarget;
   public final Function0 firstAction;
   public final Function0 secondAction;
   public final Function0 thirdAction;
   public final long longValue;
   public final boolean fourthFlag;
   public final boolean fifthFlag;
   public final Function0 fourthAction;
   public final Function0 fifthAction;
   public final int changed;

   /**
    * Parameter order must match the MediaItemSection call: the five booleans share one type and
    * the five Function0 values another, so swapping two of them still compiles but hands the wrong
    * value to the section.
    */
   public MediaItemContent(MediaItemData item, int number, List entries, boolean firstFlag, boolean secondFlag, boolean thirdFlag, r1.u_2 focusTarget, Function0 firstAction, Function0 secondAction, Function0 thirdAction, long longValue, boolean fourthFlag, boolean fifthFlag, Function0 fourthAction, Function0 fifthAction, int changed) {
      this.item = item;
      this.number = number;
      this.entries = entries;
      this.firstFlag = firstFlag;
      this.secondFlag = secondFlag;
      this.thirdFlag = thirdFlag;
      this.focusTarget = focusTarget;
      this.firstAction = firstAction;
      this.secondAction = secondAction;
      this.thirdAction = thirdAction;
      this.longValue = longValue;
      this.fourthFlag = fourthFlag;
      this.fifthFlag = fifthFlag;
      this.fourthAction = fourthAction;
      this.fifthAction = fifthAction;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Bit 0 is set on the captured mask before it is passed on; the runtime's own mask is never
      // used.
      int flags = v0.q_2.I(this.changed | 1);
      ChannelScreenKt.MediaItemSection(this.item, this.number, this.entries, this.firstFlag, this.secondFlag, this.thirdFlag, this.focusTarget, this.firstAction, this.secondAction, this.thirdAction, this.longValue, this.fourthFlag, this.fifthFlag, this.fourthAction, this.fifthAction, composer, flags);
      return Unit.INSTANCE;
   }
}
