/*
 * Composes a padded, spaced list whose content depends on the integer read from selectedIndex. A
 * negative value builds content from the league list. A non-negative value picks that entry of
 * SettingsScreen.categories and builds a HomeScreenColumn from it, the stored services, the scroll
 * state and sixteen state holders. Each content object is cached in the composer and rebuilt when
 * a compared input differs or the value from R matches v0.j_2.a. When U declines, X runs instead
 * of any of this.
 */
package app.ui;

import android.content.Context;

import app.screen.BrowseState;

import com.cyratra.tv.data.LunaPreferences;
import com.cyratra.tv.data.SourceConfig;
import com.cyratra.tv.update.AppUpdateManager;

import java.util.List;

public final class LeagueListContent implements l6.e_2 {
    public final List leagues;
    public final LunaPreferences prefs;
    public final Context context;
    public final BrowseState config2;
    public final SourceConfig sourceConfig;
    public final List teams;
    public final AppUpdateManager updateManager;
    public final v6.x_2 scrollState;
    /**
     * Read through v0.f1_2.g to choose the branch, and also handed to the content object of each
     * branch.
     */
    public final v0.x0_2 selectedIndex;
    /**
     * Used only by the negative-index branch, where it goes into the league content object.
     */
    public final v0.x0_2 pagerIndex;
    public final r1.u_2 theme;
    public final v0.z0_2 stateA;
    public final v0.z0_2 stateB;
    public final v0.z0_2 stateC;
    public final v0.z0_2 stateD;
    public final v0.z0_2 stateE;
    public final v0.z0_2 stateF;
    public final v0.z0_2 stateG;
    public final v0.z0_2 stateH;
    public final v0.z0_2 stateI;
    public final v0.z0_2 stateJ;
    public final v0.z0_2 stateK;
    public final v0.z0_2 stateL;
    public final v0.z0_2 stateM;
    public final v0.z0_2 stateN;
    public final v0.z0_2 stateO;
    public final v0.z0_2 stateP;

