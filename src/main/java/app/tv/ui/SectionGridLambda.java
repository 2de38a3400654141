/*
 * Draws one sidebar entry for a destination as a row holding an icon box, a weighted column with a
 * title and a count or label line, and a trailing chevron. Colours switch between three states:
 * selected, focused (the first invoke argument) and idle, with selected taking priority. invoke
 * opens three nested layout nodes by hand through ComposerImpl, so each node must be closed in the
 * order it was opened. When the changed flags allow skipping, nothing is emitted.
 */
package app.tv.ui;

import app.screen.Destination;
import app.data.sports.ThemeState;
import java.util.ArrayList;
import java.util.Map;

public final class SectionGridLambda implements l6.Function3 {

    /**
     * Every colour choice below checks selected before focused; the idle look applies only when
     * both are false.
     */
    public final boolean selected;

    public final Destination destination;

    /**
     * Each count is used only when the destination's ordinal selects it: 1 for channels, 3 for
     * movies and 4 for series.
     */
    public final int channelCount;

    public final int movieCount;

    public final int seriesCount;

    public SectionGridLambda(boolean selected, Destination destination, int channelCount, int movieCount, int seriesCount) {
        this.selected = selected;
        this.destination = destination;
        this.channelCount = channelCount;
        this.movieCount = movieCount;
        this.seriesCount = seriesCount;
    }

