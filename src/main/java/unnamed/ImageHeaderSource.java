package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * An image the decoder reads from (a file descriptor, a stream): its type and EXIF orientation as the header parsers
 * find them, and the decoded bitmap.
 */
public interface ImageHeaderSource {
    ImageHeaderParser.ImageType getImageType() throws IOException;

    int getOrientation() throws IOException;

    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    /** Stops buffering more of the source (nothing to do for a descriptor). */
    void reset();
}