    public LeagueListContent(
            List leagues,
            LunaPreferences prefs,
            Context context,
            BrowseState config2,
            SourceConfig sourceConfig,
            List teams,
            AppUpdateManager updateManager,
            v6.x_2 scrollState,
            v0.x0_2 selectedIndex,
            v0.x0_2 pagerIndex,
            r1.u_2 theme,
            v0.z0_2 stateA,
            v0.z0_2 stateB,
            v0.z0_2 stateC,
            v0.z0_2 stateD,
            v0.z0_2 stateE,
            v0.z0_2 stateF,
            v0.z0_2 stateG,
            v0.z0_2 stateH,
            v0.z0_2 stateI,
            v0.z0_2 stateJ,
            v0.z0_2 stateK,
            v0.z0_2 stateL,
            v0.z0_2 stateM,
            v0.z0_2 stateN,
            v0.z0_2 stateO,
            v0.z0_2 stateP
    ) {
        this.leagues = leagues;
        this.prefs = prefs;
        this.context = context;
        this.config2 = config2;
        this.sourceConfig = sourceConfig;
        this.teams = teams;
        this.updateManager = updateManager;
        this.scrollState = scrollState;
        this.selectedIndex = selectedIndex;
        this.pagerIndex = pagerIndex;
        this.theme = theme;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
        this.stateH = stateH;
        this.stateI = stateI;
        this.stateJ = stateJ;
        this.stateK = stateK;
        this.stateL = stateL;
        this.stateM = stateM;
        this.stateN = stateN;
        this.stateO = stateO;
        this.stateP = stateP;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        v0.k_2 composer = (v0.k_2) p1;
        int changedFlags = (Integer) p2;
        // Composing is required unless the low two flag bits equal 2. Flags 0 or 1 give true, and
        // flags 2 give false.
        boolean mustCompose = (changedFlags & 3) != 2;
        int forceFlag = changedFlags & 1;
        v0.g0_2 composerImpl = (v0.g0_2) composer;
        if (composerImpl.U(forceFlag, mustCompose)) {
            v0.x0_2 selectedIndex = this.selectedIndex;
            v0.f1_2 indexState = (v0.f1_2) selectedIndex;
            int selIdx = indexState.g();
            // Compared with the value R returns; a match forces a new content object just as a
            // changed input does.
            v0.c_2 empty = v0.j_2.a;
            // A negative index shows the category list, otherwise the selected category.
            if (selIdx < 0) {
                // Each branch passes its own distinct number to c0 and ends with q(false), keeping
                // the two calls paired within the branch.
                composerImpl.c0(-1250547920);
                y.z_2 fillMax = y.u0_2.c;
                float horizontal = 32;
                float vertical = 14;
                // Both sides get 32 horizontally and 14 vertically. The other branch repeats the
                // same values, so the padding is the same in both views.
                y.o0_2 padding = new y.o0_2(horizontal, vertical, horizontal, vertical);
                y.d_2 spacing = y.g_2.g(12);
                List leagues = this.leagues;
                // Only the league list is compared, so a change to pagerIndex or selectedIndex
                // alone reuses the cached object.
                boolean invalid = composerImpl.j(leagues);
                Object value = composerImpl.R();
                if (invalid || value == empty) {
                    value = new androidx.media3.ui.compose.g_2(leagues, this.pagerIndex, selectedIndex, 15);
                    composerImpl.m0(value);
                }
                // Both branches call a.a_2.d with the same fill, padding, spacing and numeric
                // arguments; only the content object differs.
                a.a_2.d(fillMax, null, padding, spacing, null, null, false, null, (l6.c_2) value, composer, 24966, 490);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-1247376062);
                // The index must be below the size of SettingsScreen.categories, or get throws
                // IndexOutOfBoundsException. The cast expects each entry to be a SettingsTileDef.
                SettingsTileDef tile = (SettingsTileDef) SettingsScreen.categories.get(indexState.g());
                y.z_2 fillMax = y.u0_2.c;
                float horizontal = 32;
                float vertical = 14;
                y.o0_2 padding = new y.o0_2(horizontal, vertical, horizontal, vertical);
                y.d_2 spacing = y.g_2.g(12);
                // The tile is compared with h, unlike the other inputs, which use j.
                boolean tileChanged = composerImpl.h(tile);
                LunaPreferences prefs = this.prefs;
                // Eight inputs are OR-ed together: the tile, prefs, context, config2,
                // sourceConfig, teams, updateManager and scrollState. theme, selectedIndex and the
                // sixteen state holders are not compared, so a change to them alone reuses the
                // cached column.
                boolean invalid = tileChanged | composerImpl.j(prefs);
                Context context = this.context;
                invalid |= composerImpl.j(context);
                BrowseState config2 = this.config2;
                invalid |= composerImpl.j(config2);
                SourceConfig sourceConfig = this.sourceConfig;
                invalid |= composerImpl.j(sourceConfig);
                List teams = this.teams;
                invalid |= composerImpl.j(teams);
                AppUpdateManager updateManager = this.updateManager;
                invalid |= composerImpl.j(updateManager);
                v6.x_2 scrollState = this.scrollState;
                invalid |= composerImpl.j(scrollState);
                Object value = composerImpl.R();
                if (invalid || value == empty) {
                    // The constructor takes theme and selectedIndex first, then the tile and the
                    // compared inputs, then stateA through stateP in order; this order must match
                    // the constructor's parameters.
                    HomeScreenColumn column = new HomeScreenColumn(
                            this.theme,
                            selectedIndex,
                            tile,
                            prefs,
                            context,
                            config2,
                            sourceConfig,
                            teams,
                            updateManager,
                            scrollState,
                            this.stateA,
                            this.stateB,
                            this.stateC,
                            this.stateD,
                            this.stateE,
                            this.stateF,
                            this.stateG,
                            this.stateH,
                            this.stateI,
                            this.stateJ,
                            this.stateK,
                            this.stateL,
                            this.stateM,
                            this.stateN,
                            this.stateO,
                            this.stateP
                    );
                    composerImpl.m0(column);
                    value = column;
                }
                a.a_2.d(fillMax, null, padding, spacing, null, null, false, null, (l6.c_2) value, composer, 24966, 490);
                composerImpl.q(false);
            }
        } else {
            // Runs only when U declines to compose.
            composerImpl.X();
        }
        return w5.n_2.a;
    }
}
