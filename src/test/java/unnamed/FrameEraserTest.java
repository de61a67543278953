package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import photoeditor.ai.photo.editor.photoeditorpro.AppStart;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.FrameEditorView;

/**
 * Issue 7, frames: the frame page's view (FrameEditorView) gets the photo as FrameEditorStep hands it on, a frame
 * the way FrameEditorFragment.loadFrameImage hands it on (its picture and mask files, its key), and the page's save
 * (FrameSaver, mode 32) writes the composed result. Eraser: below.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameEraserTest {

    @Test
    public void puttingAFrameOnThePhotoChangesTheSavedResult() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        FrameEditorView view = new FrameEditorView(host, null);
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        view.baseBitmap = photo;
        host.setContentView(view, new android.view.ViewGroup.LayoutParams(200, 200));
        AppStart.settle();
        view.measure(200, 200);
        view.layout(0, 0, 200, 200);

        FrameSaver saver = new FrameSaver(host, 32);
        saver.source = view;
        Bitmap result = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        assertEquals(260, saver.writeBitmap(result, 200)); // no frame yet: nothing to compose

        // a blue frame with a clear middle, and a mask that keeps the photo only there
        Bitmap frame = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLUE);
        Paint clear = new Paint();
        clear.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR));
        new Canvas(frame).drawRect(20, 20, 80, 80, clear);
        Bitmap mask = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        new Canvas(mask).drawRect(20, 20, 80, 80, new Paint());
        File dir = host.getCacheDir();
        String framePath = write(frame, new File(dir, "frame.png"));
        String maskPath = write(mask, new File(dir, "mask.png"));

        view.applyFrame(framePath, maskPath, "frame_01", true);
        AppStart.settle();
        assertEquals("frame_01", view.getFrameName());

        assertEquals(0, saver.writeBitmap(result, 200));
        assertEquals(Color.BLUE, result.getPixel(5, 100));   // the frame's border
        assertEquals(Color.RED, result.getPixel(100, 100));  // the photo inside it
        assertNotEquals(Color.RED, result.getPixel(100, 5));

        // the page's none button (ClickListener2 kind 13) takes the frame off: nothing to compose again
        FrameEditorFragment page = new FrameEditorFragment();
        page.host = host; // as onAttach
        page.frameEditor = view;
        new ClickListener2(page, 13).onClick(new android.view.View(host));
        AppStart.settle();
        assertEquals(260, saver.writeBitmap(result, 200));
    }

    /**
     * Eraser: a touch path on a layer (ImageEditView2.addPoint, in the layer's own coordinates here: its matrices are
     * identity) clears the layer's pixels under the path and keeps the rest. Nothing in the app starts a layer's
     * stroke (see the report), so the test starts it the way addPoint expects: a BrushStroke holding the down point.
     */
    /** Leaving confirmed in the exit dialog (its TaskEvent, heard by ChangeHandler kind 5): the frame page closes. */
    @Test
    public void confirmingTheExitDialogClosesTheFramePage() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).create().get();
        FrameEditorFragment page = new FrameEditorFragment();
        host.getSupportFragmentManager().beginTransaction().add(page, FrameEditorFragment.class.getName()).commitNow();

        new ChangeHandler(page, 5).onChanged(new TaskEvent());
        host.getSupportFragmentManager().executePendingTransactions();

        assertNull(host.getSupportFragmentManager().findFragmentByTag(FrameEditorFragment.class.getName()));
    }

    @Test
    public void erasingAlongATouchPathClearsThoseLayerPixels() {
        Robolectric.buildActivity(HostActivity.class).setup();
        ImageEditView2 layer = new ImageEditView2();
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        layer.imageCache.setOriginal(photo);
        assertTrue(layer.ensureSourceBitmap());

        BrushStroke stroke = new BrushStroke();
        stroke.erase = true;
        stroke.setWidth(10);
        stroke.addPoint(new PointF(10, 50));
        layer.strokePath = stroke;
        for (int x = 20; x <= 90; x += 10) {
            layer.addPoint(new PointF(x, 50));
        }
        assertEquals(0, Color.alpha(layer.sourceBitmap.getPixel(50, 50)));
        assertEquals(0, Color.alpha(layer.maskBitmap.getPixel(50, 50)));
        assertEquals(Color.RED, layer.sourceBitmap.getPixel(50, 20));
        assertEquals(Color.RED, layer.sourceBitmap.getPixel(50, 80));
    }

    private static String write(Bitmap bitmap, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
