package app.ui;

import app.screen.BrowseState;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.player.LunaPlaybackRegistry;
import com.cyratra.tv.player.LunaPlayerController;

public final class PlayMediaAction implements l6.a_2 {
    public final boolean handoff;
    public final BrowseState browseState;
    public final MediaItemData mediaItemData;
    public final v0.z0_2 playerState;

    public PlayMediaAction(boolean handoff, BrowseState browseState, MediaItemData mediaItemData, v0.z0_2 playerState) {
        this.handoff = handoff;
        this.browseState = browseState;
        this.mediaItemData = mediaItemData;
        this.playerState = playerState;
    }

    @Override
    public final Object invoke() {
        boolean b = this.handoff;
        MediaItemData item = this.mediaItemData;
        // The handoff runs only when requested and a controller is present. It runs before
        // playLiveChannel, so the controller is registered under the item id by that call. A null
        // controller skips only the handoff.
        if (b) {
            LunaPlayerController controller = (LunaPlayerController) playerState.getValue();
            if (controller != null) {
                LunaPlaybackRegistry.INSTANCE.prepareHandoff(item.getId(), controller);
            }
        }
        browseState.playLiveChannel(item);
        return w5.n_2.a;
    }
}
