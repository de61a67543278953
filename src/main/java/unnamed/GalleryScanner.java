package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;

/** Asks the media scanner, once per process, to index the app's save folder so saved photos show in galleries. */
public final class GalleryScanner {
    static boolean started;

    private GalleryScanner() {
    }

    public static synchronized void init(Context context) {
        if (started) {
            return;
        }
        started = true;
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                Strings.decode("", ""));
        File[] files = folder.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getAbsolutePath();
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(), paths, null, null);
    }
}
