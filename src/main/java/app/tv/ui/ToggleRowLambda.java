package app.tv.ui;

/**
 * Replays one StatusLabel call with the stored text, the two states and the modifier.
 */
public final class ToggleRowLambda implements l6.Function2 {

    public final String text;

    public final boolean active;

    public final boolean highlighted;

    public final app.tv.tasks.Modifier modifier;

    public ToggleRowLambda(String text, boolean active, boolean highlighted, app.tv.tasks.Modifier modifier, int changed) {
        this.text = text;
        this.active = active;
        this.highlighted = highlighted;
        this.modifier = modifier;
    }

    @Override // l6.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        v0.Composer composer = (v0.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags are derived from the fixed 3463, not from the caller's integer.
        int updatedChanged = v0.q_2.I(3463);
        ScreenComponentsKt.StatusLabel(this.text, this.active, this.highlighted, this.modifier, composer, updatedChanged);
        return w5.Unit.a;
    }
}
