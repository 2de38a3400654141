package app.ui;

import app.data.sports.ThemeState;

/**
 * Focus-aware favorite icon button. The two variants differ only in focused highlight strength
 * (0.11F vs 0.12F) and icon size (19 vs 16).
 */
public final class FavoriteButtonContent implements l6.f_2 {
    public final int variant;
    public final boolean favorited;

    public FavoriteButtonContent(boolean favorited, int variant) {
        this.variant = variant;
        this.favorited = favorited;
    }

    /**
     * Both variants return w5.n_2.a on every path. Content is emitted only when composerImpl.U
     * allows it; otherwise X() is called.
     */
    @Override
    public final Object invoke(Object focusedValue, Object composerValue, Object changedValue) {
        int currentVariant = variant;
        boolean focused = (Boolean) focusedValue;
        v0.k_2 composer = (v0.k_2) composerValue;
        int changed = (Integer) changedValue;
        switch (currentVariant) {
            case 0:
                {
                    // If bits 1 and 2 are clear, this sets 4 when composer.i(focused) is true and
                    // 2 otherwise. Afterwards, only changed values with bits 1 and 4 set and bit 0
                    // clear make shouldRender false.
                    if ((changed & 6) == 0) {
                        changed |= ((v0.g0_2) composer).i(focused) ? 4 : 2;
                    }
                    boolean shouldRender = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    v0.g0_2 composerImpl = (v0.g0_2) composer;
                    if (composerImpl.U(forceFlag, shouldRender)) {
                        // The background depends only on focus, never on the favorited state.
                        // Unfocused buttons use t1.t_2.f.
                        m1.q_2 background = s.m_2.e(q1.f_2.a(y.u0_2.c, e0.e_2.a),
                                focused ? t1.t_2.b(t1.t_2.c, 0.11F) : t1.t_2.f, t1.c0_2.b);
                        k2.q0_2 boxPolicy = y.m_2.d(m1.b_2.h, false);
                        long keyHash = composerImpl.T;
                        int compoundKey = (int) (keyHash ^ keyHash >>> 32);
                        v0.n1_2 localMap = composerImpl.m();
                        m1.q_2 materialized = m1.a_2.c(background, composer);
                        m2.z_2 nodeFactory = m2.f_2.b;
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        v0.q_2.G(boxPolicy, m2.f_2.e, composer);
                        v0.q_2.G(localMap, m2.f_2.d, composer);
                        v0.q_2.G(compoundKey, m2.f_2.f, composer);
                        v0.q_2.C(composer, m2.f_2.g);
                        v0.q_2.G(materialized, m2.f_2.c, composer);
                        boolean isFavorited = favorited;
                        // Favorited picks s1.f_2.k() with the accent color, otherwise s2.d_2.g()
                        // with mutedColor. The same "Favoritar" string is passed in both states.
                        z1.f_2 icon = isFavorited ? s1.f_2.k() : s2.d_2.g();
                        long iconTint = isFavorited ? ThemeState.accentColor() : ThemeState.mutedColor;
                        z4.g_2.b(icon, "Favoritar", y.u0_2.h(m1.m_2.a, 19), iconTint, composer, 432);
                        composerImpl.q(true);
                    } else {
                        composerImpl.X();
                    }
                    return w5.n_2.a;
                }
            default:
                {
                    if ((changed & 6) == 0) {
                        changed |= ((v0.g0_2) composer).i(focused) ? 4 : 2;
                    }
                    boolean shouldRender = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    v0.g0_2 composerImpl = (v0.g0_2) composer;
                    if (composerImpl.U(forceFlag, shouldRender)) {
                        // The focused highlight is slightly stronger here (0.12F) than in variant
                        // 0 (0.11F).
                        m1.q_2 background = s.m_2.e(q1.f_2.a(y.u0_2.c, e0.e_2.a),
                                focused ? t1.t_2.b(t1.t_2.c, 0.12F) : t1.t_2.f, t1.c0_2.b);
                        k2.q0_2 boxPolicy = y.m_2.d(m1.b_2.h, false);
                        long keyHash = composerImpl.T;
                        int compoundKey = (int) (keyHash ^ keyHash >>> 32);
                        v0.n1_2 localMap = composerImpl.m();
                        m1.q_2 materialized = m1.a_2.c(background, composer);
                        m2.z_2 nodeFactory = m2.f_2.b;
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        v0.q_2.G(boxPolicy, m2.f_2.e, composer);
                        v0.q_2.G(localMap, m2.f_2.d, composer);
                        v0.q_2.G(compoundKey, m2.f_2.f, composer);
                        v0.q_2.C(composer, m2.f_2.g);
                        v0.q_2.G(materialized, m2.f_2.c, composer);
                        boolean isFavorited = favorited;
                        z1.f_2 icon = isFavorited ? s1.f_2.k() : s2.d_2.g();
                        long iconTint = isFavorited ? ThemeState.accentColor() : ThemeState.mutedColor;
                        // The icon is smaller here (16) than in variant 0 (19); everything else
                        // matches.
                        z4.g_2.b(icon, "Favoritar", y.u0_2.h(m1.m_2.a, 16), iconTint, composer, 432);
                        composerImpl.q(true);
                    } else {
                        composerImpl.X();
                    }
                    return w5.n_2.a;
                }
        }
    }
}
