package app.tv.ui;

import app.data.sports.ThemeState;
import com.cyratra.tv.data.MediaCategory;

/**
 * There are two focus sources: the focused field, fixed at construction, and the Boolean passed to
 * invoke. The field wins when both are set.
 */
public final class CategoryContent implements l6.f_2 {
    public final boolean focused;
    public final MediaCategory category;


    public CategoryContent(boolean focused, MediaCategory mediaCategory) {
        this.focused = focused;
        this.category = mediaCategory;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // obj must be a non-null Boolean. obj3 may be any Number and is cut to an int.
        boolean booleanValue = (Boolean) obj;
        v0.k_2 composer = (v0.k_2) obj2;
        int intValue = ((Number) obj3).intValue();
        if ((intValue & 6) == 0) {
            intValue |= ((v0.g0_2) composer).i(booleanValue) ? 4 : 2;
        }
        boolean shouldRun = (intValue & 0x13) != 18;
        int skipFlag = intValue & 1;
        v0.g0_2 composerImpl = (v0.g0_2) composer;
        // Emit the content only when this slot has to be recomposed
        if (composerImpl.U(skipFlag, shouldRun)) {
            m1.q_2 clipped = q1.f_2.a(y.u0_2.c, e0.e_2.a(9));
            boolean focused = this.focused;
            t1.g0_2 background;
            // Field focus gives the accent to accent2 gradient. The call's Boolean alone gives a
            // lighter accent pair, 0.18 to 0.3. When neither is set, both stops use the same fixed
            // color, so that gradient is flat.
            if (focused) {
                long startColor = t1.t_2.b(ThemeState.getAccent(), 0.78F);
                t1.t_2 start = new t1.t_2(startColor);
                long endColor = t1.t_2.b(ThemeState.getAccent2(), 0.92F);
                background = q.q_2.c(u0.b_2.C(new t1.t_2[]{start, new t1.t_2(endColor)}), 0.0F, 0.0F, 14);
            } else if (booleanValue) {
                long startColor = t1.t_2.b(ThemeState.getAccent(), 0.18F);
                t1.t_2 start = new t1.t_2(startColor);
                long endColor = t1.t_2.b(ThemeState.getAccent(), 0.3F);
                background = q.q_2.c(u0.b_2.C(new t1.t_2[]{start, new t1.t_2(endColor)}), 0.0F, 0.0F, 14);
            } else {
                long startColor = t1.c0_2.d(4279244839L);
                t1.t_2 start = new t1.t_2(startColor);
                long endColor = t1.c0_2.d(4279244839L);
                background = q.q_2.c(u0.b_2.C(new t1.t_2[]{start, new t1.t_2(endColor)}), 0.0F, 0.0F, 14);
            }
            m1.q_2 modifier = y.a_2.l(s.m_2.d(clipped, background), 12, 0.0F, 2);
            k2.q0_2 measurePolicy = y.m_2.d(m1.b_2.g, false);
            long keyHash = composerImpl.T;
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            v0.n1_2 locals = composerImpl.m();
            m1.q_2 materialized = m1.a_2.c(modifier, composer);
            m2.z_2 constructor = m2.f_2.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.p0();
            }
            v0.q_2.G(measurePolicy, m2.f_2.e, composer);
            v0.q_2.G(locals, m2.f_2.d, composer);
            v0.q_2.G(compositeKey, m2.f_2.f, composer);
            v0.q_2.C(composer, m2.f_2.g);
            v0.q_2.G(materialized, m2.f_2.c, composer);
            // The text takes the fixed color only when neither flag is set. Weight h follows the
            // field alone, not the call's Boolean. A null category throws on getName here.
            z4.l_2.b(this.category.getName(), null, !focused && !booleanValue ? t1.c0_2.d(4292007904L) : t1.t_2.c, j3.q_2.Q(10),
                    focused ? b3.l_2.h : b3.l_2.g, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120786);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        return w5.n_2.a;
    }
}
