/*
 * Draws a labelled action from stored text and a click callback. kind 0 uses
 * ScreenComponentsKt.TextActionButton, and every other kind uses SettingsScreen.SettingsButton.
 */
package app.tv.ui;

import app.ui.SettingsScreen;

public final class TextActionLambda implements l6.Function2 {

    public final int kind;

    public final String text;

    public final l6.a_2 onClick;

    public TextActionLambda(String text, l6.a_2 onClick, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.onClick = onClick;
    }

    @Override // l6.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer cast and argument check run before the switch, so they apply to both kinds
        // alike.
        int kind = this.kind;
        v0.Composer composer = (v0.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only 0 selects the text button; any other kind, including negative values, gives the
        // settings button.
        switch (kind) {
            case 0:
                int updatedChanged = v0.q_2.I(7);
                ScreenComponentsKt.TextActionButton(this.text, this.onClick, composer, updatedChanged);
                return w5.Unit.a;
            default:
                int updatedChanged2 = v0.q_2.I(7);
                SettingsScreen.SettingsButton(this.text, this.onClick, composer, updatedChanged2);
                return w5.Unit.a;
        }
    }
}
