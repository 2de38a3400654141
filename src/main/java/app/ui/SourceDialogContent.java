/*
 * Compose restart callback shared by two composables, chosen by which constructor built it:
 * variant 0 replays ChannelScreenKt.channelCard and variant 1 replays SportsHubScreensKt.dayChip.
 * Both constructors fill the same untyped fields, and invoke casts them back per variant before
 * the call. In each branch the runtime's changed argument is only unboxed, the forwarded flags are
 * this.changed with bit 0 set passed through Compose's updateChangedFlags, and defaults is
 * forwarded unchanged as the last argument.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Function;
import kotlin.Unit;

public final class SourceDialogContent implements Function2 {

   /**
    * Fixed by the constructor used: 0 for the String and Function1 form, 1 for the ImageVector,
    * Modifier and Function0 form; invoke sends every value other than 0 to the dayChip branch.
    */
   public final int variant;
   public final String text;
   public final Object second;
   public final Function action;
   public final Object third;
   public final boolean flag;
   public final int changed;
   public final int defaults;

   /**
    * Variant 0: second and third are Strings and action a Function1, the types the first branch of
    * invoke casts them back to.
    */
   public SourceDialogContent(String text, String second, Function1 action, String third, boolean flag, int changed, int defaults) {
      this.variant = 0;
      this.text = text;
      this.second = second;
      this.action = action;
      this.third = third;
      this.flag = flag;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Variant 1: second is a androidx.compose.ui.graphics.vector.ImageVector, third an androidx.compose.ui.Modifier and action a Function0. invoke casts back by
    * variant, so a mismatch throws ClassCastException.
    */
   public SourceDialogContent(String text, androidx.compose.ui.graphics.vector.ImageVector second, boolean flag, androidx.compose.ui.Modifier third, Function0 action, int changed, int defaults) {
      this.variant = 1;
      this.text = text;
      this.second = second;
      this.flag = flag;
      this.third = third;
      this.action = action;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.variant) {
      case 0:
         {
            String second = (String)this.second;
            Function1 action = (Function1)this.action;
            String third = (String)this.third;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ChannelScreenKt.channelCard(this.text, second, action, third, this.flag, composer, flags, this.defaults);
            break;
         }
      default:
         {
            androidx.compose.ui.graphics.vector.ImageVector second = (androidx.compose.ui.graphics.vector.ImageVector)this.second;
            androidx.compose.ui.Modifier third = (androidx.compose.ui.Modifier)this.third;
            Function0 action = (Function0)this.action;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            SportsHubScreensKt.dayChip(this.text, second, this.flag, third, action, composer, flags, this.defaults);
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
