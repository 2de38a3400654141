package app.ui;

import com.cyratra.tv.data.EpisodeData;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.data.SeriesDetails;

import app.screen.BrowseState;

public final class EpisodeSelectAction implements l6.a_2 {
    public final v0.z0_2 flagState;

    public final SeriesDetails seriesDetails;

    public final v6.x_2 viewModel;

    public final BrowseState viewModel2;

    public final MediaItemData mediaItem;

    public final EpisodeData episode;

    public final v0.z0_2 resultState;

    public final v0.z0_2 state;

    public final boolean isFirst;

    public final boolean isLast;

    public EpisodeSelectAction(boolean isFirst, boolean isLast, v0.z0_2 state, v6.x_2 coroutineScope, v0.z0_2 flagState, SeriesDetails seriesDetails, BrowseState browseState, MediaItemData mediaItemData, EpisodeData episodeData, v0.z0_2 resultState) {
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
        // The first or last episode only sets state to true. Every other episode loads details,
        // and isLast passed there is then always false. 1536 is 1024 + 512, the two constants used
        // by PlaybackResumeAction.
        if (this.isFirst || this.isLast) {
            this.state.setValue(Boolean.TRUE);
        } else {
            SeriesUiKt.launchDetailsLoad(this.viewModel, this.flagState, this.seriesDetails, this.viewModel2, this.mediaItem, this.episode, this.isLast, this.resultState, this.state, 1536);
        }
        return w5.n_2.a;
    }
}
