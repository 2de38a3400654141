/*
 * Starts a live channel from a click. When handoff is true and the player state holds a
 * controller, that controller is registered with LunaPlaybackRegistry under the item's id. In
 * every case the item is then passed to HomeViewModel.playLiveChannel.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import app.screen.HomeViewModel;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.player.LunaPlaybackRegistry;
import com.cyratra.tv.player.LunaPlayerController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayMediaAction implements Function0 {
    public final boolean handoff;
    public final HomeViewModel browseState;
    public final MediaItemData mediaItemData;
    public final MutableState playerState;

    public PlayMediaAction(boolean handoff, HomeViewModel browseState, MediaItemData mediaItemData, MutableState playerState) {
        this.handoff = handoff;
        this.browseState = browseState;
        this.mediaItemData = mediaItemData;
        this.playerState = playerState;
    }

    @Override
    public final Object invoke() {
        boolean b = this.handoff;
        MediaItemData item = this.mediaItemData;
        if (b) {
            LunaPlayerController controller = (LunaPlayerController) playerState.getValue();
            // A null controller skips the handoff registration, but playLiveChannel is still
            // called below.
            if (controller != null) {
                LunaPlaybackRegistry.INSTANCE.prepareHandoff(item.getId(), controller);
            }
        }
        browseState.playLiveChannel(item);
        return Unit.INSTANCE;
    }
}
