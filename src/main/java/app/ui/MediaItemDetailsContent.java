package app.ui;

import app.data.sports.ThemeState;
import com.cyratra.tv.data.MediaItemData;

/**
 * Row with an item's name and category. When selected, the background, the name colour and the
 * category colour all switch.
 */
public final class MediaItemDetailsContent implements l6.f_2 {
    public final MediaItemData item;

    public MediaItemDetailsContent(MediaItemData item) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean selected = (Boolean) obj;
        v0.k_2 composer = (v0.k_2) obj2;
        int intValue = ((Number) obj3).intValue();
        // When bits 2 and 4 are both clear, the slot is filled with 4 or 2 from impl.i(selected).
        if ((intValue & 6) == 0) {
            intValue |= ((v0.g0_2) composer).i(selected) ? 4 : 2;
        }
        // 0x13 masks bits 1, 2 and 16. Only the value 18 means bit 1 is clear with bits 2 and 16
        // set.
        boolean shouldCompose = (intValue & 0x13) != 18;
        int forceFlag = intValue & 1;
        v0.g0_2 impl = (v0.g0_2) composer;
        if (impl.U(forceFlag, shouldCompose)) {
            m1.q_2 modifier = y.a_2.l(s.m_2.e(q1.f_2.a(y.u0_2.c, e0.e_2.a(10)),
                    selected ? t1.t_2.c : t1.c0_2.c(520093695), t1.c0_2.b), 12, 0.0F, 2);
            m1.f_2 verticalAlignment = m1.b_2.n;
            y.s0 rowMeasurePolicy = y.r0.a(y.g_2.e, verticalAlignment, composer, 54);
            long contextKey = impl.T;
            int compositeKeyHash = (int) (contextKey ^ contextKey >>> 32);
            v0.n1_2 currentCompositionLocals = impl.m();
            m1.q_2 materialized = m1.a_2.c(modifier, composer);
            m2.g_2.a.getClass();
            m2.z_2 nodeFactory = m2.f_2.b;
            // Emit the row layout node
            impl.f0();
            if (impl.S) {
                impl.l(nodeFactory);
            } else {
                impl.p0();
            }
            v0.q_2.G(rowMeasurePolicy, m2.f_2.e, composer);
            v0.q_2.G(currentCompositionLocals, m2.f_2.d, composer);
            v0.q_2.G(compositeKeyHash, m2.f_2.f, composer);
            v0.q_2.C(composer, m2.f_2.g);
            v0.q_2.G(materialized, m2.f_2.c, composer);
            MediaItemData mediaItem = item;
            String name = mediaItem.getName();
            long nameColor = selected ? SportsHubScreens.focusedTextColor : t1.t_2.c;
            long nameSize = j3.q_2.P(11.5);
            b3.l_2 fontWeight = b3.l_2.i;
            // The weight passed below is the constant 1.0F, so this check always passes.
            if (!(1.0F > 0.0)) {
                z.a_2.a("invalid weight; must be greater than zero");
            }
            // The name is limited to one line, and the category below also uses one line.
            z4.l_2.b(name, new y.g0_2(1.0F, true), nameColor, nameSize, fontWeight, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120784);
            z4.l_2.b(mediaItem.getCategoryName(), null, selected ? SportsHubScreens.focusedTextColor : ThemeState.secondaryText, j3.q_2.Q(9), null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3072, 122866);
            impl.q(true);
        } else {
            impl.X();
        }
        return w5.n_2.a;
    }
}
