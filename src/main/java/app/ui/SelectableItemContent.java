package app.ui;

import app.data.sports.ThemeState;

/**
 * Card content for one item. The panel colour is used only when the card is not selected and
 * selectedIndex differs from index; otherwise the accent is passed with 0.3F.
 */
public final class SelectableItemContent implements l6.f_2 {
    public final int index;
    public final v0.x0_2 selectedIndex;

    public SelectableItemContent(v0.x0_2 selectedIndex, int index) {
        this.index = index;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean selected = (Boolean) obj;
        v0.k_2 composer = (v0.k_2) obj2;
        int intValue = ((Number) obj3).intValue();
        // Record whether the focus flag changed since the last composition
        if ((intValue & 6) == 0) {
            intValue |= ((v0.g0_2) composer).i(selected) ? 4 : 2;
        }
        // 0x13 is 19 (bits 1, 2 and 16). The result is 18 only when bits 2 and 16 are set and bit
        // 1 is clear.
        boolean shouldCompose = (intValue & 0x13) != 18;
        int forceFlag = intValue & 1;
        v0.g0_2 impl = (v0.g0_2) composer;
        if (impl.U(forceFlag, shouldCompose)) {
            m1.q_2 modifier = q1.f_2.a(y.u0_2.c, e0.e_2.a(12));
            int itemIndex = index;
            m1.q_2 backgroundModifier = s.m_2.e(modifier,
                    !selected && ((v0.f1_2) selectedIndex).g() != itemIndex ? ThemeState.getPanel2() : t1.t_2.b(ThemeState.getAccent(), 0.3F),
                    t1.c0_2.b);
            k2.q0_2 measurePolicy = y.m_2.d(m1.b_2.h, false);
            long contextKey = impl.T;
            int compositeKeyHash = (int) (contextKey ^ contextKey >>> 32);
            v0.n1_2 currentCompositionLocals = impl.m();
            m1.q_2 materialized = m1.a_2.c(backgroundModifier, composer);
            m2.g_2.a.getClass();
            m2.z_2 nodeFactory = m2.f_2.b;
            // Emit the box layout node
            impl.f0();
            if (impl.S) {
                impl.l(nodeFactory);
            } else {
                impl.p0();
            }
            v0.q_2.G(measurePolicy, m2.f_2.e, composer);
            v0.q_2.G(currentCompositionLocals, m2.f_2.d, composer);
            v0.q_2.G(compositeKeyHash, m2.f_2.f, composer);
            v0.q_2.C(composer, m2.f_2.g);
            v0.q_2.G(materialized, m2.f_2.c, composer);
            ComposeHelpers.drawIndexLabel(itemIndex, 64, composer, 48);
            impl.q(true);
        } else {
            impl.X();
        }
        return w5.n_2.a;
    }
}
