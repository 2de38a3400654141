/*
 * Click handler with three behaviours chosen by branchIndex. The first constructor always sets
 * branch 2 and stores a PlaybackState with a MediaItemData target. The second takes the branch
 * from the caller, along with SeriesDetails and an EpisodeData target. Branches 0 and 1 start a
 * series details load through SeriesUiKt.launchDetailsLoad, differing only in which of the last
 * two flags is true. Branch 2 either starts movie playback or raises resumeFlag.
 */
package app.ui;

import com.cyratra.tv.data.EpisodeData;
import com.cyratra.tv.data.LunaPreferences;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.data.SeriesDetails;

import app.screen.HomeViewModel;

public final class PlaybackResumeAction implements kotlin.jvm.functions.Function0 {
    public final int branchIndex;
    /**
     * Holds SeriesDetails or LunaPreferences.PlaybackState depending on the constructor, and
     * target likewise holds EpisodeData or MediaItemData; invoke casts both per branch.
     */
    public final Object playbackState;
    public final HomeViewModel viewModel;
    public final MediaItemData mediaItem;
    public final androidx.compose.runtime.MutableState isLoading;
    public final androidx.compose.runtime.MutableState errorState;
    public final Object target;
    public final boolean isResuming;
    public final androidx.compose.runtime.MutableState resumeFlag;
    public final kotlinx.coroutines.CoroutineScope scope;

    public PlaybackResumeAction(LunaPreferences.PlaybackState playbackState, 
                               boolean isResuming, 
                               androidx.compose.runtime.MutableState resumeFlag, 
                               kotlinx.coroutines.CoroutineScope scope, 
                               androidx.compose.runtime.MutableState isLoading, 
                               HomeViewModel viewModel, 
                               MediaItemData mediaItem, 
                               androidx.compose.runtime.MutableState errorState, 
                               MediaItemData target) {
        this.branchIndex = 2;
        this.playbackState = playbackState;
        this.isResuming = isResuming;
        this.resumeFlag = resumeFlag;
        this.scope = scope;
        this.isLoading = isLoading;
        this.viewModel = viewModel;
        this.mediaItem = mediaItem;
        this.errorState = errorState;
        this.target = target;
    }

    /**
     * Only 0 and 1 suit this constructor. Any other value reaches the default arm, which casts the
     * stored SeriesDetails to PlaybackState and throws ClassCastException.
     */
    public PlaybackResumeAction(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState resumeFlag, SeriesDetails playbackState, 
                               HomeViewModel viewModel, MediaItemData mediaItem, EpisodeData target, 
                               boolean isResuming, androidx.compose.runtime.MutableState isLoading, androidx.compose.runtime.MutableState errorState, int branchIndex) {
        this.branchIndex = branchIndex;
        this.scope = scope;
        this.resumeFlag = resumeFlag;
        this.playbackState = playbackState;
        this.viewModel = viewModel;
        this.mediaItem = mediaItem;
        this.target = target;
        this.isResuming = isResuming;
        this.isLoading = isLoading;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        switch (this.branchIndex) {
            case 0:
                SeriesDetails details = (SeriesDetails)this.playbackState;
                EpisodeData episode = (EpisodeData)this.target;
                androidx.compose.runtime.MutableState errorState = this.errorState;
                
                // Same call that EpisodeSelectAction makes, except the second-to-last flag is true
                // here and the last flag is true in branch 1, where EpisodeSelectAction passes
                // both as false.
                SeriesUiKt.launchDetailsLoad(
                    this.scope,
                    this.resumeFlag,
                    details,
                    this.viewModel,
                    this.mediaItem,
                    episode,
                    this.isResuming,
                    this.isLoading,
                    errorState,
                    true,
                    false
                );
                break;
            
            case 1:
                details = (SeriesDetails)this.playbackState;
                episode = (EpisodeData)this.target;
                errorState = this.errorState;
                
                SeriesUiKt.launchDetailsLoad(
                    this.scope,
                    this.resumeFlag,
                    details,
                    this.viewModel,
                    this.mediaItem,
                    episode,
                    this.isResuming,
                    this.isLoading,
                    errorState,
                    false,
                    true
                );
                break;
            
            default:
                LunaPreferences.PlaybackState state = (LunaPreferences.PlaybackState)this.playbackState;
                MediaItemData targetItem = (MediaItemData)this.target;
                
                // Start playback directly when there is nothing to resume, otherwise ask via the resume flag
                if (!state.getHasProgress() && !this.isResuming) {
                    // A true isLoading turns the click into a no-op, so clicks made while that
                    // flag is set start nothing; the holder must contain a Boolean for the cast.
                    if (!((Boolean)this.isLoading.getValue())) {
                        // resumeFlag is passed last, so the launched routine receives the same
                        // holder that the other arm raises.
                        MoviePlaybackCoroutineKt.launchMoviePlayback(
                            this.scope,
                                false,
                                this.viewModel,
                                this.mediaItem,
                                this.isLoading,
                                this.errorState,
                                targetItem,
                                this.resumeFlag
                        );
                    }
                } else {
                    this.resumeFlag.setValue(Boolean.TRUE);
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }   
}
