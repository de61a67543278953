/*
 * Static drawing helpers that trim an Android Path to a fraction of its length, close streams
 * without checked exceptions, read the system display density and resize bitmaps. trimPath takes
 * its PathMeasure and scratch paths from thread-local pools, so each thread reuses its own
 * objects.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

public abstract class PathUtils {
    public static final ThreadLocalPool measurePool = new ThreadLocalPool(2);
    public static final ThreadLocalPool pathPool = new ThreadLocalPool(3);
    public static final ThreadLocalPool segmentPool = new ThreadLocalPool(4);
    public static final ThreadLocalPool tempPool = new ThreadLocalPool(5);
    public static final float SQRT2_HALF = ((float)(Math.sqrt((2.0)) / 2.0));

    public static void trimPath(Path path, float start, float end, float offset) {
        PathMeasure measure = (PathMeasure) measurePool.get();
        Path trimmed = (Path) pathPool.get();
        Path extra = (Path) segmentPool.get();
        measure.setPath(path, false);
        float length = measure.getLength();
        // Nothing to trim when the range covers the whole path or the path is too short.
        if ((start != 1.0f || end != 0.0f) && !(length < 1.0f) && !(Math.abs(end - start - 1.0f) < 0.01)) {
            float startLength = start * length;
            float endLength = end * length;
            float min = Math.min(startLength, endLength);
            float max = Math.max(startLength, endLength);
            // From here on, positions are measured in path length, and offset shifts both ends.
            // Example with length 100, start 0.2, end 0.6 and offset 0.5: from is 70 and to is
            // 110. The segment 70 to 100 is taken, and since to exceeds the length, 0 to 10 is
            // appended.
            float offsetLength = offset * length;
            float from = min + offsetLength;
            float to = max + offsetLength;
            // When both ends lie past the end of the path they are wrapped together, so 120 and
            // 150 become 20 and 50.
            if (from >= length && to >= length) {
                from = MathHelpers.floorMod(from, length);
                to = MathHelpers.floorMod(to, length);
            }
            if (from < 0.0f) {
                from = MathHelpers.floorMod(from, length);
            }
            if (to < 0.0f) {
                to = MathHelpers.floorMod(to, length);
            }
            // Equal ends mean a zero-length range, so the path is emptied.
            if (from == to) {
                path.reset();
                return;
            }
            // An inverted range is shifted back by a full length. For example, from -30 wraps to
            // 70, and with to at 10 it becomes -30 again. The code below then takes 0 to 10 plus
            // 70 to 100.
            if (from >= to) {
                from -= length;
            }
            trimmed.reset();
            measure.getSegment(from, to, trimmed, true);
            // Wrap around the end of the path.
            if (to > length) {
                extra.reset();
                measure.getSegment(0.0f, to % length, extra, true);
                trimmed.addPath(extra);
            } else if (from < 0.0f) {
                extra.reset();
                measure.getSegment(from + length, length, extra, true);
                trimmed.addPath(extra);
            }
            path.set(trimmed);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        }
        catch(RuntimeException e) {
            throw e;
        }
        catch(Exception ignored) {
        }
    }

    public static float getDisplayDensity() {
        // Reads from the system resources rather than from any app context.
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int i, int i2) {
        if(bitmap.getWidth() == i && bitmap.getHeight() == i2) {
            return bitmap;
        }

        Bitmap scaledResult = Bitmap.createScaledBitmap(bitmap, i, i2, true);
        // The input is recycled once the scaled copy exists, so callers must use only the returned
        // bitmap. When the sizes already match, the input is returned untouched.
        bitmap.recycle();
        return scaledResult;
    }
}
