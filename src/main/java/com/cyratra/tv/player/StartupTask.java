/*
 * Startup runnable with three jobs chosen by kind: start the device capability probe, hand the
 * startup write to a background thread, or write the profile itself. Kind 1 creates a kind-2 task
 * with the same context on its own executor.
 */
package com.cyratra.tv.player;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements Runnable {
    // 0: device capability probe, 1: schedule kind 2 on a background thread, other: startup write
    public final int kind;
    public final Context context;

    public StartupTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Returns once the async init is started; the probe itself runs elsewhere.
                DeviceCapabilities.INSTANCE.initAsync(this.context);
                return;
            case 1:
                // Zero core threads, one max thread and zero keep-alive, so the one worker runs
                // the kind-2 task and can end once the queue is empty.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new StartupTask(this.context, 2));
                return;
            default:
                // Same as writeProfile(context, Runnable::run, EMPTY_DIAGNOSTICS, false).
                ProfileInstaller.writeProfile(this.context);
                return;
        }
    }
}
