/*
 * Receives player events such as playback state, media item, track, metadata, error and video size
 * changes. Every method has an empty default body, so an implementation overrides only the events
 * it needs.
 */
package unnamed;

public interface PlayerListener {
    default void onAudioAttributesChanged(AudioSettings audioSettings) {
    }

    default void onAvailableCommandsChanged(int commands) {
    }

    default void onCues(CueList cues) {
    }

    default void onDeviceInfoChanged(DeviceDetails deviceDetails) {
    }

    default void onIsPlayingChanged(boolean isPlaying) {
    }

    default void onLoadingChanged(boolean isLoading) {
    }

    default void onMediaItemTransition(MediaEntry mediaEntry, int reason) {
    }

    default void onMediaMetadataChanged(MediaDetails mediaDetails) {
    }

    default void onModeChanged(int mode) {
    }

    default void onPlaybackParametersChanged(PlaybackSettings playbackSettings) {
    }

    default void onPlaybackStateChanged(int state) {
    }

    default void onPlaybackSuppressionReasonChanged(int reason) {
    }

    /**
     * The reason comes before the new flag in this signature, unlike onIsPlayingChanged, which
     * takes only the flag.
     */
    default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
    }

    /**
     * Errors arrive as a PlaybackError object rather than as a thrown exception, so a listener
     * handles them without catching anything.
     */
    default void onPlayerError(PlaybackError error) {
    }

    default void onPlayerStateChanged(boolean z, int i) {
    }

    default void onPlaylistMetadataChanged(MetadataInfo metadata) {
    }

    /**
     * Both the old and the new positions are passed, so a listener can compare where playback was
     * with where it moved.
     */
    default void onPositionDiscontinuity(int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
    }

    default void onRenderedFirstFrame() {
    }

    default void onRepeatModeChanged(int i) {
    }

    default void onShuffleModeEnabledChanged(boolean enabled) {
    }

    default void onTimelineChanged(PlaybackTimeline timeline) {
    }

    default void onTracksChanged(TrackGroupInfo tracks) {
    }

    default void onVideoSizeChanged(int width, int height) {
    }

    default void onMediaMetadataUpdated(MetadataInfo metadata) {
    }
}
