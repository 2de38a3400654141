package app.ui;

import app.data.sports.ThemeState;

/**
 * Pill-shaped channel chip with a status dot and one line of text. Background, border, dot and
 * text colours depend on focus, active and locked.
 */
public final class ChannelTileContent implements l6.f_2 {
    public final String label;
    public final boolean isActive;
    public final boolean isLocked;
    public final String logoUrl;
    public final l6.c_2 onClick;

    public ChannelTileContent(l6.c_2 onClick, String label, boolean isActive, boolean isLocked, String logoUrl) {
        this.onClick = onClick;
        this.label = label;
        this.isActive = isActive;
        this.isLocked = isLocked;
        this.logoUrl = logoUrl;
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
        boolean mustCompose = (changedFlags & 0x13) != 18;
        int forceFlag = changedFlags & 1;
        v0.g0_2 composerImpl = (v0.g0_2) composer;
        if (composerImpl.U(forceFlag, mustCompose)) {
            boolean focusChanged = (changedFlags & 0xe) == 4;
            l6.c_2 onClick = this.onClick;
            boolean clickChanged = focusChanged | composerImpl.h(onClick);
            String label = this.label;
            boolean invalid = clickChanged | composerImpl.h(label);
            Object effect = composerImpl.R();
            if (invalid || effect == v0.j_2.a) {
                // Kind 0 here, while PlayerControlsContent passes 1. Otherwise the rebuild rule
                // matches: focus, onClick, label or an empty slot.
                StringCallbackCoroutine callback = new StringCallbackCoroutine(focused, onClick, label, null, 0);
                composerImpl.m0(callback);
                effect = callback;
            }
            v0.q_2.g(focusedValue, (l6.e_2) effect, composer);
            boolean isActive = this.isActive;
            boolean isLocked = this.isLocked;
            // The first match wins: focused and active, then active, then focused and locked, then
            // focused (theme accent), then neutral. Active therefore overrides locked.
            long bgColor = focused && isActive ? t1.c0_2.d(4294911063L)
                    : isActive ? t1.c0_2.d(4292943176L)
                    : focused && isLocked ? t1.c0_2.d(4280099376L)
                    : focused ? ThemeState.getAccent() : t1.c0_2.c(922746879);
            // The dot takes t1.t_2.c when active and a fixed colour otherwise.
            long dotColor = isActive ? t1.t_2.c : t1.c0_2.d(4278249078L);
            y.z_2 fillWidth = y.u0_2.b;
            // The same radius is used for the clip and the border so their outlines match.
            float radius = 999;
            m1.q_2 clipped = q1.f_2.a(fillWidth, e0.e_2.a(radius));
            t1.o0_2 rectangle = t1.c0_2.b;
            m1.q_2 background = s.m_2.e(clipped, bgColor, rectangle);
            m1.m_2 modifier = m1.m_2.a;
            // The border appears only when the chip is neither focused nor active.
            m1.q_2 padded = y.a_2.l(background.then(!focused && !isActive
                            ? s.m_2.g(modifier, 1, t1.c0_2.c(905969663), e0.e_2.a(radius)) : modifier),
                    12, 0.0F, 2);
            m1.f_2 verticalAlignment = m1.b_2.n;
            // The dot and the text are spaced 6 apart.
            y.s0 rowPolicy = y.r0.a(y.g_2.g(6), verticalAlignment, composer, 54);
            long keyHash = composerImpl.T;
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            v0.n1_2 localMap = composerImpl.m();
            m1.q_2 materialized = m1.a_2.c(padded, composer);
            m2.g_2.a.getClass();
            m2.z_2 constructor = m2.f_2.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.p0();
            }
            v0.q_2.G(rowPolicy, m2.f_2.e, composer);
            v0.q_2.G(localMap, m2.f_2.d, composer);
            v0.q_2.G(compositeKeyHash, m2.f_2.f, composer);
            v0.q_2.C(composer, m2.f_2.g);
            v0.q_2.G(materialized, m2.f_2.c, composer);
            // Small status dot in front of the text.
            y.m_2.a(s.m_2.e(q1.f_2.a(y.u0_2.h(modifier, 7), e0.e_2.a), dotColor, rectangle), composer, 0);
            // The text gets its own colour only when focused, locked and not active. In every
            // other case it uses t1.t_2.c.
            long textColor = focused && isLocked && !isActive ? t1.c0_2.d(4294964694L) : t1.t_2.c;
            long fontSize = j3.q_2.Q(10);
            b3.l_2 fontWeight = b3.l_2.k;
            // The text shown is logoUrl. label only feeds the callback.
            z4.l_2.b(
                    this.logoUrl,
                    null,
                    textColor,
                    fontSize,
                    fontWeight,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    199680,
                    3072,
                    122834
            );
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        return w5.n_2.a;
    }
}
