/*
 * Decides, for each decoded video frame, whether and when to release it. evaluateFrame returns a
 * code from 0 to 5 and fills a Stopwatch with earlyUs and releaseTimeNs, based on the playback
 * position, playback speed, joining deadline, first-frame state and whether an output surface is
 * attached. Its frame sampler keeps an active and a pending interval matcher to learn the
 * content's frame cadence, anchors release times to that cadence and snaps them to display vsync.
 * onStarted and onStopped bracket playback; setOutputSurface, setPlaybackSpeed and
 * setContentFrameRate reset parts of the sampler; isReady reads the same state.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Display;
import android.view.Surface;

public final class FrameReleaseController {
    public final VideoRenderer renderer;
    public final VideoFrameSampler frameSampler;
    public final long allowedJoiningTimeMs;
    public Clock2 clock;
    public float playbackSpeed;
    public long firstPositionUs;
    public boolean started;
    public long startTimeUs;
    /**
     * Last presentation time fed to the cadence estimator, so a frame that is evaluated repeatedly
     * is counted only once.
     */
    public long lastPresentationTimeUs;
    /**
     * Wall-clock deadline in ms while joining, and unset otherwise.
     */
    public long joiningDeadlineMs;
    /**
     * Ranges from 0 to 3 and selects how evaluateFrame decides on immediate release;
     * updateFirstFrameState and setOutputSurface change it.
     */
    public int firstFrameState;
    public boolean joiningRenderNext;
    public boolean hasOutputSurface;
    /**
     * Set when a frame was handled with no surface; isReady accepts this as ready while no surface
     * is attached.
     */
    public boolean renderedWithoutSurface;

    public FrameReleaseController(Context context, VideoRenderer renderer, long allowedJoiningTimeMs) {
        this.renderer = renderer;
        this.allowedJoiningTimeMs = allowedJoiningTimeMs;
        this.frameSampler = new VideoFrameSampler(context);
        this.firstFrameState = 0;
        // -9223372036854775807L, which is Long.MIN_VALUE + 1, marks an unset time in every field
        // and check of this class.
        this.firstPositionUs = -9223372036854775807L;
        this.lastPresentationTimeUs = -9223372036854775807L;
        this.joiningDeadlineMs = -9223372036854775807L;
        this.playbackSpeed = 1.0f;
        this.clock = Clock2.SYSTEM;
    }

    public final int evaluateFrame(long presentationTimeUs, long positionUs, long elapsedRealtimeUs, long outputStreamStartPositionUs, boolean isDecodeOnlyFrame, boolean isLastFrame, Stopwatch frameReleaseInfo) {
        // Both outputs start unset, so any return before scheduling leaves releaseTimeNs unset.
        frameReleaseInfo.earlyUs = -9223372036854775807L;
        frameReleaseInfo.releaseTimeNs = -9223372036854775807L;
        // Records the position seen on the first call after start; later checks compare against it
        // to tell whether playback has moved.
        if (this.started && this.firstPositionUs == -9223372036854775807L) {
            this.firstPositionUs = positionUs;
        }
        // Cadence bookkeeping runs once per distinct presentation time, so evaluating the same
        // frame again does not count it twice.
        if (this.lastPresentationTimeUs != presentationTimeUs) {
            VideoFrameSampler sampler = this.frameSampler;
            long pendingAnchorFrame = sampler.pendingAnchorFrame;
            // The release time recorded for the previous frame becomes the anchor now that a new
            // frame has arrived.
            if (pendingAnchorFrame != -1L) {
                sampler.anchorFrame = pendingAnchorFrame;
                sampler.anchorTimeNs = sampler.pendingAnchorTimeNs;
            }
            sampler.frameCounter += 1L;
            long frameTimeNs = presentationTimeUs * 1000L;
            nR estimator = sampler.rateEstimator;
            estimator.activeMatcher.addFrame(frameTimeNs);
            // If the active matcher is synced, any pending attempt is dropped. Otherwise, once a
            // previous timestamp exists, the pending matcher is restarted from that timestamp when
            // it is idle or its latest interval was an outlier, and is then fed this frame.
            if (estimator.activeMatcher.isSynced()) {
                estimator.pendingActive = false;
            } else if (estimator.lastFrameTimeNs != -9223372036854775807L) {
                if (estimator.pendingActive) {
                    IntervalMatcher pending = estimator.pendingMatcher;
                    long frameCount = pending.frameCount;
                    boolean lastWasOutlier;
                    if (frameCount == 0L) {
                        lastWasOutlier = false;
                    } else {
                        // Outlier flags are kept in a ring of 15 entries
                        int index = (int) ((frameCount - 1L) % 15L);
                        // For example, frameCount 16 reads slot (16 - 1) % 15 = 0, the slot of the
                        // most recent entry.
                        lastWasOutlier = pending.outlierFlags[index];
                    }
                    if (lastWasOutlier) {
                        estimator.pendingMatcher.reset();
                        estimator.pendingMatcher.addFrame(estimator.lastFrameTimeNs);
                    }
                } else {
                    estimator.pendingMatcher.reset();
                    estimator.pendingMatcher.addFrame(estimator.lastFrameTimeNs);
                }
                estimator.pendingActive = true;
                estimator.pendingMatcher.addFrame(frameTimeNs);
            }
            if (estimator.pendingActive && estimator.pendingMatcher.isSynced()) {
                // A pending matcher that syncs replaces the active one, and the old active object
                // is kept for reuse as the next pending one.
                IntervalMatcher previous = estimator.activeMatcher;
                estimator.activeMatcher = estimator.pendingMatcher;
                estimator.pendingMatcher = previous;
                estimator.pendingActive = false;
            }
            estimator.lastFrameTimeNs = frameTimeNs;
            // Counts consecutive frames for which the active matcher was not synced.
            estimator.unsyncedFrames = estimator.activeMatcher.isSynced() ? 0 : estimator.unsyncedFrames + 1;
            sampler.refreshContentRate();
            this.lastPresentationTimeUs = presentationTimeUs;
        }
        // Media-time distance divided by speed: presentation 1,100,000 µs, position 1,000,000 µs
        // and speed 2 give 50,000 µs.
        long earlyUs = (long) ((double) (presentationTimeUs - positionUs) / this.playbackSpeed);
        if (this.started) {
            this.clock.getClass();
            // While started, the wall time elapsed since elapsedRealtimeUs was sampled is also
            // subtracted.
            earlyUs -= MediaUtil.msToUs(SystemClock.elapsedRealtime()) - elapsedRealtimeUs;
        }
        frameReleaseInfo.earlyUs = earlyUs;
        // A decode-only frame that is not the last frame returns 3 without further checks.
        if (!isDecodeOnlyFrame || isLastFrame) {
            if (!this.hasOutputSurface) {
                // Recorded for isReady. With no surface, a frame the renderer does not defer
                // returns 3 when started and under 30 ms early, and 5 otherwise.
                this.renderedWithoutSurface = true;
                if (!this.renderer.shouldDeferFrame(earlyUs, positionUs, isLastFrame, true)) {
                    if (this.started && frameReleaseInfo.earlyUs < 30000L) {
                        return 3;
                    }
                    return 5;
                }
            } else {
                boolean releaseImmediately;
                // While joining without renderNext, immediate release is ruled out. Otherwise
                // firstFrameState decides: 0 releases when started, 1 always releases, 2 releases
                // once the position reaches the output stream start, and 3 releases only when
                // started, the position has moved from firstPositionUs, the frame is over 30 ms
                // late and more than 100 ms have passed since onStarted.
                if (this.joiningDeadlineMs == -9223372036854775807L || this.joiningRenderNext) {
                    int state = this.firstFrameState;
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                if (state != 3) {
                                    throw new IllegalStateException();
                                }
                                this.clock.getClass();
                                long sinceStartUs = MediaUtil.msToUs(SystemClock.elapsedRealtime()) - this.startTimeUs;
                                releaseImmediately = this.started && this.firstPositionUs != -9223372036854775807L && this.firstPositionUs != positionUs && earlyUs < -30000L && sinceStartUs > 100000L;
                            } else {
                                releaseImmediately = positionUs >= outputStreamStartPositionUs;
                            }
                        } else {
                            releaseImmediately = true;
                        }
                    } else {
                        releaseImmediately = this.started;
                    }
                } else {
                    releaseImmediately = false;
                }
                if (releaseImmediately) {
                    return 0;
                }
                // Returns 5 when not started, or when the position has not changed since start.
                if (!this.started || positionUs == this.firstPositionUs) {
                    return 5;
                }
                this.clock.getClass();
                long nanoTime = System.nanoTime();
                VideoFrameSampler sampler = this.frameSampler;
                // Naive release time: now plus earlyUs converted to ns.
                long releaseTimeNs = frameReleaseInfo.earlyUs * 1000L + nanoTime;
                // With an anchor and a synced cadence, the candidate is anchorTimeNs plus the
                // frames since the anchor times the average frame duration, divided by speed. For
                // example, 3 frames at 33,333,333 ns and speed 1 add 99,999,999 ns. A candidate
                // within 20 ms of the naive time is used; otherwise the counters and anchors reset
                // so that a new anchor forms.
                if (sampler.anchorFrame != -1L && sampler.rateEstimator.activeMatcher.isSynced()) {
                    nR estimator = sampler.rateEstimator;
                    long frameDurationNs;
                    if (estimator.activeMatcher.isSynced()) {
                        IntervalMatcher matcher = estimator.activeMatcher;
                        long matchedFrames = matcher.matchedFrames;
                        // Average matched frame duration, or 0 before any frame has been matched.
                        frameDurationNs = matchedFrames == 0L ? 0L : matcher.matchedDurationNs / matchedFrames;
                    } else {
                        frameDurationNs = -9223372036854775807L;
                    }
                    long candidateNs = sampler.anchorTimeNs + (long) ((sampler.frameCounter - sampler.anchorFrame) * frameDurationNs / sampler.speed);
                    if (Math.abs(releaseTimeNs - candidateNs) <= 20000000L) {
                        releaseTimeNs = candidateNs;
                    } else {
                        sampler.frameCounter = 0L;
                        sampler.anchorFrame = -1L;
                        sampler.pendingAnchorFrame = -1L;
                    }
                }
                // This frame's release time becomes the pending anchor, promoted when the next new
                // frame arrives.
                sampler.pendingAnchorFrame = sampler.frameCounter;
                sampler.pendingAnchorTimeNs = releaseTimeNs;
                VsyncTracker vsyncTracker = sampler.vsyncTracker;
                if (vsyncTracker != null && sampler.vsyncPeriodNs != -9223372036854775807L) {
                    long vsyncTimeNs = vsyncTracker.lastVsyncNs;
                    if (vsyncTimeNs != -9223372036854775807L) {
                        long period = sampler.vsyncPeriodNs;
                        // after and before end up as the vsync grid points around the release
                        // time. For example, with vsync at 0, period 16,666,666 ns and release
                        // 40,000,000, after starts at 33,333,332, so before becomes 33,333,332 and
                        // after becomes 49,999,998. before is 6,666,668 ns away against 9,999,998,
                        // so it is picked; an exact tie also picks before.
                        long after = (releaseTimeNs - vsyncTimeNs) / period * period + vsyncTimeNs;
                        long before;
                        if (releaseTimeNs <= after) {
                            before = after - period;
                        } else {
                            before = after;
                            after = period + after;
                        }
                        // Snap to the nearer vsync, then subtract the configured lead time
                        releaseTimeNs = (after - releaseTimeNs >= releaseTimeNs - before ? before : after) - sampler.vsyncLeadNs;
                    }
                }
                frameReleaseInfo.releaseTimeNs = releaseTimeNs;
                // earlyUs is recomputed from the adjusted release time, so the checks below see
                // the snapped value.
                long adjustedEarlyUs = frameReleaseInfo.earlyUs = (releaseTimeNs - nanoTime) / 1000L;
                // Joining means a deadline is set and renderNext was not requested.
                boolean joining = this.joiningDeadlineMs != -9223372036854775807L && !this.joiningRenderNext;
                if (!this.renderer.shouldDeferFrame(adjustedEarlyUs, positionUs, isLastFrame, joining)) {
                    long finalEarlyUs = frameReleaseInfo.earlyUs;
                    // When not deferred, a frame over 30 ms late that is not the last frame
                    // returns 3 when joining and 2 otherwise; over 50 ms early returns 5; anything
                    // else returns 1.
                    if (finalEarlyUs < -30000L && !isLastFrame) {
                        if (joining) {
                            return 3;
                        }
                        return 2;
                    }
                    if (finalEarlyUs > 50000L) {
                        return 5;
                    }
                    return 1;
                }
            }
            // Reached whenever the renderer defers the frame, with or without a surface.
            return 4;
        }
        return 3;
    }

    public final boolean isReady(boolean rendererReady) {
        // Ready, with the deadline cleared, when the renderer is ready and either firstFrameState
        // is 3 or a frame went through while no surface was attached. Otherwise it is ready only
        // until the joining deadline passes, and the deadline is cleared once it has passed.
        if (!rendererReady || (this.firstFrameState != 3 && !(!this.hasOutputSurface && this.renderedWithoutSurface))) {
            if (this.joiningDeadlineMs == -9223372036854775807L) {
                return false;
            }
            this.clock.getClass();
            if (SystemClock.elapsedRealtime() < this.joiningDeadlineMs) {
                return true;
            }
            this.joiningDeadlineMs = -9223372036854775807L;
            return false;
        }
        this.joiningDeadlineMs = -9223372036854775807L;
        return true;
    }

    public final void join(boolean renderNextFrameImmediately) {
        this.joiningRenderNext = renderNextFrameImmediately;
        long deadlineMs;
        // A non-positive allowance leaves no deadline, so isReady gets no waiting window from this
        // join.
        if (this.allowedJoiningTimeMs > 0L) {
            this.clock.getClass();
            deadlineMs = SystemClock.elapsedRealtime() + this.allowedJoiningTimeMs;
        } else {
            deadlineMs = -9223372036854775807L;
        }
        this.joiningDeadlineMs = deadlineMs;
    }

    public final void onStarted() {
        this.started = true;
        this.clock.getClass();
        this.startTimeUs = MediaUtil.msToUs(SystemClock.elapsedRealtime());
        VideoFrameSampler sampler = this.frameSampler;
        sampler.running = true;
        sampler.frameCounter = 0L;
        sampler.anchorFrame = -1L;
        sampler.pendingAnchorFrame = -1L;
        DisplayWatcher displayWatcher = sampler.displayWatcher;
        if (displayWatcher != null) {
            VsyncTracker vsyncTracker = sampler.vsyncTracker;
            vsyncTracker.getClass();
            // Message 2 goes to the vsync tracker here and message 3 goes in onStopped. The
            // display listener is registered on a newly created handler, and the timing of display
            // 0, the default display, is read at once.
            vsyncTracker.handler.sendEmptyMessage(2);
            Handler handler = MediaUtil.createHandler(null);
            DisplayManager displayManager = displayWatcher.displayManager;
            displayManager.registerDisplayListener(displayWatcher, handler);
            Display display = displayManager.getDisplay(0);
            VideoFrameSampler.readDisplayTiming((VideoFrameSampler) displayWatcher.owner, display);
        }
        sampler.refreshPlaybackRate(false);
    }

    public final void onStopped() {
        this.started = false;
        this.joiningDeadlineMs = -9223372036854775807L;
        VideoFrameSampler sampler = this.frameSampler;
        sampler.running = false;
        DisplayWatcher displayWatcher = sampler.displayWatcher;
        if (displayWatcher != null) {
            // Reverses the listener registration made in onStarted, and the sampler's surface rate
            // is cleared after it.
            displayWatcher.displayManager.unregisterDisplayListener(displayWatcher);
            VsyncTracker vsyncTracker = sampler.vsyncTracker;
            vsyncTracker.getClass();
            vsyncTracker.handler.sendEmptyMessage(3);
        }
        sampler.clearSurfaceRate();
    }

    public final void updateFirstFrameState(int mode) {
        // Mode 0 sets the state to 1 and mode 1 sets it to 0. Mode 2 lowers it to at most 2, so 3
        // becomes 2 and 1 stays 1. Any other mode throws.
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    throw new IllegalStateException();
                }
                this.firstFrameState = Math.min(this.firstFrameState, 2);
                return;
            }
            this.firstFrameState = 0;
            return;
        }
        this.firstFrameState = 1;
    }

    public final void setContentFrameRate(float frameRate) {
        VideoFrameSampler sampler = this.frameSampler;
        sampler.contentFrameRate = frameRate;
        nR estimator = sampler.rateEstimator;
        // Both matchers and the outlier bookkeeping restart, so the cadence is learned again from
        // the next frame.
        estimator.activeMatcher.reset();
        estimator.pendingMatcher.reset();
        estimator.pendingActive = false;
        estimator.lastFrameTimeNs = -9223372036854775807L;
        estimator.unsyncedFrames = 0;
        sampler.refreshContentRate();
    }

    public final void setOutputSurface(Surface surface) {
        // Any call clears renderedWithoutSurface, but the sampler is reset and refreshed only when
        // the surface object actually differs.
        this.hasOutputSurface = surface != null;
        this.renderedWithoutSurface = false;
        VideoFrameSampler sampler = this.frameSampler;
        if (sampler.surface != surface) {
            sampler.clearSurfaceRate();
            sampler.surface = surface;
            sampler.refreshPlaybackRate(true);
        }
        // Caps the state at 1: for example, 3 becomes 1 and 0 stays 0.
        this.firstFrameState = Math.min(this.firstFrameState, 1);
    }

    public final void setPlaybackSpeed(float speed) {
        Matrices.checkArgument(speed > 0.0f);
        // Speed must be positive; an unchanged speed returns before the anchors are reset, so the
        // current cadence lock is kept.
        if (speed == this.playbackSpeed) {
            return;
        }
        this.playbackSpeed = speed;
        VideoFrameSampler sampler = this.frameSampler;
        sampler.speed = speed;
        // The anchors are dropped because candidate release times are divided by the speed.
        sampler.frameCounter = 0L;
        sampler.anchorFrame = -1L;
        sampler.pendingAnchorFrame = -1L;
        sampler.refreshPlaybackRate(false);
    }
}
