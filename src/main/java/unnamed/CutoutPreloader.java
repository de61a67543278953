package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Cuts the subject out of the editor's photo in the background as soon as the photo is loaded, so that the
 * cutout tools open at once. The mask is kept here; callback (may be null) runs with it on the worker thread.
 */
public final class CutoutPreloader {
    public static int requestCode = -1;
    public static int retryCount = 0;
    public static boolean isRunning = false;
    public static Bitmap source;
    public static Bitmap mask;

    private CutoutPreloader() {
    }

    public static synchronized void start(Context context, Bitmap bitmap, final ValueCallback2 callback) {
        if (isRunning || bitmap == null || bitmap.isRecycled()) {
            return;
        }
        isRunning = true;
        source = bitmap;
        mask = null;
        final Context appContext = context.getApplicationContext();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Bitmap result = null;
                try {
                    Bitmap alpha = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ALPHA_8);
                    requestCode = MattingHelper.runMatting(appContext, bitmap, alpha);
                    if (requestCode == 0) {
                        result = alpha;
                    } else {
                        retryCount++;
                    }
                } catch (Throwable t) {
                    retryCount++;
                    t.printStackTrace();
                }
                synchronized (CutoutPreloader.class) {
                    mask = result;
                    isRunning = false;
                }
                CutoutTasks.finish(this);
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        };
        CutoutTasks.add(task);
        TaskExecutor.background.execute(task);
    }

    /** Told the cut-out mask (null when the cutout failed). */
    public interface ValueCallback2 {
        void onResult(Bitmap mask);
    }
}
