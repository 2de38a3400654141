/*
 * Replays one SportsHubScreens.sectionHeader call with a title, a subtitle, a description and a
 * click action, using the composer given to invoke.
 */
package app.ui;

public final class TitledSectionContent implements l6.e_2 {
    public final String title;
    public final String subtitle;
    public final String description;
    public final l6.a_2 onClick;
    public final int changed;
    public final int defaults;

    public TitledSectionContent(String title, String subtitle, String description, l6.a_2 onClick, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.k_2 composer = (v0.k_2) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is set on changed before v0.q_2.I, while defaults is passed unchanged as the final
        // argument.
        int m = v0.q_2.I(changed | 1);
        SportsHubScreens.sectionHeader(title, subtitle, description, onClick, composer, m, defaults);
        return w5.n_2.a;
    }
}
