package app.ui;

import app.data.sports.OptionItem;
import app.data.sports.ThemeState;

public final class ToggleLabelContent implements l6.f_2 {
    /**
     * 0 and 1 have their own branches; any other value takes the OptionItem branch.
     */
    public final int variant;
    public final boolean selected;
    public final long tint;
    /**
     * Must be a String for variants 0 and 1 and an OptionItem for any other variant, or the cast
     * in invoke throws.
     */
    public final Object label;

    public ToggleLabelContent(boolean selected, long tint, Object label, int variant) {
        this.variant = variant;
        this.selected = selected;
        this.tint = tint;
        this.label = label;
    }

    @Override
    public final Object invoke(Object focusedValue, Object composerValue, Object changedValue) {
        switch (variant) {
            case 0:
                {
                    String text = (String) label;
                    Boolean focusedBox = (Boolean) focusedValue;
                    boolean focused = focusedBox;
                    v0.k_2 composer = (v0.k_2) composerValue;
                    int changed = (Integer) changedValue;
                    // Same change test as in FavoriteButtonContent: with bits 1-2 clear, the
                    // result of i(focused) decides between ORing in 4 or 2.
                    if ((changed & 6) == 0) {
                        changed |= ((v0.g0_2) composer).i(focused) ? 4 : 2;
                    }
                    // Only a value of 18 under mask 0x13 skips: changed 18 goes to X, while
                    // changed 20 or 19 takes the drawing path.
                    boolean shouldRender = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    v0.g0_2 composerImpl = (v0.g0_2) composer;
                    if (composerImpl.U(forceFlag, shouldRender)) {
                        // Remembered effect keyed on the focus state
                        boolean invalid = (changed & 0xe) == 4 | composerImpl.h(null);
                        Object effect = composerImpl.R();
                        // A new FocusedStateEffect is built and passed to m0 only when invalid is
                        // true or R() returned v0.j_2.a. Otherwise the earlier object is reused,
                        // so a focus change is what renews it.
                        if (invalid || effect == v0.j_2.a) {
                            effect = new FocusedStateEffect(focused, null);
                            composerImpl.m0(effect);
                        }
                        v0.q_2.g(focusedBox, (l6.e_2) effect, composer);
                        m1.q_2 clipped = q1.f_2.a(y.u0_2.c, e0.e_2.a(7));
                        boolean isSelected = selected;
                        // Fill traced: focused gives the accent; unfocused and selected gives the
                        // accent through t1.t_2.b with 0.22; unfocused and unselected gives
                        // t1.t_2.f.
                        m1.q_2 padded = y.a_2.l(s.m_2.e(clipped,
                                focused ? ThemeState.accentColor()
                                        : isSelected ? t1.t_2.b(ThemeState.accentColor(), 0.22F) : t1.t_2.f,
                                t1.c0_2.b), 10, 0.0F, 2);
                        m1.f_2 verticalAlignment = m1.b_2.n;
                        y.s0 rowPolicy = y.r0.a(y.g_2.e, verticalAlignment, composer, 54);
                        // Same 64-bit to 32-bit fold as in FavoriteButtonContent: the high half is
                        // XORed into the low half.
                        long keyHash = composerImpl.T;
                        int compoundKey = (int) (keyHash ^ keyHash >>> 32);
                        v0.n1_2 localMap = composerImpl.m();
                        m1.q_2 materialized = m1.a_2.c(padded, composer);
                        m2.z_2 nodeFactory = m2.f_2.b;
                        // The order from here is fixed: f0, then l with nodeFactory when S is true
                        // or p0 when not, then the G and C calls, then the child texts, then
                        // q(true).
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        v0.q_2.G(rowPolicy, m2.f_2.e, composer);
                        v0.q_2.G(localMap, m2.f_2.d, composer);
                        v0.q_2.G(compoundKey, m2.f_2.f, composer);
                        v0.q_2.C(composer, m2.f_2.g);
                        v0.q_2.G(materialized, m2.f_2.c, composer);
                        long tintColor = tint;
                        // Focused text uses tint, otherwise a fixed color. The weight is b3.l_2.h
                        // only when neither focused nor selected, and b3.l_2.j in the other three
                        // cases.
                        long textColor = focused ? tintColor : t1.c0_2.d(4293587194L);
                        long fontSize = j3.q_2.Q(10);
                        b3.l_2 weight = !focused && !isSelected ? b3.l_2.h : b3.l_2.j;
                        if (!(1.0F > 0.0)) {
                            z.a_2.a("invalid weight; must be greater than zero");
                        }
                        z4.l_2.b(text, new y.g0_2(1.0F, true), textColor, fontSize, weight, 0L, null, 0L, 2, false, 1,
                                0, null, null, composer, 3072, 3120, 120784);
                        if (isSelected) {
                            composerImpl.c0(258068158);
                            long checkColor = focused ? tintColor : ThemeState.secondaryColor();
                            long checkSize = j3.q_2.P(10.5);
                            b3.l_2 checkWeight = b3.l_2.k;
                            z4.l_2.b("\u2713", y.a_2.n(m1.m_2.a, 6, 0.0F, 0.0F, 0.0F, 14), checkColor, checkSize,
                                    checkWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199734, 0, 131024);
                            composerImpl.q(false);
                        } else {
                            composerImpl.c0(258341516);
                            composerImpl.q(false);
                        }
                        composerImpl.q(true);
                    } else {
                        composerImpl.X();
                    }
                    return w5.n_2.a;
                }
            // Variant 1 is also what the three-argument constructor produces.
            case 1:
                {
                    String text = (String) label;
                    boolean focused = (Boolean) focusedValue;
                    v0.k_2 composer = (v0.k_2) composerValue;
                    int changed = (Integer) changedValue;
                    if ((changed & 6) == 0) {
                        changed |= ((v0.g0_2) composer).i(focused) ? 4 : 2;
                    }
                    boolean shouldRender = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    v0.g0_2 composerImpl = (v0.g0_2) composer;
                    if (composerImpl.U(forceFlag, shouldRender)) {
                        y.z_2 fill = y.u0_2.c;
                        // The same cornerRadius goes to both e0.e_2.a calls, the clip and the
                        // unfocused border.
                        float cornerRadius = 999;
                        m1.q_2 clipped = q1.f_2.a(fill, e0.e_2.a(cornerRadius));
                        boolean isSelected = selected;
                        m1.q_2 background = s.m_2.e(clipped,
                                focused ? ThemeState.accentColor()
                                        : isSelected ? t1.t_2.b(ThemeState.accentColor(), 0.3F) : t1.c0_2.c(486539263),
                                t1.c0_2.b);
                        m1.q_2 emptyModifier = m1.m_2.a;
                        // The s.m_2.g layer is chained only when neither focused nor selected; in
                        // the other three cases emptyModifier is chained instead.
                        m1.q_2 bordered = background.then(!focused && !isSelected
                                ? s.m_2.g(emptyModifier, 1, t1.c0_2.c(822083583), e0.e_2.a(cornerRadius))
                                : emptyModifier);
                        k2.q0_2 boxPolicy = y.m_2.d(m1.b_2.h, false);
                        long keyHash = composerImpl.T;
                        int compoundKey = (int) (keyHash ^ keyHash >>> 32);
                        v0.n1_2 localMap = composerImpl.m();
                        m1.q_2 materialized = m1.a_2.c(bordered, composer);
                        m2.z_2 nodeFactory = m2.f_2.b;
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        v0.q_2.G(boxPolicy, m2.f_2.e, composer);
                        v0.q_2.G(localMap, m2.f_2.d, composer);
                        v0.q_2.G(compoundKey, m2.f_2.f, composer);
                        v0.q_2.C(composer, m2.f_2.g);
                        v0.q_2.G(materialized, m2.f_2.c, composer);
                        z4.l_2.b(text, null, focused ? tint : t1.t_2.c, j3.q_2.Q(11), b3.l_2.i, 0L, null, 0L, 0, false,
                                0, 0, null, null, composer, 199680, 0, 131026);
                        composerImpl.q(true);
                    } else {
                        composerImpl.X();
                    }
                    return w5.n_2.a;
                }
            // Any variant other than 0 and 1 lands here, and it needs an OptionItem label.
            default:
                {
                    OptionItem option = (OptionItem) label;
                    boolean focused = (Boolean) focusedValue;
                    v0.k_2 composer = (v0.k_2) composerValue;
                    int changed = (Integer) changedValue;
                    if ((changed & 6) == 0) {
                        changed |= ((v0.g0_2) composer).i(focused) ? 4 : 2;
                    }
                    boolean shouldRender = (changed & 0x13) != 18;
                    int forceFlag = changed & 1;
                    v0.g0_2 composerImpl = (v0.g0_2) composer;
                    androidx.recyclerview.widget.d_2 applier = composerImpl.a;
                    if (composerImpl.U(forceFlag, shouldRender)) {
                        y.z_2 fill = y.u0_2.c;
                        float cornerRadius = 10;
                        m1.q_2 clipped = q1.f_2.a(fill, e0.e_2.a(cornerRadius));
                        boolean isSelected = selected;
                        m1.q_2 background = s.m_2.e(clipped,
                                focused ? ThemeState.accentColor()
                                        : isSelected ? t1.t_2.b(ThemeState.accentColor(), 0.32F)
                                                : ThemeState.surfaceColor(),
                                t1.c0_2.b);
                        m1.q_2 emptyModifier = m1.m_2.a;
                        // Same border rule as variant 1 but with its own color. cornerRadius 10 is
                        // also passed to y.a_2.l.
                        m1.q_2 padded = y.a_2.l(background.then(!focused && !isSelected
                                ? s.m_2.g(emptyModifier, 1, t1.c0_2.c(620756991), e0.e_2.a(cornerRadius))
                                : emptyModifier), cornerRadius, 0.0F, 2);
                        m1.f_2 verticalAlignment = m1.b_2.n;
                        y.s0 rowPolicy = y.r0.a(y.g_2.a, verticalAlignment, composer, 48);
                        long keyHash = composerImpl.T;
                        int compoundKey = (int) (keyHash ^ keyHash >>> 32);
                        v0.n1_2 localMap = composerImpl.m();
                        m1.q_2 materialized = m1.a_2.c(padded, composer);
                        m2.z_2 nodeFactory = m2.f_2.b;
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        // The setters are kept in locals because both the outer node and the inner
                        // column node reuse them.
                        m2.e_2 setMeasurePolicy = m2.f_2.e;
                        v0.q_2.G(rowPolicy, setMeasurePolicy, composer);
                        m2.e_2 setLocalMap = m2.f_2.d;
                        v0.q_2.G(localMap, setLocalMap, composer);
                        Integer boxedKey = compoundKey;
                        m2.e_2 setCompoundKey = m2.f_2.f;
                        v0.q_2.G(boxedKey, setCompoundKey, composer);
                        m2.d_2 nodeUpdater = m2.f_2.g;
                        v0.q_2.C(composer, nodeUpdater);
                        m2.e_2 setModifier = m2.f_2.c;
                        v0.q_2.G(materialized, setModifier, composer);
                        if (!(1.0F > 0.0)) {
                            z.a_2.a("invalid weight; must be greater than zero");
                        }
                        y.g0_2 weightModifier = new y.g0_2(1.0F, true);
                        // Second node, nested in the first. It takes its own f0, key fold and
                        // local map, and it uses weightModifier as its modifier.
                        y.v columnPolicy = y.t_2.a(y.g_2.c, m1.b_2.o, composer, 0);
                        long columnKeyHash = composerImpl.T;
                        int columnKey = (int) (columnKeyHash ^ columnKeyHash >>> 32);
                        v0.n1_2 columnLocalMap = composerImpl.m();
                        m1.q_2 columnModifier = m1.a_2.c(weightModifier, composer);
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }
                        v0.q_2.G(columnPolicy, setMeasurePolicy, composer);
                        v0.q_2.G(columnLocalMap, setLocalMap, composer);
                        // Takes the place of the separate key G call and C call used for the outer
                        // node, with the same setCompoundKey and nodeUpdater.
                        m1.n_2.v(columnKey, composer, setCompoundKey, composer, nodeUpdater);
                        v0.q_2.G(columnModifier, setModifier, composer);
                        String name = option.name;
                        long tintColor = tint;
                        z4.l_2.b(name, null, focused ? tintColor : t1.t_2.c, j3.q_2.Q(10), b3.l_2.i, 0L, null, 0L, 0,
                                false, 1, 0, null, null, composer, 199680, 3072, 122834);
                        // A null value adds the "Padrão" text after the name, using tint through
                        // t1.t_2.b at 0.78 when focused and ThemeState.mutedColor otherwise. A
                        // non-null value adds no text, but both arms call c0 and share the
                        // q(false) that follows.
                        if (option.value == null) {
                            composerImpl.c0(2034710925);
                            long hintColor;
                            if (focused) {
                                hintColor = t1.t_2.b(tintColor, 0.78F);
                            } else {
                                hintColor = ThemeState.mutedColor;
                            }
                            z4.l_2.b("Padr\u00e3o", null, hintColor, j3.q_2.P(7.5), null, 0L, null, 0L, 0, false, 1, 0,
                                    null, null, composer, 3078, 3072, 122866);
                        } else {
                            composerImpl.c0(-1348362170);
                        }
                        composerImpl.q(false);
                        composerImpl.q(true);
                        if (isSelected) {
                            composerImpl.c0(-2129960291);
                            z4.l_2.b("\u2713", null, focused ? tintColor : t1.t_2.c, j3.q_2.Q(10), null, 0L, null, 0L,
                                    0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                        } else {
                            composerImpl.c0(-1604187504);
                        }
                        composerImpl.q(false);
                        // Pairs with the first f0 in this branch.
                        composerImpl.q(true);
                    } else {
                        composerImpl.X();
                    }
                    return w5.n_2.a;
                }
        }
    }

    /**
     * Fixes variant 1, so label must be a String; selected and tint then drive the fill, the
     * border and the text color.
     */
    public ToggleLabelContent(boolean selected, String label, long tint) {
        this.variant = 1;
        this.selected = selected;
        this.label = label;
        this.tint = tint;
    }
}
