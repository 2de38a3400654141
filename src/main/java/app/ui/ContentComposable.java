/*
 * Renders a click action and a composable lambda in one of three ways, picked by kind each time
 * invoke runs with a composer and changed flags. Kind 0 builds a kind-2 copy of itself and passes
 * it, with FocusClickable.local.a(Boolean.TRUE), to v0.q_2.a. Kind 1 shows
 * PlayerScreens.ModalSheet. Other kinds run a.a_2.a with the click action, then set up a layout
 * node holding the composable.
 */
package app.ui;

import app.tv.ui.FocusClickable;

public final class ContentComposable implements l6.e_2 {
    public final l6.a_2 content;
    public final g1.i_2 composable;
    /**
     * Only 0 and 1 have their own cases, so 2 and any other value take the default branch.
     */
    public final int kind;

    // Always builds the modal sheet entry; the int argument is not used.
    public ContentComposable(l6.a_2 clickAction, g1.i_2 composableLambda, int i) {
        this.kind = 1;
        this.content = clickAction;
        this.composable = composableLambda;
    }

    /**
     * The byte only tells this overload apart from the one above; here the int is kept as kind, so
     * case 0 can build a kind-2 instance.
     */
    public ContentComposable(l6.a_2 clickAction, g1.i_2 composableLambda, int i, byte marker) {
        this.kind = i;
        this.content = clickAction;
        this.composable = composableLambda;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        int i = this.kind;
        v0.k_2 composer2 = (v0.k_2) composer;
        Integer num2 = (Integer) num;
        switch (i) {
            case 0:
                int intValue = num2.intValue();
                if (((v0.g0_2) composer2).U(intValue & 1, (intValue & 3) != 2)) {
                    v0.q_2.a(FocusClickable.local.a(Boolean.TRUE), g1.o_2.d(1516646517, new ContentComposable(this.content, this.composable, 2, (byte) 0), composer2), composer2, 56);
                } else {
                    ((v0.g0_2) composer2).X();
                }
                return w5.n_2.a;
            case 1:
                num2.intValue();
                int changedFlags = v0.q_2.I(55);
                PlayerScreens.ModalSheet(this.content, this.composable, composer2, changedFlags);
                return w5.n_2.a;
            default:
                int intValue2 = num2.intValue();
                v0.g0_2 composerImpl = (v0.g0_2) composer2;
                if (composerImpl.U(intValue2 & 1, (intValue2 & 3) != 2)) {
                    a.a_2.a(false, this.content, composer2, 0, 1);
                    m1.q_2 modifier = y.a_2.n(s.m_2.j(y.u0_2.c), 0.0F, 42, 20, 0.0F, 9);
                    k2.q0_2 measurePolicy = y.m_2.d(m1.b_2.f, false);
                    long hash = composerImpl.T;
                    // Folds the 64-bit key hash into an int by xoring its halves; for
                    // 0x0000000100000002 that gives 1 ^ 2 = 3.
                    int compositeKey = (int) (hash ^ (hash >>> 32));
                    v0.n1_2 localMap = composerImpl.m();
                    m1.q_2 materialized = m1.a_2.c(modifier, composer2);
                    m2.g_2.a.getClass();
                    m2.z_2 nodeFactory = m2.f_2.b;
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }
                    v0.q_2.G(measurePolicy, m2.f_2.e, composer2);
                    v0.q_2.G(localMap, m2.f_2.d, composer2);
                    v0.q_2.G(Integer.valueOf(compositeKey), m2.f_2.f, composer2);
                    v0.q_2.C(composer2, m2.f_2.g);
                    v0.q_2.G(materialized, m2.f_2.c, composer2);
                    // The composable gets 0 as its changed flags, and only after the node's five
                    // properties above are set.
                    this.composable.invoke(composer2, 0);
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                return w5.n_2.a;
        }
    }
}
