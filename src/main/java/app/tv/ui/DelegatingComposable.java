/*
 * Holds the arguments of one of four composable calls and replays that call when invoked, choosing
 * which one by kind. Each field's meaning depends on kind, so the constructors and the matching
 * switch branch must agree on which slot holds which argument.
 */
package app.tv.ui;

import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.sports.SportsEngine;

import app.ui.LabeledButtons;
import app.ui.SportsHubScreens;

public final class DelegatingComposable implements l6.e_2 {

    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final int changedBits;
    public final int defaultBits;
    public final int kind; // 0=media image, 1=labeled button, 2=event button, otherwise aligned container

    /**
     * General constructor: the caller picks kind and must store each argument in the slot that the
     * chosen branch casts from, or invoke throws ClassCastException.
     */
    public DelegatingComposable(Object first, Object second, boolean flag, Object third, int changedBits, int defaultBits, int kind) {
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
        this.kind = kind;
    }

    /**
     * Stores the modifier in second and the alignment in first, matching the argument order of the
     * default branch, which is where kind 3 lands.
     */
    public DelegatingComposable(m1.q_2 modifier, m1.c_2 alignment, boolean flag, g1.i_2 composableLambda, int placeable, int i) {
        this.second = modifier;
        this.first = alignment;
        this.flag = flag;
        this.third = composableLambda;
        this.changedBits = placeable;
        this.defaultBits = i;
        this.kind = 3;
    }

    /**
     * Fixes kind 2, so invoke calls eventButton with the event, flag, modifier and onClick.
     */
    public DelegatingComposable(SportsEngine.SportEvent event, boolean flag, m1.q_2 modifier, l6.a_2 onClick, int changed, int changed1) {
        this.first = event;
        this.flag = flag;
        this.second = modifier;
        this.third = onClick;
        this.changedBits = changed;
        this.defaultBits = changed1;
        this.kind = 2;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (kind) {
            case 0:
                ((Integer) changedFlags).getClass();
                MediaImagesKt.MediaItemImage(
                            (MediaItemData) this.first,
                            (m1.q_2) this.second,
                            this.flag,
                            (k2.h_2) this.third,
                        (v0.k_2) composer,
                            v0.q_2.I(this.changedBits | 1),
                            this.defaultBits);
                break;
            case 1:
                ((Integer) changedFlags).getClass();
                LabeledButtons.showLabeledButton(
                        (z1.f_2) this.first,
                        (String) this.second,
                        this.flag,
                        (l6.a_2) this.third,
                        (v0.k_2) composer,
                        v0.q_2.I(this.changedBits | 1),
                        this.defaultBits);
                break;
            case 2:
                ((Integer) changedFlags).getClass();
                SportsHubScreens.eventButton(
                        (SportsEngine.SportEvent) this.first,
                        this.flag,
                        (m1.q_2) this.second,
                        (l6.a_2) this.third,
                        (v0.k_2) composer,
                        v0.q_2.I(this.changedBits | 1),
                        this.defaultBits);
                break;
            default:
                ((Integer) changedFlags).getClass();
                // The default branch serves kind 3 and any other value that is not 0, 1 or 2.
                y.a_2.a(
                        (m1.q_2) this.second,
                        (m1.c_2) this.first,
                        this.flag,
                        (g1.i_2) this.third,
                        (v0.k_2) composer,
                        v0.q_2.I(this.changedBits | 1),
                        this.defaultBits);
                break;
        }
        return w5.n_2.a;
    }
}
