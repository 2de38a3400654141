/*
 * Repeats a PlayerScreens.InfoCard call with a stored title, subtitle, width and content, under
 * the composer handed to invoke.
 */
package app.ui;

public final class TitledSectionContent2 implements l6.e_2 {
    public final String title;
    public final String subtitle;
    public final float width;
    public final g1.i_2 content;
    public final int changed;

    public TitledSectionContent2(String title, String subtitle, float width, g1.i_2 content, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.width = width;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v0.k_2 composer = (v0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags with bit 1 set, e.g. 0 becomes 1, are passed through v0.q_2.I.
        int changedFlags = v0.q_2.I(changed | 1);
        PlayerScreens.InfoCard(title, subtitle, width, content, composer, changedFlags);
        return w5.n_2.a;
    }
}
