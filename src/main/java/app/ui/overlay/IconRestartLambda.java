/*
 * Re-runs IconImages.iconImage for a stored Icon when invoked, serving as the restart object that
 * iconImage installs.
 */
package app.ui.overlay;

import android.graphics.drawable.Icon;

public final class IconRestartLambda implements l6.e_2 {
    public final int variant;
    public final IconImages images;
    public final Icon icon;

    public IconRestartLambda(IconImages images, Icon icon, int changed, int variant) {
        this.variant = variant;
        this.images = images;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        v0.k_2 composer = (v0.k_2) composerArg;
        // Both variants take the same path: changedArg and the constructor's changed are ignored,
        // and I(49) is passed as the flags each time.
        switch (variant) {
            case 0:
                {
                    int changed = v0.q_2.I(49);
                    images.iconImage(icon, composer, changed);
                    break;
                }
            default:
                {
                    int changed = v0.q_2.I(49);
                    images.iconImage(icon, composer, changed);
                    break;
                }
        }
        return w5.n_2.a;
    }
}
