/*
 * Keeps a rating, year, duration, genre and highlight flag, and on invoke draws them with
 * ScreenComponentsKt.MediaMetadataRow using the composer it is given.
 */
package app.tv.ui;

public final class InfoCardLambda implements l6.Function2 {

    public final double rating;

    public final String year;

    public final String duration;

    public final String genre;

    public final boolean highlighted;

    public InfoCardLambda(double rating, String year, String duration, String genre, boolean highlighted, int changed) {
        this.rating = rating;
        this.year = year;
        this.duration = duration;
        this.genre = genre;
        this.highlighted = highlighted;
    }

    @Override // l6.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        v0.Composer composer = (v0.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from a constant rather than from the caller's second argument. The cast
        // above only checks that argument's type and throws if it is not an Integer.
        int updatedChanged = v0.q_2.I(24577);
        ScreenComponentsKt.MediaMetadataRow(this.rating, this.year, this.duration, this.genre, this.highlighted, composer, updatedChanged);
        return w5.Unit.a;
    }
}
