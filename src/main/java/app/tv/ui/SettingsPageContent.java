/*
 * Lets RootScaffold be handed around as a Function2 of composer and flags. The page, callbacks,
 * layout numbers and content lambda it captures are reused unchanged on every recomposition.
 */
package app.tv.ui;

import app.screen.Destination;

/**
 * Captures RootScaffold's arguments and forwards them in the same order when invoked. Keep
 * constructor fields and call arguments aligned.
 */
public final class SettingsPageContent implements kotlin.jvm.functions.Function2 {

    public final int columns;
    public final int rows;
    public final int spacing;
    /**
     * Held as a ComposableLambda and passed as RootScaffold's twelfth argument, right after
     * onDismiss.
     */
    public final androidx.compose.runtime.internal.ComposableLambda modifier;
    public final Destination page;
    public final kotlin.jvm.functions.Function1 onClick;
    public final String title;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function0 onAction;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function2 onChange;
    public final kotlin.jvm.functions.Function0 onDismiss;
    /**
     * Fields are declared in a different order from these parameters, so match them by name, not
     * by position, when editing.
     */
    public SettingsPageContent(    Destination page,
                                   kotlin.jvm.functions.Function1 onClick,
                                   String title,
                                   kotlin.jvm.functions.Function0 onBack,
                                   kotlin.jvm.functions.Function0 onAction,
                                   boolean enabled,
                                   int columns,
                                   int rows,
                                   int spacing,
                                   kotlin.jvm.functions.Function2 onChange,
                                   kotlin.jvm.functions.Function0 onDismiss,
                                   androidx.compose.runtime.internal.ComposableLambda modifier,
                                   int focusRequester) {
        this.page = page;
        this.onClick = onClick;
        this.title = title;
        this.onBack = onBack;
        this.onAction = onAction;
        this.enabled = enabled;
        this.columns = columns;


        this.rows = rows;
        this.spacing = spacing;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        ((Integer) changedFlags).getClass();
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073);
        // onChange must be a ComposableLambda at call time, because it is cast to one here and any
        // other Function2 throws ClassCastException.
        RootScaffoldKt.RootScaffold(page, onClick, title, onBack, onAction, enabled, columns, rows, spacing, (androidx.compose.runtime.internal.ComposableLambda) onChange, onDismiss, modifier, composer2, i);
        return kotlin.Unit.INSTANCE;
    }
}
