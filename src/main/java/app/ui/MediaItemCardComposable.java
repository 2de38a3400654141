package app.ui;

import coil3.compose.SingletonAsyncImageKt;

import com.cyratra.tv.data.MediaItemData;

import app.data.sports.ThemeState;

/**
 * Card for one media item, drawn in a row: an icon box with an image or placeholder, then a column
 * with name and category. The first argument is the focus flag.
 */
public final class MediaItemCardComposable implements l6.f_2 {
    public final e0.d_2 colors;
    public final MediaItemData item;

    public MediaItemCardComposable(e0.d_2 shape, MediaItemData mediaItemData) {
        this.colors = shape;
        this.item = mediaItemData;
    }

    @Override
    public final Object invoke(Object focusedArg, Object composerArg, Object changedArg) {
        long background;
        long iconTint;
        boolean booleanValue = ((Boolean) focusedArg).booleanValue();
        v0.k_2 composer = (v0.k_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When the caller leaves bits 6 clear, the flag's changed state is worked out here: 4 when
        // i returns true, otherwise 2.
        if ((intValue & 6) == 0) {
            intValue |= ((v0.g0_2) composer).i(booleanValue) ? 4 : 2;
        }
        v0.g0_2 composerImpl = (v0.g0_2) composer;
        // Mask 19 keeps bits 16, 2 and 1. Only a result of exactly 18 (16 | 2) yields false as the
        // second argument.
        if (composerImpl.U(intValue & 1, (intValue & 19) != 18)) {
            y.z_2 fillSize = y.u0_2.c;
            m1.q_2 clipped = q1.f_2.a(fillSize, this.colors);
            // A focused card takes surfaceOverlayColor, and an unfocused card takes
            // favoriteStarColor.
            if (booleanValue) {
                background = SportsHubScreens.surfaceOverlayColor;
            } else {
                background = SportsHubScreens.favoriteStarColor;
            }
            t1.o0_2 rectangle = t1.c0_2.b;
            m1.q_2 filled = s.m_2.e(clipped, background, rectangle);
            m1.m_2 modifierCompanion = m1.m_2.a;
            // Only unfocused cards get the 1-wide divider-colored border, in the same shape as the
            // clip, so the outline disappears on focus.
            m1.q_2 rowModifier = y.a_2.l(filled.then(!booleanValue ? s.m_2.g(modifierCompanion, 1, SportsHubScreens.dividerColor, this.colors) : modifierCompanion), 12, 0.0f, 2);
            m1.f_2 verticalAlignment = m1.b_2.n;
            y.s0 rowPolicy = y.r0.a(y.g_2.g(10), verticalAlignment, composer, 54);
            long hash = composerImpl.T;
            // Same 64-bit to int fold of T as the other nodes, e.g. 0x0000000100000002 gives 3.
            int rowKey = (int) (hash ^ (hash >>> 32));
            v0.n1_2 rowLocals = composerImpl.m();
            m1.q_2 rowMaterialized = m1.a_2.c(rowModifier, composer);
            m2.g_2.a.getClass();
            m2.z_2 nodeFactory = m2.f_2.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.p0();
            }
            v0.q_2.G(rowPolicy, m2.f_2.e, composer);
            v0.q_2.G(rowLocals, m2.f_2.d, composer);
            v0.q_2.G(Integer.valueOf(rowKey), m2.f_2.f, composer);
            v0.q_2.C(composer, m2.f_2.g);
            v0.q_2.G(rowMaterialized, m2.f_2.c, composer);
            // Fixed 36-unit icon box with 8-unit rounded corners and its own fill, independent of
            // focus.
            m1.q_2 iconBox = s.m_2.e(q1.f_2.a(y.u0_2.h(modifierCompanion, 36), e0.e_2.a(8)), t1.c0_2.c(587202559), rectangle);
            k2.q0_2 boxPolicy = y.m_2.d(m1.b_2.h, false);
            long boxHash = composerImpl.T;
            int boxKey = (int) (boxHash ^ (boxHash >>> 32));
            v0.n1_2 boxLocals = composerImpl.m();
            m1.q_2 boxMaterialized = m1.a_2.c(iconBox, composer);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.p0();
            }
            v0.q_2.G(boxPolicy, m2.f_2.e, composer);
            v0.q_2.G(boxLocals, m2.f_2.d, composer);
            m1.n_2.v(boxKey, composer, m2.f_2.f, composer, m2.f_2.g);
            v0.q_2.G(boxMaterialized, m2.f_2.c, composer);
            String imageUrl = this.item.getImageUrl();
            // A null URL, or one for which V returns true, falls through to the placeholder
            // branch.
            if (imageUrl != null && !t6.i_2.V(imageUrl)) {
                // The two branches use different group keys, and each c0 is paired with q(false)
                // before leaving.
                composerImpl.c0(-1230042407);
                SingletonAsyncImageKt.AsyncImage_10Xjiaw(this.item.getImageUrl(), null, y.a_2.j(fillSize, 3), null, null, null, k2.g_2.b, 0.0f, null, 0, false, composer, 1573296, 0, 1976);
                composerImpl.q(false);
            } else {
                // Placeholder icon when there is no image
                composerImpl.c0(-1229791803);
                z1.f_2 icon = s1.f_2.o();
                iconTint = ThemeState.getTEXT_FAINT();
                z4.g_2.b(icon, null, y.u0_2.h(modifierCompanion, 18), iconTint, composer, 432);
                composerImpl.q(false);
            }
            // Closes the icon box first, so the text column that follows is its sibling inside the
            // row.
            composerImpl.q(true);
            if (!(1.0F > 0.0)) {
                z.a_2.a("invalid weight; must be greater than zero");
            }
            y.g0_2 weightModifier = new y.g0_2(1.0f, true);
            y.v columnPolicy = y.t_2.a(y.g_2.c, m1.b_2.o, composer, 0);
            long columnHash = composerImpl.T;
            int columnKey = (int) (columnHash ^ (columnHash >>> 32));
            v0.n1_2 columnLocals = composerImpl.m();
            m1.q_2 columnMaterialized = m1.a_2.c(weightModifier, composer);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.p0();
            }
            v0.q_2.G(columnPolicy, m2.f_2.e, composer);
            v0.q_2.G(columnLocals, m2.f_2.d, composer);
            m1.n_2.v(columnKey, composer, m2.f_2.f, composer, m2.f_2.g);
            v0.q_2.G(columnMaterialized, m2.f_2.c, composer);
            z4.l_2.b(this.item.getName(), null, t1.t_2.c, j3.q_2.Q(11), b3.l_2.i, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 200064, 3120, 120786);
            long mutedText = ThemeState.MUTED_TEXT;
            z4.l_2.b(this.item.getCategoryName(), null, mutedText, j3.q_2.P(8.5d), null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
            // The first call closes the column and the second closes the row. Each matches an
            // earlier f0.
            composerImpl.q(true);
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        return w5.n_2.a;
    }
}
