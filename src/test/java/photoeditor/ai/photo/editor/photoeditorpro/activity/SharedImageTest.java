/*
 * Robolectric tests of how two activities react to images shared from another app.
 * GridShareActivity gets a list of URIs: when the list holds a text file it starts nothing, and
 * when it holds an image it starts SplashActivity and finishes itself. DummyActivity gets a
 * single-image ACTION_SEND: it starts MainActivity and finishes. Each check reads the application
 * shadow's queue of started activities, so the first test must read the queue after the refused
 * launch and before the accepted one.
 */
package photoeditor.ai.photo.editor.photoeditorpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Issue 10: images shared to the app from another app (GridShareActivity). */
@RunWith(RobolectricTestRunner.class)
public class SharedImageTest {

    @Test
    public void sharedImageGoesToTheSplashAndOtherFilesAreRefused() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File image = CropStitchTest.photo("shared.jpg", 100, 100, Color.RED);
        ArrayList<Uri> uris = new ArrayList<>();
        // The text file is never created. Only its name and type differ from the image case that
        // follows.
        uris.add(Uri.fromFile(new File(context.getCacheDir(), "clip.txt")));
        // hidden names: the share action and its extra read "" in the code
        Intent text = new Intent("").putParcelableArrayListExtra("", uris);
        Robolectric.buildActivity(GridShareActivity.class, text).setup();
        // getNextStartedActivity gives null when nothing was started, so this proves the refusal.
        // The call also takes the entry off the queue, so the next read only sees the second
        // launch.
        assertEquals(null, Shadows.shadowOf((Application) context).getNextStartedActivity());
        // The same list is reused with its only entry swapped for the image file, so the two
        // launches differ in nothing but the file.
        uris.set(0, Uri.fromFile(image));
        Activity share = Robolectric.buildActivity(GridShareActivity.class, new Intent("").putParcelableArrayListExtra("", uris)).setup().get();
        Intent next = Shadows.shadowOf((Application) context).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(share.isFinishing());
    }

    @Test
    public void photoSentFromAnotherAppOpensTheHomeScreen() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File image = CropStitchTest.photo("sent.jpg", 100, 100, Color.BLUE);
        // A single image sent through the platform's standard send action, with its URI in
        // EXTRA_STREAM and a JPEG MIME type.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
        Activity dummy = Robolectric.buildActivity(DummyActivity.class, send).setup().get();
        Intent next = Shadows.shadowOf((Application) context).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(dummy.isFinishing());
    }
}
