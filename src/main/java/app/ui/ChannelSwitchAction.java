/*
 * Moves playback to a neighbouring channel when invoked. It asks the HomeViewModel for the item
 * after or before the one held in the current state. If there is one, it hands that item to
 * PlayerScreensKt.switchChannel together with both states. Which neighbour is chosen depends on
 * the direction field and on the upIsNextChannel preference, read at each call.
 */
package app.ui;

import app.screen.HomeViewModel;
import com.cyratra.tv.data.AstraEnginePrefs;
import com.cyratra.tv.data.MediaItemData;

public final class ChannelSwitchAction implements kotlin.jvm.functions.Function0 {
    /**
     * Direction 0 and any other value are mirror images. With upIsNextChannel true, 0 picks
     * nextItem and 1 picks previousItem; with it false the two swap.
     */
    public final int direction;
    public final HomeViewModel repository;
    public final androidx.compose.runtime.MutableState current;
    public final androidx.compose.runtime.MutableState playerState;

    public ChannelSwitchAction(HomeViewModel repository, androidx.compose.runtime.MutableState current, androidx.compose.runtime.MutableState playerState, int direction) {
        this.direction = direction;
        this.repository = repository;
        this.current = current;
        this.playerState = playerState;
    }

    @Override
    public final Object invoke() {
        switch (direction) {
            case 0:
                {
                    // The preference is read on every invoke, so a change takes effect on the next
                    // call without rebuilding this action.
                    boolean upIsNextChannel = AstraEnginePrefs.INSTANCE.getUpIsNextChannel();
                    MediaItemData mediaItemData = upIsNextChannel ? repository.nextItem((MediaItemData) current.getValue()) : repository.previousItem((MediaItemData) current.getValue());
                    // When the view model returns null, no switch happens, both states keep their
                    // values and Unit is still returned.
                    if (mediaItemData != null) {
                        PlayerScreensKt.switchChannel(current, playerState, mediaItemData);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    boolean upIsNextChannel = AstraEnginePrefs.INSTANCE.getUpIsNextChannel();
                    MediaItemData mediaItemData = upIsNextChannel ? repository.previousItem((MediaItemData) current.getValue()) : repository.nextItem((MediaItemData) current.getValue());
                    if (mediaItemData != null) {
                        PlayerScreensKt.switchChannel(current, playerState, mediaItemData);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
