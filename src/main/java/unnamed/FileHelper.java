package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

import java.io.File;

/** File chores: checking a folder, deleting files the app made. */
public final class FileHelper {
    private FileHelper() {
        this.context = null;
    }

    /** The app's context, for a helper that cleans the scan's temporary copies (the face album's). */
    public final Context context;

    public FileHelper(Context context) {
        this.context = context;
    }

    /** Deletes the temporary copies of pictures (FeedbackUtils.copyUriToTempFile) left in the cache folder. */
    public void cleanup() {
        if (context == null) return;
        File[] files = context.getCacheDir().listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isFile() && file.getName().startsWith("copy") && file.getName().endsWith(".tmp")) {
                file.delete();
            }
        }
    }

    /** A folder that exists (or can be made) and can be written. */
    public static boolean isValidDirectory(String path) {
        if (TextUtils.isEmpty(path)) return false;
        File dir = new File(path);
        if (!dir.exists() && !dir.mkdirs()) return false;
        return dir.isDirectory() && dir.canWrite();
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) return false;
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /** Deletes a temporary file. */
    public static void cleanup(String path) {
        deleteFile(path);
    }

    /** Deletes a saved file and tells the media store that it is gone. */
    public static void removeFile(Context context, String path) {
        if (deleteFile(path) && context != null) {
            MediaScannerConnection.scanFile(context, new String[] {path}, null, null);
        }
    }
}
