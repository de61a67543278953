/*
 * Declares what a media codec adapter must offer: dequeuing and queueing input and output buffers
 * by index, reading the output format, routing output to a surface, and passing parameters and
 * callbacks. It also covers the start, flush and release steps.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

public interface CodecWrapper {
    /**
     * Adapters opt in by overriding this. The default reports that no type is handled.
     */
    default boolean canHandle(TypedHolder typeHolder) {
        return false;
    }

    int dequeueInputBufferIndex();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    ByteBuffer getInputBuffer(int index);

    MediaFormat getOutputFormat();

    ByteBuffer getOutputBuffer(int index);

    void flush();

    void queueInputBuffer(int index, int offset, int size, long presentationTimeUs);

    void queueSecureInputBuffer(int index, CryptoData cryptoInfo, long presentationTimeUs, int flags);

    void release();

    void releaseOutputBuffer(int index);

    void setCallback(CodecCallback callback, Handler handler);

    void setOutputSurface(Surface surface);

    void setParameters(Bundle bundle);

    void setPositionUs(int positionUs, long trackDurationUs);

    void setVideoScalingMode(int scalingMode);

    void start();
}
