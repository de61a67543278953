package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import photoeditor.ai.photo.editor.photoeditorpro.AppStart;
import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageSaveActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.MainActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.SettingActivity;

/**
 * The result page. The editor's save (SaveCallback) opens ImageSaveActivity, which saves. The editor's
 * photo never becomes a layer under Robolectric (EditorTest: PhotoMaskView's hidden colour), so the writer
 * (SaveImageTask) has nothing to draw, and the name the save makes for the picture joins hidden parts (its separator
 * among them: PhotoSaveManager.startSave, BitmapFileUtils.createFilePath), which put it beside the storage folder,
 * outside the folders the FileProvider shares. So the tests write the picture as a phone names it, in the storage
 * folder, and hand the written result to the page the way SaveImageTask.onPostExecute does.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageSaveTest {

    @Before
    public void freshSaveManager() {
        PhotoSaveManager.instance = null; // one per process: a path left by another test would make the save write
    }

    /** The editor's save opens the result page; the picture the save wrote is handed to it. */
    static ImageSaveActivity savedPage() throws Exception {
        EditImageActivity editor = EditorTest.editor(new Intent());
        new SaveCallback(1, editor, false).run();
        Intent started = Shadows.shadowOf(editor).getNextStartedActivity();
        ImageSaveActivity page = Robolectric.buildActivity(ImageSaveActivity.class, started).setup().get();
        AppStart.settle();
        File saved = new File(Environment.getExternalStorageDirectory(), "saved.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(saved)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoSaveManager saver = PhotoSaveManager.getInstance(page);
        saver.saveActivity = page;
        saver.outputPath = saved.getPath();
        new SaveImageTask(saver).onPostExecute(0);
        assertEquals(saved.getPath(), page.savedPath);
        return page;
    }

    /** Job 1: the saved picture shows on the page (its loading sign and the cover over it go). */
    @Test
    public void theSavedPictureShows() throws Exception {
        ImageSaveActivity page = savedPage();
        Drawable shown = null;
        for (int i = 0; i < 50 && shown == null; i++) {
            Thread.sleep(50);
            AppStart.settle();
            shown = page.binding.resultImage.getDrawable();
        }
        assertNotNull(shown);
        Bitmap loaded = ((BitmapDrawable) shown.getCurrent()).getBitmap();
        assertEquals(loaded.getWidth() * 3, loaded.getHeight() * 4);   // the 40x30 picture, fitted to the view
        assertEquals(Color.RED, loaded.getPixel(0, 0));
        assertEquals(View.VISIBLE, page.binding.resultImage.getVisibility());
        assertEquals(View.GONE, page.binding.loadingView.getVisibility());
        assertEquals(View.GONE, page.binding.overlayView.getVisibility());
    }

    /** The page made anew (a turn of the screen) after the save still shows and shares the saved picture. */
    @Test
    public void aRecreatedPageKeepsTheSavedPicture() throws Exception {
        ImageSaveActivity page = savedPage();
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(page, state);
        ImageSaveActivity again = Robolectric.buildActivity(ImageSaveActivity.class, page.getIntent()).setup(state).get();
        assertEquals(page.savedPath, again.savedPath);
    }

    /** A save that fails (256: no storage mounted) tells the user so; no picture shows. */
    @Test
    public void aFailedSaveIsToldAndShowsNothing() {
        EditImageActivity editor = EditorTest.editor(new Intent());
        new SaveCallback(1, editor, false).run();
        ImageSaveActivity page = Robolectric.buildActivity(ImageSaveActivity.class, Shadows.shadowOf(editor).getNextStartedActivity()).setup().get();
        PhotoSaveManager saver = PhotoSaveManager.getInstance(page);
        saver.saveActivity = page;
        new SaveImageTask(saver).onPostExecute(256);
        AppStart.settle();
        assertEquals(page.getString(R.string.a30), ShadowToast.getTextOfLatestToast());
        assertNull(page.binding.resultImage.getDrawable());
    }

    /** A save cancelled while its layers are drawn stops with a failure code: the half-drawn picture is not written. */
    @Test
    public void aSaveCancelledWhileDrawingIsNoSuccess() {
        PhotoSaveManager saver = PhotoSaveManager.getInstance(ApplicationProvider.getApplicationContext());
        saver.updateCanvasSize(10, 10);
        saver.saveTask = new SaveImageTask(saver);
        saver.saveTask.cancel();
        assertNotEquals(0, saver.renderLayers(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
    }

    /** Job 2: share hands the picture to the app the user picks: an image (ACTION_SEND, image/*), a content uri. */
    @Test
    public void shareHandsThePictureOnAsAnImage() throws Exception {
        ImageSaveActivity page = savedPage();
        page.findViewById(R.id.image_save_share).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.image_save_dialog_button).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult shared = Shadows.shadowOf(page).getNextStartedActivityForResult();
        assertEquals(12, shared.requestCode);
        assertEquals(Intent.ACTION_SEND, shared.intent.getAction());
        assertEquals("image/*", shared.intent.getType());
        Uri uri = shared.intent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        Bitmap read = android.graphics.BitmapFactory.decodeStream(page.getContentResolver().openInputStream(uri));
        assertEquals(Color.RED, read.getPixel(20, 15));
    }

    /** Job 3: rate opens the app's page in the store (no store app here: its web page). */
    @Test
    public void rateOpensTheAppsStorePage() throws Exception {
        ImageSaveActivity page = savedPage();
        page.findViewById(R.id.image_save_rate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.image_save_dialog_button).performClick();
        ShadowActivity.IntentForResult store = Shadows.shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, store.intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + page.getPackageName(), store.intent.getDataString());
    }

    /** Job 4: settings opens SettingActivity above the page. */
    @Test
    public void settingsOpensTheSettings() throws Exception {
        ImageSaveActivity page = savedPage();
        page.findViewById(R.id.image_save_settings).performClick();
        assertEquals(SettingActivity.class.getName(), Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertFalse(page.isFinishing());
    }

    /** Job 5: home goes to MainActivity and leaves the page. */
    @Test
    public void homeGoesHome() throws Exception {
        ImageSaveActivity page = savedPage();
        page.findViewById(R.id.image_save_home).performClick();
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
