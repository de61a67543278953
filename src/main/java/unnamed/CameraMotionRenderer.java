/*
 * Renders camera-motion sample streams by reading each sample from the source, decoding three
 * little-endian floats as a rotation, and passing them with a stream-relative timestamp to a
 * listener. The listener is set through handleMessage. render reads ahead of the playback position
 * by 100,000 µs. onPositionReset clears the last read time so reading restarts, and both it and
 * stop call the listener's stop. The renderer always reports ready, and it reports ended once the
 * stream has been read to its end.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CameraMotionRenderer extends BaseRenderer {
    /**
     * Reused for every sample and cleared before each read.
     */
    public final DecoderInputBuffer buffer;
    /**
     * Wraps the sample's backing array so the floats can be read little-endian without copying it.
     */
    public final ParsableByteArray parsableBuffer;
    public ChainedRenderer cameraMotionListener;
    /**
     * Timestamp of the last sample read, in microseconds; onPositionReset sets it to
     * Long.MIN_VALUE so the loop in render reads at once.
     */
    public long lastTimeUs;

    public CameraMotionRenderer() {
        super(6);
        this.buffer = new DecoderInputBuffer(1);
        this.parsableBuffer = new ParsableByteArray();
    }

    @Override
    public final String getName() {
        return "CameraMotionRenderer";
    }

    @Override
    public final void handleMessage(int messageType, Object message) {
        // Message type 8 sets or replaces the listener, and a null message clears it; other
        // message types are ignored.
        if (messageType == 8) {
            this.cameraMotionListener = (ChainedRenderer) message;
        }
    }

    @Override
    public final boolean isEnded() {
        return this.hasReadStreamToEnd();
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void stop() {
        ChainedRenderer listener = this.cameraMotionListener;
        if (listener != null) {
            listener.stop();
        }
    }

    @Override
    public final void onPositionReset(long positionUs, boolean joining) {
        this.lastTimeUs = Long.MIN_VALUE;
        ChainedRenderer listener = this.cameraMotionListener;
        if (listener != null) {
            listener.stop();
        }
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        // Reads until the source ends or the last sample is 100,000 µs past positionUs; at
        // positionUs 2,000,000 the loop stops once a sample at 2,100,000 or later has been read.
        while (!this.hasReadStreamToEnd() && this.lastTimeUs < positionUs + 100000) {
            DecoderInputBuffer buffer = this.buffer;
            buffer.clear();
            ListenerHolder2 formatHolder = this.formatHolder;
            formatHolder.clear();
            // Leaves the loop unless readSource returned -4 and flag 4 is clear; the next render
            // call resumes reading.
            if (this.readSource(formatHolder, buffer, 0) != -4 || buffer.isFlagSet(4)) break;
            this.lastTimeUs = buffer.timeUs;
            // Samples earlier than the stream offset still advance lastTimeUs but are not
            // delivered.
            boolean beforeStreamStart = this.streamOffsetUs > this.lastTimeUs;
            if (this.cameraMotionListener != null && !beforeStreamStart) {
                buffer.flip();
                ByteBuffer byteBuffer = buffer.data;
                String tag = Util.tag;
                float[] rotation = null;
                // A camera motion sample holds a 4-byte header followed by three floats.
                if (byteBuffer.remaining() == 16) {
                    byte[] byteArray = byteBuffer.array();
                    int limit = byteBuffer.limit();
                    ParsableByteArray parsable = this.parsableBuffer;
                    parsable.reset(byteArray, limit);
                    // Skips the 4-byte header; arrayOffset is added because the data may start
                    // partway into its backing array.
                    parsable.setPosition(byteBuffer.arrayOffset() + 4);
                    float[] values = new float[3];
                    for (int i = 0; i < 3; ++i) {
                        values[i] = Float.intBitsToFloat(parsable.readLittleEndianInt());
                    }
                    rotation = values;
                }
                if (rotation == null) {
                    // A sample of any other size is skipped, and the loop reads the next one.
                    continue;
                }
                // The timestamp is made relative to the stream start, so a sample at 5,000,000
                // with an offset of 1,000,000 is reported at 4,000,000.
                this.cameraMotionListener.onCameraMotion(this.lastTimeUs - this.streamOffsetUs, rotation);
            }
        }
    }

    @Override
    public final int supportsFormat(Format format) {
        // Only the camera-motion MIME type gets a first value of 4, and every other format gets 0.
        if ("application/x-camera-motion".equals(format.sampleMimeType)) {
            return BaseRenderer.create(4, 0, 0, 0);
        }
        return BaseRenderer.create(0, 0, 0, 0);
    }
}
