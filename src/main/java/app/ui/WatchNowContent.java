package app.ui;

import com.cyratra.tv.data.MediaItemData;
import app.data.sports.ThemeState;

/**
 * WatchNowContent — conteúdo do cartão: o nome do título seguido da
 * etiqueta "Assistir".
 */
public final class WatchNowContent implements l6.f_2 {
    public final MediaItemData mediaItem;

    public WatchNowContent(MediaItemData mediaItem) {
        this.mediaItem = mediaItem;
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
        // This is false only when the bits under mask 0x13 equal 0x12 (18). For example, changed =
        // 2 gives 2 & 0x13 = 2, so it stays true.
        boolean shouldCompose = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        v0.g0_2 thisComposer = (v0.g0_2) composerRef;
        if (thisComposer.U(forceFlag, shouldCompose)) {

            // Fundo: a cor depende do foco; espaçamento interior de 14
            m1.q_2 padded = y.a_2.l(s.m_2.e(q1.f_2.a(y.u0_2.c, e0.e_2.a(10)),
                    focused ? t1.t_2.c : t1.c0_2.c(520093695), t1.c0_2.b), 14, 0.0F, 2);

            // Linha com o título e a etiqueta
            m1.f_2 verticalAlignment = m1.b_2.n;
            y.s0 meter = y.r0.a(y.g_2.e, verticalAlignment, composerRef, 54);
            long compositeKey = thisComposer.T;
            // Folds the 64-bit key into an int by XOR of its high and low halves:
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int cKey = (int) (compositeKey ^ compositeKey >>> 32);
            v0.n1_2 cLocals = thisComposer.m();
            m1.q_2 cMod = m1.a_2.c(padded, composerRef);
            m2.g_2.a.getClass();
            m2.z_2 nodeFactory = m2.f_2.b;
            // The matching q(true) comes after both texts, so the title and the label are children
            // of this row.
            thisComposer.f0();
            if (thisComposer.S) thisComposer.l(nodeFactory);
            else thisComposer.p0();
            v0.q_2.G(meter, m2.f_2.e, composerRef);
            v0.q_2.G(cLocals, m2.f_2.d, composerRef);
            v0.q_2.G(cKey, m2.f_2.f, composerRef);
            v0.q_2.C(composerRef, m2.f_2.g);
            v0.q_2.G(cMod, m2.f_2.c, composerRef);

            // Título
            String watchText = mediaItem.getName();
            // Focus turns both the title and the label RED, so the two always change colour
            // together.
            long watchColor = focused ? SportsHubScreens.RED : t1.t_2.c;
            long fs = j3.q_2.P(11.5);
            b3.l_2 fw = b3.l_2.i;
            if (!(1.0F > 0.0)) {
                z.a_2.a("invalid weight; must be greater than zero");
            }
            z4.l_2.b(watchText, new y.g0_2(1.0F, true), watchColor, fs, fw, 0L, null, 0L, 2, false, 1, 0, null, null,
                    composerRef, 199680, 3120, 120784);

            // Etiqueta de assistir
            z4.l_2.b("\u25b6 Assistir", null,
                    focused ? SportsHubScreens.RED : ThemeState.getAccent2(),
                    j3.q_2.P(10.5),
                    b3.l_2.j,
                    0L, null, 0L, 0, false, 0, 0, null, null, composerRef, 199686, 0, 131026);

            thisComposer.q(true);
        } else {
            thisComposer.X();
        }
        return w5.n_2.a;
    }
}
