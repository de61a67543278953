/*
 * Renders a bitmap for saving by sending the current photo's display bitmap and the target bitmap
 * to the attached surface view's render thread, then blocking until a callback signals completion.
 * writeBitmap holds a lock on the class, so only one such render runs at a time across all
 * instances. It returns 0 when cancelled or when there is no current photo, the load result when
 * loading fails, and 262 when the display bitmap is invalid or no surface view is set. Once the
 * render step is reached, surfaceView is cleared, so it must be assigned again before the next
 * call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.FaceliftEditorSurfaceView;

public final class FaceliftProcessor extends ImageSaver {
    public static final String TAG = Strings.j("", "");
    public static FaceliftProcessor instance;
    public FaceliftEditorSurfaceView surfaceView;

    @Override
    public final String getOutputPath() {
        return TAG;
    }

    @Override
    public final int writeBitmap(Bitmap bitmap, int param2) {
        // Atomic so the render-thread callback can store its code and this thread can read it
        // after the latch opens; -1 is only the starting value.
        AtomicInteger result = new AtomicInteger(-1);
        synchronized (FaceliftProcessor.class) {
            if (this.isTaskCancelled()) {
                return 0;
            }
            PhotoMaskView photo = EditorUtils.currentPhoto();
            if (photo == null) {
                return 0;
            }
            result.set(photo.loadSourceBitmap(bitmap.getWidth(), bitmap.getHeight()));
            if (result.get() != 0) {
                return result.get();
            }
            Bitmap bitmap1 = photo.getDisplayBitmap();
            if (!BitmapUtils.isValid(bitmap1)) {
                return 262;
            }
            if (null == this.surfaceView) {
                return 262;
            }

            // One count: the callback counts down once, and await blocks here until it does.
            CountDownLatch latch = new CountDownLatch(1);
            try {
                FaceOverlayController view = this.surfaceView;
                CountDownCallback callback = new CountDownCallback(latch, result, 3);
                // Hand the bitmaps to the render thread; the callback releases the latch
                view.queueTask(new SurfaceTask(view, bitmap1, bitmap, callback, 7));
                latch.await();
            } catch (Exception e) {
                // An interrupted wait or a failure to queue the task ends with 262.
                result.set(262);
            } finally {
                // Runs on success and failure alike, so a surface view serves at most one render.
                this.surfaceView = null;
            }
            return result.get();
        }
    }

    public FaceliftProcessor(final Context context, final int n) {
        super(context, n);
    }
}
