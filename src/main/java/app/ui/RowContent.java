package app.ui;

import app.tv.ui.CallbackAction;
import app.tv.ui.FocusClickable;
import com.cyratra.tv.data.AstraEnginePrefs;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.sports.SportsEngine;

import java.util.ArrayList;
import java.util.List;

/** Renders one row of grouped items and pads rows shorter than four with empty cells. */
public final class RowContent implements l6.g_2 {
    /**
     * Selects the branch: 0 renders MediaItemData cards, any other value renders
     * SportsEngine.SportTeam cards.
     */
    public final int kind;
    /**
     * Each entry is one row's list, looked up by the index argument. Its elements must match kind,
     * or the loop casts fail.
     */
    public final ArrayList items;
    public final l6.c_2 onSelect;

    public RowContent(ArrayList list, l6.c_2 onSelect, int kind) {
        this.kind = kind;
        this.items = list;
        this.onSelect = onSelect;
    }

    @Override
    public final Object d(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                a0.c_2 itemScope = (a0.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                v0.k_2 composer = (v0.k_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                // If neither bit of mask 6 is set in changed, the scope bits are filled in here: 4
                // when h reports the scope, else 2.
                if ((changed & 6) == 0) {
                    dirty = (((v0.g0_2) composer).h(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // Same for the index bits under mask 0x30: 32 when f reports the index, else 16.
                if ((changed & 0x30) == 0) {
                    dirty |= ((v0.g0_2) composer).f(index) ? 32 : 16;
                }
                v0.g0_2 composerImpl = (v0.g0_2) composer;
                // The second argument is false only when dirty masked by 0x93 is exactly 146, for
                // example changed 128 with results 2 and 16. When U returns false, X runs and
                // nothing is emitted.
                if (!composerImpl.U(dirty & 1, (dirty & 0x93) != 146)) {
                    composerImpl.X();
                    return w5.n_2.a;
                }
                // The index must be within items, or get throws IndexOutOfBoundsException.
                List list = (List) items.get(index);
                composerImpl.c0(937769939);
                m1.q_2 rowModifier = y.u0_2.c(m1.m_2.a, 1.0f);
                y.s0 measurePolicy = y.r0.a(y.g_2.g(10), m1.b_2.m, composer, 6);
                long key = composerImpl.T;
                // Folds the 64-bit T into an int by XOR of its halves: T 0x0000000100000002 gives
                // 3.
                int compositeKey = (int) (key ^ (key >>> 32));
                v0.n1_2 localMap = composerImpl.m();
                m1.q_2 materialized = m1.a_2.c(rowModifier, composer);
                m2.g_2.a.getClass();
                m2.z_2 nodeFactory = m2.f_2.b;
                composerImpl.f0();
                // A node is built from nodeFactory only when S is set. Otherwise p0 is called
                // instead.
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.p0();
                }
                v0.q_2.G(measurePolicy, m2.f_2.e, composer);
                v0.q_2.G(localMap, m2.f_2.d, composer);
                v0.q_2.G(Integer.valueOf(compositeKey), m2.f_2.f, composer);
                v0.q_2.C(composer, m2.f_2.g);
                v0.q_2.G(materialized, m2.f_2.c, composer);
                composerImpl.c0(-1458377479);
                for (MediaItemData mediaItemData : (List<MediaItemData>) list) {
                    e0.d_2 shape = e0.e_2.a(12.0f);
                    // Non-short-circuit | makes both h and j run on every item, whatever the first
                    // returns.
                    boolean inputsChanged = composerImpl.h(onSelect) | composerImpl.j(mediaItemData);
                    Object remembered = composerImpl.R();
                    // The callback is rebuilt only when an input changed or R returned the j_2.a
                    // sentinel. Otherwise the stored instance is reused.
                    if (inputsChanged || remembered == v0.j_2.a) {
                        remembered = new CallbackAction(5, onSelect, mediaItemData);
                        composerImpl.m0(remembered);
                    }
                    FocusClickable.clickableFocusBorder((l6.a_2) remembered, y.u0_2.e(v0.h1_2.n(1.0f), 60), 12.0f, 0.0f, 0.0f, false, null, false, null, g1.o_2.d(-364491553, new MediaItemCardComposable(shape, mediaItemData), composer), composer, 805503360, 472);
                }
                composerImpl.q(false);
                composerImpl.c0(-1458318510);
                // Pads the row to four cells: 3 items add 1 spacer and an empty list adds 4. Rows
                // of 4 or more add none and are not trimmed.
                int size = 4 - list.size();
                for (int i = 0; i < size; i++) {
                    y.a_2.c(v0.h1_2.n(1.0f), composer);
                }
                a0.x_2.M(composerImpl, false, true, false);
                return w5.n_2.a;
            }
            default: {
                a0.c_2 itemScope = (a0.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                v0.k_2 composer = (v0.k_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((v0.g0_2) composer).h(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((v0.g0_2) composer).f(index) ? 32 : 16;
                }
                v0.g0_2 composerImpl = (v0.g0_2) composer;
                if (!composerImpl.U(dirty & 1, (dirty & 0x93) != 146)) {
                    composerImpl.X();
                    return w5.n_2.a;
                }
                List list = (List) items.get(index);
                composerImpl.c0(-978857161);
                m1.q_2 rowModifier = y.u0_2.c(m1.m_2.a, 1.0f);
                y.s0 measurePolicy = y.r0.a(y.g_2.g(10), m1.b_2.m, composer, 6);
                long key = composerImpl.T;
                int compositeKey = (int) (key ^ (key >>> 32));
                v0.n1_2 localMap = composerImpl.m();
                m1.q_2 materialized = m1.a_2.c(rowModifier, composer);
                m2.g_2.a.getClass();
                m2.z_2 nodeFactory = m2.f_2.b;
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.p0();
                }
                v0.q_2.G(measurePolicy, m2.f_2.e, composer);
                v0.q_2.G(localMap, m2.f_2.d, composer);
                v0.q_2.G(Integer.valueOf(compositeKey), m2.f_2.f, composer);
                v0.q_2.C(composer, m2.f_2.g);
                v0.q_2.G(materialized, m2.f_2.c, composer);
                composerImpl.c0(527006997);
                for (SportsEngine.SportTeam sportTeam : (List<SportsEngine.SportTeam>) list) {
                    // Favourites are looked up by normalized name, and the callback receives that
                    // name, not the team.
                    String normalize = SportsEngine.INSTANCE.normalize(sportTeam.getName());
                    boolean contains = AstraEnginePrefs.INSTANCE.getSportsFavoriteTeams().contains(normalize);
                    e0.d_2 shape = e0.e_2.a(12.0f);
                    // Keyed on the normalized name, so two teams that normalize alike share one
                    // callback argument.
                    boolean inputsChanged = composerImpl.h(onSelect) | composerImpl.h(normalize);
                    Object remembered = composerImpl.R();
                    if (inputsChanged || remembered == v0.j_2.a) {
                        remembered = new CallbackAction(6, onSelect, normalize);
                        composerImpl.m0(remembered);
                    }
                    // The same contains flag drives both the border argument and the card content.
                    FocusClickable.clickableFocusBorder((l6.a_2) remembered, y.u0_2.e(v0.h1_2.n(1.0f), 56), 12.0f, 0.0f, 0.0f, false, null, contains, null, g1.o_2.d(-954673571, new SportTeamContent(shape, contains, sportTeam), composer), composer, 805503360, 344);
                }
                composerImpl.q(false);
                composerImpl.c0(527063424);
                int size = 4 - list.size();
                for (int i = 0; i < size; i++) {
                    y.a_2.c(v0.h1_2.n(1.0f), composer);
                }
                a0.x_2.M(composerImpl, false, true, false);
                return w5.n_2.a;
            }
        }
    }
}
