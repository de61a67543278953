/*
 * Wraps a child media source and exposes a masking timeline in its place until the child reports a
 * real one, so periods can be created before the child is prepared. Until the first timeline
 * arrives, createPeriod keeps the period as pending and starts preparing the child.
 * onChildSourceInfoRefreshed then builds the masking timeline from the child's timeline, resolves
 * the pending period's start position and creates its inner period. Period ids are translated
 * between the DUMMY_ID placeholder and the masking timeline's period uid. resetSourceState clears
 * timelineReady and started.
 */
package unnamed;

import android.util.Pair;

public final class PlaceholderMediaSource extends ForwardingSource {
    public final TimelineWindow window;
    public final TimelinePeriod period;
    public final boolean enablePlaceholder;
    public MaskingTimeline timelineState;
    public PlaceholderPeriod pendingPeriod;
    public boolean timelineReady;
    public boolean started;
    public boolean hasInitialTimeline;

    public PlaceholderMediaSource(BaseMediaSource underlyingMediaSource, boolean enablePlaceholder) {
        super(underlyingMediaSource);
        // Placeholder mode also needs the child to allow media-item changes; without it, onEnabled
        // prepares the child at once.
        this.enablePlaceholder = enablePlaceholder && underlyingMediaSource.supportsMediaItemChanges();
        this.window = new TimelineWindow();
        this.period = new TimelinePeriod();
        // With an initial timeline the masking uids are null, so no id mapping happens; otherwise
        // a timeline built from the media item stands in, with placeholder uids.
        KeyScope initialTimeline = underlyingMediaSource.getInitialTimeline();
        if (initialTimeline != null) {
            this.timelineState = new MaskingTimeline(initialTimeline, null, null);
            this.hasInitialTimeline = true;
        } else {
            MediaTimeline mediaItem = underlyingMediaSource.getMediaItem();
            this.timelineState = new MaskingTimeline(new MediaTimelineAdapter(mediaItem), TimelineWindow.UID_PLACEHOLDER, MaskingTimeline.DUMMY_ID);
        }
    }

    @Override
    public final void onEnabled() {
        // In placeholder mode, preparing the child waits for the first createPeriod call.
        if (!this.enablePlaceholder) {
            this.started = true;
            this.prepareChildSource();
        }
    }

    @Override
    public final PlaceholderPeriod createPeriod(KeyType id, BufferAllocator allocator, long startPositionUs) {
        PlaceholderPeriod mediaPeriod = new PlaceholderPeriod(id, allocator, startPositionUs);
        // A new period has no source yet, and this check fails if one was already assigned.
        ListUtils.checkState(mediaPeriod.mediaSource == null);
        mediaPeriod.mediaSource = this.mediaSource;
        // Once a timeline is known, the inner period is created at once, with DUMMY_ID swapped for
        // the masking timeline's period uid.
        if (this.timelineReady) {
            Object maskedUid = this.timelineState.periodUid;
            Object childUid = id.periodUid;
            if (maskedUid != null && childUid.equals(MaskingTimeline.DUMMY_ID)) {
                childUid = this.timelineState.periodUid;
            }
            mediaPeriod.createPeriod(id.withPeriodUid(childUid));
        } else {
            // Before that, the period waits as pendingPeriod until onChildSourceInfoRefreshed;
            // only the latest pending period is kept.
            this.pendingPeriod = mediaPeriod;
            if (!this.started) {
                this.started = true;
                this.prepareChildSource();
            }
        }
        return mediaPeriod;
    }

    @Override
    public final void releasePeriod(State mediaPeriod) {
        PlaceholderPeriod placeholderPeriod = (PlaceholderPeriod) mediaPeriod;
        // The inner period exists only if it was created, so a period released before any timeline
        // arrives just clears pendingPeriod.
        if (placeholderPeriod.mediaPeriod != null) {
            BaseMediaSource source = placeholderPeriod.mediaSource;
            source.getClass();
            source.releasePeriod(placeholderPeriod.mediaPeriod);
        }
        if (mediaPeriod == this.pendingPeriod) {
            this.pendingPeriod = null;
        }
    }

    @Override
    public final void resetSourceState() {
        this.timelineReady = false;
        this.started = false;
        super.resetSourceState();
    }

    @Override
    public final void setMediaItem(MediaTimeline mediaItem) {
        // Once a timeline is known, the new item is applied over it and the uids are kept; before
        // that, a fresh placeholder timeline is built from the item. In both cases the child gets
        // the item too.
        if (this.hasInitialTimeline) {
            MaskingTimeline old = this.timelineState;
            ReplacedTimeline replacedTimeline = new ReplacedTimeline(this.timelineState.timeline, mediaItem);
            this.timelineState = new MaskingTimeline(replacedTimeline, old.windowUid, old.periodUid);
        } else {
            this.timelineState = new MaskingTimeline(new MediaTimelineAdapter(mediaItem), TimelineWindow.UID_PLACEHOLDER, MaskingTimeline.DUMMY_ID);
        }
        this.mediaSource.setMediaItem(mediaItem);
    }

    @Override
    public final KeyType getMediaPeriodIdForChild(KeyType mediaPeriodId) {
        Object childUid = mediaPeriodId.periodUid;
        Object maskedUid = this.timelineState.periodUid;
        // An id whose uid equals the masking period uid is given DUMMY_ID, and any other uid
        // passes through unchanged.
        if (maskedUid != null && maskedUid.equals(childUid)) {
            childUid = MaskingTimeline.DUMMY_ID;
        }
        return mediaPeriodId.withPeriodUid(childUid);
    }

