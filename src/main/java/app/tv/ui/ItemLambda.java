/*
 * Defers a call to ScreenComponentsKt.StartupProgressScreen. The constructor records the modifier,
 * the loading and ready states, the completion callback and two flag words. invoke replays them
 * all with the composer it receives.
 */
package app.tv.ui;

public final class ItemLambda implements l6.Function2 {

    public final app.tv.tasks.Modifier modifier;

    public final boolean loading;

    public final boolean ready;

    public final l6.a_2 onFinished;

    /**
     * Changed bitmask supplied by whoever built this lambda; invoke reuses it instead of reading
     * its own second argument.
     */
    public final int changedFlags;

    public final int defaultFlags;

    public ItemLambda(app.tv.tasks.Modifier modifier, boolean loading, boolean ready, l6.a_2 onFinished, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.loading = loading;
        this.ready = ready;
        this.onFinished = onFinished;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // l6.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        v0.Composer composer = (v0.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // ORing in 1 sets the lowest bit, so a stored value of 6 is passed on as 7. The default
        // flags go through untouched as the last argument.
        int updatedChanged = v0.q_2.I(this.changedFlags | 1);
        ScreenComponentsKt.StartupProgressScreen(this.modifier, this.loading, this.ready, this.onFinished, composer, updatedChanged, this.defaultFlags);
        return w5.Unit.a;
    }
}
