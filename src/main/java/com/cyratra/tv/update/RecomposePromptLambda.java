package com.cyratra.tv.update;

import l6.e_2;

import v0.k_2;

/**
 * Two-argument callback taking a composer and an Integer. Id 0 goes to recomposeAppUpdatePrompt,
 * any other id to recomposeAppUpdatePromptAgain.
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
                // A null second argument fails on unboxing, and a non-Integer fails on the cast.
                return AppUpdatePromptKt.recomposeAppUpdatePrompt(this.manager, this.changed, (k_2) obj, ((Integer) obj2).intValue());
            default:
                return AppUpdatePromptKt.recomposeAppUpdatePromptAgain(this.manager, this.changed, (k_2) obj, ((Integer) obj2).intValue());
        }
    }
}