    @Override
    public final void onChildSourceInfoRefreshed(KeyScope timeline) {
        KeyType pendingId = null;
        // Later refreshes replace the timeline under the same uids and re-clamp the pending
        // period's position; they create no inner period.
        if (this.timelineReady) {
            MaskingTimeline old = this.timelineState;
            this.timelineState = new MaskingTimeline(timeline, old.windowUid, old.periodUid);
            PlaceholderPeriod mediaPeriod = this.pendingPeriod;
            if (mediaPeriod != null) {
                this.updatePlaybackPosition(mediaPeriod.preparePositionUs);
            }
        } else if (timeline.isEmpty()) {
            MaskingTimeline maskingTimeline = this.hasInitialTimeline ? new MaskingTimeline(timeline, this.timelineState.windowUid, this.timelineState.periodUid) : new MaskingTimeline(timeline, TimelineWindow.UID_PLACEHOLDER, MaskingTimeline.DUMMY_ID);
            this.timelineState = maskingTimeline;
        } else {
            // For the first non-empty timeline, the position defaults to the
            // presentationStartTimeMs of window 0.
            TimelineWindow window = this.window;
            timeline.getWindow(0, window);
            long windowStartTimeMs = window.presentationStartTimeMs;
            Object uid = window.uid;
            PlaceholderPeriod pending = this.pendingPeriod;
            long windowPositionUs = windowStartTimeMs;
            // A pending period asks for its start plus its period's offset in the window. If that
            // equals the placeholder window's presentationStartTimeMs, the default is used
            // instead; for example, offset 0 plus start 0 against a placeholder value of 0 keeps
            // the default.
            if (pending != null) {
                MaskingTimeline timelineState = this.timelineState;
                Object pendingUid = pending.id.periodUid;
                TimelinePeriod timelinePeriod = this.period;
                timelineState.getPeriodByUid(pendingUid, timelinePeriod);
                windowPositionUs = timelinePeriod.positionInWindowUs + pending.startPositionUs;
                this.timelineState.getWindow(0, window, 0L);
                if (windowPositionUs == window.presentationStartTimeMs) {
                    windowPositionUs = windowStartTimeMs;
                }
            }
            // Turns the window-0 position into a period uid and a position within that period of
            // the new timeline.
            Pair<Object, Long> periodPositionUs = timeline.getPeriodPositionUs(this.window, this.period, 0, windowPositionUs);
            Object first = periodPositionUs.first;
            long longValue = periodPositionUs.second.longValue();
            // Without an initial timeline, the placeholder uids give way to the real window uid
            // and the resolved period uid, so later DUMMY_ID lookups map onto them.
            this.timelineState = this.hasInitialTimeline ? new MaskingTimeline(timeline, this.timelineState.windowUid, this.timelineState.periodUid) : new MaskingTimeline(timeline, uid, first);
            PlaceholderPeriod refreshedPeriod = this.pendingPeriod;
            // The inner period is created only if the pending id exists in the new timeline, and
            // updatePlaybackPosition also stores the clamped position.
            if (refreshedPeriod != null && this.updatePlaybackPosition(longValue)) {
                KeyType id = refreshedPeriod.id;
                Object childUid = id.periodUid;
                Object maskedUid = this.timelineState.periodUid;
                if (maskedUid != null && childUid.equals(MaskingTimeline.DUMMY_ID)) {
                    childUid = this.timelineState.periodUid;
                }
                pendingId = id.withPeriodUid(childUid);
            }
        }
        // Set after any first timeline, so setMediaItem and later refreshes keep the current uids.
        this.hasInitialTimeline = true;
        this.timelineReady = true;
        this.refreshSourceInfo(this.timelineState);
        // This comes after refreshSourceInfo, so the timeline is published before the inner period
        // exists.
        if (pendingId != null) {
            PlaceholderPeriod mediaPeriod = this.pendingPeriod;
            mediaPeriod.getClass();
            mediaPeriod.createPeriod(pendingId);
        }
    }

    /**
     * Stores startPositionUs on the pending period, clamped into its duration; it returns false
     * without storing if the masking timeline no longer holds the period's uid. pendingPeriod must
     * be non-null.
     */
    public final boolean updatePlaybackPosition(long startPositionUs) {
        PlaceholderPeriod mediaPeriod = this.pendingPeriod;
        int index = this.timelineState.getIndexOfPeriod(mediaPeriod.id.periodUid);
        if (index == -1) {
            return false;
        }
        MaskingTimeline timelineState = this.timelineState;
        TimelinePeriod timelinePeriod = this.period;
        timelineState.getPeriod(index, timelinePeriod, false);
        long durationUs = timelinePeriod.durationUs;
        // A duration of -9223372036854775807 is left unclamped; a duration of 10,000,000 with a
        // start of 12,000,000 gives 9,999,999, and a duration of 0 gives 0.
        if (durationUs != -9223372036854775807L && startPositionUs >= durationUs) {
            startPositionUs = Math.max(0L, durationUs - 1);
        }
        mediaPeriod.preparePositionUs = startPositionUs;
        return true;
    }
}
