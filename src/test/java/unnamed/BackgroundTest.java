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
}
