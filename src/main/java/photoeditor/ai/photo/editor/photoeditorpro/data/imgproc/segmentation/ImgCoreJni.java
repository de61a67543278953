/*
 * Turns a parameter string into a token through a native method given the application context. The
 * static initializer loads the native library and records success in loaded. encodeParams checks
 * that flag. On any failure, including a throw from the first native call, it loads the library
 * through the fallback loader, retries once, and returns an empty string if that load also fails.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.segmentation;

import android.content.Context;

import unnamed.Matrices;
import unnamed.Strings;
import unnamed.TransitionUtils;

public final class ImgCoreJni {

    public static final ImgCoreJni INSTANCE;
    public static boolean loaded;

    private native String paramsToken(Context context, String str);

    public static String encodeParams(String str) {
        ImgCoreJni imgCoreJni = INSTANCE;
        try {
            if (loaded) {
                return imgCoreJni.paramsToken(TransitionUtils.getAppContext(), str);
            }
            // Sends the not-loaded case into the same catch as a failing native call, so both take
            // one reload path.
            throw new UnsatisfiedLinkError();
        } catch (Throwable e) {
            // Load the library through the fallback loader and try once more
            Context context = TransitionUtils.getAppContext();
            try {
                Matrices.loadLibrary(context, Strings.decode("", ""));
                loaded = true;
            } catch (Throwable e1) {
                loaded = false;
                e1.printStackTrace();
            }
            if (loaded) {
                return imgCoreJni.paramsToken(TransitionUtils.getAppContext(), str);
            }
        }
        return "";
    }

    static {
        try {
            System.loadLibrary(Strings.decode("", ""));
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            loaded = false;
            e.printStackTrace();
        }
        INSTANCE = new ImgCoreJni();
    }
}
