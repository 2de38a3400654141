package app.tv.ui;

import app.theme.AppColors;

/**
 * Draws a station label inside a rounded box. variant picks one of three looks; selected always
 * outranks focus when colors are chosen.
 */
public final class StationCardContent implements l6.f_2 {

    public final int variant;

    public final boolean selected;

    public final String label;

    public StationCardContent(int variant, String label, boolean selected) {
        this.variant = variant;
        this.selected = selected;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Any variant other than 0 or 1 falls through to the bordered look in the default branch.
        switch (this.variant) {
            case 0: {
                boolean focused = (Boolean) obj;
                v0.k_2 composer = (v0.k_2) obj2;
                int changed = (Integer) obj3;
                // When neither bit 2 nor bit 4 is set yet, one of them is filled in from
                // i(focused), so bits 2 and 4 never both come from this line.
                if ((changed & 6) == 0) {
                    changed |= ((v0.g0_2) composer).i(focused) ? 4 : 2;
                }
                // Only the exact pattern 18 (bits 16 and 2, bit 1 clear) sets this false. For
                // example, 18 & 0x13 = 18 gives false, while 20 & 0x13 = 16 gives true.
                boolean shouldRun = (changed & 0x13) != 18;
                int forceFlag = changed & 1;
                v0.g0_2 composerImpl = (v0.g0_2) composer;
                if (composerImpl.U(forceFlag, shouldRun)) {
                    boolean isSelected = this.selected;
                    // Priority is selected, then focused, then idle. Focus uses the accent color
                    // at 0.32 alpha rather than a separate color.
                    long background = isSelected ? AppColors.accent() : focused ? t1.t_2.b(AppColors.accent(), 0.32F) : t1.c0_2.d(4279244839L);
                    m1.q_2 modifier = y.a_2.l(s.m_2.e(q1.f_2.a(y.u0_2.c, e0.e_2.a(18)), background, t1.c0_2.b), 16, 0.0F, 2);
                    k2.q0_2 measurePolicy = y.m_2.d(m1.b_2.h, false);
                    long compoundKey = composerImpl.T;
                    // Folds the 64-bit key into an int by XOR-ing its high and low halves. For
                    // example, 0x0000000100000002 becomes 3.
                    int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
                    v0.n1_2 locals = composerImpl.m();
                    m1.q_2 materialized = m1.a_2.c(modifier, composer);
                    m2.g_2.a.getClass();
                    m2.z_2 nodeFactory = m2.f_2.b;
                    composerImpl.f0();
                    // Either branch is followed by the same property calls, so both paths leave
                    // those values set before the label is drawn.
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    v0.q_2.G(measurePolicy, m2.f_2.e, composer);
                    v0.q_2.G(locals, m2.f_2.d, composer);
                    v0.q_2.G(keyHash, m2.f_2.f, composer);
                    v0.q_2.C(composer, m2.f_2.g);
                    v0.q_2.G(materialized, m2.f_2.c, composer);
                    // White text is used for both selected and focused cards. Only an idle card
                    // gets the dimmer fixed color.
                    long textColor = !isSelected && !focused ? t1.c0_2.d(4291810782L) : t1.t_2.c;
                    long fontSize = j3.q_2.Q(11);
                    z4.l_2.b(this.label, null, textColor, fontSize, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3072, 122866);
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                return w5.n_2.a;
            }
            // A compact pill with no clip or padding. The label is always white at size 12 in a
            // heavier weight, whatever the state.
            case 1: {
                boolean focused = (Boolean) obj;
                v0.k_2 composer = (v0.k_2) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    changed |= ((v0.g0_2) composer).i(focused) ? 4 : 2;
                }
                boolean shouldRun = (changed & 0x13) != 18;
                int forceFlag = changed & 1;
                v0.g0_2 composerImpl = (v0.g0_2) composer;
                if (composerImpl.U(forceFlag, shouldRun)) {
                    m1.q_2 modifier = s.m_2.e(y.u0_2.c, !this.selected && !focused ? AppColors.surface() : AppColors.accent(), e0.e_2.a(11));
                    k2.q0_2 measurePolicy = y.m_2.d(m1.b_2.h, false);
                    long compoundKey = composerImpl.T;
                    int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
                    v0.n1_2 locals = composerImpl.m();
                    m1.q_2 materialized = m1.a_2.c(modifier, composer);
                    m2.g_2.a.getClass();
                    m2.z_2 nodeFactory = m2.f_2.b;
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    v0.q_2.G(measurePolicy, m2.f_2.e, composer);
                    v0.q_2.G(locals, m2.f_2.d, composer);
                    v0.q_2.G(keyHash, m2.f_2.f, composer);
                    v0.q_2.C(composer, m2.f_2.g);
                    v0.q_2.G(materialized, m2.f_2.c, composer);
                    long textColor = t1.t_2.c;
                    long fontSize = j3.q_2.Q(12);
                    b3.l_2 fontWeight = b3.l_2.h;
                    z4.l_2.b(this.label, null, textColor, fontSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                return w5.n_2.a;
            }
            // A translucent fill plus a 1-wide border, both sharing the 18 corner radius so the
            // border follows the clip.
            default: {
                boolean focused = (Boolean) obj;
                v0.k_2 composer = (v0.k_2) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    changed |= ((v0.g0_2) composer).i(focused) ? 4 : 2;
                }
                boolean shouldRun = (changed & 0x13) != 18;
                int forceFlag = changed & 1;
                v0.g0_2 composerImpl = (v0.g0_2) composer;
                if (composerImpl.U(forceFlag, shouldRun)) {
                    y.z_2 fillModifier = y.u0_2.c;
                    float cornerRadius = 18;
                    m1.q_2 clipped = q1.f_2.a(fillModifier, e0.e_2.a(cornerRadius));
                    boolean isSelected = this.selected;
                    long baseColor;
                    float baseAlpha;
                    // The alpha falls from selected 0.62 to focused 0.3. Idle switches to the
                    // surface color at 0.74.
                    if (isSelected) {
                        baseColor = AppColors.accent();
                        baseAlpha = 0.62F;
                    } else if (focused) {
                        baseColor = AppColors.accent();
                        baseAlpha = 0.3F;
                    } else {
                        baseColor = AppColors.surface();
                        baseAlpha = 0.74F;
                    }
                    m1.q_2 withBackground = s.m_2.e(clipped, t1.t_2.b(baseColor, baseAlpha), t1.c0_2.b);
                    float borderWidth = 1;
                    long borderColor;
                    float borderAlpha;
                    // An idle card keeps a faint 0.08 outline, so it does not change size when it
                    // gains focus or selection.
                    if (!isSelected && !focused) {
                        borderColor = t1.t_2.c;
                        borderAlpha = 0.08F;
                    } else {
                        borderColor = AppColors.accent();
                        borderAlpha = 0.72F;
                    }
                    m1.q_2 withBorder = s.m_2.g(withBackground, borderWidth, t1.t_2.b(borderColor, borderAlpha), e0.e_2.a(cornerRadius));
                    k2.q0_2 measurePolicy = y.m_2.d(m1.b_2.h, false);
                    long compoundKey = composerImpl.T;
                    int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
                    v0.n1_2 locals = composerImpl.m();
                    m1.q_2 materialized = m1.a_2.c(withBorder, composer);
                    m2.g_2.a.getClass();
                    m2.z_2 nodeFactory = m2.f_2.b;
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    v0.q_2.G(measurePolicy, m2.f_2.e, composer);
                    v0.q_2.G(locals, m2.f_2.d, composer);
                    v0.q_2.G(keyHash, m2.f_2.f, composer);
                    v0.q_2.C(composer, m2.f_2.g);
                    v0.q_2.G(materialized, m2.f_2.c, composer);
                    long textColor = AppColors.textColor;
                    long fontSize = j3.q_2.Q(10);
                    // Only the weight marks selection here. The color and size of the text are the
                    // same in every state.
                    b3.l_2 fontWeight = isSelected ? b3.l_2.i : b3.l_2.g;
                    z4.l_2.b(this.label, null, textColor, fontSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131026);
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                return w5.n_2.a;
            }
        }
    }
}
