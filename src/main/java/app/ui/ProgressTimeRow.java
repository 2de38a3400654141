package app.ui;

import app.theme.ThemeSpec;

/**
 * Row layout: durationMs formatted on the left in a 55-wide text, a weighted track in the middle,
 * and positionMs on the right in a 58-wide text.
 */
public final class ProgressTimeRow implements l6.f_2 {
   public final long durationMs;
   public final boolean isCompact;
   public final long positionMs;
   public final float bufferFraction;
   public final float progressFraction;

   public ProgressTimeRow(long durationMs, boolean isCompact, long positionMs, float bufferFraction, float progressFraction) {
      this.durationMs = durationMs;
      this.isCompact = isCompact;
      this.positionMs = positionMs;
      this.bufferFraction = bufferFraction;
      this.progressFraction = progressFraction;
   }

   @Override
   public final Object invoke(Object focusedArg, Object composerArg, Object changedArg) {
      boolean focused = (Boolean) focusedArg;
      v0.k_2 composer = (v0.k_2) composerArg;
      // Cast straight to Integer, so any other Number type throws ClassCastException.
      int changed = (Integer) changedArg;
      if ((changed & 6) == 0) {
         changed |= ((v0.g0_2) composer).i(focused) ? 4 : 2;
      }

      // Same bit test as the other lambdas here: only 18 under mask 0x13 gives false.
      boolean shouldRender = (changed & 0x13) != 18;
      int forceFlag = changed & 1;
      v0.g0_2 composerImpl = (v0.g0_2) composer;
      androidx.recyclerview.widget.d_2 applier = composerImpl.a;
      if (composerImpl.U(forceFlag, shouldRender)) {
         y.z_2 fillMaxWidth = y.u0_2.c;
         m1.f_2 verticalAlignment = m1.b_2.n;
         y.s0 rowPolicy = y.r0.a(y.g_2.a, verticalAlignment, composer, 48);
         long rowKeyHash = composerImpl.T;
         int rowCompoundKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
         v0.n1_2 rowLocalMap = composerImpl.m();
         m1.q_2 rowModifier = m1.a_2.c(fillMaxWidth, composer);
         m2.g_2.a.getClass();
         m2.z_2 factory = m2.f_2.b;
         composerImpl.f0();
         if (composerImpl.S) {
            composerImpl.l(factory);
         } else {
            composerImpl.p0();
         }

         m2.e_2 setMeasurePolicy = m2.f_2.e;
         v0.q_2.G(rowPolicy, setMeasurePolicy, composer);
         m2.e_2 setLocalMap = m2.f_2.d;
         v0.q_2.G(rowLocalMap, setLocalMap, composer);
         Integer rowKey = rowCompoundKey;
         m2.e_2 setCompositeKey = m2.f_2.f;
         v0.q_2.G(rowKey, setCompositeKey, composer);
         m2.d_2 setCompositeKeyHash = m2.f_2.g;
         v0.q_2.C(composer, setCompositeKeyHash);
         m2.e_2 setModifier = m2.f_2.c;
         v0.q_2.G(rowModifier, setModifier, composer);
         String startText = PlayerScreens.formatDuration(this.durationMs);
         long textColor = t1.t_2.c;
         long startTextSize = j3.q_2.Q(9);
         m1.m_2 modifier = m1.m_2.a;
         z4.l_2.b(startText, y.u0_2.k(modifier, 55), textColor, startTextSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
         if (!(1.0F > 0.0)) {
            z.a_2.a("invalid weight; must be greater than zero");
         }

         // The track is taller while focused or when the compact flag is set
         m1.q_2 weighted = y.u0_2.e(new y.g0_2(1.0F, true), !focused && !this.isCompact ? (float) 4 : 7);
         float cornerRadius = 4;
         m1.q_2 track = s.m_2.e(q1.f_2.a(weighted, e0.e_2.a(cornerRadius)), t1.c0_2.d(4282664782L), t1.c0_2.b);
         k2.q0_2 boxPolicy = y.m_2.d(m1.b_2.d, false);
         // The inner box folds its own hash the same way, with high and low halves XORed.
         long boxKeyHash = composerImpl.T;
         int boxCompoundKey = (int) (boxKeyHash ^ boxKeyHash >>> 32);
         v0.n1_2 boxLocalMap = composerImpl.m();
         m1.q_2 boxModifier = m1.a_2.c(track, composer);
         composerImpl.f0();
         if (composerImpl.S) {
            composerImpl.l(factory);
         } else {
            composerImpl.p0();
         }

         v0.q_2.G(boxPolicy, setMeasurePolicy, composer);
         v0.q_2.G(boxLocalMap, setLocalMap, composer);
         m1.n_2.v(boxCompoundKey, composer, setCompositeKey, composer, setCompositeKeyHash);
         v0.q_2.G(boxModifier, setModifier, composer);
         float buffered = this.bufferFraction;
         float minProgress = 0.0F;
         // The buffer bar appears only for bufferFraction > 0. Zero, negative and NaN draw
         // nothing, and both branches make the same c0/q(false) call pair with distinct keys.
         if (buffered > 0.0F) {
            composerImpl.c0(644418739);
            y.m_2.a(s.m_2.e(y.u0_2.c(modifier, buffered).then(y.u0_2.b), t1.c0_2.c(1442840575), e0.e_2.a(cornerRadius)), composer, 0);
            composerImpl.q(false);
         } else {
            composerImpl.c0(644580187);
            composerImpl.q(false);
         }

         float progress = this.progressFraction;
         // Any started progress stays at least minimally visible
         if (progress > 0.0F) {
            minProgress = 0.002F;
         }

         // The width is not clamped above 1. With progress 0.001 it is 0.002, 0.5 stays 0.5, and
         // -0.5 is drawn as 0 because minProgress is then 0.
         y.m_2.a(s.m_2.e(y.u0_2.c(modifier, progress < minProgress ? minProgress : progress).then(y.u0_2.b), ThemeSpec.accentColor(), e0.e_2.a(cornerRadius)), composer, 0);
         composerImpl.q(true);
         y.a_2.c(y.u0_2.k(modifier, 12), composer);
         long endValue = this.positionMs;
         // A zero or negative positionMs skips formatDuration and shows "0:00".
         String endText = endValue > 0L ? PlayerScreens.formatDuration(endValue) : "0:00";
         long endTextSize = j3.q_2.Q(9);
         z4.l_2.b(endText, y.u0_2.k(modifier, 58), textColor, endTextSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056);
         composerImpl.q(true);
      } else {
         composerImpl.X();
      }

      return w5.n_2.a;
   }
}
