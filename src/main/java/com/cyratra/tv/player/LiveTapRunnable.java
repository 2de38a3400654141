/*
 * Runnable that runs one of two start steps of a LiveTap, chosen by kind.
 */
package com.cyratra.tv.player;

public final class LiveTapRunnable implements Runnable {
    public final int kind;
    public final LiveTap liveTap;

    public LiveTapRunnable(LiveTap liveTap, int kind) {
        this.kind = kind;
        this.liveTap = liveTap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 runs the first start step, and any other value runs the nested one.
        switch (this.kind) {
            case 0:
                LiveTap.start$lambda$0(this.liveTap);
                break;
            default:
                LiveTap.start$lambda$2$lambda$1(this.liveTap);
                break;
        }
    }
}
