package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps its files: the app's external files directory (set at start by AppInitTask) and the
 * downloaded resources under it.
 */
public final class StoragePaths {
    public static final String TAG = Strings.decode("", "");
    /** The name of the app's folder of downloaded resources. */
    public static final String rootName = Strings.decode("", "");
    public static String externalFilesPath;
    public static String resourceDir;

    private StoragePaths() {
    }

    /** Resolves the directories from the app's context (once). */
    public static synchronized void init(Context context) {
        if (externalFilesPath == null) {
            File dir = context.getExternalFilesDir("");
            externalFilesPath = (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
        }
        if (resourceDir == null) {
            resourceDir = externalFilesPath + File.separator + rootName;
        }
    }

    /** The directory of one downloaded resource. */
    public static String directoryFor(String resourceId) {
        if (resourceDir == null) {
            Context context = ContextHolder.getAppContext();
            if (context != null) init(context);
        }
        return resourceDir + File.separator + resourceId;
    }
}
