/*
 * Holds the arguments of a MyListButton call so the button can be drawn later: invoke casts the
 * first argument to the composer and passes the stored in-list state, toggle callback, modifier
 * and scale to ScreenComponentsKt.MyListButton, then returns Unit.
 */
package app.tv.ui;

public final class ActionButtonLambda implements l6.Function2 {

    public final boolean inList;

    public final l6.a_2 onToggle;

    public final app.tv.tasks.Modifier modifier;

    public final float scale;

    public ActionButtonLambda(boolean inList, l6.a_2 onToggle, app.tv.tasks.Modifier modifier, float scale, int changed) {
        this.inList = inList;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.scale = scale;
    }

    @Override // l6.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        v0.Composer composer = (v0.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed value handed on is computed from a fixed constant, not from the second
        // invoke argument, so every call passes the same flags.
        int updatedChanged = v0.q_2.I(3457);
        ScreenComponentsKt.MyListButton(this.inList, this.onToggle, this.modifier, this.scale, composer, updatedChanged);
        return w5.Unit.a;
    }
}
