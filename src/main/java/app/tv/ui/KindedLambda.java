/*
 * Serves five composables through one class, since each takes a float and one other object. kind
 * picks the call: 0 draws ShimmerLoading, 1 and 2 both draw MediaItemViewsKt.progressBar, 3 draws
 * QrCodeImage, and any other value draws SettingsScreen.FontScaleSelector. target is cast only
 * inside invoke, so a target of the wrong type fails with ClassCastException when the lambda runs,
 * not when it is built.
 */
package app.tv.ui;

import app.ui.SettingsScreen;

public final class KindedLambda implements l6.Function2 {

    /**
     * Set once in the constructor. Any value other than 0 to 3 falls into the default branch; a
     * kind of 7, for example, also opens the font scale selector.
     */
    public final int kind;

    public final float value;

    /**
     * Its type depends on kind: it must be a Modifier for kinds 0 to 3 and a Function1 change
     * callback for every other kind.
     */
    public final Object target;

    public KindedLambda(int changed, float value, int kind, Object target) {
        this.kind = kind;
        this.value = value;
        this.target = target;
    }

    @Override // l6.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                app.tv.tasks.Modifier modifier = (app.tv.tasks.Modifier) this.target;
                v0.Composer composer = (v0.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = v0.q_2.I(1);
                ScreenComponentsKt.ShimmerLoading(this.value, modifier, composer, updatedChanged);
                return w5.Unit.a;
            // Kinds 1 and 2 follow identical paths: same call, same constant flags.
            case 1:
                app.tv.tasks.Modifier modifier2 = (app.tv.tasks.Modifier) this.target;
                v0.Composer composer2 = (v0.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged2 = v0.q_2.I(1);
                MediaItemViewsKt.progressBar(this.value, modifier2, composer2, updatedChanged2);
                return w5.Unit.a;
            case 2:
                app.tv.tasks.Modifier modifier3 = (app.tv.tasks.Modifier) this.target;
                v0.Composer composer3 = (v0.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged3 = v0.q_2.I(1);
                MediaItemViewsKt.progressBar(this.value, modifier3, composer3, updatedChanged3);
                return w5.Unit.a;
            case 3:
                app.tv.tasks.Modifier modifier4 = (app.tv.tasks.Modifier) this.target;
                v0.Composer composer4 = (v0.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The QR code branch is the only one that builds its flags from 55; the others use
                // 1.
                int updatedChanged4 = v0.q_2.I(55);
                ScreenComponentsKt.QrCodeImage(this.value, modifier4, composer4, updatedChanged4);
                return w5.Unit.a;
            default:
                // In the default branch target is the callback that FontScaleSelector receives
                // together with the current value.
                l6.Function1 onChange = (l6.Function1) this.target;
                v0.Composer composer5 = (v0.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged5 = v0.q_2.I(1);
                SettingsScreen.FontScaleSelector(this.value, onChange, composer5, updatedChanged5);
                return w5.Unit.a;
        }
    }
}
