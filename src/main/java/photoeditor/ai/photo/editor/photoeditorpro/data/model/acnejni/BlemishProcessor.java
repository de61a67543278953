/*
 * Gives static access to native blemish routines through one shared instance, with each wrapper
 * calling a native method and retrying after a fallback library load. createHandle obtains a long
 * handle from native initialization with a context. processBitmap passes that handle with current,
 * input and output bitmaps and returns the native int result, and releaseHandle hands the same
 * handle back. applyPath forwards a bitmap, two floats, a flag and two Path objects to native
 * code.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.model.acnejni;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Path;

import androidx.fragment.app.FragmentActivity;

import unnamed.Matrices;
import unnamed.Strings;
import unnamed.TransitionUtils;

public class BlemishProcessor {

    public static final BlemishProcessor INSTANCE = new BlemishProcessor();

    static {
        // The load error is swallowed so the class still initializes and INSTANCE exists even when
        // this load fails.
        try {
            System.loadLibrary(Strings.decode("", ""));
        } catch (UnsatisfiedLinkError e) {
            // the wrappers load it through the fallback loader
        }
    }

    private native void getPath(Bitmap bitmap, float f, float f2, boolean z, Path path, Path path2);

    private native long initHandle(Context context);

    private native int process(long handle, Bitmap current, Bitmap input, Bitmap output);

    private native void release(long handle);

    // Each wrapper reloads the library through the fallback loader and retries once on failure
    public static long createHandle(FragmentActivity activity) {
        try {
            return INSTANCE.initHandle(activity);
        } catch (Throwable th) {

            // Uses the activity as the context for the load, where the other wrappers use the
            // application context.
            Matrices.loadLibrary(activity, Strings.decode("", ""));

            // The retry sits outside any catch, so a second failure reaches the caller.
            return INSTANCE.initHandle(activity);
        }
    }

    public static void releaseHandle(long handle) {
        try {
            INSTANCE.release(handle);
        } catch (Throwable th) {

            Matrices.loadLibrary(TransitionUtils.getAppContext(), Strings.decode("", ""));

            INSTANCE.release(handle);
        }
    }

    public static int processBitmap(long handle, Bitmap current, Bitmap input, Bitmap output) {
        try {
            return INSTANCE.process(handle, current, input, output);
        } catch (Throwable th) {

            Matrices.loadLibrary(TransitionUtils.getAppContext(), Strings.decode("", ""));

            return INSTANCE.process(handle, current, input, output);
        }
    }

    public static void applyPath(final Bitmap param0, final float param1, final float param2, final boolean param3, final Path param4, final Path param5) {
        try {
            INSTANCE.getPath(param0, param1, param2, param3, param4, param5);
        } catch (Throwable th) {

            Matrices.loadLibrary(TransitionUtils.getAppContext(), Strings.decode("", ""));

            INSTANCE.getPath(param0, param1, param2, param3, param4, param5);
        }
    }
}
