/*
 * Composable callback for two kinds of UI item, chosen by constructor. The first constructor
 * builds a selection button with an icon and click action. The second builds a dual-view
 * second-stream entry with a modifier. invoke casts the shared fields back to the types its kind
 * needs.
 */
package com.cyratra.tv.player;

import l6.ClickAction;
import l6.Function2;

import app.tv.tasks.Modifier;

import app.ui.ChannelScreenKt;

import v0.ComposeUtils;
import v0.Composer;

import w5.Unit;

import z1.ColorTheme;

public final class DualViewOverlayLambda implements Function2 {
    public final int kind;
    public final String text;
    /**
     * Holds the icon (ColorTheme) for kind 1 or a String for kind 0, and is cast back by invoke.
     */
    public final Object secondary;
    public final boolean selected;
    public final boolean focused;
    /**
     * Holds a ClickAction for kind 1 or a Modifier for kind 0. A field of the wrong type for the
     * kind would fail its cast in invoke.
     */
    public final Object modifierOrAction;
    public final int changed;
    public final int defaults;

    /**
     * This constructor always sets kind 1, which makes invoke draw a SelectionButton.
     */
    public DualViewOverlayLambda(ColorTheme icon, String text, boolean selected, boolean focused, ClickAction onClick, int changed, int defaults) {
        this.kind = 1;
        this.secondary = icon;
        this.text = text;
        this.selected = selected;
        this.focused = focused;
        this.modifierOrAction = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // l6.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument is passed on as its raw int; kind 1 ignores it and derives
                // its flags from the stored changed value instead.
                return DualViewOverlayKt.invokeDualViewSecondStream$lambda$12(this.text, (String) this.secondary, this.selected, this.focused, (Modifier) this.modifierOrAction, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                Composer composer = (Composer) obj;
                // Bit 0 is set on the stored flags before they go through updateChangedFlags;
                // defaults are passed unchanged.
                int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
                ChannelScreenKt.SelectionButton((ColorTheme) this.secondary, this.text, this.selected, this.focused, (ClickAction) this.modifierOrAction, composer, flags, this.defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor always sets kind 0, which routes invoke to the dual-view second-stream
     * lambda.
     */
    public DualViewOverlayLambda(String text, String secondary, boolean selected, boolean focused, Modifier modifier, int changed, int defaults) {
        this.kind = 0;
        this.text = text;
        this.secondary = secondary;
        this.selected = selected;
        this.focused = focused;
        this.modifierOrAction = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}
