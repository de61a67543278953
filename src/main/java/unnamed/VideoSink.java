/*
 * Video frame sink that queues input frame timestamps, stream offsets and size changes in a
 * FrameRenderQueue. It forwards surface, enablement, frame rate, speed and joining settings to a
 * FrameReleaseController. handleInputFrame appends timestamps to the queue's ring buffer,
 * onInputStreamChanged records changes keyed just past the latest input, and render hands
 * positions to the queue. flush empties the queue but keeps the newest offset and size change.
 * Several FrameSink operations are unsupported and throw.
 */
package unnamed;

import android.view.Surface;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.Executor;

public final class VideoSink implements FrameSink {
    public final FrameReleaseController frameReleaseController;
    public final FrameRenderQueue inputQueue;
    /**
     * Holds each PendingFrame passed to handleInputFrame until flush clears it.
     */
    public final ArrayDeque pendingCallbacks;
    public VideoFormat format;
    public long lastTimestampUs;
    public SinkListener listener;
    public Executor executor;
    public FrameTimingListener frameReleaseHelper;
    public Surface surface;

    public VideoSink(FrameReleaseController frameReleaseController, Clock2 clock) {
        this.frameReleaseController = frameReleaseController;
        frameReleaseController.clock = clock;
        this.inputQueue = new FrameRenderQueue(
                new ListenerHolder2(this),
                frameReleaseController
        );
        this.pendingCallbacks = new ArrayDeque();
        this.format = new VideoFormat(new FormatBuilder());
        // -9223372036854775807L serves throughout as the not-yet-set value: fields are reset to it
        // and compared with it before use.
        this.lastTimestampUs = -9223372036854775807L;
        this.listener = SinkListener.NO_OP;
        this.executor = new AppExecutor(1);
        this.frameReleaseHelper = new DefaultFrameTimingListener();
    }

    @Override
    public final Surface getSurface() {
        Surface s = this.surface;
        // getSurface needs a surface set through setOutputSurfaceInfo and not cleared since.
        Matrices.checkNotNull(s);
        return s;
    }

    @Override
    public final void setOutputSurfaceInfo(Surface surface, SurfaceSize videoSize) {
        this.surface = surface;
        frameReleaseController.setOutputSurface(surface);
    }

    @Override
    public final void onRendererDisabled() {
        frameReleaseController.disable();
    }

