/*
 * Captures a favorite flag so that a two-argument callback can later draw
 * MediaItemViewsKt.favoriteIcon for it, using the v0.k_2 passed as its first argument.
 */
package app.tv.ui;

public final class SwitchContent implements l6.e_2 {

    public final boolean favorite;

    public SwitchContent(boolean favorite, int changed) {
        this.favorite = favorite;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v0.k_2 composer = (v0.k_2) obj;
        ((Integer) obj2).getClass();
        int updatedChanged = v0.q_2.I(1);
        MediaItemViewsKt.favoriteIcon(this.favorite, composer, updatedChanged);
        return w5.n_2.a;
    }
}
