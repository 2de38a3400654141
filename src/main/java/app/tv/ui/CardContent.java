package app.tv.ui;

import app.data.sports.ThemeState;

/**
 * One lambda class serving three layouts picked by variant: 0 draws an optional icon and then the
 * label as text, 1 draws only the icon, and any other value draws the icon and then a smaller
 * label. Everything except focus is fixed at construction; focus arrives with each call.
 */
public final class CardContent implements l6.f_2 {
    public final int variant;
    public final boolean compact;
    public final z1.f_2 icon;
    public final String label;


    public CardContent(int variant, String label, z1.f_2 icon, boolean compact) {
        this.variant = variant;
        this.compact = compact;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        t1.o0_2 shape = t1.c0_2.b;
        w5.n_2 unit = w5.n_2.a;
        m1.m_2 baseModifier = m1.m_2.a;
        boolean compact = this.compact;
        switch (variant) {
            case 0: {
                boolean focused = (Boolean) obj;
                v0.k_2 composer = (v0.k_2) obj2;
                int intValue = (Integer) obj3;
                // When neither bit 2 nor bit 4 is set, one of them is filled in from i(focused): 4
                // if it returns true, 2 if not.
                if ((intValue & 6) == 0) {
                    intValue |= ((v0.g0_2) composer).i(focused) ? 4 : 2;
                }
                // 0x13 keeps bits 1, 2 and 16, so the result is false only when 2 and 16 are set
                // and 1 is clear. For example, 18 and 22 give false, while 19 and 20 give true.
                boolean shouldRun = (intValue & 0x13) != 18;
                v0.g0_2 composerImpl = (v0.g0_2) composer;
                // Emit the content only when this slot has to be recomposed
                if (composerImpl.U(intValue & 1, shouldRun)) {
                    t1.g0_2 background;
                    // Only a non-compact, unfocused card uses the two fixed colors. Compact cards
                    // take the accent gradient even when unfocused.
                    if (!compact && !focused) {
                        long startColor = t1.c0_2.d(4279572781L);
                        t1.t_2 start = new t1.t_2(startColor);
                        long endColor = t1.c0_2.d(4279244839L);
                        background = q.q_2.c(u0.b_2.C(new t1.t_2[]{start, new t1.t_2(endColor)}), 0.0F, 0.0F, 14);
                    } else {
                        // The accent colors are read from ThemeState on every run, not stored in
                        // the instance.
                        long startColor = t1.t_2.b(ThemeState.getAccent(), 0.88F);
                        t1.t_2 start = new t1.t_2(startColor);
                        long endColor = t1.t_2.b(ThemeState.getAccent2(), 0.94F);
                        background = q.q_2.c(u0.b_2.C(new t1.t_2[]{start, new t1.t_2(endColor)}), 0.0F, 0.0F, 14);
                    }
                    m1.q_2 modifier = y.a_2.l(s.m_2.d(q1.f_2.a(y.u0_2.c, e0.e_2.a(20)), background), 16, 0.0F, 2);
                    m1.f_2 alignment = m1.b_2.n;
                    y.s0 measurePolicy = y.r0.a(y.g_2.d, alignment, composer, 54);
                    long keyHash = composerImpl.T;
                    // Folds the 64-bit T into an int by XORing its high and low halves. For
                    // example, 0x0000000100000002 gives 3.
                    int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                    v0.n1_2 locals = composerImpl.m();
                    m1.q_2 materialized = m1.a_2.c(modifier, composer);
                    m2.z_2 constructor = m2.f_2.b;
                    // f0 comes first, then exactly one of l(constructor) or p0, chosen by S. The G
                    // and C calls below run after either branch.
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.p0();
                    }
                    v0.q_2.G(measurePolicy, m2.f_2.e, composer);
                    v0.q_2.G(locals, m2.f_2.d, composer);
                    v0.q_2.G(compositeKey, m2.f_2.f, composer);
                    v0.q_2.C(composer, m2.f_2.g);
                    v0.q_2.G(materialized, m2.f_2.c, composer);
                    z1.f_2 icon = this.icon;
                    // A null icon draws neither icon nor spacer. The else branch still makes a
                    // c0/q(false) pair under its own key, so both paths make the same number of
                    // calls.
                    if (icon != null) {
                        composerImpl.c0(739081940);
                        long iconTint = t1.t_2.c;
                        // The second argument is null here, while variant 1 and the default branch
                        // pass the label in that position.
                        z4.g_2.b(icon, null, y.u0_2.h(baseModifier, 18), iconTint, composer, 3504);
                        y.a_2.c(y.u0_2.k(baseModifier, 6), composer);
                        composerImpl.q(false);
                    } else {
                        composerImpl.c0(739207831);
                        composerImpl.q(false);
                    }
                    long textColor = t1.t_2.c;
                    long fontSize = j3.q_2.Q(12);
                    b3.l_2 fontWeight = b3.l_2.h;
                    z4.l_2.b(this.label, null, textColor, fontSize, fontWeight, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 200064, 3504, 116690);
                    composerImpl.c0(739540151);
                    composerImpl.q(false);
                    // q(true) is reached only on the branch that called f0; the other path calls X
                    // instead.
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
            // Icon-only variant: the label is never drawn as text and goes to the icon call
            // instead.
            case 1: {
                boolean focused = (Boolean) obj;
                v0.k_2 composer = (v0.k_2) obj2;
                int intValue = (Integer) obj3;
                if ((intValue & 6) == 0) {
                    intValue |= ((v0.g0_2) composer).i(focused) ? 4 : 2;
                }
                boolean shouldRun = (intValue & 0x13) != 18;
                int skipFlag = intValue & 1;
                v0.g0_2 composerImpl = (v0.g0_2) composer;
                if (composerImpl.U(skipFlag, shouldRun)) {
                    y.z_2 fill = y.u0_2.c;
                    float cornerRadius = 17;
                    m1.q_2 clipped = q1.f_2.a(fill, e0.e_2.a(cornerRadius));
                    long color;
                    // compact is checked before focus. A compact card gets the accent when focused
                    // and the accent passed through b with 0.82 when not. Only non-compact cards
                    // use the 0.15 value or panel2.
                    if (compact && focused) {
                        color = ThemeState.getAccent();
                    } else if (compact) {
                        color = t1.t_2.b(ThemeState.getAccent(), 0.82F);
                    } else {
                        color = focused ? t1.t_2.b(t1.t_2.c, 0.15F) : ThemeState.getPanel2();
                    }
                    m1.q_2 withBackground = s.m_2.e(clipped, color, shape);
                    float borderWidth = 1;
                    long borderBase;
                    float borderAlpha;
                    // Both branches use the same base color. Focus changes only the value given to
                    // b, 0.4 versus 0.1.
                    if (focused) {
                        borderBase = t1.t_2.c;
                        borderAlpha = 0.4F;
                    } else {
                        borderBase = t1.t_2.c;
                        borderAlpha = 0.1F;
                    }
                    m1.q_2 withBorder = s.m_2.g(withBackground, borderWidth, t1.t_2.b(borderBase, borderAlpha), e0.e_2.a(cornerRadius));
                    k2.q0_2 measurePolicy = y.m_2.d(m1.b_2.h, false);
                    long keyHash = composerImpl.T;
                    int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                    v0.n1_2 locals = composerImpl.m();
                    m1.q_2 materialized = m1.a_2.c(withBorder, composer);
                    m2.z_2 constructor = m2.f_2.b;
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.p0();
                    }
                    v0.q_2.G(measurePolicy, m2.f_2.e, composer);
                    v0.q_2.G(locals, m2.f_2.d, composer);
                    v0.q_2.G(compositeKey, m2.f_2.f, composer);
                    v0.q_2.C(composer, m2.f_2.g);
                    v0.q_2.G(materialized, m2.f_2.c, composer);
                    long iconTint = ThemeState.LIGHT_TEXT;
                    // Compact icons are 29, all others 24.
                    m1.q_2 iconModifier = y.u0_2.h(baseModifier, compact ? 29 : 24);
                    z4.g_2.b(this.icon, this.label, iconModifier, iconTint, composer, 0);
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
            // Any variant other than 0 or 1 lands here, negatives included. The color precedence
            // matches variant 1, but the corner radius is 16 instead of 17, and y.a_2.l gets 13.
            default: {
                boolean focused = (Boolean) obj;
                v0.k_2 composer = (v0.k_2) obj2;
                int intValue = (Integer) obj3;
                if ((intValue & 6) == 0) {
                    intValue |= ((v0.g0_2) composer).i(focused) ? 4 : 2;
                }
                boolean shouldRun = (intValue & 0x13) != 18;
                int skipFlag = intValue & 1;
                v0.g0_2 composerImpl = (v0.g0_2) composer;
                if (composerImpl.U(skipFlag, shouldRun)) {
                    y.z_2 fill = y.u0_2.c;
                    float cornerRadius = 16;
                    m1.q_2 withBackground = s.m_2.e(q1.f_2.a(fill, e0.e_2.a(cornerRadius)),
                            compact && focused ? ThemeState.getAccent()
                            : compact ? t1.t_2.b(ThemeState.getAccent(), 0.82F)
                            : focused ? t1.t_2.b(t1.t_2.c, 0.15F) : ThemeState.getPanel2(), shape);
                    float borderWidth = 1;
                    long borderBase;
                    float borderAlpha;
                    if (focused) {
                        borderBase = t1.t_2.c;
                        borderAlpha = 0.4F;
                    } else {
                        borderBase = t1.t_2.c;
                        borderAlpha = 0.1F;
                    }
                    m1.q_2 modifier = y.a_2.l(s.m_2.g(withBackground, borderWidth, t1.t_2.b(borderBase, borderAlpha), e0.e_2.a(cornerRadius)), 13, 0.0F, 2);
                    m1.f_2 alignment = m1.b_2.n;
                    y.s0 measurePolicy = y.r0.a(y.g_2.d, alignment, composer, 54);
                    long keyHash = composerImpl.T;
                    int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                    v0.n1_2 locals = composerImpl.m();
                    m1.q_2 materialized = m1.a_2.c(modifier, composer);
                    m2.z_2 constructor = m2.f_2.b;
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.p0();
                    }
                    v0.q_2.G(measurePolicy, m2.f_2.e, composer);
                    v0.q_2.G(locals, m2.f_2.d, composer);
                    v0.q_2.G(compositeKey, m2.f_2.f, composer);
                    v0.q_2.C(composer, m2.f_2.g);
                    v0.q_2.G(materialized, m2.f_2.c, composer);
                    long white = t1.t_2.c;
                    m1.q_2 iconModifier = y.u0_2.h(baseModifier, 23);
                    z1.f_2 icon = this.icon;
                    String label = this.label;
                    z4.g_2.b(icon, label, iconModifier, white, composer, 3456);
                    y.a_2.c(y.u0_2.k(baseModifier, 8), composer);
                    z4.l_2.b(label, null, white, j3.q_2.Q(10), b3.l_2.i, 0L, null, 0L, 0, false, 1, 0, null, null, composer,
                            200064, 3456, 118738);
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
        }
    }
}
