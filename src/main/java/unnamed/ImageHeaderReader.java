/*
 * Declares the contract for reading an image's type and orientation from either a `ByteBuffer` or
 * an `InputStream`. The orientation readers take a Glide `ArrayPool` for temporary buffers, and
 * every method may throw `IOException`.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderReader {
    ImageHeaderParser.ImageType getImageType(ByteBuffer byteBuffer) throws IOException;
    ImageHeaderParser.ImageType getImageType(InputStream inputStream) throws IOException;
    int getOrientation(InputStream inputStream, ArrayPool arrayPool) throws IOException;

    int getOrientation(ByteBuffer byteBuffer, ArrayPool arrayPool) throws IOException;
}
