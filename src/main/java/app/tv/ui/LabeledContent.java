/*
 * Captures a rating, a label, a count and a defaults value so that a two-argument callback can
 * later pass them, with the v0.k_2 it receives, to MediaItemViewsKt.ratingRow.
 */
package app.tv.ui;

public final class LabeledContent implements l6.e_2 {

    public final double rating;

    public final String label;

    public final int count;

    public final int defaults;

    public LabeledContent(double rating, String label, int count, int changed, int defaults) {
        this.rating = rating;
        this.label = label;
        this.count = count;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.k_2 composer = (v0.k_2) obj;
        ((Integer) obj2).getClass();
        // The flag handed on comes from the constant 1 alone; the Integer second argument is only
        // cast, and its value is not read.
        int updatedChanged = v0.q_2.I(1);
        MediaItemViewsKt.ratingRow(this.rating, this.label, this.count, composer, updatedChanged, this.defaults);
        return w5.n_2.a;
    }
}
