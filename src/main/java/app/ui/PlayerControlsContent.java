package app.ui;

import app.data.sports.ThemeState;

/**
 * Focus-driven tile body. It takes the focused flag, the composer and a change-flag word, and
 * draws a clipped, filled box holding one icon. The fill, border and icon tint all follow focus.
 */
public final class PlayerControlsContent implements l6.f_2 {
    public final long timeoutMs;
    public final String title;
    public final t1.t_2 style;
    public final l6.c_2 onSelect;
    public final z1.f_2 mediaSource;

    public PlayerControlsContent(l6.c_2 onSelect, String title, t1.t_2 style, long timeoutMs, z1.f_2 mediaSource) {
        this.onSelect = onSelect;
        this.title = title;
        this.style = style;
        this.timeoutMs = timeoutMs;
        this.mediaSource = mediaSource;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Boolean focusedValue = (Boolean) p1;
        boolean focused = focusedValue;
        v0.k_2 composer = (v0.k_2) p2;
        int changedFlags = (Integer) p3;
        // Record whether the focus argument changed since the last composition.
        if ((changedFlags & 6) == 0) {
            changedFlags |= ((v0.g0_2) composer).i(focused) ? 4 : 2;
        }
        // The body is skipped only when bits 0, 1 and 4 read exactly 18. Bit 0 alone is passed on
        // as the force flag.
        boolean mustCompose = (changedFlags & 0x13) != 18;
        int forceFlag = changedFlags & 1;
        v0.g0_2 composerImpl = (v0.g0_2) composer;
        if (composerImpl.U(forceFlag, mustCompose)) {
            boolean focusChanged = (changedFlags & 0xe) == 4;
            l6.c_2 onSelect = this.onSelect;
            boolean selectChanged = focusChanged | composerImpl.h(onSelect);
            String title = this.title;
            boolean invalid = selectChanged | composerImpl.h(title);
            Object effect = composerImpl.R();
            // The callback is rebuilt when focus, onSelect or title differ, or when the slot still
            // holds the empty marker. This keeps its captured values current.
            if (invalid || effect == v0.j_2.a) {
                StringCallbackCoroutine callback = new StringCallbackCoroutine(focused, onSelect, title, null, 1);
                composerImpl.m0(callback);
                effect = callback;
            }
            v0.q_2.g(focusedValue, (l6.e_2) effect, composer);
            y.z_2 fillMax = y.u0_2.c;
            e0.d_2 shape = e0.e_2.a;
            m1.q_2 background = s.m_2.e(q1.f_2.a(fillMax, shape),
                    focused ? ThemeState.getAccent() : t1.c0_2.c(1191182335), t1.c0_2.b);
            m1.m_2 modifier = m1.m_2.a;
            // A thin border is drawn only when unfocused. A focused tile shows the accent fill
            // instead.
            m1.q_2 bordered = background.then(!focused ? s.m_2.g(modifier, 1, t1.c0_2.c(905969663), shape) : modifier);
            k2.q0_2 measurePolicy = y.m_2.d(m1.b_2.h, false);
            long keyHash = composerImpl.T;
            // Folds the 64-bit key into an int by XOR of its halves. For example, 0x1_00000002
            // gives 3.
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            v0.n1_2 localMap = composerImpl.m();
            m1.q_2 materialized = m1.a_2.c(bordered, composer);
            m2.g_2.a.getClass();
            m2.z_2 constructor = m2.f_2.b;
            composerImpl.f0();
            // Either a new node is created or the current one is reused. The setters below need
            // one of these to have run first.
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.p0();
            }
            v0.q_2.G(measurePolicy, m2.f_2.e, composer);
            v0.q_2.G(localMap, m2.f_2.d, composer);
            v0.q_2.G(compositeKeyHash, m2.f_2.f, composer);
            v0.q_2.C(composer, m2.f_2.g);
            v0.q_2.G(materialized, m2.f_2.c, composer);
            t1.t_2 style = this.style;
            // Unfocused: custom style colour if set; focused: highlight colour.
            long tint = style != null && !focused ? style.a : focused ? timeoutMs : t1.t_2.c;
            m1.q_2 iconSize = y.u0_2.h(modifier, 18);
            z4.g_2.b(mediaSource, title, iconSize, tint, composer, 384);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        return w5.n_2.a;
    }
}
