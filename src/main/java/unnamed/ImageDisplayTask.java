/*
 * Runnable that drives the original-image comparison on an EditImageActivity. Mode 0 makes sure
 * the origin view has a bitmap loaded from the stored key, records through setCompareShown whether
 * that worked, and when it did, posts a new task with mode 1 to the UI thread. Any nonzero mode
 * aligns the origin view with the mask layer's mapped bounds and then shows the original image.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.RectF;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.SingleImageOriginView;

public final class ImageDisplayTask implements Runnable {
   public final int mode;
   public final EditImageActivity activity;
   public final PhotoMaskView state;

   public ImageDisplayTask(EditImageActivity activity, PhotoMaskView state, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.state = state;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      PhotoMaskView state = this.state;
      EditImageActivity activity = this.activity;
      switch(mode) {
      case 0:
         // Loads only when no comparison is shown yet, sizing the bitmap to the origin view's
         // current width and height in ARGB_8888.
         if(!activity.isCompareShown()) {
            SingleImageOriginView imageView = activity.getOriginView();
            Intrinsics.checkNotNull(imageView);
            int width = imageView.getWidth();
            imageView = activity.getOriginView();
            Intrinsics.checkNotNull(imageView);
            Bitmap bitmapOrNull = BitmapUtils.loadBitmap(activity, width, imageView.getHeight(), LocaleHelper.toUri(EditorUtils.storedKey()), Bitmap.Config.ARGB_8888);
            if(BitmapUtils.isValid(bitmapOrNull)) {
               activity.setCompareShown(true);
               SingleImageOriginView imageView2 = activity.getOriginView();
               if(imageView2 != null) {
                  imageView2.setImageBitmap(bitmapOrNull);
               }
            } else {
               activity.setCompareShown(false);
            }
         }

         if(activity.isCompareShown()) {
            SingleImageOriginView originView = activity.getOriginView();
            if(originView != null) {
               String key = EditorUtils.storedKey();
               // Reloads when the view's bitmap is not valid, so a comparison that was already
               // marked shown still gets an image.
               if(!BitmapUtils.isValid(originView.bitmap)) {
                  AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
                  originView.setImageBitmap(BitmapUtils.loadBitmap(ContextProvider.get(), originView.getWidth(), originView.getHeight(), LocaleHelper.toUri(key), Bitmap.Config.ARGB_8888));
               }
            }

            activity.runOnUiThread((Runnable)(new ImageDisplayTask(activity, state, 1)));
            return;
         }

         return;
      default:
         // Returning early here keeps a released long press from bringing up the original image; a
         // null state leaves nothing to align.
         if(activity.getLongPressReleased().get() || activity.getOriginView() == null || state == null) {
            return;
         }

         RectF bounds = state.getMappedBounds();
         SingleImageOriginView originView = activity.getOriginView();
         Intrinsics.checkNotNull(originView);
         RectF displayRect = originView.getOrgDisplayRect();
         // Empty rectangles are skipped, which keeps the ratio division below from dividing by a
         // zero height.
         if(!bounds.isEmpty() && !displayRect.isEmpty()) {
            // Within a 0.005 aspect-ratio tolerance the view takes the exact bounds: bounds of 400
            // by 300 (1.3333) against a display rect of 800 by 601 (1.3311) differ by 0.0022, so
            // setDisplayRect is used, while 400 by 300 against 800 by 800 falls back to fit
            // center.
            if(Math.abs(bounds.width() / bounds.height() - displayRect.width() / displayRect.height()) < 0.005F) {
               originView = activity.getOriginView();
               Intrinsics.checkNotNull(originView);
               originView.setDisplayRect(bounds);
            } else {
               originView = activity.getOriginView();
               Intrinsics.checkNotNull(originView);
               originView.setFitCenter(true);
            }
         }

         activity.showOriginImage(true);
      }

   }
}
