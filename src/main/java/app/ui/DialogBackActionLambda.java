/*
 * Handles two actions, picked by kind: kind 0 handles a back press on a player screen, and kind 1
 * starts a radio station load. The two constructors fill the same fields with different roles, so
 * what each field means depends on kind. Kind 0 closes the first open layer it finds, checking
 * message, menu, selection, panel and then the extra panel state. Only when all of them are closed
 * does it stop the controller and call the exit callback. Kind 1 sets a busy flag and launches
 * RadioStationsRefresher.refresh in the given coroutine scope.
 */
package app.ui;

import com.cyratra.tv.player.LunaPlayerController;
import com.cyratra.tv.radio.RadioBrowserClient;

public final class DialogBackActionLambda implements kotlin.jvm.functions.Function0 {
    /**
     * For kind 0 this is the exit callback; for kind 1 it is the MutableIntState counter handed to
     * the refresher.
     */
    public final Object action;
    public final int kind;
    /**
     * For kind 0 this is the player controller, which may be null; for kind 1 it is the coroutine
     * scope used for launch.
     */
    public final Object owner;
    /**
     * For kind 0 this is the message state, cleared first whenever it is non-null; for kind 1 it
     * is the busy flag.
     */
    public final androidx.compose.runtime.MutableState messageState;
    public final androidx.compose.runtime.MutableState menuState;
    public final androidx.compose.runtime.MutableState selectionState;
    public final androidx.compose.runtime.MutableState selectionActiveState;
    public final androidx.compose.runtime.MutableState panelState;
    /**
     * For kind 0 this is a second panel flag, checked after panelState; for kind 1 it is the
     * RadioBrowserClient.
     */
    public final Object extraTarget;

    public DialogBackActionLambda(LunaPlayerController lunaPlayerController, kotlin.jvm.functions.Function0 clickAction, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, androidx.compose.runtime.MutableState mutableState5, androidx.compose.runtime.MutableState mutableState6) {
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
                    kotlin.jvm.functions.Function0 onExit = (kotlin.jvm.functions.Function0) this.action;
                    androidx.compose.runtime.MutableState lastPanelState = (androidx.compose.runtime.MutableState) this.extraTarget;
                    androidx.compose.runtime.MutableState message = this.messageState;
                    // Each back press closes the topmost open element; with nothing open the screen exits
                    if ((String) message.getValue() != null) {
                        message.setValue(null);
                    } else {
                        androidx.compose.runtime.MutableState menu = this.menuState;
                        // The menu, panel and extra panel states must hold non-null Booleans,
                        // because these checks unbox them.
                        if ((Boolean) menu.getValue()) {
                            menu.setValue(Boolean.FALSE);
                        } else {
                            androidx.compose.runtime.MutableState selection = this.selectionState;
                            if ((Integer) selection.getValue() != null) {
                                Boolean off = Boolean.FALSE;
                                // Clearing a selection also turns selectionActiveState off, so
                                // both go back to their closed values in one press.
                                this.selectionActiveState.setValue(off);
                                selection.setValue(null);
                            } else {
                                androidx.compose.runtime.MutableState panel = this.panelState;
                                if ((Boolean) panel.getValue()) {
                                    panel.setValue(Boolean.FALSE);
                                } else if ((Boolean) lastPanelState.getValue()) {
                                    lastPanelState.setValue(Boolean.FALSE);
                                } else {
                                    // With no controller, only the exit callback runs.
                                    if (controller != null) {
                                        controller.stopForExit();
                                    }
                                    onExit.invoke();
                                }
                            }
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.owner;
                    androidx.compose.runtime.MutableIntState counter = (androidx.compose.runtime.MutableIntState) this.action;
                    RadioBrowserClient client = (RadioBrowserClient) this.extraTarget;
                    androidx.compose.runtime.MutableState busy = this.messageState;
                    // The busy flag blocks a second load while one is pending. This branch never
                    // clears it; the flag is passed on to RadioLoadLambda (RadioStationsRefresher).
                    if (!(Boolean) busy.getValue()) {
                        busy.setValue(Boolean.TRUE);
                        // The four states after the client go in the order menu, selection,
                        // selectionActive and panel, which matches how the second constructor
                        // stored them.
                        RadioStationsRefresher loadLambda = new RadioStationsRefresher(counter, client, this.menuState, this.selectionState, this.selectionActiveState, this.panelState, busy);
                        // EmptyCoroutineContext adds nothing, so the job runs in the scope's own
                        // context and, under DEFAULT, is scheduled right away. The block ignores
                        // its scope argument.
                        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, continuation) -> loadLambda.refresh(continuation));
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * The arguments arrive in a different order from the fields. The first MutableState becomes
     * the busy flag in messageState, and the next four fill menuState through panelState.
     */
    public DialogBackActionLambda(RadioBrowserClient radioBrowserClient, androidx.compose.runtime.MutableIntState counterState, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, androidx.compose.runtime.MutableState mutableState5, kotlinx.coroutines.CoroutineScope coroutineScope) {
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
