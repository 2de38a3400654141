/*
 * Restart lambda that calls MovieDetailsKt.RatingRow again with the rating and the three strings
 * stored at construction. The value of v0.q_2.I(1) is passed after the composer. The integer
 * argument is only null-checked through getClass.
 */
package app.ui;

public final class ValueTextContent implements l6.e_2 {
    public final double rating;
    public final String primary;
    public final String secondary;
    public final String tertiary;

    public ValueTextContent(double rating, String primary, String secondary, String tertiary, int i) {
        this.rating = rating;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.k_2 composer = (v0.k_2) obj;
        ((Integer) obj2).getClass();
        MovieDetailsKt.RatingRow(this.rating, this.primary, this.secondary, this.tertiary, composer, v0.q_2.I(1));
        return w5.n_2.a;
    }
}
