package com.cyratra.tv.update;

/**
 * No-argument callback bound to one manager. Id 0 and 1 pick their matching lambda, and every
 * other id runs lambda$2.
 */
public final class DismissPromptLambda implements l6.a_2 {
    public final int id;
    public final AppUpdateManager manager;

    public DismissPromptLambda(AppUpdateManager appUpdateManager, int id) {
        this.id = id;
        this.manager = appUpdateManager;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return AppUpdatePromptKt.AppUpdatePrompt$lambda$0(this.manager);
            case 1:
                return AppUpdatePromptKt.AppUpdatePrompt$lambda$1(this.manager);
            default:
                return AppUpdatePromptKt.AppUpdatePrompt$lambda$2(this.manager);
        }
    }
}
