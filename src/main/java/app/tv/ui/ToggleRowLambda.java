/*
 * Draws a status label from stored text, active and highlight flags and a modifier. It implements
 * Kotlin's Function2 directly and calls ScreenComponentsKt.StatusLabel with the Compose runtime
 * composer it receives.
 */
package app.tv.ui;

public final class ToggleRowLambda implements kotlin.jvm.functions.Function2 {

    public final String text;

    public final boolean active;

    public final boolean highlighted;

    public final androidx.compose.ui.Modifier modifier;

    public ToggleRowLambda(String text, boolean active, boolean highlighted, androidx.compose.ui.Modifier modifier, int changed) {
        this.text = text;
        this.active = active;
        this.highlighted = highlighted;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The Compose runtime helper adjusts the changed bitmask built from the fixed 3463 before
        // it goes to StatusLabel; the second invoke argument only has its type checked.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3463);
        ScreenComponentsKt.StatusLabel(this.text, this.active, this.highlighted, this.modifier, composer, updatedChanged);
        // Function2 must return an object, so the Kotlin Unit singleton serves as the result.
        return kotlin.Unit.INSTANCE;
    }
}
