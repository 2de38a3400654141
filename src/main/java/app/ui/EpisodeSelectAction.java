/*
 * Click handler for an episode entry. When the episode is marked first or last it only raises the
 * shared state flag. Otherwise it starts the details load through SeriesUiKt.launchDetailsLoad
 * with every captured value. All fields are set once in the constructor and read on each invoke,
 * so the same instance can be clicked repeatedly.
 */
package app.ui;

import com.cyratra.tv.data.EpisodeData;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.data.SeriesDetails;

import app.screen.HomeViewModel;

public final class EpisodeSelectAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState flagState;

    public final SeriesDetails seriesDetails;

    /**
     * Despite its name this holds the coroutine scope handed to launchDetailsLoad.
     */
    public final kotlinx.coroutines.CoroutineScope viewModel;

    public final HomeViewModel viewModel2;

    public final MediaItemData mediaItem;

    public final EpisodeData episode;

    public final androidx.compose.runtime.MutableState resultState;

    public final androidx.compose.runtime.MutableState state;

    public final boolean isFirst;

    public final boolean isLast;

    public EpisodeSelectAction(boolean isFirst, boolean isLast, androidx.compose.runtime.MutableState state, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState flagState, SeriesDetails seriesDetails, HomeViewModel browseState, MediaItemData mediaItemData, EpisodeData episodeData, androidx.compose.runtime.MutableState resultState) {
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.state = state;
        this.viewModel = coroutineScope;
        this.flagState = flagState;
        this.seriesDetails = seriesDetails;
        this.viewModel2 = browseState;
        this.mediaItem = mediaItemData;
        this.episode = episodeData;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        if (this.isFirst || this.isLast) {
            this.state.setValue(Boolean.TRUE);
        } else {
            // This arm runs only when both isFirst and isLast are false, so the isLast argument
            // passed here is always false. Both trailing flags are false, unlike the
            // PlaybackResumeAction branches, which set one of them.
            SeriesUiKt.launchDetailsLoad(this.viewModel, this.flagState, this.seriesDetails, this.viewModel2, this.mediaItem, this.episode, this.isLast, this.resultState, this.state, false, false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
