// Stand-in for a.bd.jniutils.FaceDeformationUtils, the maker's native face/body deformation library (JNI library not available).
package a.bd.jniutils;

import android.content.Context;

/**
 * Stand-in for the maker's native deformation library (its JNI library is not available). Without it no deformation
 * model can be built: init gives 0 (no handle), a deformation query gives null (the callers then draw undeformed).
 */
public final class FaceDeformationUtils {
    public static final FaceDeformationUtils a = new FaceDeformationUtils();

    private FaceDeformationUtils() {
    }

    /** Builds a deformation model from its json description and the detected key points; the handle, or 0. */
    public long a(Context context, String modelJson, float[] keyPoints, int count, int imageWidth, int imageHeight) {
        return 0L;
    }

    /** The deformed mesh of face/person faceIndex for the given strength; needs the native library. */
    public static FaceDeformationOutput b(long handle, float strength, AdjustMode mode, PosMode posMode, int faceIndex) {
        return null;
    }

    public void release(long handle) {
    }
}
