package app.ui;

import l6.Function0;
import l6.Function1;
import l6.Function2;
import v0.Composer;
import w5.Function;
import w5.Unit;

/**
 * Recomposition lambda for two composables: variant 0 calls channelCard and variant 1 calls
 * dayChip. The fields are typed Object so one class fits both.
 */
public final class SourceDialogContent implements Function2 {

   public final int variant;
   public final String text;
   public final Object second;
   public final Function action;
   public final Object third;
   public final boolean flag;
   public final int changed;
   public final int defaults;

   /**
    * Variant 0: second and third are Strings, and action is a Function1.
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
    * Variant 1: second is a z1.f_2, third an m1.q_2 and action a Function0. invoke casts back by
    * variant, so a mismatch throws ClassCastException.
    */
   public SourceDialogContent(String text, z1.f_2 second, boolean flag, m1.q_2 third, Function0 action, int changed, int defaults) {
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
            // Only the captured changed value, with bit 0 set, is converted. defaults passes
            // through unchanged.
            int flags = v0.q_2.I(this.changed | 1);
            ChannelScreenKt.channelCard(this.text, second, action, third, this.flag, composer, flags, this.defaults);
            break;
         }
      default:
         {
            z1.f_2 second = (z1.f_2)this.second;
            m1.q_2 third = (m1.q_2)this.third;
            Function0 action = (Function0)this.action;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).intValue();
            int flags = v0.q_2.I(this.changed | 1);
            SportsHubScreens.dayChip(this.text, second, this.flag, third, action, composer, flags, this.defaults);
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
