package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Main thread support: handler to the main looper.
 */
public abstract class MainThreadPoster {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Posts the runnable to the main thread after the given delay in milliseconds.
     */
    public static void postDelayed(Runnable runn, long timeMillis) {
        mainHandler.postDelayed(runn, timeMillis);
    }
}
