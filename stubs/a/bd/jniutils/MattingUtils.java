// Stand-in for a.bd.jniutils.MattingUtils, the maker's native person matting (cut-out mask) library (JNI library not available).
package a.bd.jniutils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the maker's native matting library (its JNI library is not available). Without it no model can be
 * loaded: init gives 0 (no handle, which the callers treat as "no matting"), a run fills no mask and answers -1.
 */
public final class MattingUtils {
    public static final MattingUtils a = new MattingUtils();

    private MattingUtils() {
    }

    /** Loads the matting model from its json description and model file; the native handle, or 0. */
    public long a(Context context, String modelJson, String modelPath) {
        return 0L;
    }

    /** Writes the person mask of source into mask with the loaded model; 0 on success. Needs the native library. */
    public int run(long handle, Bitmap source, Bitmap mask) {
        return -1;
    }

    public void release(long handle) {
    }
}
