package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentController;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import photoeditor.ai.photo.editor.photoeditorpro.AppStart;
import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.FrameEditorView;

/**
 * Frames: the frame page's view (FrameEditorView) gets the photo as FrameEditorStep hands it on, a frame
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

    @After
    public void closeEditor() {
        new TextStickerToolTest().clearEditor(); // the sticker and its selection
    }

    /**
     * Eraser: the page opened over the editor as the photo toolbar opens it, on the selected photo item (a green
     * sticker put on the canvas); each drag on the canvas (down, moves, up into its ItemView) clears the item's pixels
     * under the path (its bitmap, the points mapped as the item maps them: toBitmapPoint) and keeps the rest. The
     * editor's undo button (hu, EditToolClickListener) reaches the page and brings the last drag's pixels back, its
     * redo (gw) clears them again; with restore chosen on the page, a drag paints cleared pixels back; the page's
     * reset (h0) brings every pixel back.
     */
    @Test
    public void draggingOnThePhotoItemErasesItAndUndoRedoRestoreAndResetStepItsPixels() throws Exception {
        EditImageActivity editor = EditorTest.editorWithPhoto();
        editor.getWindowManager().addView(editor.getWindow().getDecorView(), editor.getWindow().getAttributes());
        PhotoSaveManager.canvasRect.set(0, 0, 1000, 800);
        File sticker = TextStickerToolTest.stickerFile(); // 200 x 100, green
        new PhotoGridFragment().addStickerToCanvas(0, new TextStickerToolTest.FileSticker(sticker));
        ImageEditView2 item = (ImageEditView2) EditorManager.getInstance().imageItems.get(0);
        EditorManager.getInstance().attachItem(item); // the user taps it
        FragmentController host = HomeEntryRoutingTest.attachFragmentHost(editor);
        host.dispatchCreate();
        Navigator2.showFragment(editor, EraserFragment.class, new Bundle(), R.id.ee, true);
        host.dispatchActivityCreated();
        host.dispatchStart();
        host.dispatchResume();
        host.execPendingActions();
        shadowOf(Looper.getMainLooper()).idle(); // the window takes the page's view
        EraserFragment page = (EraserFragment) Navigator2.findFragment(editor, EraserFragment.class);
        View canvas = editor.findViewById(R.id.s8);
        // points of the item's bitmap, and the same points on the canvas, where the item's matrix puts them
        PointF first = new PointF(100, 50);
        PointF second = new PointF(100, 90);
        PointF away = new PointF(100, 5);
        PointF mapped = item.toBitmapPoint(onCanvas(item, first.x, first.y));
        assertEquals(first.x, mapped.x, 0.01f);
        assertEquals(first.y, mapped.y, 0.01f);

        drag(canvas, item, 50);
        drag(canvas, item, 90);
        assertEquals(0, Color.alpha(pixel(item, first)));
        assertEquals(0, Color.alpha(pixel(item, second)));
        assertEquals(Color.GREEN, pixel(item, away));

        // the editor's undo and redo buttons' listener, as EditImageActivity.onCreate sets it (the test's editor skips it)
        EditToolClickListener buttons = new EditToolClickListener((EditImageFragment) editor.presenter, 0);
        buttons.onClick(editor.findViewById(R.id.hu));
        assertEquals(Color.GREEN, pixel(item, second));
        assertEquals(0, Color.alpha(pixel(item, first)));
        buttons.onClick(editor.findViewById(R.id.gw));
        assertEquals(0, Color.alpha(pixel(item, second)));
        page.onClick(editor.findViewById(R.id.hu)); // the page's own handler: hu undoes, gw redoes
        assertEquals(Color.GREEN, pixel(item, second));
        page.onClick(editor.findViewById(R.id.gw));
        assertEquals(0, Color.alpha(pixel(item, second)));

        page.getView().findViewById(R.id.f5).performClick();
        drag(canvas, item, 50);
        assertEquals(Color.GREEN, pixel(item, first));

        page.getView().findViewById(R.id.h0).performClick();
        int[] pixels = new int[200 * 100];
        item.sourceBitmap.getPixels(pixels, 0, 200, 0, 0, 200, 100);
        for (int pixel : pixels) {
            assertEquals(Color.GREEN, pixel);
        }
    }

    private static int pixel(ImageEditView2 item, PointF point) {
        return item.sourceBitmap.getPixel((int) point.x, (int) point.y);
    }

    private static PointF onCanvas(ImageEditView2 item, float x, float y) {
        float[] point = {x, y};
        item.matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /** A finger across the item's bitmap along its row y, from x = 10 to 190, on the canvas where the item is drawn. */
    private static void drag(View canvas, ImageEditView2 item, int y) {
        PointF start = onCanvas(item, 10, y);
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, start.x, start.y, 0));
        for (int x = 30; x <= 190; x += 20) {
            PointF point = onCanvas(item, x, y);
            canvas.dispatchTouchEvent(MotionEvent.obtain(0, x, MotionEvent.ACTION_MOVE, point.x, point.y, 0));
        }
        PointF end = onCanvas(item, 190, y);
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 200, MotionEvent.ACTION_UP, end.x, end.y, 0));
    }

    private static String write(Bitmap bitmap, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
