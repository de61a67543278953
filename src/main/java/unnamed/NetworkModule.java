package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the app's remote files (resource configs, packs, AI results) into local files over HTTP. The file is
 * written beside its target first and moved into place only when complete, so a broken download never leaves a
 * half file at the target path.
 */
public final class NetworkModule {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .build();
    // the config downloads run one after another
    private static final ExecutorService queue = Executors.newSingleThreadExecutor();
    // the pack / file downloads run side by side
    private static final ExecutorService pool = Executors.newCachedThreadPool();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private NetworkModule() {
    }

    /** Queues the download of url into path; the callback hears the saved path (null on failure). */
    public static void enqueue(String url, String path, Downloader callback) {
        queue.execute(() -> deliver(callback, download(url, path) ? path : null));
    }

    /** Starts the download of url into path at once; the callback hears the saved path (null on failure). */
    public static void download(String url, String path, Downloader callback) {
        pool.execute(() -> deliver(callback, download(url, path) ? path : null));
    }

    /** Downloads url into path on the calling (background) thread; true when the file was saved. */
    public static boolean download(String url, String path) {
        if (url == null || url.isEmpty() || path == null || path.isEmpty()) {
            return false;
        }
        File target = new File(path);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        File partial = new File(path + ".part");
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            return false;
        }
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            try (InputStream in = body.byteStream(); OutputStream out = Files.newOutputStream(partial.toPath())) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (target.exists() && !target.delete()) {
                partial.delete();
                return false;
            }
            if (!partial.renameTo(target)) {
                partial.delete();
                return false;
            }
            return true;
        } catch (IOException e) {
            partial.delete();
            return false;
        }
    }

    private static void deliver(Downloader callback, String path) {
        if (callback != null) {
            mainHandler.post(() -> callback.onFileDownloaded(path));
        }
    }
}
