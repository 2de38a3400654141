package app.ui;

import app.tv.ui.FocusClickable;
import app.data.sports.ThemePalette;
import app.data.sports.ThemeState;
import com.cyratra.tv.radio.RadioStation;

import java.util.List;

/**
 * Composable content that draws either a radio station row (kind 0) or a
 * theme palette card (kind 1).
 */
public final class RadioStationContent implements l6.f_2 {
    /**
     * kind picks the branch in invoke: 0 draws a station row, any other value a palette card. item
     * and extra are cast by that branch, so kind 0 needs a RadioStation and an l6.a_2, kind 1 a
     * ThemePalette and a String; other types fail with ClassCastException.
     */
    public final int kind;
    public final boolean highlighted;
    public final Object item;
    public final Object extra;
    public final boolean checked;

    /**
     * Builds a station row; onFavoriteToggle goes into extra and checked is passed on to the
     * favorite button content.
     */
    public RadioStationContent(boolean highlighted, RadioStation station, l6.a_2 onFavoriteToggle, boolean checked) {
        kind = 0;
        this.highlighted = highlighted;
        this.item = station;
        this.extra = onFavoriteToggle;
        this.checked = checked;
    }

    /**
     * All three arguments are cast and unboxed, so none of them may be null.
     */
    @Override
    public final Object invoke(Object focusedArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        w5.n_2 unit = w5.n_2.a;
        t1.o0_2 rectangleShape = t1.c0_2.b;
        m1.m_2 modifier = m1.m_2.a;
        Object extra = this.extra;
        Object item = this.item;
        boolean checked = this.checked;
        boolean highlighted = this.highlighted;
        switch (kind) {
            case 0:
                {
                    RadioStation station = (RadioStation) item;
                    l6.a_2 onFavoriteToggle = (l6.a_2) extra;
                    boolean focused = (Boolean) focusedArg;
                    v0.k_2 composer = (v0.k_2) composerArg;
                    int changed = (Integer) changedArg;
                    // Bits 0x6 carry what the caller already knows about focused. When they are 0,
                    // focused is checked against the composer and recorded as 4 (changed) or 2
                    // (unchanged).
                    if ((changed & 6) == 0) {
                        changed |= ((v0.g0_2) composer).i(focused) ? 4 : 2;
                    }
                    // Only the masked value 18 (0x10 and 0x02 set, bit 0 clear) lets the body be
                    // skipped. For example, changed = 0x12 skips, while 0x13 or 0x14 draws.
                    boolean shouldCompose = (changed & 0x13) != 18;
                    v0.g0_2 composerImpl = (v0.g0_2) composer;
                    androidx.recyclerview.widget.d_2 applier = composerImpl.a;
                    if (composerImpl.U(changed & 1, shouldCompose)) {
                        y.z_2 fillWidth = y.u0_2.c;
                        float corner = 12;
                        // Highlighted wins over focus: the accent at 0.2 alpha, else t_2.c at 0.08
                        // when focused, else t_2.b at 0.24.
                        m1.q_2 background = s.m_2.e(q1.f_2.a(fillWidth, e0.e_2.a(corner)),
                                highlighted ? t1.t_2.b(ThemeState.accentColor(), 0.2F)
                                : focused ? t1.t_2.b(t1.t_2.c, 0.08F) : t1.t_2.b(t1.t_2.b, 0.24F), rectangleShape);
                        float borderWidth = 1;
                        long borderColor;
                        float borderAlpha;
                        // The border stays faint (0.06) only when the row is neither highlighted
                        // nor focused; either state switches it to the accent at 0.46.
                        if (!highlighted && !focused) {
                            borderColor = t1.t_2.c;
                            borderAlpha = 0.06F;
                        } else {
                            borderColor = ThemeState.accentColor();
                            borderAlpha = 0.46F;
                        }
                        m1.q_2 padded = y.a_2.l(s.m_2.g(background, borderWidth, t1.t_2.b(borderColor, borderAlpha),
                                e0.e_2.a(corner)), corner, 0.0F, 2);
                        m1.f_2 centerVertically = m1.b_2.n;
                        y.s0 rowPolicy = y.r0.a(y.g_2.a, centerVertically, composer, 48);
                        long rowKeyHash = composerImpl.T;
                        // Folds the 64-bit key into an int by xoring its two halves. For example,
                        // 0x0000000100000002 gives 3.
                        int rowKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                        v0.n1_2 rowLocals = composerImpl.m();
                        m1.q_2 rowModifier = m1.a_2.c(padded, composer);
                        m2.g_2.a.getClass();
                        m2.z_2 nodeConstructor = m2.f_2.b;
                        // S picks between passing nodeConstructor to l and calling p0. The setters
                        // that follow run after this choice, in the order policy, locals, key, key
                        // change, modifier.
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeConstructor);
                        } else {
                            composerImpl.p0();
                        }
                        m2.e_2 setMeasurePolicy = m2.f_2.e;
                        v0.q_2.G(rowPolicy, setMeasurePolicy, composer);
                        m2.e_2 setLocals = m2.f_2.d;
                        v0.q_2.G(rowLocals, setLocals, composer);
                        Integer rowKeyValue = rowKey;
                        m2.e_2 setKey = m2.f_2.f;
                        v0.q_2.G(rowKeyValue, setKey, composer);
                        m2.d_2 setKeyChange = m2.f_2.g;
                        v0.q_2.C(composer, setKeyChange);
                        m2.e_2 setModifier = m2.f_2.c;
                        v0.q_2.G(rowModifier, setModifier, composer);
                        ChannelScreenKt.StationLogo(station, y.u0_2.h(modifier, 48), false, composer,
                                0x30 | RadioStation.$stable, 4);
                        y.a_2.c(y.u0_2.k(modifier, corner), composer);
                        // The weight below must be greater than zero; with the constant 1.0 this
                        // check never fires.
                        if (!(1.0F > 0.0)) {
                            z.a_2.a("invalid weight; must be greater than zero");
                        }
                        y.g0_2 weight = new y.g0_2(1.0F, true);
                        y.v columnPolicy = y.t_2.a(y.g_2.c, m1.b_2.o, composer, 0);
                        long columnKeyHash = composerImpl.T;
                        int columnKey = (int) (columnKeyHash ^ columnKeyHash >>> 32);
                        v0.n1_2 columnLocals = composerImpl.m();
                        m1.q_2 columnModifier = m1.a_2.c(weight, composer);
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeConstructor);
                        } else {
                            composerImpl.p0();
                        }
                        v0.q_2.G(columnPolicy, setMeasurePolicy, composer);
                        v0.q_2.G(columnLocals, setLocals, composer);
                        m1.n_2.v(columnKey, composer, setKey, composer, setKeyChange);
                        v0.q_2.G(columnModifier, setModifier, composer);
                        z4.l_2.b(station.getName(), null, ThemeState.textPrimary, j3.q_2.Q(12), b3.l_2.i, 0L, null, 0L,
                                2, false, 1, 0, null, null, composer, 199680, 3120, 120786);
                        // When the subtitle is replaced, the tags are joined with " • "; 3 is the
                        // count handed to t0.
                        String subtitle = station.getSubtitle();
                        // Fall back to the first tags when the subtitle is blank
                        z4.l_2.b(t6.i_2.V(subtitle)
                                ? x5.m_2.n0(x5.m_2.t0(station.getTags(), 3), " \u2022 ", null, null, null, 62)
                                : subtitle, null, ThemeState.textSecondary, j3.q_2.Q(9), null, 0L, null, 0L, 2, false,
                                1, 0, null, null, composer, 3072, 3120, 120818);
                        // Closes the text column, so the live label and the favorite button that
                        // follow sit in the row beside it.
                        composerImpl.q(true);
                        // Both branches open a c0 group with its own number and close it with
                        // q(false). Keep each pair balanced and the numbers distinct, so the group
                        // structure matches whether or not the row is highlighted.
                        if (highlighted) {
                            composerImpl.c0(970492848);
                            z4.l_2.b("AO VIVO", null, ThemeState.accentColor(), j3.q_2.Q(9), b3.l_2.j, 0L, null, 0L, 0,
                                    false, 0, 0, null, null, composer, 199686, 0, 131026);
                            y.a_2.c(y.u0_2.k(modifier, 14), composer);
                            composerImpl.q(false);
                        } else {
                            composerImpl.c0(970644686);
                            composerImpl.q(false);
                        }
                        // onFavoriteToggle is the click action. FavoriteButtonContent receives
                        // checked, so the button follows this instance's checked flag.
                        FocusClickable.clickableFocusBorder(onFavoriteToggle, y.u0_2.h(modifier, 34), 17, 0.0F, 0.0F,
                                false, null, false, null,
                                g1.o_2.d(1199994955, new FavoriteButtonContent(checked, 0), composer), composer,
                                805503408, 472);
                        composerImpl.q(true);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
            // Any kind other than 0 lands here, so kind 1 draws the palette card.
            default:
                {
                    ThemePalette palette = (ThemePalette) item;
                    String description = (String) extra;
                    boolean focused = (Boolean) focusedArg;
                    v0.k_2 composer = (v0.k_2) composerArg;
                    int changed = (Integer) changedArg;
                    if ((changed & 6) == 0) {
                        changed |= ((v0.g0_2) composer).i(focused) ? 4 : 2;
                    }
                    boolean shouldCompose = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    v0.g0_2 composerImpl = (v0.g0_2) composer;
                    androidx.recyclerview.widget.d_2 applier = composerImpl.a;
                    if (composerImpl.U(forceFlag, shouldCompose)) {
                        y.z_2 fillWidth = y.u0_2.c;
                        float corner = 12;
                        m1.q_2 clipped = q1.f_2.a(fillWidth, e0.e_2.a(corner));
                        List gradientColors;
                        // Highlighted selects one of two fixed gradient pairs; each list holds
                        // exactly a start and an end color.
                        if (highlighted) {
                            long startValue = t1.c0_2.d(4279506463L);
                            t1.t_2 startColor = new t1.t_2(startValue);
                            long endValue = t1.c0_2.d(4278716685L);
                            gradientColors = u0.b_2.C(new t1.t_2[]{startColor, new t1.t_2(endValue)});
                        } else {
                            long startValue = t1.c0_2.d(4280883023L);
                            t1.t_2 startColor = new t1.t_2(startValue);
                            long endValue = t1.c0_2.d(4279307560L);
                            gradientColors = u0.b_2.C(new t1.t_2[]{startColor, new t1.t_2(endValue)});
                        }
                        // The thin outline is added only when the card is neither focused nor
                        // checked; otherwise the bare modifier adds nothing.
                        m1.q_2 cardModifier = y.a_2.j(s.m_2.d(clipped, q.q_2.c(gradientColors, 0.0F, 0.0F, 14))
                                .then(!focused && !checked
                                        ? s.m_2.g(modifier, 1, t1.c0_2.c(822083583), e0.e_2.a(corner))
                                        : modifier),
                                corner);
                        // The card is a column: a row with the swatches and the active label, then
                        // the name and the description.
                        y.v columnPolicy = y.t_2.a(y.g_2.c, m1.b_2.o, composer, 0);
                        long columnKeyHash = composerImpl.T;
                        int columnKey = (int) (columnKeyHash ^ columnKeyHash >>> 32);
                        v0.n1_2 columnLocals = composerImpl.m();
                        m1.q_2 columnModifier = m1.a_2.c(cardModifier, composer);
                        m2.g_2.a.getClass();
                        m2.z_2 nodeConstructor = m2.f_2.b;
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeConstructor);
                        } else {
                            composerImpl.p0();
                        }
                        m2.e_2 setMeasurePolicy = m2.f_2.e;
                        v0.q_2.G(columnPolicy, setMeasurePolicy, composer);
                        m2.e_2 setLocals = m2.f_2.d;
                        v0.q_2.G(columnLocals, setLocals, composer);
                        Integer columnKeyValue = columnKey;
                        m2.e_2 setKey = m2.f_2.f;
                        v0.q_2.G(columnKeyValue, setKey, composer);
                        m2.d_2 setKeyChange = m2.f_2.g;
                        v0.q_2.C(composer, setKeyChange);
                        m2.e_2 setModifier = m2.f_2.c;
                        v0.q_2.G(columnModifier, setModifier, composer);
                        m1.f_2 centerVertically = m1.b_2.n;
                        y.s0 rowPolicy = y.r0.a(y.g_2.a, centerVertically, composer, 48);
                        long rowKeyHash = composerImpl.T;
                        int rowKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                        v0.n1_2 rowLocals = composerImpl.m();
                        m1.q_2 rowModifier = m1.a_2.c(modifier, composer);
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeConstructor);
                        } else {
                            composerImpl.p0();
                        }
                        v0.q_2.G(rowPolicy, setMeasurePolicy, composer);
                        v0.q_2.G(rowLocals, setLocals, composer);
                        m1.n_2.v(rowKey, composer, setKey, composer, setKeyChange);
                        v0.q_2.G(rowModifier, setModifier, composer);
                        // Two color swatches previewing the palette
                        m1.q_2 primarySize = y.u0_2.h(modifier, 24);
                        e0.d_2 circle = e0.e_2.a;
                        y.m_2.a(s.m_2.e(q1.f_2.a(primarySize, circle), palette.primary, rectangleShape), composer, 0);
                        y.a_2.c(y.u0_2.k(modifier, 6), composer);
                        y.m_2.a(s.m_2.e(q1.f_2.a(y.u0_2.h(modifier, 16), circle), palette.secondary, rectangleShape),
                                composer, 0);
                        if (!(1.0F > 0.0)) {
                            z.a_2.a("invalid weight; must be greater than zero");
                        }
                        y.a_2.c(new y.g0_2(1.0F, true), composer);
                        // Only a checked palette shows the active label, drawn in the palette's
                        // own primary color.
                        if (checked) {
                            composerImpl.c0(1728475293);
                            z4.l_2.b("\u2713 Ativo", null, palette.primary, j3.q_2.P(9.5), b3.l_2.j, 0L, null, 0L, 0,
                                    false, 0, 0, null, null, composer, 199686, 0, 131026);
                            composerImpl.q(false);
                        } else {
                            composerImpl.c0(1728710738);
                            composerImpl.q(false);
                        }
                        // Ends the swatch row, so the name and the description go into the column
                        // below it.
                        composerImpl.q(true);
                        y.a_2.c(v0.h1_2.o(modifier), composer);
                        z4.l_2.b(palette.name, null, t1.t_2.c, j3.q_2.Q(12), b3.l_2.j, 0L, null, 0L, 0, false, 1, 0,
                                null, null, composer, 200064, 3072, 122834);
                        z4.l_2.b(description, null, ThemeState.textSecondary, j3.q_2.P(8.5), null, 0L, null, 0L, 0,
                                false, 1, 0, null, null, composer, 3072, 3072, 122866);
                        composerImpl.q(true);
                    } else {
                        composerImpl.X();
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds a palette card; the description is carried in extra.
     */
    public RadioStationContent(boolean highlighted, boolean checked, ThemePalette palette, String description) {
        kind = 1;
        this.highlighted = highlighted;
        this.checked = checked;
        this.item = palette;
        this.extra = description;
    }
}
