/*
 * Listens to a media3 Player and turns one event into Compose state: when the first video frame is
 * rendered, it sets the shared MutableState to true. Every other callback calls the
 * Player.Listener default, which in media3 has an empty body, so those events have no effect here.
 * This class only ever sets the state to true. If the state should go back to false for a new
 * item, the code that owns the state has to set it.
 */
package app.ui;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import java.util.List;

public final class PlayerEventForwarder implements Player.Listener {
    /**
     * Shared with whatever reads it; this class writes TRUE to it and nothing else.
     */
    public final androidx.compose.runtime.MutableState firstFrameRendered;

    public PlayerEventForwarder(androidx.compose.runtime.MutableState mutableState) {
        this.firstFrameRendered = mutableState;
    }

    /**
     * Each of these overrides delegates to the interface default, so they add no behavior beyond
     * onRenderedFirstFrame.
     */
    @Override // androidx.media3.common.Player.Listener
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onAudioSessionIdChanged(int i) {
        Player.Listener.super.onAudioSessionIdChanged(i);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onAvailableCommandsChanged(Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    /**
     * Subtitle cues arrive here and through the List overload below. Neither is acted on, so this
     * listener produces no text.
     */
    @Override // androidx.media3.common.Player.Listener
    public final void onCues(CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onCues(List list) {
        Player.Listener.super.onCues(list);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onDeviceVolumeChanged(int i, boolean z) {
        Player.Listener.super.onDeviceVolumeChanged(i, z);
    }

    /**
     * onEvents bundles changes already delivered through the individual callbacks. Since its
     * default body is empty, the first-frame signal comes only from onRenderedFirstFrame.
     */
    @Override // androidx.media3.common.Player.Listener
    public final void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onIsLoadingChanged(boolean z) {
        Player.Listener.super.onIsLoadingChanged(z);
    }

    /**
     * Play and pause are not tracked, so once a frame has shown the flag stays true while paused.
     */
    @Override // androidx.media3.common.Player.Listener
    public final void onIsPlayingChanged(boolean z) {
        Player.Listener.super.onIsPlayingChanged(z);
    }

    /**
     * Both this and onIsLoadingChanged above end in empty default bodies.
     */
    @Override // androidx.media3.common.Player.Listener
    public final void onLoadingChanged(boolean z) {
        Player.Listener.super.onLoadingChanged(z);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onMaxSeekToPreviousPositionChanged(long j) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(j);
    }

    /**
     * Moving to another media item does not reset the flag, so an earlier true carries over until
     * the owner resets it.
     */
    @Override // androidx.media3.common.Player.Listener
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
        Player.Listener.super.onMediaItemTransition(mediaItem, i);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlayWhenReadyChanged(boolean z, int i) {
        Player.Listener.super.onPlayWhenReadyChanged(z, i);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    /**
     * State changes such as buffering or ended leave the flag untouched.
     */
    @Override // androidx.media3.common.Player.Listener
    public final void onPlaybackStateChanged(int i) {
        Player.Listener.super.onPlaybackStateChanged(i);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlaybackSuppressionReasonChanged(int i) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(i);
    }

    /**
     * Errors do not clear the flag and are not reported from here.
     */
    @Override // androidx.media3.common.Player.Listener
    public final void onPlayerError(PlaybackException playbackException) {
        Player.Listener.super.onPlayerError(playbackException);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlayerErrorChanged(PlaybackException playbackException) {
        Player.Listener.super.onPlayerErrorChanged(playbackException);
    }

    /**
     * This combined playWhenReady and state callback, like the separate ones above, ends in an
     * empty default.
     */
    @Override // androidx.media3.common.Player.Listener
    public final void onPlayerStateChanged(boolean z, int i) {
        Player.Listener.super.onPlayerStateChanged(z, i);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPositionDiscontinuity(int i) {
        Player.Listener.super.onPositionDiscontinuity(i);
    }

    /**
     * Seeks and automatic transitions are reported here and through the one-argument overload
     * above; a seek does not reset the flag.
     */
    @Override // androidx.media3.common.Player.Listener
    public final void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        Player.Listener.super.onPositionDiscontinuity(positionInfo, positionInfo2, i);
    }

    /**
     * media3 calls this on the player's application thread when a frame is first rendered after
     * the surface is set or the rendered stream changes. Repeated calls just write TRUE again.
     */
    @Override // androidx.media3.common.Player.Listener
    public final void onRenderedFirstFrame() {
        this.firstFrameRendered.setValue(Boolean.TRUE);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onRepeatModeChanged(int i) {
        Player.Listener.super.onRepeatModeChanged(i);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onSeekBackIncrementChanged(long j) {
        Player.Listener.super.onSeekBackIncrementChanged(j);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onSeekForwardIncrementChanged(long j) {
        Player.Listener.super.onSeekForwardIncrementChanged(j);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onShuffleModeEnabledChanged(boolean z) {
        Player.Listener.super.onShuffleModeEnabledChanged(z);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onSkipSilenceEnabledChanged(boolean z) {
        Player.Listener.super.onSkipSilenceEnabledChanged(z);
    }

    /**
     * A surface resize does not reset the flag; only onRenderedFirstFrame writes to it.
     */
    @Override // androidx.media3.common.Player.Listener
    public final void onSurfaceSizeChanged(int i, int i2) {
        Player.Listener.super.onSurfaceSizeChanged(i, i2);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onTimelineChanged(Timeline timeline, int i) {
        Player.Listener.super.onTimelineChanged(timeline, i);
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(trackSelectionParameters);
    }

    /**
     * Track changes are ignored. Audio-only content never sets the flag, because no video frame is
     * rendered.
     */
    @Override // androidx.media3.common.Player.Listener
    public final void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    /**
     * Video size changes are not tracked and do not affect the flag.
     */
    @Override // androidx.media3.common.Player.Listener
    public final void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    /**
     * Volume changes, like the rest of these delegates, leave the shared state unchanged.
     */
    @Override // androidx.media3.common.Player.Listener
    public final void onVolumeChanged(float f) {
        Player.Listener.super.onVolumeChanged(f);
    }
}
