/*
 * Feeds byte buffers or input streams into the platform ImageDecoder. Both kinds become an
 * ImageDecoder.Source passed to the same ImageDecoderHelper call with the requested size and
 * options. Streams are first read fully into a ByteBuffer by ByteBuffers.fromStream.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

// Decodes ByteBuffer (kind 0) or InputStream sources through ImageDecoder.
public final class ImageDecoderAdapter implements ImageSourceDecoder {

    public final int sourceKind;
    public final ImageDecoderHelper resourceDecoder;

    /**
     * Both branches build an identical helper. Any sourceKind other than 0, not just 1, selects
     * the stream path in handles and decode.
     */
    public ImageDecoderAdapter(int sourceKind) {
        this.sourceKind = sourceKind;
        switch (sourceKind) {
            case 1:
                this.resourceDecoder = new ImageDecoderHelper();
                return;
            default:
                this.resourceDecoder = new ImageDecoderHelper();
                return;
        }
    }

    @Override
    public final boolean handles(Object source, LoadOptions options) {
        switch (this.sourceKind) {
            case 0:
                ByteBuffer buffer = (ByteBuffer) source;
                return true;
            default:
                InputStream stream = (InputStream) source;
                return true;
        }
    }

    @Override
    public final DecodedResource decode(Object source, int width, int height, LoadOptions options) throws IOException {
        switch (this.sourceKind) {
            case 0:
                ImageDecoder.Source bufferSource = ImageDecoder.createSource((ByteBuffer) source);
                return this.resourceDecoder.decode(bufferSource, width, height, options);
            default:
                ImageDecoder.Source streamSource = ImageDecoder.createSource(ByteBuffers.fromStream((InputStream) source));
                return this.resourceDecoder.decode(streamSource, width, height, options);
        }
    }
}
