package app.ui;

import app.data.sports.ThemeState;

/**
 * Round label with an icon whose size grows with index.
 */
public final class SelectableLabelContent implements l6.f_2 {
    public final boolean selected;
    public final int index;
    public final z1.f_2 icon;
    public final String description;

    /**
     * Constructor parameter order differs from field order. Callers pass index, description, icon,
     * then selected.
     */
    public SelectableLabelContent(int index, String description, z1.f_2 icon, boolean selected) {
        this.selected = selected;
        this.index = index;
        this.icon = icon;
        this.description = description;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean selected = (Boolean) obj;
        v0.k_2 composer = (v0.k_2) obj2;
        int i = (Integer) obj3;
        if ((i & 6) == 0) {
            i |= ((v0.g0_2) composer).i(selected) ? 4 : 2;
        }
        v0.g0_2 composerImpl = (v0.g0_2) composer;
        if (composerImpl.U(i & 1, (i & 19) != 18)) {
            m1.q_2 modifier$iv = q1.f_2.a(y.u0_2.c, e0.e_2.a);
            // The captured selected field overrides the selected argument. When both are false, a
            // fixed dark colour is used.
            long j = this.selected ? t1.t_2.c : selected ? ThemeState.primaryColor() : t1.c0_2.d(4279900960L);

            k2.q0_2 boxMeasurePolicy$iv = y.m_2.d(m1.b_2.h, false);
            int i2 = (int) (composerImpl.T ^ (composerImpl.T >>> 32));
            v0.n1_2 localMap$iv = composerImpl.m();
            m1.q_2 modifier$iv3 = m1.a_2.c(s.m_2.e(modifier$iv, j, t1.c0_2.b), composer);
            m2.z_2 composeNodeApplier$iv = m2.f_2.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(composeNodeApplier$iv);
            } else {
                composerImpl.p0();
            }
            v0.q_2.G(boxMeasurePolicy$iv, m2.f_2.e, composer);
            v0.q_2.G(localMap$iv, m2.f_2.d, composer);
            v0.q_2.G(Integer.valueOf(i2), m2.f_2.f, composer);
            v0.q_2.C(composer, m2.f_2.g);
            v0.q_2.G(modifier$iv3, m2.f_2.c, composer);

            // The tint depends only on the captured field, not on the argument.
            long tint = this.selected ? t1.t_2.b : t1.t_2.c;


            // The size is linear in index. Index 0 gives 0, so the icon has no size, and index 50
            // gives 24.
            float f = this.index * 0.48f;

            m1.q_2 modifier$iv$iv = y.u0_2.h(m1.m_2.a, f);
            z4.g_2.b(this.icon, this.description, modifier$iv$iv, tint, composer, 0);
            composerImpl.q(true);
        }
        else {
            composerImpl.X();
        }
        return w5.n_2.a;
    }
}
