package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.aiface.FaceEditorView;

// Issue 8 (face edit, FaceEditFragment2): a chosen style whose result the download job (ImpressionLoader) has
// written is shown by the page's face editor view (loadSelectedFace), and the apply's saver (FaceTask, started by
// initData) draws it into the output picture; a saver without the page's view reports 262 (the error toast).
// Above this: the page needs the editor's photo (EditorUtils.currentPhoto, a PhotoMaskView: PhotoMaskView.java:144
// parseColor(hidden)); ImageSaver.computeTargetSize needs it too.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceEditChoiceTest {

    @Test
    public void chosenStyleIsWhatTheSaverDrawsIntoThePicture() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        FaceEditFragment2 page = new FaceEditFragment2();
        FaceEditorView editorView = new FaceEditorView(context, null);
        page.setFaceEditorView(editorView);
        // as onActivityCreated
        editorView.inCropState = false;
        editorView.setOriginBitmap(photo);
        editorView.setBitmap(photo);
        ImpressionTask store = new ImpressionTask(photo);
        page.setFaceDataStore(store);
        // style 2's result as its download job writes it (ImpressionLoader.loadImageWithRetry)
        Bitmap styled = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        styled.eraseColor(Color.RED);
        String path = store.cacheDir() + File.separator + "styled";
        assertTrue(BitmapLoader.saveRawBitmap(styled, path));
        store.items.put(2, new ImageItem(path, "style"));

        AtomicReference<Object> downloading = new AtomicReference<>();
        Thread pick = new Thread(() -> {
            try {
                downloading.set(BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> page.loadSelectedFace(2, c)));
            } catch (InterruptedException e) {
                downloading.set(e);
            }
        });
        pick.start();
        while (pick.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            pick.join(10);
        }
        assertEquals(Boolean.FALSE, downloading.get()); // already downloaded: shown, no download

        FaceTask task = new FaceTask(context, 35);
        task.faceView = editorView;
        Bitmap output = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        assertEquals(0, task.writeBitmap(output, 35));
        int pixel = output.getPixel(200, 100);
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.blue(pixel) < 16);
        assertNull(task.faceView);
        assertEquals(262, task.writeBitmap(output, 35));
    }
}
