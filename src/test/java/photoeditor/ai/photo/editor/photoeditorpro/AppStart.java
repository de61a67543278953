package photoeditor.ai.photo.editor.photoeditorpro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): starts the app as a phone would (the Application from the manifest, then the
 * launcher activity), follows the activities it starts, runs the main looper until the screen settles,
 * prints the visible texts of the window and writes target/start.png.
 * Run with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** The screen in front (null before the first launch). */
    private static ActivityController<? extends Activity> front;

    /** Launches the manifest's launcher activity and follows started activities; returns the last one. */
    public static Activity launch(int maxActivities) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        front = null;
        return follow(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), maxActivities);
    }

    /** Follows the activities started since (e.g. by a click of the test); returns the screen in front. */
    public static Activity next(int maxActivities) throws Exception {
        return follow(nextStarted(), maxActivities);
    }

    private static Activity follow(Intent intent, int maxActivities) throws Exception {
        for (int i = 0; i < maxActivities && intent != null; i++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> previous = front;
            if (previous != null && !previous.get().isDestroyed()) {
                previous.pause();
            }
            front = Robolectric.buildActivity(type, intent).setup();
            front.windowFocusChanged(true);
            if (previous != null && !previous.get().isDestroyed()) {
                // As on a phone: the screen left behind stops, and goes when it finished itself.
                if (previous.get().isFinishing()) {
                    previous.stop().destroy();
                } else {
                    previous.stop();
                }
            }
            settle();
            runStartedServices();
            intent = nextStarted();
        }
        return front == null ? null : front.get();
    }

    /** Services the screens started run as on a phone (created, then handed their start intent). */
    private static void runStartedServices() throws Exception {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        for (Intent service; (service = Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            Class<? extends android.app.Service> type =
                    Class.forName(service.getComponent().getClassName()).asSubclass(android.app.Service.class);
            Robolectric.buildService(type, service).create().startCommand(0, 1);
        }
        settle();
    }

    private static Intent nextStarted() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = Shadows.shadowOf((android.app.Application) context).getNextStartedActivity();
        return intent != null && intent.getComponent() != null ? intent : null;
    }

    /** Runs the main looper, with its delayed tasks, until nothing is left for a few seconds of clock. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(Duration.ofMillis(500).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch(5);
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : visibleTexts(root)) {
            System.out.println("  " + text);
        }
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window written to " + png.getAbsolutePath());
    }
}
