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
import java.util.ArrayDeque;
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

    /** The app's screens, the one in front first; each with the intent that started it and whether for a result. */
    private static final ArrayDeque<Screen> screens = new ArrayDeque<>();

    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final boolean forResult;

        Screen(ActivityController<? extends Activity> controller, Intent intent, boolean forResult) {
            this.controller = controller;
            this.intent = intent;
            this.forResult = forResult;
        }
    }

    /** Launches the manifest's launcher activity and follows started activities; returns the last one. */
    public static Activity launch(int maxActivities) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        screens.clear();
        return follow(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), maxActivities);
    }

    /**
     * Goes on from the screen in front after the test's clicks: follows the activities started since, or, when the
     * screen in front finished, returns to the one below (handing it the result it asked for); returns the front.
     */
    public static Activity next(int maxActivities) throws Exception {
        return follow(nextStarted(), maxActivities);
    }

    private static Activity follow(Intent intent, int maxActivities) throws Exception {
        for (int i = 0; i < maxActivities; i++) {
            if (intent != null) {
                open(intent);
            } else if (screens.size() > 1 && screens.peek().controller.get().isFinishing()) {
                returnBelow();
            } else {
                break;
            }
            settle();
            runStartedServices();
            intent = nextStarted();
        }
        return screens.isEmpty() ? null : screens.peek().controller.get();
    }

    private static void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Screen below = screens.peek();
        boolean forResult = below != null
                && Shadows.shadowOf(below.controller.get()).getNextStartedActivityForResult() != null;
        if (below != null) {
            below.controller.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controller.windowFocusChanged(true);
        if (below != null) {
            // As on a phone: the screen left behind stops, and goes when it finished itself.
            if (below.controller.get().isFinishing()) {
                below.controller.stop().destroy();
                screens.remove(below);
            } else {
                below.controller.stop();
            }
        }
        screens.push(new Screen(controller, intent, forResult));
    }

    private static void returnBelow() {
        Screen top = screens.pop();
        Screen below = screens.peek();
        top.controller.pause();
        if (top.forResult) {
            org.robolectric.shadows.ShadowActivity finished = Shadows.shadowOf(top.controller.get());
            Shadows.shadowOf(below.controller.get())
                    .receiveResult(top.intent, finished.getResultCode(), finished.getResultIntent());
        }
        below.controller.restart().resume().windowFocusChanged(true);
        top.controller.stop().destroy();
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

    /** The next started activity of the app; one that names no class (a chooser, a view intent) stays for the test. */
    private static Intent nextStarted() {
        android.app.Application app = ApplicationProvider.getApplicationContext();
        Intent intent = Shadows.shadowOf(app).peekNextStartedActivity();
        if (intent == null || intent.getComponent() == null
                || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            return null;
        }
        return Shadows.shadowOf(app).getNextStartedActivity();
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
