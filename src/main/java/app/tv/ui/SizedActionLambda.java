/*
 * Serves three button composables with the same argument shape: size, flags, label, click
 * callback, modifier and composer. kind 0 draws PrimaryActionButton, 1 draws
 * SecondaryActionButton, and any other value draws WatchlistButton. The five-argument constructor
 * always sets kind 0, while the six-argument one takes kind explicitly.
 */
package app.tv.ui;

public final class SizedActionLambda implements l6.Function2 {

    /**
     * Values other than 0 and 1, such as 2 or -1, all reach the watchlist branch.
     */
    public final int kind;

    public final String label;

    public final l6.a_2 onClick;

    public final app.tv.tasks.Modifier modifier;

    public final float size;

    /**
     * Builds only the primary button, since kind is fixed at 0 here.
     */
    public SizedActionLambda(String label, l6.a_2 onClick, app.tv.tasks.Modifier modifier, float size, int changed) {
        this.kind = 0;
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.size = size;
    }

    @Override // l6.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                v0.Composer composer = (v0.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The primary branch uses its own flag constant; the secondary and watchlist
                // branches share another one.
                int updatedChanged = v0.q_2.I(3073);
                ScreenComponentsKt.PrimaryActionButton(this.size, updatedChanged, this.label, this.onClick, this.modifier, composer);
                return w5.Unit.a;
            }
            case 1: {
                v0.Composer composer = (v0.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = v0.q_2.I(3121);
                ScreenComponentsKt.SecondaryActionButton(this.size, updatedChanged, this.label, this.onClick, this.modifier, composer);
                return w5.Unit.a;
            }
            default: {
                v0.Composer composer = (v0.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = v0.q_2.I(3121);
                ScreenComponentsKt.WatchlistButton(this.size, updatedChanged, this.label, this.onClick, this.modifier, composer);
                return w5.Unit.a;
            }
        }
    }

    /**
     * The callback comes first and kind last, unlike the other constructor. Because label is a
     * String and onClick an l6.a_2, swapping them at a call site would not compile.
     */
    public SizedActionLambda(l6.a_2 onClick, app.tv.tasks.Modifier modifier, String label, float size, int changed, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.modifier = modifier;
        this.label = label;
        this.size = size;
    }
}
