/*
 * Compose content lambda that draws one selectable station chip: a padded box whose background and
 * text colours depend on a Boolean passed in by the caller, on whether this chip's StationOption
 * is the one held in selectedStation, and on ThemeState.accentEnabled(). invoke receives the
 * Boolean, the composer and a changed mask, decides from the mask whether to compose, and either
 * emits the box with the option's label or takes the composer's else path. Both variant branches
 * contain the same steps, so variant does not change the output.
 */
package app.ui;

import l6.Function3;
import app.data.sports.ThemeState;
import v0.Composer;
import v0.ComposerImpl;
import v0.MutableState;
import w5.Unit;

public final class ToggleBarContent implements Function3 {

   public final int variant;
   public final StationOption station;
   /**
    * Read on each composition to decide selection; the chip is selected only when the stored value
    * is this very station instance.
    */
   public final MutableState selectedStation;

   public ToggleBarContent(StationOption station, MutableState selectedStation, int variant) {
      this.variant = variant;
      this.station = station;
      this.selectedStation = selectedStation;
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      switch (this.variant) {
         case 0:
            {
               boolean booleanValue = (Boolean)p1;
               Composer composer = (Composer)p2;
               int intValue = (Integer)p3;
               // Bits 1 and 2 describe the Boolean argument; when both are clear they are filled
               // from composerImpl.i(booleanValue), 4 when it returns true and 2 when false.
               if ((intValue & 6) == 0) {
                  intValue |= ((ComposerImpl)composer).i(booleanValue) ? 4 : 2;
               }
               // 0x13 keeps bits 0, 1 and 4. Example: a mask of 18 yields false, while 19 (bit 0
               // also set) or 4 yields true.
               boolean shouldCompose = (intValue & 0x13) != 18;
               int forceBit = intValue & 1;
               ComposerImpl composerImpl = (ComposerImpl)composer;
               if (composerImpl.U(forceBit, shouldCompose)) {
                  StationOption value = (StationOption)this.selectedStation.getValue();
                  StationOption option = this.station;
                  int selected;
                  // Identity comparison: an equal but separate StationOption instance counts as
                  // unselected.
                  if (option == value) {
                     selected = 1;
                  } else {
                     selected = 0;
                  }
                  boolean accent = ThemeState.accentEnabled();
                  // Background: Boolean true with accent on takes the first fixed colour;
                  // otherwise an unselected chip with Boolean false takes the second; every other
                  // case uses ThemeState.backgroundColor(). Example: Boolean false and selected
                  // yields the theme background.
                  m1.q_2 modifier = y.a_2.l(s.m_2.e(q1.f_2.a(y.u0_2.b, e0.e_2.a(14)),
                        booleanValue && accent ? t1.c0_2.d(4280099376L)
                        : selected == 0 && !booleanValue ? t1.c0_2.d(4279441958L) : ThemeState.backgroundColor(), t1.c0_2.b), 10, 0.0F,
                        2);
                  k2.q0_2 measurePolicy = y.m_2.d(m1.b_2.h, false);
                  long keyHash = composerImpl.T;
                  // Folds the 64-bit composerImpl.T into an int by XOR of its halves; for T =
                  // 0x100000002 the high half 1 is XORed into the low half 2, giving 3.
                  int compoundKey = (int)(keyHash ^ keyHash >>> 32);
                  v0.n1_2 localMap = composerImpl.m();
                  m1.q_2 materialized = m1.a_2.c(modifier, composer);
                  m2.z_2 factory = m2.f_2.b;
                  // Emit the layout node and apply its properties.
                  composerImpl.f0();
                  if (composerImpl.S) {
                     composerImpl.l(factory);
                  } else {
                     composerImpl.p0();
                  }
                  v0.q_2.G(measurePolicy, m2.f_2.e, composer);
                  v0.q_2.G(localMap, m2.f_2.d, composer);
                  v0.q_2.G(compoundKey, m2.f_2.f, composer);
                  v0.q_2.C(composer, m2.f_2.g);
                  v0.q_2.G(materialized, m2.f_2.c, composer);
                  // Text colour cascade: Boolean true with accent, then selected with accent, then
                  // unselected with Boolean false each take their own fixed colour, and any
                  // remaining case uses t1.t_2.c; the style argument is b3.l_2.g only for
                  // unselected chips with Boolean false.
                  z4.l_2.b(option.label, null,
                        booleanValue && accent ? t1.c0_2.d(4294964694L)
                        : selected != 0 && accent ? t1.c0_2.d(4278915104L)
                        : selected == 0 && !booleanValue ? t1.c0_2.d(4288587701L) : t1.t_2.c, j3.q_2.Q(10),
                        selected == 0 && !booleanValue ? b3.l_2.g : b3.l_2.i, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3072, 0, 131026);
                  composerImpl.q(true);
               } else {
                  // Else path: no modifier, layout node or text is built in this pass.
                  composerImpl.X();
               }
               return Unit.INSTANCE;
            }
         // Same steps as case 0; any variant other than 0 lands here.
         default:
            {
               boolean booleanValue = (Boolean)p1;
               Composer composer = (Composer)p2;
               int intValue = (Integer)p3;
               if ((intValue & 6) == 0) {
                  intValue |= ((ComposerImpl)composer).i(booleanValue) ? 4 : 2;
               }
               boolean shouldCompose = (intValue & 0x13) != 18;
               int forceBit = intValue & 1;
               ComposerImpl composerImpl = (ComposerImpl)composer;
               if (composerImpl.U(forceBit, shouldCompose)) {
                  StationOption value = (StationOption)this.selectedStation.getValue();
                  StationOption option = this.station;
                  int selected;
                  if (option == value) {
                     selected = 1;
                  } else {
                     selected = 0;
                  }
                  boolean accent = ThemeState.accentEnabled();
                  m1.q_2 modifier = y.a_2.l(s.m_2.e(q1.f_2.a(y.u0_2.b, e0.e_2.a(14)),
                        booleanValue && accent ? t1.c0_2.d(4280099376L)
                        : selected == 0 && !booleanValue ? t1.c0_2.d(4279441958L) : ThemeState.backgroundColor(), t1.c0_2.b), 10, 0.0F,
                        2);
                  k2.q0_2 measurePolicy = y.m_2.d(m1.b_2.h, false);
                  long keyHash = composerImpl.T;
                  int compoundKey = (int)(keyHash ^ keyHash >>> 32);
                  v0.n1_2 localMap = composerImpl.m();
                  m1.q_2 materialized = m1.a_2.c(modifier, composer);
                  m2.z_2 factory = m2.f_2.b;
                  // Emit the layout node and apply its properties.
                  composerImpl.f0();
                  if (composerImpl.S) {
                     composerImpl.l(factory);
                  } else {
                     composerImpl.p0();
                  }
                  v0.q_2.G(measurePolicy, m2.f_2.e, composer);
                  v0.q_2.G(localMap, m2.f_2.d, composer);
                  v0.q_2.G(compoundKey, m2.f_2.f, composer);
                  v0.q_2.C(composer, m2.f_2.g);
                  v0.q_2.G(materialized, m2.f_2.c, composer);
                  z4.l_2.b(option.label, null,
                        booleanValue && accent ? t1.c0_2.d(4294964694L)
                        : selected != 0 && accent ? t1.c0_2.d(4278915104L)
                        : selected == 0 && !booleanValue ? t1.c0_2.d(4288587701L) : t1.t_2.c, j3.q_2.Q(10),
                        selected == 0 && !booleanValue ? b3.l_2.g : b3.l_2.i, 0L, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3072, 0, 131026);
                  composerImpl.q(true);
               } else {
                  composerImpl.X();
               }
               return Unit.INSTANCE;
            }
      }
   }
}
