package app.tv.ui;

import com.cyratra.tv.R;

import app.data.sports.ThemeState;

public abstract class BackgroundScreen {

    // Dimensões de referência do layout (1280x720)
    public static final float DesignWidth = 1280;
    /**
     * 1280 by 720 is a 16:9 ratio.
     */
    public static final float DesignHeight = 720;

    /**
     * Draws the themed background under content, which fills the whole area and is drawn last so
     * it sits on top.
     */
    public static final void DrawBackground(g1.i_2 content, v0.k_2 composer, int changed) {
        v0.g0_2 composer2 = (v0.g0_2) composer;
        // This opening is paired with composer2.u() at the end of the method.
        composer2.d0(2064579566);
        // When composer2.U returns false, composer2.X() runs instead and content is not invoked.
        if (composer2.U(changed & 1, (changed & 3) != 2)) {
            // Despite its name, astraBg being true selects the gradient. The
            // astra_space_background image is drawn only when it is false.
            boolean astraBg = ThemeState.isNebula();
            y.z_2 fillMax = y.u0_2.c;
            long backgroundColor = ((t1.t_2) ThemeState.backgroundState.getValue()).a;
            t1.o0_2 rectShape = t1.c0_2.b;
            m1.q_2 modifier = s.m_2.e(fillMax, backgroundColor, rectShape);
            k2.q0_2 measurePolicy = y.m_2.d(m1.b_2.h, false);
            long hash = composer2.T;
            int key = (int) (hash ^ hash >>> 32);
            v0.n1_2 locals = composer2.m();
            m1.q_2 merged = m1.a_2.c(modifier, composer2);
            m2.z_2 nodeCtor = m2.f_2.b;
            composer2.f0();
            if (composer2.S) {
                composer2.l(nodeCtor);
            } else {
                composer2.p0();
            }
            m2.e_2 setMeasurePolicy = m2.f_2.e;
            v0.q_2.G(measurePolicy, setMeasurePolicy, composer2);
            m2.e_2 setComposition = m2.f_2.d;
            v0.q_2.G(locals, setComposition, composer2);
            Integer keyBoxed = key;
            m2.e_2 setResolvedCompositionLocals = m2.f_2.f;
            v0.q_2.G(keyBoxed, setResolvedCompositionLocals, composer2);
            m2.d_2 keyUpdate = m2.f_2.g;
            v0.q_2.C(composer2, keyUpdate);
            m2.e_2 setModifier = m2.f_2.c;
            v0.q_2.G(merged, setModifier, composer2);
            // Fundo: gradiente vertical ou imagem com camada escura por cima
            if (astraBg) {
                // Each branch uses its own group key and ends with composer2.q(false), so both
                // leave the nesting unchanged.
                composer2.c0(-1602773607);
                long topColor = t1.c0_2.d(4279572514L);
                t1.t_2 top = new t1.t_2(topColor);
                long middleColor = t1.c0_2.d(4278979858L);
                t1.t_2 middle = new t1.t_2(middleColor);
                long bottomColor = t1.c0_2.d(4278650891L);
                y.m_2.a(s.m_2.d(fillMax, q.q_2.l(14, u0.b_2.C(new t1.t_2[]{top, middle, new t1.t_2(bottomColor)}))), composer2, 6);
                composer2.q(false);
            } else {
                composer2.c0(-1602232564);
                y1.b_2 painter = s2.d_2.v(R.drawable.astra_space_background, composer2, 0);
                int imageFlags = 0x361b0 | y1.b_2.$stable;
                // The image is drawn at alpha 0.94, and the fill drawn over it darkens it further.
                s.m_2.b(painter, null, fillMax, null, k2.g_2.a, 0.94F, composer2, imageFlags, 72);
                y.m_2.a(s.m_2.e(fillMax, t1.c0_2.c(1543636753), rectShape), composer2, 6);
                composer2.q(false);
            }
            Object rememberedValue = com.cyratra.tv.R();
            // On a match with v0.j_2.a, PlatformCatalogContent.INSTANCE is handed to composer2.m0,
            // so later passes can reuse it instead of picking it again.
            if (rememberedValue == v0.j_2.a) {
                rememberedValue = PlatformCatalogContent.INSTANCE;
                composer2.m0(rememberedValue);
            }
            k2.q0_2 fitPolicy = (k2.q0_2) rememberedValue;
            long contentHash = composer2.T;
            int contentKey = (int) (contentHash ^ contentHash >>> 32);
            v0.n1_2 contentLocals = composer2.m();
            m1.q_2 contentMerged = m1.a_2.c(fillMax, composer2);
            composer2.f0();
            if (composer2.S) {
                composer2.l(nodeCtor);
            } else {
                composer2.p0();
            }
            v0.q_2.G(fitPolicy, setMeasurePolicy, composer2);
            v0.q_2.G(contentLocals, setComposition, composer2);
            m1.n_2.w(contentKey, composer2, setResolvedCompositionLocals, composer2, keyUpdate);
            v0.q_2.G(contentMerged, setModifier, composer2);
            // content runs inside the inner full-size box, after both background layers.
            content.invoke(composer2, Integer.valueOf(6));
            // The first call closes the content box and the second closes the background box.
            composer2.q(true);
            composer2.q(true);
        } else {
            composer2.X();
        }
        // When u() returns a non-null value, it receives a c0.b1_2 built from the same content and
        // changed values.
        v0.s1_2 endRestartGroup = composer2.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new c0.b1_2(content, changed, 1);
        }
    }
}
