// Stand-in for a.bd.jniutils.FaceAttributeUtils, the maker's native face-attribute classifier (JNI library not available).
package a.bd.jniutils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the maker's native face-attribute classifier (a.bd.jniutils.FaceAttributeUtils; its JNI library is not
 * available). Without it no model can be loaded: init gives -1 (failed) and a run gives -1 and leaves the attributes
 * unset.
 */
public final class FaceAttributeUtils {
    public static final FaceAttributeUtils a = new FaceAttributeUtils();

    private FaceAttributeUtils() {
    }

    /** Loads the model from its config and file; the native handle, or -1 when it cannot be loaded. */
    public long a(Context context, String modelConfig, String modelPath) {
        return -1L;
    }

    /** Classifies the face at the given landmarks into {@code attributes}; 0 on success, -1 without the library. */
    public int run(long handle, Bitmap bitmap, float[] facePoints, int[] attributes) {
        return -1;
    }
}
