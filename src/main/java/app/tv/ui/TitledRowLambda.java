/*
 * Holds a title, a progress value, two visibility flags and three callbacks, and on invoke shows
 * ScreenComponentsKt.ResumeDialog with them and the supplied composer.
 */
package app.tv.ui;

public final class TitledRowLambda implements l6.Function2 {

    public final String title;

    public final float progress;

    public final boolean showResume;

    public final boolean showRestart;

    /**
     * The three callbacks share one type, so swapping resume, restart or dismiss at a call site
     * still compiles. They are passed to ResumeDialog in constructor order.
     */
    public final l6.a_2 onResume;

    public final l6.a_2 onRestart;

    public final l6.a_2 onDismiss;

    public TitledRowLambda(String title, float progress, boolean showResume, boolean showRestart, l6.a_2 onResume, l6.a_2 onRestart, l6.a_2 onDismiss, int changed) {
        this.title = title;
        this.progress = progress;
        this.showResume = showResume;
        this.showRestart = showRestart;
        this.onResume = onResume;
        this.onRestart = onRestart;
        this.onDismiss = onDismiss;
    }

    @Override // l6.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        v0.Composer composer = (v0.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags come from the constant 1 on every call, whatever the second argument holds.
        int updatedChanged = v0.q_2.I(1);
        ScreenComponentsKt.ResumeDialog(this.title, this.progress, this.showResume, this.showRestart, this.onResume, this.onRestart, this.onDismiss, composer, updatedChanged);
        return w5.Unit.a;
    }
}
