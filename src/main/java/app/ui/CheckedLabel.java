/*
 * Renders one rounded text label. Its look depends on a boolean given at call time (focused) and
 * on the compact and selected flags fixed at construction. invoke first merges the boolean's
 * change state into the incoming flags. It then either builds a single padded, clipped,
 * background-filled layout node holding the text, or takes the X() path. SelectableListItem
 * creates one instance per row and passes it as the content of that row's clickable.
 */
package app.ui;

import app.theme.ThemeSpec;

public final class CheckedLabel implements l6.f_2 {
   public final boolean compact;
   public final boolean selected;
   public final String label;

   public CheckedLabel(String label, boolean compact, boolean selected) {
      this.compact = compact;
      this.selected = selected;
      this.label = label;
   }

   @Override
   public final Object invoke(Object focusedArg, Object composerArg, Object changedArg) {
      boolean focused = (Boolean) focusedArg;
      v0.k_2 composer = (v0.k_2) composerArg;
      int changed = ((Number) changedArg).intValue();
      // Bits under mask 6 hold the change state of the boolean argument. Only when the caller left
      // them clear is the composer asked, which adds 4 or 2. For example, changed 0 becomes 4 or
      // 2.
      if ((changed & 6) == 0) {
         changed |= ((v0.g0_2) composer).i(focused) ? 4 : 2;
      }

      // shouldRender is false only when the bits under 0x13 read exactly 18. So changed 18 gives
      // false, 19 gives true because bit 0 is set, and 20 gives true because bit 1 is clear.
      boolean shouldRender = (changed & 0x13) != 18;
      int forceFlag = changed & 1;
      v0.g0_2 composerImpl = (v0.g0_2) composer;
      if (composerImpl.U(forceFlag, shouldRender)) {
         y.z_2 fillMaxSize = y.u0_2.b;
         // The same radius of 999 is used again for the border shape below, so the outline has the
         // same corners as the clip.
         float cornerRadius = 999;
         m1.q_2 clipped = q1.f_2.a(fillMaxSize, e0.e_2.a(cornerRadius));
         boolean isSelected = this.selected;
         boolean isCompact = this.compact;
         // Background: dark when focused in compact mode, accent when focused, tinted accent when selected
         m1.q_2 background = s.m_2.e(clipped,
               focused && isCompact ? t1.c0_2.d(4280099376L)
               : focused ? ThemeSpec.accentColor() : isSelected ? t1.t_2.b(ThemeSpec.accentColor(), isCompact ? 0.24F : 0.28F) : t1.c0_2.c(486539263),
               t1.c0_2.b);
         m1.q_2 modifier = m1.m_2.a;
         // A thin border is drawn only for items that are neither focused nor selected
         m1.q_2 padded = y.a_2.l(background.then(!focused && !isSelected ? s.m_2.g(modifier, 1, t1.c0_2.c(822083583), e0.e_2.a(cornerRadius)) : modifier),
               14, 0.0F, 2);
         k2.q0_2 measurePolicy = y.m_2.d(m1.b_2.h, false);
         long keyHash = composerImpl.T;
         // Folds the 64-bit key into an int by XORing its upper 32 bits into its lower 32 bits.
         int compoundKey = (int) (keyHash ^ keyHash >>> 32);
         v0.n1_2 localMap = composerImpl.m();
         m1.q_2 materialized = m1.a_2.c(padded, composer);
         m2.g_2.a.getClass();
         m2.z_2 factory = m2.f_2.b;
         composerImpl.f0();
         // composerImpl.S chooses between l(factory) and p0(). The four G calls and the C call
         // after this run on both paths, so the node gets the policy, locals, key and modifier
         // either way.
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
         String text = this.label;
         // A selected item gets a check-mark prefix joined on by m1.n_2.o. Focused compact items
         // use their own text colour. The fifth argument switches to b3.l_2.h when the item is
         // neither selected nor focused.
         z4.l_2.b(isSelected ? m1.n_2.o("\u2713 ", text) : text, null, focused && isCompact ? t1.c0_2.d(4294964694L) : t1.t_2.c,
               j3.q_2.P(10.5), !isSelected && !focused ? b3.l_2.h : b3.l_2.j, 0L, null, 0L, 0, false, 0, 0, null,
               null, composer, 3072, 0, 131026);
         composerImpl.q(true);
      } else {
         composerImpl.X();
      }

      return w5.n_2.a;
   }
}
