package com.cyratra.tv.update;

import l6.e_2;

import v0.k_2;

/**
 * Two-argument callback taking a composer and an Integer. Every id recomposes AppUpdatePrompt: id 0
 * is the scope of its early return, any other id the scope of its end.
 */
public final class RecomposePromptLambda implements e_2 {
    public final int id;
    public final AppUpdateManager manager;
    public final int changed;

    public RecomposePromptLambda(AppUpdateManager appUpdateManager, int changed, int id) {
        this.id = id;
        this.manager = appUpdateManager;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
            default:
                AppUpdatePromptKt.AppUpdatePrompt(this.manager, (k_2) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
