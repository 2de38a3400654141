/*
 * Composable callback that redraws one of three text-plus-click UI pieces: the playback error
 * card, a pill button or a PIN key. Both constructors fill the same fields; the second always
 * picks the pill button.
 */
package com.cyratra.tv.player;

import l6.ClickAction;
import l6.Function2;

import app.tv.tasks.Modifier;

import app.tv.ui.ScreenComponentsKt;

import v0.ComposeUtils;
import v0.Composer;

import w5.Unit;

public final class LunaPlayerComposeLambdaThree implements Function2 {
    public final int kind;
    public final String text;
    public final ClickAction onClick;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public LunaPlayerComposeLambdaThree(String text, ClickAction onClick, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // l6.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The raw Composer and int are passed through, while kinds 1 and up set bit 0 of
                // the stored changed flags first.
                return LunaPlayerViewKt.renderPlaybackErrorCard$lambda$17(this.text, this.onClick, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                Composer composer = (Composer) obj;
                int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
                ScreenComponentsKt.TextPillButton(this.text, this.onClick, this.modifier, composer, flags, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int flags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                // Any kind other than 0 or 1 draws a PIN key button.
                ScreenComponentsKt.PinKeyButton(this.text, this.onClick, this.modifier, composer2, flags2, this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * The parameter order differs from the first constructor (modifier before onClick), and kind
     * is fixed at 1.
     */
    public LunaPlayerComposeLambdaThree(String text, Modifier modifier, ClickAction onClick, int changed, int defaults) {
        this.kind = 1;
        this.text = text;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }
}
