/*
 * Runnable whose kind picks one of three controller callbacks to run, so a single class can be
 * posted for each of them.
 */
package com.cyratra.tv.player;

public final class ControllerRunnable implements Runnable {
    public final int kind;
    public final LunaPlayerController controller;

    public ControllerRunnable(LunaPlayerController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 handles a player error, kind 1 reopens the source, and any other value runs the
        // network soft-recovery step, each with the same controller.
        switch (this.kind) {
            case 0:
                LunaPlayerController.onPlayerError$lambda$49$lambda$48(this.controller);
                break;
            case 1:
                LunaPlayerController$listener$1.reopenSource$lambda$6(this.controller);
                break;
            default:
                LunaPlayerViewKt$rememberLunaPlayerController$3$1$cb$1.onNetworkSoftRecovering$lambda$42(this.controller);
                break;
        }
    }
}
