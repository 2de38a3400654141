package com.cyratra.tv.update;

/**
 * No-argument callback bound to one manager: AppUpdatePrompt's dismiss lambdas. Id 0 is the back
 * handler's, 1 the dialog's dismiss request (ignored while downloading), and every other id the
 * "Depois" button's.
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
                this.manager.dismissOptional();
                return kotlin.Unit.INSTANCE;
            case 1:
                if (!this.manager.getDownloading()) {
                    this.manager.dismissOptional();
                }
                return kotlin.Unit.INSTANCE;
            default:
                this.manager.dismissOptional();
                return kotlin.Unit.INSTANCE;
        }
    }
}
