/*
 * Runnable that carries a controller and its listener and, by kind, runs one of three recovery
 * steps through the listener's access methods.
 */
package com.cyratra.tv.player;

public final class ListenerRunnable implements Runnable {
    public final int kind;
    public final LunaPlayerController controller;
    public final LunaPlayerController$listener$1 listener;

    public ListenerRunnable(LunaPlayerController controller, LunaPlayerController$listener$1 listener, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 retries the player after an error, kind 1 reconnects after an error, and any
        // other value reconnects after playback ended.
        switch (this.kind) {
            case 0:
                LunaPlayerController$listener$1.access$retryPlayerAfterError(this.controller, this.listener);
                break;
            case 1:
                LunaPlayerController$listener$1.access$reconnectAfterError(this.controller, this.listener);
                break;
            default:
                LunaPlayerController$listener$1.access$reconnectAfterPlaybackEnded(this.controller, this.listener);
                break;
        }
    }
}
