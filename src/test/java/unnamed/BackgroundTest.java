package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.Observer;

import com.sun.net.httpserver.HttpServer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageSaveActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.MainActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.SplashActivity;

// Issue 13: the background parts, each started the way the app starts it.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundTest {

    /** The splash starts ServerConfigService; with the server address hidden ("") the service asks nothing. */
    @Test
    public void splashStartsServerConfigServiceWhichAsksNoServerWithoutAnAddress() {
        Application app = ApplicationProvider.getApplicationContext();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(ServerConfigService.class.getName(), started.getComponent().getClassName());

        Robolectric.buildService(ServerConfigService.class, started).create().get().onHandleIntent(started);
        SharedPreferences prefs = FlowUtils.getPreferences(app);
        assertEquals(2, prefs.getInt("request_version", 0));
        assertFalse(prefs.contains("server_url"));
        assertEquals(0L, prefs.getLong("last_post_time", -1L));
    }

    /** A saved picture is handed out by the app's FileProvider (the authority the app builds) and reads back whole. */
    @Test
    public void fileProviderServesASavedImage() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File folder = new File(AppConstants.STORAGE_ROOT);
        folder.mkdirs();
        File saved = new File(folder, "saved.png");
        Bitmap picture = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(saved)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Uri uri = androidx.core.content.FileProvider.getUriForFile(app,
                app.getPackageName() + FeedbackUtils.AUTHORITY_SUFFIX, saved);
        assertEquals("content", uri.getScheme());
        Intent share = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri).addFlags(3);
        Uri shared = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // Not closed: closing a provider's stream needs --add-opens java.base/java.io (asked of the lead).
        InputStream in = app.getContentResolver().openInputStream(shared);
        Bitmap read = BitmapFactory.decodeStream(in);
        assertEquals(6, read.getWidth());
        assertEquals(Color.BLUE, read.getPixel(3, 2));
        assertEquals("image/png", app.getContentResolver().getType(shared));
    }

    /** Back on the save page goes home: MainActivity with CLEAR_TOP (which closes the screens above it) and the page ends. */
    @Test
    public void leavingTheSavePageClosesTheScreensAboveHome() {
        Application app = ApplicationProvider.getApplicationContext();
        Session.current().active = true;
        ImageSaveActivity save = Robolectric.buildActivity(ImageSaveActivity.class).setup().get();
        save.onBackPressed();
        Intent home = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(save.isFinishing());
        assertFalse(Session.current().active);
    }

    /** BitmapFactory.decodeFile closes through libcore, which needs --add-opens java.base/java.io (asked of the lead). */
    private static Bitmap decode(String path) throws Exception {
        try (InputStream in = new java.io.FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    private interface Body {
        void run() throws Exception;
    }

    /** The ProgressEvents posted while the body runs, each one (posts from other threads are delivered at once). */
    private static List<ProgressEvent> progressEvents(Body body) throws Exception {
        List<ProgressEvent> events = Collections.synchronizedList(new ArrayList<>());
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
        EventChannel<ProgressEvent> channel = EventBus2.INSTANCE.channel(ProgressEvent.class);
        channel.setValue(null);
        Observer<ProgressEvent> observer = event -> { if (event != null) events.add(event); };
        channel.observeForever(observer);
        try {
            body.run();
        } finally {
            channel.removeObserver(observer);
            ArchTaskExecutor.getInstance().setDelegate(null);
        }
        return events;
    }

    /**
     * Choosing a style (FaceRefineFragment.applyStyle launches ResumeBlock) starts a new job, also after a cancelled one,
     * and uploads the face first; the storage stand-in refuses it: the job ends with an error.
     */
    @Test
    public void photoDownloadWorkerStartUploadsTheFaceFirst() throws Exception {
        DownloadState face = new DownloadState(null, null);
        face.pendingStyle = 0;
        face.styleResults.put(0, new FaceImages(face.cacheDir() + File.separator + "1", "style"));
        PhotoDownloadWorker.INSTANCE.cancelled = true; // an earlier job was cancelled from its dialog
        List<ProgressEvent> events = progressEvents(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ResumeBlock(face, null)));
        assertEquals(0, face.holder.count); // the upload was recorded, and its failure
        assertEquals(1, events.size());
        assertEquals(EventType.ERROR, events.get(0).type);
        assertFalse(PhotoDownloadWorker.INSTANCE.running.get());
    }

    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bytes.toByteArray();
    }

    /** The face-refine worker, once the analysis is accepted (sendRequest), polls the result and downloads each variant to the face's files. */
    @Test
    public void photoDownloadWorkerSavesTheResultsWithProgress() throws Exception {
        byte[] red = png(Color.RED);
        byte[] green = png(Color.GREEN);
        AtomicInteger asksForV1 = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.equals("/v0") ? red
                    : path.equals("/v1") ? (asksForV1.getAndIncrement() == 0 ? null : green)
                    : path.equals("/result") ? new byte[] {'o', 'k'} : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";

        // As FaceRefineFragment.applyStyle: the face's slot for the chosen style, in the face's cache folder.
        DownloadState face = new DownloadState(null, null);
        face.pendingStyle = 0;
        face.styleResults.put(0, new FaceImages(face.cacheDir() + File.separator + UUID.randomUUID().hashCode(), "style"));
        RequestParams params = new RequestParams(base, "", base, base, "", "");
        PhotoDownloadWorker worker = PhotoDownloadWorker.INSTANCE;
        worker.cancelled = false;
        worker.progress = 35; // requestAnalysis sets 30..40 when the analysis is accepted, then calls sendRequest

        List<ProgressEvent> events;
        try {
            events = progressEvents(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    worker.sendRequest(base + "result", "session", new ArrayList<>(Arrays.asList("v0", "v1")), face, params,
                            20, (ContinuationImpl) continuation)));
        } finally {
            server.stop(0);
        }

        FaceImages results = face.styleResults.get(0);
        assertEquals(Color.RED, decode(results.variantPath(0)).getPixel(4, 4));
        assertEquals(Color.GREEN, decode(results.variantPath(1)).getPixel(4, 4));
        assertEquals(2, events.size());
        assertEquals(EventType.PROGRESS, events.get(0).type); // the first try of v1 failed
        assertTrue(events.get(0).value >= 79 && events.get(0).value <= 99);
        assertEquals(EventType.COMPLETED, events.get(1).type);
        assertEquals(2, events.get(1).items.size());
        assertFalse(worker.running.get());
    }

    /** Closing the refine page drops each face's result folder off the main thread (FaceRefineFragment.onDestroyView). */
    @Test
    public void closingTheRefinePageClearsTheFaceCache() throws Exception {
        DownloadState face = new DownloadState(null, null);
        File result = new File(face.cacheDir(), "123_0");
        assertTrue(result.createNewFile());
        File other = new File(CacheDirProvider.getCacheDir(), "other.tmp");
        assertTrue(other.createNewFile());

        IoScheduler.execute(new DispatchRunnable(face, 15));
        for (int i = 0; i < 100 && result.getParentFile().exists(); i++) {
            Thread.sleep(20);
        }
        assertFalse(result.getParentFile().exists());
        assertTrue(other.exists());
    }

    /**
     * The application sets up the engine's method channels; their names are hidden (all ""), so the last handler set
     * holds the one name and a call from the Flutter side reaches it (it answers "not implemented": a null reply).
     */
    @Test
    public void aMethodCallOnTheEngineChannelReachesTheAppHandler() throws Exception {
        ApplicationProvider.getApplicationContext();
        Object handler = FlutterEngineManager.engine.dartExecutor.handlers.get("");
        assertTrue(handler instanceof AppChannelHandler);
        assertEquals(7, ((AppChannelHandler) handler).kind);
        List<Object> replies = new ArrayList<>();
        ((ChannelCallHandler) handler).onMethodCall(new ChannelCall("anything", null), new CallResult(replies::add));
        assertEquals(Collections.singletonList(null), replies);
    }
}
