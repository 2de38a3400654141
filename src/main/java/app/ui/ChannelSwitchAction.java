package app.ui;

import app.screen.BrowseState;
import com.cyratra.tv.data.AstraEnginePrefs;
import com.cyratra.tv.data.MediaItemData;

public final class ChannelSwitchAction implements l6.a_2 {
    public final int direction;
    public final BrowseState repository;
    public final v0.z0_2 current;
    public final v0.z0_2 playerState;

    public ChannelSwitchAction(BrowseState repository, v0.z0_2 current, v0.z0_2 playerState, int direction) {
        this.direction = direction;
        this.repository = repository;
        this.current = current;
        this.playerState = playerState;
    }

    @Override
    public final Object invoke() {
        // Direction 0 moves to the next item when getUpIsNextChannel is true and to the previous
        // one otherwise. Every other direction does the opposite, so the preference swaps both
        // keys together.
        switch (direction) {
            case 0:
                {
                    boolean upIsNextChannel = AstraEnginePrefs.INSTANCE.getUpIsNextChannel();
                    MediaItemData mediaItemData = upIsNextChannel ? repository.nextItem((MediaItemData) current.getValue()) : repository.previousItem((MediaItemData) current.getValue());
                    // A null neighbour leaves current and playerState untouched.
                    if (mediaItemData != null) {
                        EpisodeScreens.selectChannel(current, playerState, mediaItemData);
                    }
                    return w5.n_2.a;
                }
            default:
                {
                    boolean upIsNextChannel = AstraEnginePrefs.INSTANCE.getUpIsNextChannel();
                    MediaItemData mediaItemData = upIsNextChannel ? repository.previousItem((MediaItemData) current.getValue()) : repository.nextItem((MediaItemData) current.getValue());
                    if (mediaItemData != null) {
                        EpisodeScreens.selectChannel(current, playerState, mediaItemData);
                    }
                    return w5.n_2.a;
                }
        }
    }
}
