/*
 * Composable callback that redraws the player surface through one of two lambdas, chosen by kind,
 * passing the stored controller, modifier and flags.
 */
package com.cyratra.tv.player;

import l6.Function2;

import app.tv.tasks.Modifier;

import v0.Composer;

public final class LunaPlayerComposeLambdaTwo implements Function2 {
    public final int kind;
    public final LunaPlayerController controller;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public LunaPlayerComposeLambdaTwo(LunaPlayerController controller, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // l6.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The Composer and int are forwarded as received, together with the stored changed
                // and defaults values.
                return LunaPlayerViewKt.RecomposeLunaPlayerSurface$lambda$1(this.controller, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Any kind other than 0 uses the alternate surface lambda.
                return LunaPlayerViewKt.RecomposeLunaPlayerSurfaceAlt$lambda$1(this.controller, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