    @Override // l6.Function3
    public final Object invoke(Object focusedArg, Object composerArg, Object changedArg) {
        boolean focused = (Boolean) focusedArg;
        v0.Composer composer = (v0.Composer) composerArg;
        int intValue = (Integer) changedArg;
        // When bits 1 and 2 (mask 6) are empty, the focused argument is folded in as 4 or 2 from
        // the composer's check of it, so the skip test below accounts for it.
        if ((intValue & 6) == 0) {
            intValue |= ((v0.ComposerImpl) composer).i(focused) ? 4 : 2;
        }
        // Drawing is skipped only when bits 0, 1 and 4 (mask 0x13) read exactly 18. A value of 18
        // skips; 19 draws because bit 0 is set; 20 draws because 20 & 0x13 is 16.
        boolean shouldRender = (intValue & 0x13) != 18;
        int forceFlag = intValue & 1;
        v0.ComposerImpl composerImpl = (v0.ComposerImpl) composer;
        androidx.recyclerview.widget.d_2 applierRef = composerImpl.a;
        if (composerImpl.U(forceFlag, shouldRender)) {
            app.tv.tasks.Modifier clippedModifier = q1.f_2.a(y.u0_2.c, e0.e_2.a(12));
            boolean selected = this.selected;
            t1.g0_2 backgroundBrush;
            // Gradient depends on whether the section is selected, focused or idle
            if (selected) {
                long startColor = t1.c0_2.d(3759413796L);
                t1.Color start = new t1.Color(startColor);
                long endColor = t1.c0_2.d(3490715168L);
                // All three branches build the brush with the same call and trailing arguments,
                // and only the two colours differ. A new state therefore needs just another colour
                // pair.
                backgroundBrush = q.q_2.c(u0.b_2.C(new t1.Color[]{start, new t1.Color(endColor)}), 0.0f, 0.0f, 14);
            } else if (focused) {
                long startColor = t1.c0_2.d(2853708602L);
                t1.Color start = new t1.Color(startColor);
                // The focused end colour is derived from ThemeState's current accent with 0.26, so
                // this look follows the theme rather than a fixed value.
                long accentColor = t1.Color.b(ThemeState.getAccent(), 0.26f);
                backgroundBrush = q.q_2.c(u0.b_2.C(new t1.Color[]{start, new t1.Color(accentColor)}), 0.0f, 0.0f, 14);
            } else {
                long startColor = t1.c0_2.d(2148538923L);
                t1.Color start = new t1.Color(startColor);
                long endColor = t1.c0_2.c(1577718304);
                backgroundBrush = q.q_2.c(u0.b_2.C(new t1.Color[]{start, new t1.Color(endColor)}), 0.0f, 0.0f, 14);
            }
            app.tv.tasks.Modifier backgroundModifier = s.m_2.d(clippedModifier, backgroundBrush);
            // This same 10 is reused to build the row modifier, the icon box shape and the spacer
            // after the box, so changing it moves all three.
            float spacing = 10;
            app.tv.tasks.Modifier rowModifier = y.a_2.l(backgroundModifier, spacing, 0.0f, 2);
            m1.f_2 alignmentCenter = m1.b_2.n;
            y.s0 measurePolicy = y.r0.a(y.g_2.a, alignmentCenter, composer, 48);
            long keyBits = composerImpl.T;
            // The 64-bit key is folded into an int by XORing its two halves. For example, a key of
            // 0x0000000100000002 gives 1 ^ 2 = 3.
            int compositeKeyHash = (int) (keyBits ^ (keyBits >>> 32));
            v0.n1_2 locals = composerImpl.m();
            app.tv.tasks.Modifier contentModifier = m1.a_2.c(rowModifier, composer);
            m2.g_2.a.getClass();
            m2.z_2 applier = m2.f_2.b;
            // Opens the row node, which the final q(true) closes. The box and the column opened
            // below are each closed by their own q(true) before the next sibling starts. Adding or
            // dropping one of these calls breaks the nesting.
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(applier);
            } else {
                composerImpl.p0();
            }
            m2.e_2 setMeasurePolicy = m2.f_2.e;
            // Measure policy, locals, key hash and modifier are set on the new node in this order.
            // The box and the column repeat the same sequence with their own values.
            v0.q_2.G(measurePolicy, setMeasurePolicy, composer);
            m2.e_2 setLocals = m2.f_2.d;
            v0.q_2.G(locals, setLocals, composer);
            Integer boxedHash = compositeKeyHash;
            m2.e_2 setHash = m2.f_2.f;
            v0.q_2.G(boxedHash, setHash, composer);
            m2.d_2 compositeKeyHash2 = m2.f_2.g;
            v0.q_2.C(composer, compositeKeyHash2);
            m2.e_2 setModifier = m2.f_2.c;
            v0.q_2.G(contentModifier, setModifier, composer);
            m1.m_2 modifierCompanion = m1.m_2.a;
            app.tv.tasks.Modifier boxModifier = s.m_2.e(q1.f_2.a(y.u0_2.h(modifierCompanion, 36), e0.e_2.a(spacing)),
                    t1.c0_2.c(!selected && !focused ? 1712528945 : 872415231), t1.c0_2.b);
            k2.q0_2 boxMeasurePolicy = y.m_2.d(m1.b_2.h, false);
            long keyBits2 = composerImpl.T;
            int compositeKeyHash3 = (int) (keyBits2 ^ (keyBits2 >>> 32));
            v0.n1_2 locals2 = composerImpl.m();
            app.tv.tasks.Modifier boxContentModifier = m1.a_2.c(boxModifier, composer);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(applier);
            } else {
                composerImpl.p0();
            }
            v0.q_2.G(boxMeasurePolicy, setMeasurePolicy, composer);
            v0.q_2.G(locals2, setLocals, composer);
            m1.n_2.v(compositeKeyHash3, composer, setHash, composer, compositeKeyHash2);
            v0.q_2.G(boxContentModifier, setModifier, composer);
            Object navItems = SidebarKt.navItems;
            Destination destination = this.destination;
            // The icon is looked up in SidebarKt.navItems with the destination as key.
            z1.f_2 themeIcon = (z1.f_2) x5.w_2.w(destination, (Map) navItems);
            // Icon, title and chevron all switch to t1.Color.c whenever the entry is selected or
            // focused.
            long iconColor = !selected && !focused ? t1.c0_2.d(4290824664L) : t1.Color.c;
            z4.g_2.b(themeIcon, null, y.u0_2.h(modifierCompanion, 24), iconColor, composer, 432);
            // Closes the icon box, so the spacer and column that follow sit beside it inside the
            // row.
            composerImpl.q(true);
            y.a_2.c(y.u0_2.k(modifierCompanion, spacing), composer);
            if (!(1.0f > 0.0f)) {
                z.a_2.a("invalid weight; must be greater than zero");
            }
            y.g0_2 rowColumnWeight = new y.g0_2(1.0f, true);
            y.v measurePolicy2 = y.t_2.a(y.g_2.d, m1.b_2.o, composer, 6);
            long keyBits3 = composerImpl.T;
            int compositeKeyHash4 = (int) (keyBits3 ^ (keyBits3 >>> 32));
            v0.n1_2 locals3 = composerImpl.m();
            app.tv.tasks.Modifier contentModifier2 = m1.a_2.c(rowColumnWeight, composer);
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.l(applier);
            } else {
                composerImpl.p0();
            }
            v0.q_2.G(measurePolicy2, setMeasurePolicy, composer);
            v0.q_2.G(locals3, setLocals, composer);
            m1.n_2.v(compositeKeyHash4, composer, setHash, composer, compositeKeyHash2);
            v0.q_2.G(contentModifier2, setModifier, composer);
            // LIVE always shows the fixed title Canais; every other destination shows its own
            // label.
            String string = destination == Destination.LIVE ? "Canais" : destination.label;
            // The second line is chosen by ordinal rather than by constant, so it depends on
            // Destination's declaration order. Ordinal 1 gives formatCount(channelCount) plus "
            // canais", 3 gives the movie count with " filmes", 4 gives the series count with "
            // séries", and any other ordinal looks the text up in SidebarKt.navLabels. Reordering
            // the enum changes which count appears.
            int ordinal = destination.ordinal();
            String formatCount = ordinal != 1
                    ? ordinal != 3
                    ? ordinal != 4 ? (String) x5.w_2.w(destination, (Map) SidebarKt.navLabels) : SidebarKt.formatCount(this.seriesCount).concat(" s\u00e9ries")
                    : SidebarKt.formatCount(this.movieCount).concat(" filmes") : SidebarKt.formatCount(this.channelCount).concat(" canais");
            // The title's weight constant changes only when the entry is selected, while its
            // colour changes for both selected and focused.
            z4.l_2.b(string, null, !selected && !focused ? t1.c0_2.d(4292994799L) : t1.Color.c, j3.q_2.Q(13),
                    selected ? b3.l_2.i : b3.l_2.h, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 3072, 3072, 122834);
            y.a_2.c(y.u0_2.e(modifierCompanion, 2), composer);
            // The count line is set at a smaller size than the title and has its own colour pair
            // for idle and active.
            z4.l_2.b(formatCount, null, t1.c0_2.d(!selected && !focused ? 4287601327L : 4293519350L), j3.q_2.Q(8), null, 0L, null,
                    0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
            // Closes the text column.
            composerImpl.q(true);
            // Chevron icon is built once and cached
            z1.f_2 chevronIcon = s1.f_2.j;
            // The chevron is built only while the shared cached field is null. Later calls, for
            // every entry, reuse that one instance.
            if (chevronIcon == null) {
                z1.e_2 iconBuilder = new z1.e_2("Outlined.ChevronRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int defaultFillType = z1.h0_2.a;
                t1.u0_2 fill = new t1.u0_2(t1.Color.b);
                // The path traces the chevron inside the 24 by 24 viewport given to the builder
                // and ends with a close node.
                ArrayList pathNodes = new ArrayList<>(32);
                pathNodes.add(new z1.n_2(10.0f, 6.0f));
                pathNodes.add(new z1.m_2(8.59f, 7.41f));
                pathNodes.add(new z1.m_2(13.17f, 12.0f));
                pathNodes.add(new z1.u_2(-4.58f, 4.59f));
                pathNodes.add(new z1.m_2(10.0f, 18.0f));
                pathNodes.add(new z1.u_2(6.0f, -6.0f));
                pathNodes.add(new z1.u_2(-6.0f, -6.0f));
                pathNodes.add(z1.j_2.c);
                z1.e_2.a(iconBuilder, pathNodes, fill, 14336);
                chevronIcon = iconBuilder.b();
                s1.f_2.j = chevronIcon;
            }
            long chevronColor = !selected && !focused ? t1.c0_2.d(4284904071L) : t1.Color.c;
            z4.g_2.b(chevronIcon, null, y.u0_2.h(modifierCompanion, 20), chevronColor, composer, 432);
            // Closes the row node opened at the top.
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        // Unit is returned whether the entry was drawn or skipped.
        return w5.Unit.a;
    }
}
