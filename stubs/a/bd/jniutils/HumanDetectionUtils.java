// Stand-in for a.bd.jniutils.HumanDetectionUtils, the maker's native person detector (JNI library not available).
package a.bd.jniutils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the maker's native person detector (its JNI library is not available). Without it no model can be
 * loaded: init gives 0 (no handle), detection gives null (nothing found).
 */
public final class HumanDetectionUtils {
    public static final HumanDetectionUtils a = new HumanDetectionUtils();

    private HumanDetectionUtils() {
    }

    /** Loads the model from its json description; the native handle, or 0 when it cannot be loaded. */
    public long a(Context context, String modelJson, String modelPath) {
        return 0L;
    }

    /** Person boxes found in the bitmap with the loaded model; needs the native library. */
    public float[] run(long handle, Bitmap bitmap) {
        return null;
    }

    public void release(long handle) {
    }
}