    @Override
    public final void onRendererEnabled() {
        frameReleaseController.enable();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final boolean initialize(VideoFormat format) {
        return true;
    }

    @Override
    public final void onInputStreamChanged(VideoFormat format, long directRenderPresentationTimeUs, int directRenderReleaseTimeNs, List frameInfos) {
        // Only streams with no initial frame infos are accepted.
        Matrices.checkArgument(frameInfos.isEmpty());
        long adjustedTimestampUs;
        int formatWidth = format.width;
        VideoFormat prevFormat = this.format;
        int prevWidth = prevFormat.width;
        FrameRenderQueue inputQueue = this.inputQueue;
        int formatHeight = format.height;
        if (formatWidth != prevWidth || formatHeight != prevFormat.height) {
            long lastFormatChangeTimestamp = inputQueue.latestInputTimeUs;
            // A size change takes effect just after the latest queued input: if the latest input
            // is 5000 it is keyed at 5001, and with no input yet it is keyed at 0.
            adjustedTimestampUs = lastFormatChangeTimestamp == -9223372036854775807L ? 0L : lastFormatChangeTimestamp + 1L;
            VideoSize formatChange = new VideoSize(formatWidth, formatHeight);
            inputQueue.formatChanges.add(adjustedTimestampUs, formatChange);
        }
        float prevPixelRatio = this.format.frameRate;
        float newPixelRatio = format.frameRate;
        // The release controller hears only about actual frame rate changes.
        if (newPixelRatio != prevPixelRatio) {
            this.frameReleaseController.setFrameRate(newPixelRatio);
        }

        this.format = format;
        // An offset equal to the last one seen is ignored. A new offset applies at once when no
        // timestamps are queued. Otherwise it is queued at the latest input time plus one, or at
        // -4611686018427387904L when no input time is recorded, so that it applies to later
        // frames.
        if (directRenderPresentationTimeUs != this.lastTimestampUs) {
            if (inputQueue.presentationTimestamps.size == 0) {
                inputQueue.streamChangeHandler.onStreamChanged(directRenderReleaseTimeNs);
                inputQueue.streamOffsetUs = directRenderPresentationTimeUs;
            } else {
                long lastFormatChangeTimestamp = inputQueue.latestInputTimeUs;
                adjustedTimestampUs = lastFormatChangeTimestamp == -9223372036854775807L ? -4611686018427387904L : lastFormatChangeTimestamp + 1L;
                Long timestamp = directRenderPresentationTimeUs;
                inputQueue.streamOffsets.add(adjustedTimestampUs, timestamp);
            }

            this.lastTimestampUs = directRenderPresentationTimeUs;
        }
    }

    @Override
    public final void setTimestampOffset(long offsetUs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void signalEndOfCurrentInputStream() {
        FrameRenderQueue inputQueue = this.inputQueue;
        if (inputQueue.latestInputTimeUs == -9223372036854775807L) {
            // With no input at all, both times become Long.MIN_VALUE, so the end time equals the
            // latest output time and isEnded reports true at once.
            inputQueue.latestInputTimeUs = Long.MIN_VALUE;
            inputQueue.latestOutputTimeUs = Long.MIN_VALUE;
        }

        inputQueue.endOfStreamTimeUs = inputQueue.latestInputTimeUs;
    }

    @Override
    public final void setChangeFrameRateStrategy(int currentState) {
        VideoFrameSampler frameSampler = this.frameReleaseController.frameSampler;
        // Nothing happens when the strategy is unchanged; otherwise the sampler recomputes its
        // frame rate.
        if (frameSampler.frameRateStrategy == currentState) {
            return;
        }
        frameSampler.frameRateStrategy = currentState;
        frameSampler.updateFrameRate(true);
    }

    @Override
    public final void setPlaybackSpeed(float speed) {
        this.frameReleaseController.setPlaybackSpeed(speed);
    }

    @Override
    public final boolean isEnded() {
        FrameRenderQueue inputQueue = this.inputQueue;
        long streamStartPositionUs = inputQueue.endOfStreamTimeUs;
        // The stream counts as ended only after an end time was recorded and output has reached
        // exactly that time. A new input frame resets the end time and so clears this.
        return streamStartPositionUs != -9223372036854775807L && inputQueue.latestOutputTimeUs == streamStartPositionUs;
    }

    @Override
    public final void clearOutputSurfaceInfo() {
        this.surface = null;
        this.frameReleaseController.setOutputSurface(null);
    }

    @Override
    public final void setListener(PlaybackSinkListener pendingSurface) {
        DirectExecutor listener = DirectExecutor.INSTANCE;
        // From here on, the DispatchRunnable posts made by handleInputFrame go to
        // DirectExecutor.INSTANCE instead of the AppExecutor created at construction.
        this.listener = pendingSurface;
        this.executor = listener;
    }

    @Override
    public final boolean handleInputFrame(long presentationTimeUs, PendingFrame pendingSurface) {
        this.pendingCallbacks.add(pendingSurface);
        FrameRenderQueue inputQueue = this.inputQueue;
        LongArrayQueue timestampsUs = inputQueue.presentationTimestamps;
        int localSize = timestampsUs.size;
        long[] localBuffer = (long[]) timestampsUs.elements;
        // Doubles the ring buffer when it is full.
        if (localSize == localBuffer.length) {
            // The shift goes negative once the length reaches 2^30, and that overflow is rejected.
            int newSize = localBuffer.length << 1;
            if (newSize < 0) {
                throw new IllegalStateException();
            }

            long[] newBuffer = new long[newSize];
            int length = localBuffer.length;
            int offset = timestampsUs.head;
            int remaining = length - offset;
            // The elements are unwrapped so the oldest lands at index 0. With length 4 and head 3,
            // element 3 moves to slot 0 and elements 0 to 2 move to slots 1 to 3, and tail becomes
            // size - 1 = 3.
            System.arraycopy(localBuffer, offset, newBuffer, 0, remaining);
            System.arraycopy((long[]) timestampsUs.elements, 0, newBuffer, remaining, offset);
            timestampsUs.head = 0;
            timestampsUs.tail = timestampsUs.size - 1;
            timestampsUs.elements = (Object) newBuffer;
            // The mask newSize - 1 wraps indices correctly only while the length is a power of
            // two.
            timestampsUs.capacityMask = newSize - 1;
        }

        // Advances tail with wraparound: after the growth above, (3 + 1) & 7 places the new
        // timestamp at index 4.
        int tail = timestampsUs.tail = timestampsUs.tail + 1 & timestampsUs.capacityMask;
        ((long[]) timestampsUs.elements)[tail] = presentationTimeUs;
        ++timestampsUs.size;
        inputQueue.latestInputTimeUs = presentationTimeUs;
        // A new frame clears any end-of-stream mark, so isEnded turns false until the stream is
        // ended again.
        inputQueue.endOfStreamTimeUs = -9223372036854775807L;
        Executor executor = this.executor;
        executor.execute(new DispatchRunnable(this, 22));
        return true;
    }

    @Override
    public final void flush(boolean releaseFirstFrameBeforeStartedCalled) {
        // When the flag is set, the release controller's frame counts and timing marks are reset
        // too, and its playbackState is capped at 1.
        if (releaseFirstFrameBeforeStartedCalled) {
            FrameReleaseController frameReleaseController = this.frameReleaseController;
            VideoFrameSampler frameSampler = frameReleaseController.frameSampler;
            frameSampler.frameCount = 0L;
            frameSampler.lastFrameIndex = -1L;
            frameSampler.pendingFrameIndex = -1L;
            frameReleaseController.lastPresentationTimeUs = -9223372036854775807L;
            frameReleaseController.initialPositionUs = -9223372036854775807L;
            frameReleaseController.playbackState = Math.min(frameReleaseController.playbackState, 1);
            frameReleaseController.joiningDeadlineMs = -9223372036854775807L;
        }

        FrameRenderQueue inputQueue = this.inputQueue;
        LongArrayQueue timestampsUs = inputQueue.presentationTimestamps;
        // Empties the ring buffer without freeing the array. The next add lands at index 0 because
        // tail is -1.
        timestampsUs.head = 0;
        timestampsUs.tail = -1;
        timestampsUs.size = 0;
        inputQueue.latestInputTimeUs = -9223372036854775807L;
        inputQueue.latestOutputTimeUs = -9223372036854775807L;
        inputQueue.endOfStreamTimeUs = -9223372036854775807L;
        // Only the latest pending stream offset and format change are kept.
        TimedValueQueue sizeAdjustmentsUs = inputQueue.streamOffsets;
        if (sizeAdjustmentsUs.size() > 0) {
            Matrices.checkState(sizeAdjustmentsUs.size() > 0);

            while (sizeAdjustmentsUs.size() > 1) {
                sizeAdjustmentsUs.pollFirst();
            }

            // The newest queued offset becomes the current offset right away instead of waiting
            // for a frame.
            Object latestOffset = sizeAdjustmentsUs.pollFirst();
            latestOffset.getClass();
            inputQueue.streamOffsetUs = (Long) latestOffset;
        }

        TimedValueQueue formatChangesUs = inputQueue.formatChanges;
        if (formatChangesUs.size() > 0) {
            Matrices.checkState(formatChangesUs.size() > 0);

            while (formatChangesUs.size() > 1) {
                formatChangesUs.pollFirst();
            }

            Object latestFormatChange = formatChangesUs.pollFirst();
            latestFormatChange.getClass();
            // The newest size change is re-added at key 0, so it is due from the first timestamp
            // onward.
            formatChangesUs.add(0L, (VideoSize) latestFormatChange);
        }

        this.pendingCallbacks.clear();
    }

    @Override
    public final void setVideoEffects(List effects) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setJoiningEnabled(boolean joiningEnabled) {
        this.frameReleaseController.setJoiningEnabled(joiningEnabled);
    }

    @Override
    public final void setFrameTimingListener(FrameTimingListener frameReleaseHelper) {
        this.frameReleaseHelper = frameReleaseHelper;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) throws VideoSinkException {
        try {
            if (false) {
                throw (FrameRenderException) null;
            }
            this.inputQueue.render(positionUs, elapsedRealtimeUs);
        } catch (FrameRenderException e) {
            // Render failures are rethrown with the current format attached.
            throw new VideoSinkException(e, this.format);
        }
    }

    @Override
    public final void allowReleaseFirstFrame() {
        FrameReleaseController frameReleaseController = this.frameReleaseController;
        // Moves playbackState only from 0 to 1 and leaves later states alone.
        if (frameReleaseController.playbackState == 0) {
            frameReleaseController.playbackState = 1;
        }
    }

    @Override
    public final void signalEndOfInput() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean isReady(boolean isLastFrame) {
        // The release controller's join check alone decides readiness.
        return this.frameReleaseController.shouldWaitForJoin(isLastFrame);
    }
}
