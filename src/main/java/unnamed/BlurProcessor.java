/*
 * Renders the current photo into a supplied bitmap through the blur editor surface and waits for
 * the result code. writeBitmap holds a lock on the class, loads the photo's source at the target
 * bitmap's size, queues a task on surfaceView with the display bitmap and the target, and blocks
 * on a latch for at most ten seconds. surfaceView has to be set again before each call, because
 * writeBitmap clears it once it reaches the render step.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.BlurEditorSurfaceView;

public final class BlurProcessor extends ImageSaver {

   public static BlurProcessor instance;
   public static final String tag;
   /**
    * Cleared in writeBitmap's finally block whether the render succeeds, times out or throws; the
    * early returns before that leave it set.
    */
   public BlurEditorSurfaceView surfaceView;

   static {
      String value = Strings.get("", "");
      tag = value;
   }

   @Override
   public final String getOutputPath() {
      return tag;
   }

   @Override
   public final int writeBitmap(Bitmap bitmap, int type) {
      // Starts at -1 and is handed to the callback below; whatever it holds after the wait is the
      // method's return value.
      AtomicInteger result = new AtomicInteger(-1);
      // The class-wide lock lets only one writeBitmap run at a time across all instances, and it
      // stays held through the whole ten-second wait.
      synchronized (BlurProcessor.class) {
         if (this.isTaskCancelled()) {
            return 0;
         }
         PhotoMaskView photo = EditorUtils.currentPhoto();
         if (photo == null) {
            return 0;
         }
         // A non-zero code from loading the source at the bitmap's width and height is returned as
         // is.
         result.set(photo.loadSourceBitmap(bitmap.getWidth(), bitmap.getHeight()));
         if (result.get() != 0) {
            return result.get();
         }
         Bitmap displayBitmap = photo.getDisplayBitmap();
         // 262 is the failure code for every render problem here: an unusable display bitmap, no
         // surface view, a timeout or an exception.
         if (!BitmapUtils.isUsable(displayBitmap)) {
            return 262;
         }
         if (this.surfaceView == null) {
            return 262;
         }
         CountDownLatch latch = new CountDownLatch(1);
         try {
            FaceOverlayController view = this.surfaceView;
            CountDownCallback callback = new CountDownCallback(latch, result, 2);
            view.getClass();
            NullChecks.checkParameter(displayBitmap, "input");
            view.queueTask(new SurfaceTask(view, displayBitmap, bitmap, callback, 3));
            // If the latch is not counted down within 10 seconds, the result becomes 262 even if
            // the task finishes later.
            if (!latch.await(10L, TimeUnit.SECONDS)) {
               result.set(262);
            }
         } catch (Exception e) {
            result.set(262);
         } finally {
            this.surfaceView = null;
         }
      }
      return result.get();
   }

   public BlurProcessor(Context context, int type) {
      super(context, type);
   }
}
