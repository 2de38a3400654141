package app.tv.ui;

import app.screen.Destination;

/**
 * Captures MainScreen's arguments and forwards them in the same order when invoked. Keep
 * constructor fields and call arguments aligned.
 */
public final class SettingsPageContent implements l6.e_2 {

    public final int columns;
    public final int rows;
    public final int spacing;
    public final g1.i_2 modifier;
    public final Destination page;
    public final l6.c_2 onClick;
    public final String title;
    public final l6.a_2 onBack;
    public final l6.a_2 onAction;
    public final boolean enabled;
    public final l6.e_2 onChange;
    public final l6.a_2 onDismiss;
    public SettingsPageContent(    Destination page,
                                   l6.c_2 onClick,
                                   String title,
                                   l6.a_2 onBack,
                                   l6.a_2 onAction,
                                   boolean enabled,
                                   int columns,
                                   int rows,
                                   int spacing,
                                   l6.e_2 onChange,
                                   l6.a_2 onDismiss,
                                   g1.i_2 modifier,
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
        // changedFlags is only unboxed, which fails on null or a non-Integer. Its value is
        // ignored, and the fixed 3073 is passed through v0.q_2.I instead.
        v0.k_2 composer2 = (v0.k_2) composer;
        ((Integer) changedFlags).getClass();
        int i = v0.q_2.I(3073);
        ScreenComponentsKt.MainScreen(page, onClick, title, onBack, onAction, enabled, columns, rows, spacing, onChange, onDismiss, modifier, composer2, i);
        return w5.n_2.a;
    }
}
