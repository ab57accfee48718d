/*
 * Declares player event callbacks, each with an empty default body, so an implementation overrides
 * only the events it handles and silently ignores the rest. The callbacks cover playback state,
 * play-when-ready, position discontinuities, volume and device changes, tracks, cues, metadata,
 * timeline, errors, video size and rendered frames.
 */
package unnamed;

import com.soltetor.model.MediaSource;

public interface PlayerEventListener {
    /**
     * Receives two int values; the default does nothing, like every other callback here.
     */
    default void onDeviceVolumeChanged(int i, int i2) {
    }

    default void onDeviceInfoChanged(PlaybackParameters deviceInfo) {
    }

    default void onIsLoadingChanged(boolean z) {
    }

    default void onMetadata(int i, MediaSource metadata) {
    }

    default void onVolumeChanged(EventData volumeChanged) {
    }

    default void onMaxSeekToPreviousPositionChanged(long j) {
    }

    default void onPlaybackSuppressed(boolean z) {
    }

    default void onPlaylistMetadataChanged(EmptyValue2 playlistMetadata) {
    }

    default void onAvailableCommandsChanged(RequestValue availableCommands) {
    }

    default void onPlaybackParametersChanged(PlaybackParams playbackParameters) {
    }

    default void onCuesChanged(Cues cues) {
    }

    default void onPlaybackSpeedChanged(float speed) {
    }

    default void onTracksChanged(Player2 player, KeyHolder receiver2) {
    }

    default void onPlayWhenReadyChanged(int i, boolean z) {
    }

    default void onSeekForwardIncrementChanged(long j) {
    }

    /**
     * Receives an int code together with two PositionState values.
     */
    default void onPositionDiscontinuity(int i, PositionState v1, PositionState v2) {
    }

    default void onSurfaceSizeChanged(VideoSize surfaceSizeChanged) {
    }

    default void onPlaybackStateChanged(int i) {
    }

    default void onSkipSilenceEnabledChanged(boolean z) {
    }

    default void onAudioSessionIdChanged(int i) {
    }

    default void onMediaMetadataChanged(Event mediaMetadataChanged) {
    }

    default void onSeekBackIncrementChanged(long j) {
    }

    default void onRenderedFirstFrame() {
    }

    default void onTimelineChanged(RequestHandle timeline, int i) {
    }

    default void onVideoSizeChanged(VideoSize videoSize) {
    }

    /**
     * onPlayerErrorChanged and onPlayerError both take a Constants value. Overriding one does not
     * forward calls to the other, because each default is empty.
     */
    default void onPlayerErrorChanged(Constants constants) {
    }

    /**
     * Separate from onIsLoadingChanged above; an implementation that needs both boolean loading
     * notifications must override both.
     */
    default void onLoadingChanged(boolean z) {
    }

    default void onTrackSelectionParametersChanged(TrackSelectionParams trackSelectionParametersChanged) {
    }

    default void onShuffleModeEnabledChanged(int i, boolean z) {
    }

    default void onPlayerError(Constants error) {
    }

    default void onRepeatModeChanged(int i) {
    }

    default void onIsPlayingChanged(boolean z) {
    }

    default void onMediaItemTransition(DefaultValues mediaItemTransition) {
    }

    default void onAudioAttributesChanged(Defaults audioAttributesChanged) {
    }

    /**
     * Receives an int with a boolean, and is distinct from onVolumeChanged, which receives an
     * EventData.
     */
    default void onVolumeOrMuteChanged(int i, boolean z) {
    }

    default void onPlaybackSuppressionReasonChanged(int i) {
    }

    default void onVideoFrameProcessed(int i) {
    }
}
