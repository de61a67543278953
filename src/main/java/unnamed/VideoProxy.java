package unnamed;

import android.util.Log;

/**
 * The video cache of the app's preview videos, kept on the application. Videos already in the cache directory play
 * from disk; the local caching HTTP server is not started here (isRunning() is false), so other videos play
 * straight from their URL.
 */
public final class VideoProxy {
    /** The proxy's log. */
    public static final class ProxyLog {
        public void error(String message, Throwable error) {
            Log.e("VideoProxy", message, error);
        }
    }

    public static final ProxyLog LOG = new ProxyLog();

    public final ProxyConfig config;
    public int port;
    private boolean running;

    public VideoProxy(ProxyConfig config) {
        this.config = config;
    }

    public boolean isRunning() {
        return running;
    }
}
