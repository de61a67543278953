/*
 * Holds one snapshot of player state: timeline, playing and loading periods, tracks, playback
 * flags, parameters and position data. None of its methods change an existing snapshot. Each
 * copyWith method builds a new instance that replaces one field or group and passes every other
 * field through unchanged, so callers swap whole snapshots. The four position fields are volatile
 * so other threads can read them. getEstimatedPositionUs uses positionUs, positionUpdateTimeMs and
 * the playback speed to extrapolate the current position while isPlaying holds.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

public final class PlaybackInfo {
    /**
     * One shared placeholder wrapping a fresh Object; createInitial uses it as both the playing
     * and the loading period ID.
     */
    public static final MediaPeriodId PLACEHOLDER_PERIOD_ID = new MediaPeriodId(new Object());
    public final Timeline timeline;
    public final MediaPeriodId mediaPeriodId;
    /**
     * Kept apart from positionUs; createInitial sets it to Long.MIN_VALUE + 1 and only
     * copyWithNewPosition replaces it.
     */
    public final long requestedPositionUs;
    /**
     * Starts at 0 and is replaced only by copyWithNewPosition.
     */
    public final long discontinuityPositionUs;
    /**
     * Numeric state code: createInitial starts at 1, and isPlaying accepts only 3.
     */
    public final int playbackState;
    /**
     * Null when there is no error; copyWithError can set or clear it.
     */
    public final PlaybackError error;
    public final boolean loading;
    public final TrackGroups trackGroups;
    public final TrackSelectionResult trackSelection;
    public final List metadataList;
    /**
     * Tracked independently of mediaPeriodId and changed only by copyWithLoadingPeriodId.
     */
    public final MediaPeriodId loadingPeriodId;
    public final boolean playWhenReady;
    public final int playWhenReadyReason;
    /**
     * 0 means not suppressed; any other value keeps isPlaying false.
     */
    public final int suppressionReason;
    public final PlaybackParams parameters;
    /**
     * These four fields are volatile, so a read on another thread sees the latest write. No method
     * here writes them after construction. No copyWith changes bufferedPositionUs, and only
     * copyWithNewPosition changes totalBufferedDurationUs.
     */
    public volatile long bufferedPositionUs;
    public volatile long totalBufferedDurationUs;
    /**
     * Position as of positionUpdateTimeMs; while playing it grows stale, and
     * getEstimatedPositionUs extrapolates from it.
     */
    public volatile long positionUs;
    /**
     * SystemClock.elapsedRealtime reading in milliseconds paired with positionUs;
     * copyWithEstimatedPosition and copyWithNewPosition set it to the current time.
     */
    public volatile long positionUpdateTimeMs;
    public final boolean sleepingForOffload;

    /**
     * Assigns every argument directly to its field, with no checks.
     */
    public PlaybackInfo(
            Timeline timeline,
            MediaPeriodId mediaPeriodId,
            long requestedPositionUs,
            long discontinuityPositionUs,
            int playbackState,
            PlaybackError error,
            boolean loading,
            TrackGroups trackGroups,
            TrackSelectionResult trackSelection,
            List metadataList,
            MediaPeriodId loadingPeriodId,
            boolean playWhenReady,
            int playWhenReadyReason,
            int suppressionReason,
            PlaybackParams parameters,
            long bufferedPositionUs,
            long totalBufferedDurationUs,
            long positionUs,
            long positionUpdateTimeMs,
            boolean sleepingForOffload) {
        this.timeline = timeline;
        this.mediaPeriodId = mediaPeriodId;
        this.requestedPositionUs = requestedPositionUs;
        this.discontinuityPositionUs = discontinuityPositionUs;
        this.playbackState = playbackState;
        this.error = error;
        this.loading = loading;
        this.trackGroups = trackGroups;
        this.trackSelection = trackSelection;
        this.metadataList = metadataList;
        this.loadingPeriodId = loadingPeriodId;
        this.playWhenReady = playWhenReady;
        this.playWhenReadyReason = playWhenReadyReason;
        this.suppressionReason = suppressionReason;
        this.parameters = parameters;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
        this.positionUpdateTimeMs = positionUpdateTimeMs;
        this.sleepingForOffload = sleepingForOffload;
    }

    /**
     * Builds the starting snapshot: empty timeline and track groups, the placeholder as both
     * period IDs, state 1, no error, and not loading. playWhenReady is false with reason 1 and
     * suppression 0, parameters are the defaults, and every position and time is 0 except
     * requestedPositionUs, which is Long.MIN_VALUE + 1. Only trackSelection comes from the caller.
     */
    public static PlaybackInfo createInitial(TrackSelectionResult trackSelection) {
        MediaPeriodId placeholder = PlaybackInfo.PLACEHOLDER_PERIOD_ID;
        return new PlaybackInfo(
                Timeline.EMPTY,
                placeholder,
                -9223372036854775807L,
                0,
                1,
                null,
                false,
                TrackGroups.EMPTY,
                trackSelection,
                RegularList.EMPTY,
                placeholder,
                false,
                1,
                0,
                PlaybackParams.DEFAULT,
                0,
                0,
                0,
                0,
                false);
    }

    /**
     * Freezes the extrapolated position into a new snapshot, so later estimates start from this
     * point. Arguments evaluate left to right, so the timestamp is taken just after the estimate.
     * Example: 10 s recorded at update time 1000 ms and playing at speed 1.0; calling at 4000 ms
     * gives position 13 s with update time 4000.
     */
    public final PlaybackInfo copyWithEstimatedPosition() {
        return new PlaybackInfo(
                this.timeline,
                this.mediaPeriodId,
                this.requestedPositionUs,
                this.discontinuityPositionUs,
                this.playbackState,
                this.error,
                this.loading,
                this.trackGroups,
                this.trackSelection,
                this.metadataList,
                this.loadingPeriodId,
                this.playWhenReady,
                this.playWhenReadyReason,
                this.suppressionReason,
                this.parameters,
                this.bufferedPositionUs,
                this.totalBufferedDurationUs,
                getEstimatedPositionUs(),
                SystemClock.elapsedRealtime(),
                this.sleepingForOffload);
    }

    /**
     * Only loading changes; positions and update time carry over.
     */
    public final PlaybackInfo copyWithLoading(boolean loading) {
        return new PlaybackInfo(
                this.timeline,
                this.mediaPeriodId,
                this.requestedPositionUs,
                this.discontinuityPositionUs,
                this.playbackState,
                this.error,
                loading,
                this.trackGroups,
                this.trackSelection,
                this.metadataList,
                this.loadingPeriodId,
                this.playWhenReady,
                this.playWhenReadyReason,
                this.suppressionReason,
                this.parameters,
                this.bufferedPositionUs,
                this.totalBufferedDurationUs,
                this.positionUs,
                this.positionUpdateTimeMs,
                this.sleepingForOffload);
    }

    /**
     * Only loadingPeriodId changes; mediaPeriodId stays as it is.
     */
    public final PlaybackInfo copyWithLoadingPeriodId(MediaPeriodId loadingPeriodId) {
        return new PlaybackInfo(
                this.timeline,
                this.mediaPeriodId,
                this.requestedPositionUs,
                this.discontinuityPositionUs,
                this.playbackState,
                this.error,
                this.loading,
                this.trackGroups,
                this.trackSelection,
                this.metadataList,
                loadingPeriodId,
                this.playWhenReady,
                this.playWhenReadyReason,
                this.suppressionReason,
                this.parameters,
                this.bufferedPositionUs,
                this.totalBufferedDurationUs,
                this.positionUs,
                this.positionUpdateTimeMs,
                this.sleepingForOffload);
    }

    /**
     * Moves to a new playing position. It replaces the period, all three positions, total buffered
     * duration, tracks, selection and metadata, and stamps positionUpdateTimeMs with the current
     * time so estimates start from the new positionUs. bufferedPositionUs, loadingPeriodId and the
     * playback flags are kept.
     */
    public final PlaybackInfo copyWithNewPosition(MediaPeriodId mediaPeriodId, long positionUs, long requestedPositionUs,
            long discontinuityPositionUs, long totalBufferedDurationUs, TrackGroups trackGroups,
            TrackSelectionResult trackSelection, List metadataList) {
        return new PlaybackInfo(
                this.timeline,
                mediaPeriodId,
                requestedPositionUs,
                discontinuityPositionUs,
                this.playbackState,
                this.error,
                this.loading,
                trackGroups,
                trackSelection,
                metadataList,
                this.loadingPeriodId,
                this.playWhenReady,
                this.playWhenReadyReason,
                this.suppressionReason,
                this.parameters,
                this.bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                SystemClock.elapsedRealtime(),
                this.sleepingForOffload);
    }

    /**
     * Parameters arrive as reason, suppression, flag, unlike the field order. positionUs and
     * positionUpdateTimeMs stay unchanged even when this switches isPlaying on or off.
     */
    public final PlaybackInfo copyWithPlayWhenReady(int playWhenReadyReason, int suppressionReason, boolean playWhenReady) {
        return new PlaybackInfo(
                this.timeline,
                this.mediaPeriodId,
                this.requestedPositionUs,
                this.discontinuityPositionUs,
                this.playbackState,
                this.error,
                this.loading,
                this.trackGroups,
                this.trackSelection,
                this.metadataList,
                this.loadingPeriodId,
                playWhenReady,
                playWhenReadyReason,
                suppressionReason,
                this.parameters,
                this.bufferedPositionUs,
                this.totalBufferedDurationUs,
                this.positionUs,
                this.positionUpdateTimeMs,
                this.sleepingForOffload);
    }

    /**
     * Replaces error, null included; every other field passes through.
     */
    public final PlaybackInfo copyWithError(PlaybackError error) {
        return new PlaybackInfo(
                this.timeline,
                this.mediaPeriodId,
                this.requestedPositionUs,
                this.discontinuityPositionUs,
                this.playbackState,
                error,
                this.loading,
                this.trackGroups,
                this.trackSelection,
                this.metadataList,
                this.loadingPeriodId,
                this.playWhenReady,
                this.playWhenReadyReason,
                this.suppressionReason,
                this.parameters,
                this.bufferedPositionUs,
                this.totalBufferedDurationUs,
                this.positionUs,
                this.positionUpdateTimeMs,
                this.sleepingForOffload);
    }

    /**
     * Only playbackState changes; because isPlaying depends on it, extrapolation can start or stop
     * without the update time being refreshed.
     */
    public final PlaybackInfo copyWithPlaybackState(int playbackState) {
        return new PlaybackInfo(
                this.timeline,
                this.mediaPeriodId,
                this.requestedPositionUs,
                this.discontinuityPositionUs,
                playbackState,
                this.error,
                this.loading,
                this.trackGroups,
                this.trackSelection,
                this.metadataList,
                this.loadingPeriodId,
                this.playWhenReady,
                this.playWhenReadyReason,
                this.suppressionReason,
                this.parameters,
                this.bufferedPositionUs,
                this.totalBufferedDurationUs,
                this.positionUs,
                this.positionUpdateTimeMs,
                this.sleepingForOffload);
    }

    /**
     * Only sleepingForOffload changes.
     */
    public final PlaybackInfo copyWithSleepingForOffload(boolean sleepingForOffload) {
        return new PlaybackInfo(
                this.timeline,
                this.mediaPeriodId,
                this.requestedPositionUs,
                this.discontinuityPositionUs,
                this.playbackState,
                this.error,
                this.loading,
                this.trackGroups,
                this.trackSelection,
                this.metadataList,
                this.loadingPeriodId,
                this.playWhenReady,
                this.playWhenReadyReason,
                this.suppressionReason,
                this.parameters,
                this.bufferedPositionUs,
                this.totalBufferedDurationUs,
                this.positionUs,
                this.positionUpdateTimeMs,
                sleepingForOffload);
    }

    /**
     * Only the timeline changes; the period IDs are not checked against the new timeline.
     */
    public final PlaybackInfo copyWithTimeline(Timeline timeline) {
        return new PlaybackInfo(
                timeline,
                this.mediaPeriodId,
                this.requestedPositionUs,
                this.discontinuityPositionUs,
                this.playbackState,
                this.error,
                this.loading,
                this.trackGroups,
                this.trackSelection,
                this.metadataList,
                this.loadingPeriodId,
                this.playWhenReady,
                this.playWhenReadyReason,
                this.suppressionReason,
                this.parameters,
                this.bufferedPositionUs,
                this.totalBufferedDurationUs,
                this.positionUs,
                this.positionUpdateTimeMs,
                this.sleepingForOffload);
    }

    /**
     * When not playing, the stored positionUs is returned unchanged.
     */
    public final long getEstimatedPositionUs() {
        if (!isPlaying()) {
            return this.positionUs;
        }
        long updateTimeMs;
        long currentPositionUs;
        // re-read until both volatile fields belong to the same update
        do {
            updateTimeMs = this.positionUpdateTimeMs;
            currentPositionUs = this.positionUs;
        } while (updateTimeMs != this.positionUpdateTimeMs);
        // Example: positionUs 5,000,000 at speed 1.5 with 2000 ms elapsed gives 5000 + 3000 = 8000
        // ms, returned as 8,000,000 µs. The result depends only on whole milliseconds.
        long positionMs = TimeUtil.usToMs(currentPositionUs);
        PlaybackParams params = this.parameters;
        return TimeUtil.msToUs(positionMs + ((long) (params.speed * ((float) (SystemClock.elapsedRealtime() - updateTimeMs)))));
    }

    public final boolean isPlaying() {
        // All three conditions must hold; for example, state 3 with playWhenReady but
        // suppressionReason 1 counts as not playing, so no extrapolation happens.
        return this.playbackState == 3 && this.playWhenReady && this.suppressionReason == 0;
    }
}
