/*
 * Loads a native library once when the class is first used and exposes its bitmap alignment,
 * polygon rectangle and index routines through the single INSTANCE. The library name comes from
 * Strings.j, and every method here is implemented natively.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Keep;

import unnamed.Strings;

@Keep
public final class CvaUtils {

    public static final CvaUtils INSTANCE = new CvaUtils();

    /**
     * Set to true only after System.loadLibrary returns normally; it stays false if that call
     * throws an Exception.
     */
    private static boolean loaded;

    private CvaUtils() {
    }

    static {
        try {
            System.loadLibrary(Strings.j("", ""));
            loaded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final native Rect calMaxRectInPolygon(float[] fArr, float f, int i);

    public final native Rect calRectMoveIntoPolygon(float[] fArr, Rect rect);

    public final native void alignBack(Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3, float[] fArr);

    public final native void alignCrop(Bitmap bitmap, Bitmap bitmap2, float[] fArr, float[] fArr2, float[] fArr3);

    public final native int[] bodyIndices(float[] fArr);
}
