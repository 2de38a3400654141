package app.ui;

import com.cyratra.tv.player.LunaPlayerController;
import com.cyratra.tv.radio.RadioBrowserClient;

/**
 * Serves two actions chosen by kind: a back handler (kind 0) and a radio load trigger (kind 1).
 * The same fields hold different objects in each kind.
 */
public final class DialogBackActionLambda implements l6.a_2 {
    public final Object action;
    public final int kind;
    public final Object owner;
    public final v0.z0_2 messageState;
    public final v0.z0_2 menuState;
    public final v0.z0_2 selectionState;
    public final v0.z0_2 selectionActiveState;
    public final v0.z0_2 panelState;
    public final Object extraTarget;

    /**
     * In kind 0, owner is the controller, action is the exit callback and extraTarget is the last
     * panel flag.
     */
    public DialogBackActionLambda(LunaPlayerController lunaPlayerController, l6.a_2 clickAction, v0.z0_2 mutableState, v0.z0_2 mutableState2, v0.z0_2 mutableState3, v0.z0_2 mutableState4, v0.z0_2 mutableState5, v0.z0_2 mutableState6) {
        this.kind = 0;
        this.owner = lunaPlayerController;
        this.action = clickAction;
        this.messageState = mutableState;
        this.menuState = mutableState2;
        this.selectionState = mutableState3;
        this.selectionActiveState = mutableState4;
        this.panelState = mutableState5;
        this.extraTarget = mutableState6;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    LunaPlayerController controller = (LunaPlayerController) this.owner;
                    l6.a_2 onExit = (l6.a_2) this.action;
                    v0.z0_2 lastPanelState = (v0.z0_2) this.extraTarget;
                    v0.z0_2 message = this.messageState;
                    // Each back press closes the topmost open element; with nothing open the screen exits
                    if ((String) message.getValue() != null) {
                        message.setValue(null);
                    } else {
                        v0.z0_2 menu = this.menuState;
                        if ((Boolean) menu.getValue()) {
                            menu.setValue(Boolean.FALSE);
                        } else {
                            v0.z0_2 selection = this.selectionState;
                            if ((Integer) selection.getValue() != null) {
                                Boolean off = Boolean.FALSE;
                                // The active flag is cleared together with the selection, so the
                                // two never disagree after a back press.
                                this.selectionActiveState.setValue(off);
                                selection.setValue(null);
                            } else {
                                v0.z0_2 panel = this.panelState;
                                if ((Boolean) panel.getValue()) {
                                    panel.setValue(Boolean.FALSE);
                                } else if ((Boolean) lastPanelState.getValue()) {
                                    lastPanelState.setValue(Boolean.FALSE);
                                } else {
                                    // A null controller is tolerated. The exit callback still runs
                                    // without stopping playback.
                                    if (controller != null) {
                                        controller.stopForExit();
                                    }
                                    onExit.invoke();
                                }
                            }
                        }
                    }
                    return w5.n_2.a;
                }
            default:
                {
                    v6.x_2 scope = (v6.x_2) this.owner;
                    v0.x0_2 counter = (v0.x0_2) this.action;
                    RadioBrowserClient client = (RadioBrowserClient) this.extraTarget;
                    v0.z0_2 busy = this.messageState;
                    // The busy flag blocks a second load while one is pending. This branch never
                    // clears it; the flag is passed on to RadioLoadLambda.
                    if (!(Boolean) busy.getValue()) {
                        busy.setValue(Boolean.TRUE);
                        v6.z_2.s(scope, null, new RadioLoadLambda(counter, client, this.menuState, this.selectionState, this.selectionActiveState, this.panelState, busy, null), 3);
                    }
                    return w5.n_2.a;
                }
        }
    }

    /**
     * In kind 1, owner is the coroutine scope, action is the counter, extraTarget is the client
     * and messageState is the busy flag.
     */
    public DialogBackActionLambda(RadioBrowserClient radioBrowserClient, v0.x0_2 counterState, v0.z0_2 mutableState, v0.z0_2 mutableState2, v0.z0_2 mutableState3, v0.z0_2 mutableState4, v0.z0_2 mutableState5, v6.x_2 coroutineScope) {
        this.kind = 1;
        this.owner = coroutineScope;
        this.messageState = mutableState;
        this.action = counterState;
        this.extraTarget = radioBrowserClient;
        this.menuState = mutableState2;
        this.selectionState = mutableState3;
        this.selectionActiveState = mutableState4;
        this.panelState = mutableState5;
    }
}
