/*
 * Composable lambda taking a selected flag, a composer and a changed mask, which lays out one
 * HomeState entry: its icon, its title and subtitle, and a trailing icon. Colors come from the
 * constructor's start, end and accent colors, unless ThemeState's neutral style is on and the item
 * is not the last of count, in which case fixed values are used. Three nested nodes are started in
 * turn, and each one is followed by the same run of setter calls before its children are emitted.
 */
package app.ui;

import app.data.sports.ThemeState;

public final class EventCardContent implements l6.f_2 {
    public final e0.d_2 shape;
    public final int index;
    public final int count;
    public final long startColor;
    public final long endColor;
    public final long accentColor;
    public final HomeState item;

    public EventCardContent(e0.d_2 shape, int i, int i2, long j, long j2, long j3, HomeState item) {
        this.shape = shape;
        this.index = i;
        this.count = i2;
        this.startColor = j;
        this.endColor = j2;
        this.accentColor = j3;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean selected = (Boolean) obj;
        v0.k_2 composer = (v0.k_2) obj2;
        int intValue = (Integer) obj3;
        // When bits 2 and 4 of the mask are both clear, the selected argument's state is unknown.
        // It is then checked through the composer and recorded as 4 when that check returns true
        // and as 2 otherwise.
        if ((intValue & 6) == 0) {
            intValue |= ((v0.g0_2) composer).i(selected) ? 4 : 2;
        }
        v0.g0_2 composerImpl = (v0.g0_2) composer;
        // The second argument to U is false only when the masked bits equal 18. For example, mask
        // 18 or 22 gives false, and mask 20 gives true.
        if (composerImpl.U(intValue & 1, (intValue & 19) != 18)) {

            y.z_2 fillMaxSize = y.u0_2.c;
            e0.d_2 cardShape = shape;
            m1.q_2 modifier$iv = q1.f_2.a(fillMaxSize, cardShape);
            // Every card but the last one switches to the neutral palette when the theme asks for it
            t1.g0_2 brush;
            if (ThemeState.isNeutralStyle() && index != count - 1) {
                long d9 = t1.c0_2.d(4279704100L);
                t1.t_2 color = new t1.t_2(d9);
                long d10 = t1.c0_2.d(4279111703L);
                brush = q.q_2.c(u0.b_2.C(new t1.t_2[]{color, new t1.t_2(d10)}), 0.0F, 0.0F, 14);
            } else {
                long j = startColor;
                long j2 = endColor;
                brush = q.q_2.c(u0.b_2.C(new t1.t_2[]{new t1.t_2(j), new t1.t_2(j2)}), 0.0F, 0.0F, 14);
            }
            m1.q_2 b = s.m_2.d(modifier$iv, brush);
            long accent = accentColor;
            m1.m_2 modifierCompanion = m1.m_2.a;
            // The extra modifier g is only added when not selected. Its neutral-style color
            // ignores the index, so the last item also gets the fixed value here, unlike the
            // brush. Otherwise the accent is passed with 0.28f.
            m1.q_2 g = !selected ? s.m_2.g(modifierCompanion, 1, ThemeState.isNeutralStyle() ? t1.c0_2.d(4280823099L) : t1.t_2.b(accent, 0.28f), cardShape) : modifierCompanion;
            m1.q_2 b10 = b.then(g);

            m1.q_2 modifier$iv3 = y.a_2.l(b10, 14, 0.0f, 2);
            y.s0 composeRowColumn$iv = y.r0.a(y.g_2.g(12), m1.b_2.n, composer, 54);

            // Folds the 64-bit value T into an int by XORing its upper and lower halves. The same
            // fold is repeated before each of the next two nodes.
            int hashCode = ((int) (composerImpl.T ^ (composerImpl.T >>> 32)));

            v0.n1_2 localMap$iv = composerImpl.m();
            m1.q_2 modifier = m1.a_2.c(modifier$iv3, composer);
            composerImpl.f0();

            m2.z_2 composeNodeApplier$iv = m2.f_2.b;

            // Whichever branch S picks, the same setters follow in a fixed order: measure policy,
            // local map, key hash, then the modifier.
            if (composerImpl.S) {
                composerImpl.l(composeNodeApplier$iv);
            } else {
                composerImpl.p0();
            }

            m2.d_2 composeSetter = m2.f_2.g;

            m2.e_2 composeSetter1 = m2.f_2.e;
            v0.q_2.G(composeRowColumn$iv, composeSetter1, composer);
            m2.e_2 composeSetter2 = m2.f_2.d;
            v0.q_2.G(localMap$iv, composeSetter2, composer);
            m2.e_2 composeSetter3 = m2.f_2.f;
            v0.q_2.G(Integer.valueOf(hashCode), composeSetter3, composer);
            v0.q_2.C(composer, composeSetter);
            m2.e_2 composeSetter4 = m2.f_2.c;
            v0.q_2.G(modifier, composeSetter4, composer);
            // The icon box color follows the brush rule. Non-last items in neutral style get a
            // fixed value; all others get the accent passed with 0.2f.
            m1.q_2 b2 = s.m_2.e(q1.f_2.a(y.u0_2.h(modifierCompanion, 40), e0.e_2.a), ThemeState.isNeutralStyle() && index != count - 1 ? t1.c0_2.c(585481831) : t1.t_2.b(accent, 0.2f), t1.c0_2.b);
            k2.q0_2 boxMeasurePolicy = y.m_2.d(m1.b_2.h, false);
            int hashCode2 = (int) (composerImpl.T ^ (composerImpl.T >>> 32));
            v0.n1_2 localMap = composerImpl.m();

            m2.z_2 composeNodeApplier3 = composeNodeApplier$iv;
            m1.q_2 modifier2 = m1.a_2.c(b2, composer);
            composerImpl.f0();
            if (composerImpl.S) {

                composerImpl.l(composeNodeApplier3);
            } else {
                composerImpl.p0();
            }

            v0.q_2.G(boxMeasurePolicy, composeSetter1, composer);
            v0.q_2.G(localMap, composeSetter2, composer);
            // The key hash and composeSetter go through one call here instead of the separate G
            // then C pair used for the first node.
            m1.n_2.v(hashCode2, composer, composeSetter3, composer, composeSetter);
            v0.q_2.G(modifier2, composeSetter4, composer);
            HomeState homeState = item;
            z1.f_2 icon = homeState.icon;
            // The icon tint uses the same position test: ThemeState.primaryColor() for non-last
            // items in neutral style, the accent otherwise.
            long j9 = ThemeState.isNeutralStyle() && index != count - 1 ? ThemeState.primaryColor() : accent;
            m1.q_2 h = y.u0_2.h(modifierCompanion, 21);


            z4.g_2.b(icon, null, h, j9, composer, 432);
            composerImpl.q(true);

            if (!(1.0f > 0.0f)) {
                z.a_2.a("invalid weight; must be greater than zero");
            }
            // The weight object becomes the modifier of the third node, which holds the title and
            // subtitle.
            y.g0_2 weight = new y.g0_2(1.0f, true);




            y.v rowColumn = y.t_2.a(y.g_2.g(2), m1.b_2.o, composer, 6);
            long j10 = composerImpl.T;
            int hashCode3 = (int) (j10 ^ (j10 >>> 32));
            v0.n1_2 localMap2 = composerImpl.m();
            m1.q_2 modifier3 = m1.a_2.c(weight, composer);


            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(composeNodeApplier3);
            } else {
                composerImpl.p0();
            }
            v0.q_2.G(rowColumn, composeSetter1, composer);
            v0.q_2.G(localMap2, composeSetter2, composer);
            m1.n_2.v(hashCode3, composer, composeSetter3, composer, composeSetter);
            v0.q_2.G(modifier3, composeSetter4, composer);
            String str = homeState.title;

            long j11 = t1.t_2.c;

            // The title color j11 is reused below as the trailing icon tint when not selected.
            z4.l_2.b(str, null, j11, j3.q_2.Q(13), b3.l_2.j, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 200064, 3120, 120786);
            String str2 = homeState.subtitle;

            // The subtitle uses a fixed color, with 9 where the title passes 13, and 2 where the
            // title passes 1.
            z4.l_2.b(str2, null, t1.c0_2.d(4292272373L), j3.q_2.Q(9), null, 0L, null, j3.q_2.P(11.5), 2, false, 2, 0, null, null, composer, 3456, 3126, 119794);
            composerImpl.q(true);
            z1.f_2 trailingIcon = j3.q_2.M();
            long trailingTint;
            // Only the trailing icon reacts to selection through ThemeState.highlightColor().
            if (selected) {
                trailingTint = ThemeState.highlightColor();
            } else {
                trailingTint = j11;
            }

            z4.g_2.b(trailingIcon, null, y.u0_2.h(modifierCompanion, 18), trailingTint, composer, 432);
            composerImpl.q(true);
        } else {
            // When U returns false, X is called instead of building any of the content above.
            composerImpl.X();
        }
        return w5.n_2.a;
    }
}
