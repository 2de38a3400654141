package app.ui;

import app.data.sports.ThemeState;

/**
 * Composable content of a pill with an optional icon and label (kind 0) or an
 * icon followed by a label (kind 1).
 */
public final class StationIconLabel implements l6.f_2 {
    /**
     * kind 0 draws a pill whose icon and text are both optional. Any other value draws an icon
     * followed by a label.
     */
    public final int kind;
    public final boolean highlighted;
    public final boolean isActive;
    public final String text;
    public final z1.f_2 icon;

    /**
     * text may be blank and icon may be null; each is then left out of the pill.
     */
    public StationIconLabel(boolean highlighted, boolean isActive, String text, z1.f_2 icon) {
        kind = 0;
        this.highlighted = highlighted;
        this.isActive = isActive;
        this.text = text;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object focusedArg, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    boolean focused = (Boolean) focusedArg;
                    v0.k_2 composer = (v0.k_2) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 6) == 0) {
                        changed |= ((v0.g0_2) composer).i(focused) ? 4 : 2;
                    }
                    boolean shouldCompose = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    v0.g0_2 composerImpl = (v0.g0_2) composer;
                    if (composerImpl.U(forceFlag, shouldCompose)) {
                        boolean highlighted = this.highlighted;
                        long textColor;
                        // Only focus combined with highlight changes the text color; every other
                        // case uses t_2.c.
                        if (focused && highlighted) {
                            textColor = t1.c0_2.d(4294964694L);
                        } else if (focused) {
                            textColor = t1.t_2.c;
                        } else {
                            textColor = t1.t_2.c;
                        }
                        boolean isActive = this.isActive;
                        // Precedence is focused and highlighted, then focused, then active, then
                        // idle. Active uses a lower accent alpha when highlighted (0.24 against
                        // 0.3).
                        long backgroundColor = focused && highlighted ? t1.c0_2.d(4280099376L)
                                : focused ? ThemeState.accentColor()
                                : isActive ? t1.t_2.b(ThemeState.accentColor(), highlighted ? 0.24F : 0.3F)
                                : t1.c0_2.c(486539263);
                        y.z_2 base = y.u0_2.b;
                        float corner = 999;
                        m1.q_2 background = s.m_2.e(q1.f_2.a(base, e0.e_2.a(corner)), backgroundColor, t1.c0_2.b);
                        m1.m_2 modifier = m1.m_2.a;
                        // The outline appears only when the pill is neither focused nor active.
                        m1.q_2 bordered = background.then(!focused && !isActive
                                ? s.m_2.g(modifier, 1, EmptyListsKt.borderColor, e0.e_2.a(corner))
                                : modifier);
                        String text = this.text;
                        // A pill without text gets padding 11 instead of 14.
                        m1.q_2 padded = y.a_2.l(bordered, t6.i_2.V(text) ? 11 : 14, 0.0F, 2);
                        m1.f_2 centerVertically = m1.b_2.n;
                        y.s0 rowPolicy = y.r0.a(y.g_2.g(6), centerVertically, composer, 54);
                        long keyHash = composerImpl.T;
                        int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                        v0.n1_2 locals = composerImpl.m();
                        m1.q_2 rowModifier = m1.a_2.c(padded, composer);
                        m2.g_2.a.getClass();
                        m2.z_2 nodeConstructor = m2.f_2.b;
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeConstructor);
                        } else {
                            composerImpl.p0();
                        }
                        v0.q_2.G(rowPolicy, m2.f_2.e, composer);
                        v0.q_2.G(locals, m2.f_2.d, composer);
                        v0.q_2.G(compositeKey, m2.f_2.f, composer);
                        v0.q_2.C(composer, m2.f_2.g);
                        v0.q_2.G(rowModifier, m2.f_2.c, composer);
                        z1.f_2 icon = this.icon;
                        if (icon != null) {
                            // Each c0 group here is closed by q(false) in both branches; keep the
                            // pairs balanced.
                            composerImpl.c0(59117108);
                            // Without visible text the icon gets a null description; otherwise the
                            // text doubles as its description.
                            String description = t6.i_2.V(text) ? null : text;
                            // Focus with highlight tints the icon with the accent. An active,
                            // unfocused pill uses the accent variant, and all other cases reuse
                            // the text color.
                            long tint = focused && highlighted ? ThemeState.accentColor()
                                    : isActive && !focused ? ThemeState.accentVariant() : textColor;
                            z4.g_2.b(icon, description, y.u0_2.h(modifier, 15), tint, composer, 384);
                            composerImpl.q(false);
                        } else {
                            composerImpl.c0(59499059);
                            composerImpl.q(false);
                        }
                        // Text is drawn only when non-blank. It uses weight j when active or
                        // focused, and h otherwise.
                        if (!t6.i_2.V(text)) {
                            composerImpl.c0(59544815);
                            z4.l_2.b(text, null, textColor, j3.q_2.P(10.5),
                                    !isActive && !focused ? b3.l_2.h : b3.l_2.j, 0L, null, 0L, 0, false, 1, 0, null,
                                    null, composer, 3072, 3072, 122834);
                            composerImpl.q(false);
                        } else {
                            composerImpl.c0(59825427);
                            composerImpl.q(false);
                        }
                        composerImpl.q(true);
                    } else {
                        composerImpl.X();
                    }
                    return w5.n_2.a;
                }
            // Any kind other than 0 lands here, so kind 1 draws the icon-and-label pill.
            default:
                {
                    boolean focused = (Boolean) focusedArg;
                    v0.k_2 composer = (v0.k_2) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 6) == 0) {
                        changed |= ((v0.g0_2) composer).i(focused) ? 4 : 2;
                    }
                    boolean shouldCompose = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    v0.g0_2 composerImpl = (v0.g0_2) composer;
                    if (composerImpl.U(forceFlag, shouldCompose)) {
                        y.z_2 base = y.u0_2.b;
                        float corner = 999;
                        m1.q_2 clipped = q1.f_2.a(base, e0.e_2.a(corner));
                        boolean highlighted = this.highlighted;
                        boolean isActive = this.isActive;
                        // Same precedence as kind 0, but an active pill uses stronger accent
                        // alphas: 0.28 when highlighted, 0.42 otherwise.
                        m1.q_2 background = s.m_2.e(clipped,
                                focused && highlighted ? t1.c0_2.d(4280099376L)
                                : focused ? ThemeState.accentColor()
                                : isActive ? t1.t_2.b(ThemeState.accentColor(), highlighted ? 0.28F : 0.42F)
                                : t1.c0_2.c(654311423), t1.c0_2.b);
                        m1.m_2 modifier = m1.m_2.a;
                        // Unfocused pills get an outline, the accent at 0.7 when active; focus
                        // removes it. The padding here is a fixed 18.
                        m1.q_2 padded = y.a_2.l(background.then(!focused
                                ? s.m_2.g(modifier, 1,
                                        isActive ? t1.t_2.b(ThemeState.accentColor(), 0.7F) : t1.c0_2.c(1224736767),
                                        e0.e_2.a(corner))
                                : modifier), 18, 0.0F, 2);
                        m1.f_2 centerVertically = m1.b_2.n;
                        y.s0 rowPolicy = y.r0.a(y.g_2.g(7), centerVertically, composer, 54);
                        long keyHash = composerImpl.T;
                        int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                        v0.n1_2 locals = composerImpl.m();
                        m1.q_2 rowModifier = m1.a_2.c(padded, composer);
                        m2.g_2.a.getClass();
                        m2.z_2 nodeConstructor = m2.f_2.b;
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeConstructor);
                        } else {
                            composerImpl.p0();
                        }
                        v0.q_2.G(rowPolicy, m2.f_2.e, composer);
                        v0.q_2.G(locals, m2.f_2.d, composer);
                        v0.q_2.G(compositeKey, m2.f_2.f, composer);
                        v0.q_2.C(composer, m2.f_2.g);
                        v0.q_2.G(rowModifier, m2.f_2.c, composer);
                        long iconTint = focused && highlighted ? ThemeState.accentColor() : t1.t_2.c;
                        m1.q_2 iconSize = y.u0_2.h(modifier, 16);
                        // The icon is passed straight through with a null description; this kind
                        // never checks it for null.
                        z4.g_2.b(this.icon, null, iconSize, iconTint, composer, 432);
                        long textColor = focused && highlighted ? t1.c0_2.d(4294964694L) : t1.t_2.c;
                        long fontSize = j3.q_2.P(11.5);
                        b3.l_2 fontWeight = b3.l_2.j;
                        z4.l_2.b(this.text, null, textColor, fontSize, fontWeight, 0L, null, 0L, 0, false, 1, 0, null,
                                null, composer, 199680, 3072, 122834);
                        composerImpl.q(true);
                    } else {
                        composerImpl.X();
                    }
                    return w5.n_2.a;
                }
        }
    }

    /**
     * Builds the icon-and-label pill (kind 1).
     */
    public StationIconLabel(boolean highlighted, boolean isActive, z1.f_2 icon, String text) {
        kind = 1;
        this.highlighted = highlighted;
        this.isActive = isActive;
        this.icon = icon;
        this.text = text;
    }
}
