package app.ui;

/**
 * Badge composable whose first argument is the selected flag. A selected badge uses the accent
 * fill and activeColor text. An unselected badge gets a translucent fill, an accent outline at
 * 0.45 and t1.t_2.c text.
 */
public final class StatusBadge implements l6.Function3 {

    public final String label;

    public final long activeColor;

    public StatusBadge(String label, long activeColor) {
        this.label = label;
        this.activeColor = activeColor;
    }

    @Override // l6.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        boolean selected = (Boolean) p1;
        v0.Composer composer = (v0.Composer) p2;
        int changed = (Integer) p3;
        // The selected flag is checked only when changed has no bits under mask 6. Then 4 or 2 is
        // added, depending on the check.
        if ((changed & 6) == 0) {
            changed |= ((v0.ComposerImpl) composer).i(selected) ? 4 : 2;
        }
        // The mask 0x13 is 19. For example, changed 0x12 gives 18, so shouldCompose is false.
        // changed 0x14 gives 16, so shouldCompose is true.
        boolean shouldCompose = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        v0.ComposerImpl composerImpl = (v0.ComposerImpl) composer;
        if (composerImpl.U(forceFlag, shouldCompose)) {
            y.z_2 fillSize = y.u0_2.c;
            float corner = 10;
            app.tv.tasks.Modifier backgroundModifier = s.m_2.e(q1.f_2.a(fillSize, e0.e_2.a(corner)), selected ? app.data.sports.ThemeState.accentColor() : t1.c0_2.c(687865855), t1.c0_2.b);
            app.tv.tasks.Modifier companion = m1.m_2.a;
            // Unselected badges get an outline instead of the accent fill
            app.tv.tasks.Modifier badgeModifier = backgroundModifier.then(!selected ? s.m_2.g(companion, 1, t1.t_2.b(app.data.sports.ThemeState.accentColor(), 0.45F), e0.e_2.a(corner)) : companion);
            k2.q0_2 boxPolicy = y.m_2.d(m1.b_2.h, false);
            long keyHash = composerImpl.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            v0.n1_2 localMap = composerImpl.m();
            app.tv.tasks.Modifier materialized = m1.a_2.c(badgeModifier, composer);
            m2.g_2.a.getClass();
            m2.z_2 nodeFactory = m2.f_2.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.p0();
            }
            v0.q_2.G(boxPolicy, m2.f_2.e, composer);
            v0.q_2.G(localMap, m2.f_2.d, composer);
            v0.q_2.G(compositeKey, m2.f_2.f, composer);
            v0.q_2.C(composer, m2.f_2.g);
            v0.q_2.G(materialized, m2.f_2.c, composer);
            // The text color follows selected in the same way as the fill above.
            long textColor = selected ? this.activeColor : t1.t_2.c;
            long textSize = j3.q_2.P(10.5);
            b3.l_2 fontWeight = b3.l_2.j;
            z4.l_2.b(this.label, null, textColor, textSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        return w5.Unit.a;
    }
}
