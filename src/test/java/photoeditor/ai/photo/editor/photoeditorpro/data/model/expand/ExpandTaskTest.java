package photoeditor.ai.photo.editor.photoeditorpro.data.model.expand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Looper;

import java.io.IOException;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.CropImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ui.expand.ExpandImageView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.crop.CropEditorView;
import unnamed.ExpandCanvasInvoker;
import unnamed.TaskRunnable3;
import unnamed.NetworkException;

// Issue 9 (AI expand): a ratio picked on the crop screen's expand view becomes the canvas the photo is sent with;
// the hidden server address stops the request; the task's network failure reaches the screen as its toast.
// legacy graphics: its own sandbox, so AppConstants (whose STORAGE_ROOT BackgroundTest reads) is not set up here first
@RunWith(RobolectricTestRunner.class)
public class ExpandTaskTest {

    @Test
    public void ratioBuildsTheUploadAndTheFailureIsToldOnTheScreen() {
        // the crop screen's layout (c6) does not inflate: PercentageSeekBar parses hidden colours
        // (Color.parseColor(Strings.resolve("", ""))); its expand view is driven in the screen as it stands
        CropImageActivity page = Robolectric.buildActivity(CropImageActivity.class).get();
        page.expandView = new ExpandImageView(page, null);
        page.cropEditorView = new CropEditorView(page, null); // as onCreate: the loaded photo goes into it too
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.CYAN);
        new TaskRunnable3(22, page, photo).run(); // the loaded photo goes into the expand view
        page.onRatioSelected("16:9", 16, 9, true); // the ratio item of the expand panel
        Point canvas = page.expandView.getExpandPointList().get(0); // the canvas of the ratio (ExpandImageViewTest)
        // what the expand button (R.id.ew) launches on the IO dispatcher
        new ExpandCanvasInvoker(page, null).invokeSuspend(Unit.INSTANCE);
        ExpandTask task = page.getExpandViewModel().task;
        assertNotNull(task);
        assertTrue(task.canvasInfo.startsWith(String.valueOf(canvas.x))); // size and offset of the chosen ratio
        try {
            task.run(); // builds the photo's upload and posts it to ExpandTask.params.uploadUrl()
            fail();
        } catch (IllegalArgumentException hiddenAddress) {
            // the server address (host and path of ExpandTask.params) is a hidden string: no request can be made
        }
        new ImageExpandGCTask$1(task, "photo", ExpandTask.params).onError(null, new NetworkException(new IOException("offline")));
        assertEquals(10001, task.errorCode);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(page.getExpandViewModel().task);
        assertEquals(page.getString(R.string.i8), ShadowToast.getTextOfLatestToast());

        // leaving the screen clears its view model, which cancels a running expand: it stops before its upload
        ExpandTask running = new ExpandTask(photo, page.handler, task.canvasInfo);
        page.getExpandViewModel().task = running;
        page.getViewModelStore().clear();
        assertTrue(running.cancelled);
        running.run(); // no request is built (it would throw on the hidden address)
    }
}
