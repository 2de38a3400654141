/*
 * Menu action that, depending on mode, passes null to the audio, subtitle or video track selector,
 * seeks back, returns to the live edge or retries through the player controller. It then closes
 * the menu by setting menuState to null.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import com.cyratra.tv.player.LunaPlayerController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerControlAction implements Function0 {

    /**
     * 0 is audio, 1 subtitle, 2 video, 3 seek back and 4 live edge; any other value retries.
     */
    public final int mode;

    /**
     * May be null, in which case every mode skips the controller call.
     */
    public final LunaPlayerController controller;

    /**
     * Set to null after the action in all six branches.
     */
    public final MutableState menuState;

    public PlayerControlAction(int mode, LunaPlayerController controller, MutableState menuState) {
        this.mode = mode;
        this.controller = controller;
        this.menuState = menuState;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                LunaPlayerController controller = this.controller;
                if (controller != null) {
                    // Null is passed as the track argument here, and the subtitle and video
                    // branches do the same.
                    controller.selectAudioTrack(null);
                }
                this.menuState.setValue(null);
                break;
            }
            case 1: {
                LunaPlayerController controller = this.controller;
                if (controller != null) {
                    controller.selectSubtitleTrack(null);
                }
                this.menuState.setValue(null);
                break;
            }
            case 2: {
                LunaPlayerController controller = this.controller;
                if (controller != null) {
                    controller.selectVideoTrack(null);
                }
                this.menuState.setValue(null);
                break;
            }
            // Like the other modes, mode 3 skips the call when controller is null but still clears
            // menuState.
            case 3:
                if (this.controller != null) {
                    this.controller.seekBack10();
                }
                this.menuState.setValue(null);
                break;
            case 4: {
                LunaPlayerController controller = this.controller;
                if (controller != null) {
                    controller.returnToLiveEdge();
                }
                this.menuState.setValue(null);
                break;
            }
            default: {
                // Reached by any mode outside 0 to 4, for example 7, which runs retryNow.
                LunaPlayerController controller = this.controller;
                if (controller != null) {
                    controller.retryNow();
                }
                this.menuState.setValue(null);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
