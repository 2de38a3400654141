/*
 * Passes its stored m1.q_2 value to one of two PlayerScreens composables: kind 0 shows
 * PlayerClockBadge, while kind 1 and every other kind show SportsScoreBar.
 */
package app.ui;

public final class IndexedComposable implements l6.e_2 {
    public final m1.q_2 content;
    public final int kind;

    /**
     * Only the third argument is kept, as kind; the second is not stored.
     */
    public IndexedComposable(m1.q_2 modifier, int i, int i2) {
        this.kind = i2;
        this.content = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        v0.k_2 composer = (v0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                // Each branch passes v0.q_2.I(1) as its flags; the incoming changed value is
                // unboxed and plays no further part.
                int changed = v0.q_2.I(1);
                PlayerScreens.PlayerClockBadge(this.content, composer, changed);
                return w5.n_2.a;
            case 1:
                int changed2 = v0.q_2.I(1);
                PlayerScreens.SportsScoreBar(this.content, composer, changed2);
                return w5.n_2.a;
            default:
                int changed3 = v0.q_2.I(1);
                PlayerScreens.SportsScoreBar(this.content, composer, changed3);
                return w5.n_2.a;
        }
    }
}
