package app.ui;

import coil3.compose.SingletonAsyncImageKt;

import com.cyratra.tv.sports.SportsEngine;

import app.data.sports.ThemeState;

/**
 * Composable tile for one league, with logo, name and today's game count.
 */
public final class SportLeagueContent implements l6.f_2 {
    public final e0.d_2 shape;
    public final SportsEngine.SportLeague league;
    public final String logoUrl;
    public final int gamesToday;

    /**
     * Constructor parameter order differs from field order. Callers pass shape, logoUrl, league,
     * then gamesToday.
     */
    public SportLeagueContent(e0.d_2 shape1, String logoUrl, SportsEngine.SportLeague league, int gamesToday) {
        this.shape = shape1;
        this.league = league;
        this.logoUrl = logoUrl;
        this.gamesToday = gamesToday;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean zSelected = (Boolean) obj;
        v0.k_2 composer = (v0.k_2) obj2;
        int param = (Integer) obj3;
        if ((param & 6) == 0) {
            param |= ((v0.g0_2) composer).i(zSelected) ? 4 : 2;
        }
        v0.g0_2 composerImpl = (v0.g0_2) composer;
        if (composerImpl.U(param & 1, (param & 19) != 18)) {
            y.z_2 fillMaxSize = y.u0_2.c;
            e0.d_2 cardShape = this.shape;
            m1.q_2 clipped = q1.f_2.a(fillMaxSize, cardShape);
            m1.q_2 background = s.m_2.e(clipped, zSelected ? SportsHubScreens.selectedCardColor : SportsHubScreens.cardColor, t1.c0_2.b);
            m1.m_2 companion = m1.m_2.a;
            // Only unselected tiles get a border, and the selected state instead changes the
            // background colour.
            m1.q_2 border = !zSelected ? s.m_2.g(companion, 1, SportsHubScreens.cardBorderColor, cardShape) : companion;
            m1.q_2 padding = y.a_2.j(background.then(border), 10);

            y.v composeColumn = y.t_2.a(y.g_2.d, m1.b_2.p, composer, 54);
            long compoundKey = composerImpl.T;
            int i2 = (int) (compoundKey ^ (compoundKey >>> 32));
            v0.n1_2 current = composerImpl.m();
            m1.q_2 columnModifier = m1.a_2.c(padding, composer);
            m2.z_2 skippableApplier = m2.f_2.b;
            // Opens the column. The q(true) at the end closes it after the logo, name and count.
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(skippableApplier);
            } else {
                composerImpl.p0();
            }
            v0.q_2.G(composeColumn, m2.f_2.e, composer);
            v0.q_2.G(current, m2.f_2.d, composer);
            v0.q_2.G(Integer.valueOf(i2), m2.f_2.f, composer);
            v0.q_2.C(composer, m2.f_2.g);
            v0.q_2.G(columnModifier, m2.f_2.c, composer);

            // A null logoUrl, or one for which t6.i_2.V is true, falls back to a 34-sized icon.
            // Otherwise the image is loaded at size 44.
            if (this.logoUrl == null || t6.i_2.V(this.logoUrl)) {
                // Each branch uses its own c0 key and closes with q(false). Keep the keys distinct
                // when adding branches.
                composerImpl.c0(-1824242496);
                z1.f_2 fallbackIcon = s2.d_2.q();
                long iconTint = ThemeState.highlightColor();
                z4.g_2.b(fallbackIcon, null, y.u0_2.h(companion, 34), iconTint, composer, 432);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-1824412903);
                SingletonAsyncImageKt.AsyncImage_10Xjiaw(this.logoUrl, null, y.u0_2.h(companion, 44), null, null, null, k2.g_2.b, 0.0f, null, 0, false, composer, 1573296, 0, 1976);
                composerImpl.q(false);
            }
            y.a_2.c(y.u0_2.e(companion, 6), composer);
            // Only one line is passed for the league name.
            z4.l_2.b(this.league.getName(), null, t1.t_2.c, j3.q_2.Q(10), b3.l_2.j, 0L, new i3.k_2(3), 0L, 2, false, 1, 0, null, null, composer, 200064, 3120, 120274);
            int gamesToday = this.gamesToday;
            // Zero or negative counts show no label. For example, 3 renders as "3 hoje".
            if (gamesToday > 0) {
                composerImpl.c0(-1823871054);
                long countColor = ThemeState.highlightColor();
                z4.l_2.b(gamesToday + " hoje", null, countColor, j3.q_2.P(8.5d), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                composerImpl.q(false);
            } else {
                // The empty branch still makes its own c0/q(false) pair, so both branches make the
                // same pair of calls.
                composerImpl.c0(-1823782642);
                composerImpl.q(false);
            }
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        return w5.n_2.a;
    }
}
