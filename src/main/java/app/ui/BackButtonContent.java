/*
 * Composes the round back button for one active flag. It draws a circular background: the theme
 * accent when active, or a fixed translucent color with a thin outline when not. Inside sits a
 * 20-unit element built from j3.m_2.H() with the string "Voltar", tinted by the stored color only
 * in the active state.
 */
package app.ui;

import app.data.sports.ThemeState;

/** Round back button content; the flag argument switches between the accent fill and an outlined look. */
public final class BackButtonContent implements l6.f_2 {
    /**
     * Tint for the inner element in the active state only; the inactive state uses t1.t_2.c
     * instead.
     */
    public final long color;

    public BackButtonContent(long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object activeArg, Object composerArg, Object changedArg) {
        boolean active = ((Boolean) activeArg).booleanValue();
        v0.k_2 composer = (v0.k_2) composerArg;
        int changed = (Integer) changedArg;
        // If the caller left the bits under mask 6 empty, they are filled here with 4 or 2 from a
        // composer query on active, before the skip test below.
        if ((changed & 6) == 0) {
            changed |= ((v0.g0_2) composer).i(active) ? 4 : 2;
        }
        v0.g0_2 composerImpl = (v0.g0_2) composer;
        if (composerImpl.U(changed & 1, (changed & 19) != 18)) {
            y.z_2 fillModifier = y.u0_2.c;
            e0.d_2 shape = e0.e_2.a;
            // The fill color depends only on active: the accent from ThemeState when true, a fixed
            // packed color otherwise.
            m1.q_2 background = s.m_2.e(q1.f_2.a(fillModifier, shape), active ? ThemeState.getAccent() : t1.c0_2.c(587202559), t1.c0_2.b);
            m1.m_2 modifierCompanion = m1.m_2.a;
            // Only the inactive look adds a 1-wide border in the same shape; the active look
            // chains the empty companion, which leaves the fill unchanged.
            m1.q_2 then = background.then(!active ? s.m_2.g(modifierCompanion, 1, t1.c0_2.c(1090519039), shape) : modifierCompanion);
            k2.q0_2 measurePolicy = y.m_2.d(m1.b_2.h, false);
            long key = composerImpl.T;
            // Folds the 64-bit key into an int by XORing its high and low halves, e.g.
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int compositeKey = (int) (key ^ (key >>> 32));
            v0.n1_2 localMap = composerImpl.m();
            m1.q_2 materialized = m1.a_2.c(then, composer);
            m2.g_2.a.getClass();
            m2.z_2 nodeFactory = m2.f_2.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.p0();
            }
            v0.q_2.G(measurePolicy, m2.f_2.e, composer);
            v0.q_2.G(localMap, m2.f_2.d, composer);
            v0.q_2.G(Integer.valueOf(compositeKey), m2.f_2.f, composer);
            v0.q_2.C(composer, m2.f_2.g);
            v0.q_2.G(materialized, m2.f_2.c, composer);
            // Size 20, and the tint follows the same active switch as the fill.
            z4.g_2.b(j3.m_2.H(), "Voltar", y.u0_2.h(modifierCompanion, 20), active ? color : t1.t_2.c, composer, 432);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        return w5.n_2.a;
    }
}
