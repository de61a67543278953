/*
 * Decodes GIFs that arrive as an InputStream by buffering the whole stream and handing it to a
 * ByteBuffer-based decoder. canDecode is the gate. It accepts a stream only when the GIF-disabled
 * option is off and the header parsers identify the data as a GIF. decode drains the stream into
 * memory and wraps the bytes, then delegates to byteBufferDecoder with the same size and options.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class GifStreamDecoder implements DataDecoder {
    public final BytePool arrayPool;
    public final ArrayList parsers;
    public final BufferDecoder byteBufferDecoder;

    public GifStreamDecoder(ArrayList parsers, BufferDecoder byteBufferDecoder, BytePool arrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean canDecode(Object obj, DecodeOptions options) throws IOException {
        InputStream inputStream = (InputStream) obj;
        // The option test runs first and short-circuits, so a disabled option skips sniffing the
        // stream at all.
        return !((Boolean) options.getOptionValue(DownsampleOption.GIF_DISABLED)).booleanValue()
                && CommonUtils2.getImageTypeFromStream(this.parsers, inputStream, this.arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public final DecodedResource decode(Object obj, int width, int height, DecodeOptions options) {
        InputStream inputStream = (InputStream) obj;
        byte[] data;
        // The 16384 bytes are only a starting capacity; the output stream grows as chunks are
        // appended.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        try {
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 only at end of stream, which is the loop's sole exit apart from
                // an IOException.
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.flush();
            data = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            // Level 5 is Log.WARN, so the warning is written only when that level is enabled for
            // the tag.
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            data = null;
        }
        // A read failure yields null, meaning no resource, instead of passing partial data on.
        if (data == null) {
            return null;
        }
        // wrap shares the array without copying, so the decoder reads the buffered bytes directly.
        ByteBuffer wrap = ByteBuffer.wrap(data);
        return this.byteBufferDecoder.decodeBuffer(wrap, width, height, options);
    }
}
