package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.RemovalEditorView;

// Issue 9 (object removal): a mask stroke on the removal view marks what to remove; the remove button's job
// (DispatchTask3 kind 6) runs without the native removal library: the photo stays as it was, the page is told it
// failed and shows its failure message.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ObjectRemovalTaskTest {

    private static void touch(RemovalEditorView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void strokeThenRemovalWithoutItsLibraryLeavesThePhotoAndShowsTheFailure() {
        Context context = ApplicationProvider.getApplicationContext();
        Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        RemovalEditorView view = new RemovalEditorView(context, null);
        // the photo set up on the view as RemovalEditorFragment.onActivityCreated does (1:1 on screen)
        view.setViewWidth(120);
        view.setViewHeight(80);
        view.orgBitmap = photo;
        view.imageBounds.set(0, 0, 120, 80);
        view.imageWidth = 120;
        view.imageHeight = 80;
        view.historyRecord = new HistoryRecord(photo);
        view.maskBitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ALPHA_8);
        view.strokeCanvas = new Canvas(view.maskBitmap);
        view.setImageOrgMatrix(new Matrix());
        view.setEraserMode(false);
        view.setAIMode(true); // the remove tab (R.id.ex)
        view.setBrushWidth(10.0F);
        touch(view, MotionEvent.ACTION_DOWN, 20, 40);
        touch(view, MotionEvent.ACTION_MOVE, 60, 40);
        touch(view, MotionEvent.ACTION_MOVE, 100, 40);
        touch(view, MotionEvent.ACTION_UP, 100, 40);
        Bitmap mask = view.getAiCutoutMaskBitmap(); // what the remove button (R.id.xf) sends
        assertEquals(Color.WHITE, mask.getPixel(60, 40));
        assertEquals(Color.BLACK, mask.getPixel(60, 5));

        RemovalEditorFragment page = new RemovalEditorFragment();
        page.setProcessing(true);
        new DispatchTask3(view.getHistoryRecord(), mask, page, view, 6).run(); // on IoScheduler in the app
        assertFalse(page.getProcessing());
        assertSame(photo, view.getHistoryRecord().getBitmap()); // no removal step: the photo is as it was
        EventLoad done = EventBus2.bus.get(EventLoad.class).getValue();
        assertFalse(done.loaded);
        new DialogHandle(page, 0).invoke(done); // the page's observer of EventLoad
        assertEquals(context.getString(R.string.a30), ShadowToast.getTextOfLatestToast());
    }
}
