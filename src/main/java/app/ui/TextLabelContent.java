/*
 * Restart content for LabeledValue that replays a stored label, value and ratio into it.
 */
package app.ui;

public final class TextLabelContent implements l6.Function2 {

    public final String label;

    public final String value;

    public final float ratio;

    public TextLabelContent(String label, String value, float ratio, int changed) {
        this.label = label;
        this.value = value;
        this.ratio = ratio;
    }

    @Override // l6.Function2
    public final Object invoke(Object p1, Object p2) {
        v0.Composer composer = (v0.Composer) p1;
        ((Integer) p2).getClass();
        // The changed value from p2 is cast and then dropped; the flags come from v0.q_2.I(385)
        // instead.
        int updatedFlags = v0.q_2.I(385);
        SportsHubScreens.LabeledValue(this.label, this.value, this.ratio, composer, updatedFlags);
        return w5.Unit.a;
    }
}
