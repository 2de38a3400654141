/*
 * Lifecycle observer with two jobs chosen by kind. Kind 0 forwards every event to the player
 * controller's lifecycle handler. Other kinds track whether a ScreenLambdaFactory is started.
 */
package com.cyratra.tv.player;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import w4.ScreenLambdaFactory;

public final class LunaPlayerLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    /**
     * A LunaPlayerController for kind 0, otherwise a ScreenLambdaFactory; the cast in
     * onStateChanged relies on this pairing.
     */
    public final Object target;

    public LunaPlayerLifecycleObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                LunaPlayerViewKt.rememberLunaPlayerController$lambda$4$lambda$3$lambda$2((LunaPlayerController) this.target, owner, event);
                break;
            default:
                ScreenLambdaFactory tracker = (ScreenLambdaFactory) this.target;
                // started becomes true on ON_START and false on ON_STOP; every other event leaves
                // it as it was.
                if (event == Lifecycle.Event.ON_START) {
                    tracker.started = true;
                } else if (event == Lifecycle.Event.ON_STOP) {
                    tracker.started = false;
                }
                break;
        }
    }
}
