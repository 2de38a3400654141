package app.ui;

import com.cyratra.tv.sports.SportsEngine;
import app.data.sports.ThemeState;
import app.icons.NavIconsExtra;
import app.imagecache.IconLibrary;

/**
 * SportTeamContent — mostra o logótipo, o nome curto da equipa e um ícone
 * no fim da linha.
 */
public final class SportTeamContent implements l6.f_2 {
    public final e0.d_2 teamSpec;
    public final boolean isCompact;
    public final SportsEngine.SportTeam team;

    public SportTeamContent(e0.d_2 teamSpec, boolean isCompact, SportsEngine.SportTeam team) {
        this.teamSpec = teamSpec;
        this.isCompact = isCompact;
        this.team = team;
    }

    @Override
    public final Object invoke(Object o, Object composer, Object i) {
        boolean focused = (Boolean) o;
        v0.k_2 composerRef = (v0.k_2) composer;
        int changed = ((Number) i).intValue();
        // When neither bit of mask 6 is set, bit 4 or bit 2 is added from the result of
        // i(focused). If either bit is already set, the passed value is kept.
        if ((changed & 6) == 0) {
            changed |= ((v0.g0_2) composerRef).i(focused) ? 4 : 2;
        }
        // This is false only when the bits under mask 0x13 equal 0x12 (18).
        boolean shouldCompose = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        v0.g0_2 thisComposer = (v0.g0_2) composerRef;
        if (thisComposer.U(forceFlag, shouldCompose)) {

            // Fundo: FAVORITE_STAR_GOLD quando focado, DARK_GRAY caso contrário
            y.z_2 fill = y.u0_2.c;
            // teamSpec shapes both the fill clip and the outline, so the outline follows the edge
            // of the fill.
            m1.q_2 borderedMod = s.m_2.e(q1.f_2.a(fill, teamSpec),
                    focused ? SportsHubScreens.FAVORITE_STAR_GOLD : SportsHubScreens.DARK_GRAY,
                    t1.c0_2.b);

            // Contorno só quando não está focado nem é compacto
            m1.m_2 emptyModifier = m1.m_2.a;
            // A compact card never gets the outline, even when unfocused. Focus drops it in either
            // mode.
            m1.q_2 withBorder = focused || isCompact ? emptyModifier
                    : s.m_2.g(emptyModifier, 1, SportsHubScreens.LIVE_BADGE_RED, teamSpec);
            // The padding of 12 wraps the fill and the outline together.
            m1.q_2 paddedMod = y.a_2.l(borderedMod.then(withBorder), 12, 0.0F, 2);

            // Linha com logótipo, nome curto e ícone
            y.s0 meter = y.r0.a(y.g_2.g(10), m1.b_2.n, composerRef, 54);
            long compositeKey = thisComposer.T;
            // Folds the 64-bit key into an int by XOR of its halves: 0x0000000100000002 gives 1 ^
            // 2 = 3.
            int cKey = (int) (compositeKey ^ compositeKey >>> 32);
            v0.n1_2 cLocals = thisComposer.m();
            m1.q_2 cMod = m1.a_2.c(paddedMod, composerRef);
            m2.g_2.a.getClass();
            m2.z_2 nodeFactory = m2.f_2.b;
            // The matching q(true) comes after the icon, so the logo, name and icon are all
            // children of this row.
            thisComposer.f0();
            if (thisComposer.S) thisComposer.l(nodeFactory);
            else thisComposer.p0();
            v0.q_2.G(meter, m2.f_2.e, composerRef);
            v0.q_2.G(cLocals, m2.f_2.d, composerRef);
            v0.q_2.G(cKey, m2.f_2.f, composerRef);
            v0.q_2.C(composerRef, m2.f_2.g);
            v0.q_2.G(cMod, m2.f_2.c, composerRef);

            // Logótipo (30)
            String logo = team.getLogo();
            String initials = team.getAbbr();
            // The abbreviation is passed alongside the logo string; the logo is drawn at size 30.
            SportsHubScreens.teamLogo(logo, initials, 30, composerRef, 0x180);

            // Nome curto
            String shortName = team.getShortName();
            long nameColor = t1.t_2.c;
            long nameFs = j3.q_2.P(11.5);
            b3.l_2 nameFw = b3.l_2.i;
            if (!(1.0F > 0.0)) {
                z.a_2.a("invalid weight; must be greater than zero");
            }
            z4.l_2.b(shortName, new y.g0_2(1.0F, true), nameColor, nameFs, nameFw, 0L, null, 0L,
                    2, false, 1, 0, null, null, composerRef, 200064, 3120, 120784);

            // Ícone: variante compacta ou padrão
            z1.f_2 iconImage = isCompact ? IconLibrary.getCompactIcon()
                    : NavIconsExtra.getDefaultIcon();
            // isCompact picks the icon and its tint together. Keep them paired so the compact icon
            // never gets the default muted tint.
            long iconTint = isCompact ? t1.c0_2.d(4294956367L)
                    : ThemeState.MUTED_TEXT;
            // The icon is sized 18 on its own modifier and does not depend on the card padding.
            z4.g_2.b(iconImage, null, y.u0_2.h(emptyModifier, 18), iconTint,
                    composerRef, 0x1b0);

            thisComposer.q(true);
        } else {
            thisComposer.X();
        }
        return w5.n_2.a;
    }
}
