// Stand-in for a.bd.jniutils.FaceLandmarksUtils, the maker's native face-landmark detector (JNI library not available).
package a.bd.jniutils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the maker's native face-landmark detector (a.bd.jniutils.FaceLandmarksUtils; its JNI library is not
 * available). Without it no model can be loaded: init gives -1 (failed), detection gives null.
 */
public final class FaceLandmarksUtils {
    public static final FaceLandmarksUtils a = new FaceLandmarksUtils();

    private FaceLandmarksUtils() {
    }

    /** Loads the model; the native handle, or -1 when it cannot be loaded. */
    public long a(Context context, String certificate, String modelPath, String weightsPath, Config config) {
        return -1L;
    }

    /** Detects faces in the bitmap with the loaded model; needs the native library. */
    public FaceInfo b(long handle, boolean landmarks, Bitmap bitmap) {
        return null;
    }

    public void release(long handle) {
    }
}
