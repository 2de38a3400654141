/*
 * Draws a Drawable or an Icon through the composer. iconImage loads the Icon's drawable with the
 * Context read from n0_2.b, caches it and hands it to drawableImage with flag 48, and
 * drawableImage builds a draw callback for the drawable under a sized modifier. Each function ends
 * by installing a restart object on the scope from u() when there is one.
 */
package app.ui.overlay;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import n2.n0_2;

import v0.g0_2;
import v0.s1_2;

import y.u0_2;

public final class IconImages {
    public static final IconImages INSTANCE = new IconImages();

    public final void drawableImage(Drawable drawable, v0.k_2 composer, int changed) {
        g0_2 composerImpl = (g0_2) composer;
        composerImpl.d0(257732500);
        // Sets bit 4 when j reports the drawable changed, otherwise bit 2, then ORs in the
        // caller's bits: j true with changed = 0 gives 4, and (4 & 3) != 2 holds.
        int dirty = (composerImpl.j(drawable) ? 4 : 2) | changed;
        if (composerImpl.U(dirty & 1, (dirty & 3) != 2)) {
            m1.q_2 sizeModifier = u0_2.h(m1.m_2.a, t.e_2.j);
            boolean drawableChanged = composerImpl.j(drawable);
            Object onDraw = composerImpl.R();
            // The draw callback is rebuilt only when the drawable changed or on the first pass.
            if (drawableChanged || onDraw == v0.j_2.a) {
                onDraw = new DrawableDrawLambda(0, drawable);
                composerImpl.m0(onDraw);
            }
            y.m_2.a(q1.f_2.c(sizeModifier, (l6.c_2) onDraw), composerImpl, 0);
        } else {
            composerImpl.X();
        }
        s1_2 scope = composerImpl.u();
        if (scope != null) {
            // The restart keeps the caller's original changed, not dirty.
            scope.d = new androidx.media3.ui.compose.state.b_2(changed, 6, this, drawable);
        }
    }

    public final void iconImage(Icon icon, v0.k_2 composer, int changed) {
        g0_2 composerImpl = (g0_2) composer;
        composerImpl.d0(2116504409);
        int dirty = (composerImpl.j(icon) ? 4 : 2) | changed;
        s1_2 scope;
        IconRestartLambda restart;
        if (composerImpl.U(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composerImpl.a(n0_2.b);
            boolean invalid = composerImpl.h(icon) | composerImpl.h(context);
            Object loaded = composerImpl.R();
            if (invalid || loaded == v0.j_2.a) {
                // Icon.loadDrawable may return null; the result is cached keyed on icon and
                // context, so a failed load is not retried until either changes.
                loaded = icon.loadDrawable(context);
                composerImpl.m0(loaded);
            }
            Drawable drawable = (Drawable) loaded;
            // A null drawable returns here after setting restart variant 0 and skips the trailing
            // block, so each path installs exactly one restart.
            if (drawable == null) {
                scope = composerImpl.u();
                if (scope != null) {
                    restart = new IconRestartLambda(this, icon, changed, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            drawableImage(drawable, composerImpl, 48);
        } else {
            composerImpl.X();
        }
        scope = composerImpl.u();
        if (scope == null) {
            return;
        }
        restart = new IconRestartLambda(this, icon, changed, 1);
        scope.d = restart;
    }
}
