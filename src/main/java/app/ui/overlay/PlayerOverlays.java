/*
 * Each function builds a dirty bit set from the caller's flags and its own argument checks, runs
 * its body only when U allows, caches derived objects across passes and installs a restart object
 * that re-calls it with the original flags. contextContent passes content, context and modifier to
 * t.g_2.b, and themedIcon resolves a theme attribute to a drawable and draws it with an optional
 * tint. anchoredPopup passes a MeasureCache-wrapped provider, a dismiss callback and PROPERTIES to
 * n3.l_2.a, and layoutWithContent forwards to j3.q_2.i with remapped flags.
 */
package app.ui.overlay;

import app.compose.util.c0_2;

import android.content.Context;
import android.os.Build;

import c0.a0_2;

import n2.n0_2;

import n3.d0_2;
import n3.e0_2;

import v0.g0_2;
import v0.s1_2;

import y.u0_2;

public abstract class PlayerOverlays {

    /**
     * (0x1e & 1) is 0, so the first argument is true.
     */
    public static final d0_2 PROPERTIES = new d0_2((0x1e & 1) == 0, e0_2.Inherit, true);

    public static final void contextContent(i0.g_2 modifier, i0.c_2 content, v0.k_2 composer, int i) {
        g0_2 composerImpl = (g0_2) composer;
        composerImpl.d0(1904307118);
        // modifier sets bit 4 or 2, content sets bit 32 or 16, and the caller's i is ORed in
        // unshifted.
        int dirty = (composerImpl.h(modifier) ? 4 : 2) | i | (composerImpl.j(content) ? 32 : 16);
        if (composerImpl.U(dirty & 1, (dirty & 0x13) != 18)) {
            Context context;
            // The context is only read on API 28 and above.
            if (Build.VERSION.SDK_INT >= 28) {
                // Each branch pairs c0 under its own key with q(false), so both paths have the
                // same shape.
                composerImpl.c0(-1009482584);
                context = (Context) composerImpl.a(n0_2.b);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-1009433480);
                composerImpl.q(false);
                context = null;
            }

            // (dirty & 0xe) == 4 is the modifier-changed test; together with the content and
            // context checks it decides whether the block is rebuilt. Below API 28 context is
            // null.
            boolean invalid = composerImpl.j(content) | ((dirty & 0xe) == 4) | composerImpl.j(context);
            Object block = composerImpl.R();
            if (invalid || block == v0.j_2.a) {
                block = new androidx.media3.ui.compose.g_2(content, context, modifier, 8);
                composerImpl.m0(block);
            }
            t.g_2.b(null, null, (l6.c_2) block, composerImpl, 0, 3);
        } else {
            composerImpl.X();
        }
        s1_2 recomposeScope = composerImpl.u();
        if (recomposeScope != null) {
            recomposeScope.d = new androidx.media3.ui.compose.state.b_2(i, 5, modifier, content);
        }
    }

    public static final void themedIcon(int i, long j, v0.k_2 composer, int i2) {
        g0_2 composerImpl = (g0_2) composer;
        composerImpl.d0(-1240244237);

        int dirty;
        // The argument checks run only when the caller left that bit group clear: i2 = 0 with f(i)
        // true and g(j) false gives dirty = 4 | 16 = 20, and (20 & 0x13) = 16 is not 18.
        if ((i2 & 6) == 0) {
            dirty = i2 | (composerImpl.f(i) ? 4 : 2);
        } else {
            dirty = i2;
        }
        if ((i2 & 0x30) == 0) {
            dirty |= composerImpl.g(j) ? 32 : 16;
        }

        if (composerImpl.U(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composerImpl.a(n0_2.b);
            boolean invalid = (dirty & 0xe) == 4 | composerImpl.h(context);
            Object resource = composerImpl.R();
            v0.c_2 empty = v0.j_2.a;
            if (invalid || resource == empty) {
                // getResourceId returns the default -1 when the attribute has no resource; the id
                // is cached until the attribute bit or the context changes.
                resource = context.obtainStyledAttributes(new int[]{i}).getResourceId(0, -1);
                composerImpl.m0(resource);
            }
            int resId = ((Number) resource).intValue();
            // An unresolved attribute ends the call here with restart variant 1 and draws nothing.
            if (resId == -1) {
                s1_2 scope = composerImpl.u();
                if (scope != null) {
                    scope.d = new ThemeAttrLambda(i, j, i2, 1);
                }
                return;
            }

            y1.b_2 painter = s2.d_2.v(resId, composerImpl, 0);
            // Only the tint group of dirty, bit 32, causes a new filter to be built.
            boolean tintChanged = (dirty & 0x70) == 32;
            Object filter = composerImpl.R();
            if (tintChanged || filter == empty) {
                // A tint of 16L means no color filter.
                if (j == 16L) {
                    filter = null;
                } else {
                    filter = new t1.m_2(j, 5);
                }
                composerImpl.m0(filter);
            }
            t1.u_2 colorFilter = (t1.u_2) filter;
            y.m_2.a(q1.f_2.f(u0_2.h(m1.m_2.a, t.e_2.j), painter, k2.g_2.b, 0.0F, colorFilter, 22), composerImpl, 0);
        } else {
            composerImpl.X();
        }
        s1_2 scope = composerImpl.u();
        if (scope == null) {
            return;
        }
        scope.d = new ThemeAttrLambda(i, j, i2, 0);
    }

    public static final void anchoredPopup(i0.g_2 modifier, m0.e_2 selectionOwner, l6.a_2 onClick, v0.k_2 composer, int flags) {
        g0_2 composerImpl = (g0_2) composer;
        composerImpl.d0(-2040393164);

        int dirty;
        // Bit 8 of flags chooses j over h for modifier, and 0x40 does the same for selectionOwner;
        // each group is checked only when its caller bits are clear, and onClick adds 256 or 128.
        if ((flags & 6) == 0) {
            dirty = (((flags & 8) == 0 ? composerImpl.h(modifier) : composerImpl.j(modifier)) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= ((flags & 0x40) == 0 ? composerImpl.h(selectionOwner) : composerImpl.j(selectionOwner)) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composerImpl.j(onClick) ? 256 : 128;
        }

        if (composerImpl.U(dirty & 1, (dirty & 0x93) != 146)) {
            // Only an owner change rebuilds the provider; a new onClick alone keeps the earlier
            // MeasureCache and the onClick captured in it.
            boolean ownerChanged = (dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composerImpl.h(selectionOwner);
            Object cached = composerImpl.R();
            v0.c_2 empty = v0.j_2.a;
            if (ownerChanged || cached == empty) {
                cached = new MeasureCache(new c0_2(29, new b0.i_2(7, selectionOwner, onClick)));
                composerImpl.m0(cached);
            }
            MeasureCache positionProvider = (MeasureCache) cached;
            // The dismiss callback captures only modifier, so it is rebuilt just when modifier
            // changes.
            boolean modifierChanged = (dirty & 0xe) == 4 || (dirty & 8) != 0 && composerImpl.j(modifier);
            Object dismiss = composerImpl.R();
            if (modifierChanged || dismiss == empty) {
                dismiss = new androidx.media3.ui.compose.state.e_2(17, modifier);
                composerImpl.m0(dismiss);
            }
            l6.a_2 onDismissRequest = (l6.a_2) dismiss;
            g1.i_2 composableLambda = g1.o_2.d(1315155414,
                new androidx.media3.ui.compose.state.b_2(4, selectionOwner, modifier),
                composerImpl
            );
            n3.l_2.a(positionProvider, onDismissRequest, PlayerOverlays.PROPERTIES, composableLambda, composerImpl, 3456, 0);
        } else {
            composerImpl.X();
        }
        s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new a0_2(modifier, selectionOwner, onClick, flags, 5);
        }
    }

    public static final void layoutWithContent(m1.q_2 modifier, g1.i_2 content, v0.k_2 compo, int flags) {
        g0_2 composerImpl = (g0_2) compo;
        composerImpl.d0(1392105195);

        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composerImpl.h(modifier) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composerImpl.j(content) ? 32 : 16;
        }
        if (composerImpl.U(dirty & 1, (dirty & 0x13) != 18)) {
            // Remaps dirty for the callee: the content group 0x70 moves up six bits into 0x1c00,
            // the modifier group 0xe stays, and 0x1b0 is always set. With dirty = 36 (modifier 4,
            // content 32) this gives 2048 | 436 = 2484.
            j3.q_2.i(modifier, m0.g_2.a, content, composerImpl, dirty << 6 & 0x1c00 | (dirty & 0xe | 0x1b0));
        } else {
            composerImpl.X();
        }
        s1_2 scope = composerImpl.u();
        if (scope != null) {
            // The restart carries the caller's flags, not dirty.
            scope.d = new ScaffoldContentLambda(modifier, content, flags, 2);
        }
    }
}
