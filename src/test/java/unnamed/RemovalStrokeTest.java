package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.MotionEvent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.RemovalEditorView;

// Issue 9 (object removal): a stroke drawn on the removal view in AI mode becomes the white area of the mask the
// remove button hands to the removal job; the job (no native removal library) leaves the photo and reports failure.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemovalStrokeTest {

    private static void touch(RemovalEditorView view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0L, 0L, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void strokeMarksTheMaskThatIsSentToRemoval() {
        RemovalEditorView view = new RemovalEditorView(ApplicationProvider.getApplicationContext(), null);
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        // as RemovalEditorFragment.onActivityCreated sets up its view for the picked photo
        view.orgBitmap = photo;
        view.imageBounds.set(0, 0, 200, 200);
        view.imageWidth = 200;
        view.imageHeight = 200;
        view.historyRecord = new HistoryRecord(photo);
        view.maskBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ALPHA_8);
        view.strokeCanvas = new Canvas(view.maskBitmap);
        view.setImageOrgMatrix(new Matrix());
        view.setAIMode(true); // the AI brush (R.id.ex)
        touch(view, MotionEvent.ACTION_DOWN, 40, 100);
        touch(view, MotionEvent.ACTION_MOVE, 100, 100);
        touch(view, MotionEvent.ACTION_MOVE, 160, 100);
        touch(view, MotionEvent.ACTION_UP, 160, 100);
        assertFalse(view.maskEmpty);
        Bitmap mask = view.getAiCutoutMaskBitmap(); // what the remove button (R.id.xf) hands on
        assertEquals(Color.WHITE, mask.getPixel(100, 100));
        assertEquals(Color.BLACK, mask.getPixel(100, 10));

        RemovalEditorFragment page = new RemovalEditorFragment();
        page.setProcessing(true);
        new DispatchTask3(view.historyRecord, mask, page, view, 6).run();
        assertFalse(page.getProcessing());
        assertSame(photo, view.historyRecord.getBitmap());
        assertFalse(EventBus2.bus.get(EventLoad.class).getValue().loaded);
    }
}
