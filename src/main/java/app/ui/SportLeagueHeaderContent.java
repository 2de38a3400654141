package app.ui;

import coil3.compose.SingletonAsyncImageKt;

import com.cyratra.tv.sports.SportsEngine;

import app.data.sports.ThemeState;

/**
 * Header card for one league: an image or a fallback icon, the league name, and a line with the
 * day's event count.
 */
public final class SportLeagueHeaderContent implements l6.f_2 {
    public final e0.d_2 colors;

    /**
     * title is used as the image URL below.
     */
    public final String title;

    public final SportsEngine.SportLeague league;

    public final int eventCount;

    public SportLeagueHeaderContent(e0.d_2 colors, String title, SportsEngine.SportLeague league, int eventCount) {
        this.colors = colors;
        this.title = title;
        this.league = league;
        this.eventCount = eventCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean selected = (Boolean) obj;
        v0.k_2 composer = (v0.k_2) obj2;
        int changedInstance = ((Number) obj3).intValue();

        // When bits 0b110 are empty, selected is folded in as 4 or 2.
        if ((changedInstance & 6) == 0) {
            changedInstance |= ((v0.g0_2) composer).i(selected) ? 4 : 2;
        }
        // 0x13 is 19 and 18 is 0x12, so this is false only with bits 2 and 16 set and bit 1 clear.
        // For example, 18 gives false and 19 or 20 give true.
        boolean shouldCompose = (changedInstance & 0x13) != 18;
        int forceFlag = changedInstance & 1;
        v0.g0_2 row = (v0.g0_2) composer;
        if (row.U(forceFlag, shouldCompose)) {
            y.z_2 token = y.u0_2.c;
            e0.d_2 colors = this.colors;

            // Selected cards use surfaceOverlayColor, unselected ones favoriteStarColor.
            m1.q_2 selectionBorder = s.m_2.e(
                    q1.f_2.a(token, colors),
                    selected ? SportsHubScreens.surfaceOverlayColor : SportsHubScreens.favoriteStarColor,
                    t1.c0_2.b
            );
            m1.m_2 modifier = m1.m_2.a;
            // Unselected cards get a thin border instead of the highlight
            m1.q_2 padded = y.a_2.j(
                    selectionBorder.then(!selected ? s.m_2.g(modifier, 1, SportsHubScreens.dividerColor, colors) : modifier),
                    10
            );

            m1.e_2 alignment = m1.b_2.p;
            y.v measurePolicy = y.t_2.a(y.g_2.d, alignment, composer, 54);

            long key = row.T;
            // Folds the 64-bit T into an int by XORing its high and low halves; for example,
            // 0x1_0000_0002 gives 3.
            int hashCode = (int) (key ^ key >>> 32);
            v0.n1_2 localMap = row.m();

            m1.q_2 finalModifier = m1.a_2.c(padded, composer);

            m2.g_2.a.getClass();
            m2.z_2 factory = m2.f_2.b;
            // This call is closed by the q(true) at the end of the branch. The G and C calls and
            // all children belong between the two.
            row.f0();
            if (row.S) {
                row.l(factory);
            } else {
                row.p0();
            }
            v0.q_2.G(measurePolicy, m2.f_2.e, composer);
            v0.q_2.G(localMap, m2.f_2.d, composer);
            v0.q_2.G(hashCode, m2.f_2.f, composer);
            v0.q_2.C(composer, m2.f_2.g);
            v0.q_2.G(finalModifier, m2.f_2.c, composer);

            String imageUrl = this.title;
            // A null or blank URL shows the icon. Each path opens with its own constant and closes
            // with q(false).
            if (imageUrl != null && !t6.i_2.V(imageUrl)) {
                row.c0(-1612086173);
                SingletonAsyncImageKt.AsyncImage_10Xjiaw(
                        imageUrl, null,
                        y.u0_2.h(modifier, 40),
                        null, null, null, k2.g_2.b, 0.0F, null, 0, false, composer,
                        1573296, 0, 1976
                );
                row.q(false);
            } else {
                row.c0(-1611869142);
                z1.f_2 icon = s2.d_2.q();
                long secondary = ThemeState.getAccent2();
                z4.g_2.b(icon, null, y.u0_2.h(modifier, 32), secondary, composer, 432);
                row.q(false);
            }

            y.a_2.c(y.u0_2.e(modifier, 6), composer);
            SportsEngine.SportLeague league = this.league;
            z4.l_2.b(
                    league.getName(),
                    null,
                    t1.t_2.c,
                    j3.q_2.Q(10),
                    b3.l_2.j,
                    0L,
                    new i3.k_2(3),
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer,
                    200064,
                    3120,
                    120274
            );

            // Standings are looked up by league path, the same key StandingsLookupAction uses.
            boolean hasStandings = SportsEngine.INSTANCE.hasStandings(league.getPath());
            int eventCount = this.eventCount;
            // Without standings, an eventCount of 3 reads "3 evento(s) hoje".
            String text = hasStandings
                    ? v0.h1_2.l("Ver Tabela \u2022 ", eventCount, " hoje")
                    : eventCount + " evento(s) hoje";
            z4.l_2.b(
                    text,
                    null,
                    ThemeState.getAccent2(),
                    j3.q_2.P(8.5),
                    null,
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
                    3072,
                    3072,
                    122866
            );
            row.q(true);
        } else {
            row.X();
        }
        return w5.n_2.a;
    }
}
