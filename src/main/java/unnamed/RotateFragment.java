/*
 * Presenter for a rotate and crop page, which also acts as its own save request and save listener.
 * onCreate records two crop flags, clears the current photo's rotation, flips and transform, and
 * starts a crop on the preview bounds. A back press applies the accumulated quarter turns and
 * flips, finishes the crop and, if a save has succeeded, posts a message and applies. onStart and
 * onFinished disable the controls while a save runs, then either return to FaceEditFragment2 or
 * re-enable the controls and show an error.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class RotateFragment extends ImageEditPresenter implements SaveRequest, SaveListener {
   public static final String tag = StringDecoder.decode("", "");
   /**
    * Set only by a save finishing with code 0; it gates the event and apply step in onBackPressed.
    */
   public boolean changed;
   /**
    * Captured in onCreate; together with canRedo it picks which editor call closeEditor and
    * onFinished make.
    */
   public boolean canUndo;
   public boolean canRedo;

   /**
    * Neither call is made when both flags are true, and the method always reports the close as
    * handled.
    */
   public final boolean closeEditor() {
      ((BaseEditFragment2)this.view).openPage(FaceEditFragment2.class);
      if(!this.canUndo) {
         EditorUtils.selectEditingItem();
      } else if(!this.canRedo) {
         EditorUtils.cancelCrop();
      }

      return true;
   }

   @Override
   public final void onFinished(int code, String message) {
      ((BaseEditFragment2)this.view).onUndo();
      if(code == 0) {
         this.changed = true;
         String editorTag = EditorUtils.TAG;
         EditorManager.getInstance().modified = true;
         MagicVibesAdapter adapter = ((FaceEditFragment2)this.view).getAdapter();
         if(adapter != null) {
            int position = adapter.selectedIndex;
            // A negative or too-large index, such as -1 when nothing is selected, triggers the
            // same flag-driven call as closeEditor.
            if(position < 0 || position >= adapter.items.size()) {
               if(!this.canUndo) {
                  EditorUtils.selectEditingItem();
               } else if(!this.canRedo) {
                  EditorUtils.cancelCrop();
               }
            }
         }

         if (FaceTask.instance != null) {
            FaceTask.instance.faceView = null; // the saver lets go of the page's view
         }
         ((BaseEditFragment2)this.view).openPage(FaceEditFragment2.class);
         return;
      }

      ((FaceEditFragment2)this.view).setControlsEnabled(true);
      // Any non-zero code re-enables the controls and shows an error message on the UI thread.
      FeedbackUtils.showMessageOnUiThread(1, this.context.getString(R.string.a30));
   }

   @Override
   public final void onStart(boolean saved) {
      // Controls are disabled and overlays hidden only when the flag is true.
      if(saved) {
         ((FaceEditFragment2)this.view).setControlsEnabled(false);
         ((BaseEditFragment2)this.view).hideOverlay();
         ((BaseEditFragment2)this.view).onDoodleHide();
      }

   }

   @Override
   public final String getTag() {
      return tag;
   }

   @Override
   public final void onCreate(Intent intent, Bundle bundle, Bundle savedState) {
      super.onCreate(intent, bundle, savedState);
      this.canUndo = EditorUtils.isEditingCrop();
      this.canRedo = EditorUtils.isCropActive();
      PhotoMaskView photo = EditorUtils.currentPhoto();
      if(photo != null) {
         // The photo starts this page unrotated and unflipped; the result is rebuilt in
         // onBackPressed from the editor's recorded quarter turns and flips.
         photo.setRotationAngle(0.0F);
         photo.flipH = false;
         photo.flipV = false;
         photo.resetTransform();
         photo.invalidateCrop();
      }

      ((BaseEditFragment2)this.view).onHideBackground();
      ((BaseEditFragment2)this.view).onDoodleHide();
      ((BaseEditFragment2)this.view).startTransitionIfNeeded();
      ((BaseEditFragment2)this.view).setHintVisible(false);
      EditorUtils.startCrop(((BaseEditFragment2)this.view).getPreviewBounds(), 0, 0);
   }

   @Override
   public final boolean onBackPressed() {
      ((BaseEditFragment2)this.view).setHintVisible(true);
      ((BaseEditFragment2)this.view).onShowItem();
      int quarter = EditorUtils.getRotationQuarter(true);
      // Example: a quarter count of 3 rotates by 270 degrees.
      this.rotate(quarter * 90);
      // A quarter turn swaps the horizontal and vertical axes.
      if(EditorUtils.isFlippedH(true)) {
         // With an odd count such as 1, a recorded horizontal flip is applied as a vertical flip,
         // and the vertical flip below as a horizontal one.
         if(quarter % 2 == 1) {
            this.flipVertical();
         } else {
            this.flipHorizontal();
         }
      }

      if(EditorUtils.isFlipped(true)) {
         if(quarter % 2 == 1) {
            this.flipHorizontal();
         } else {
            this.flipVertical();
         }
      }

      PhotoMaskView photo = EditorUtils.currentPhoto();
      if(photo != null) {
         photo.finishCrop();
      }

      if(this.changed) {
         Session eventSession = Session.getInstance();
         MagicVibesAdapter adapter = ((FaceEditFragment2)this.view).getAdapter();
         int eventId;
         if(adapter != null) {
            int position = adapter.selectedIndex;
            // Event 36 is posted when the adapter has no valid selection; 49 is posted when the
            // selection is valid or there is no adapter.
            if(position < 0 || position >= adapter.items.size()) {
               eventId = 36;
            } else {
               eventId = 49;
            }
         } else {
            eventId = 49;
         }

         eventSession.post(new MessageEvent(eventId, R.string.a7p));
         ((BaseEditFragment2)this.view).onApply();
      }

      // The editing flag is cleared and the scale reset to 1 on every back press, saved or not.
      BitmapUtils2.setEditing(this.context, false);
      ((BaseEditFragment2)this.view).onScaleChanged(1);
      return true;
   }

   @Override
   public final String getDirPath() {
      // Directory of the save request; getFileName below supplies the file name inside it.
      return CacheDirProvider.getCacheDir();
   }

   @Override
   public final String getFileName() {
      return StringDecoder.decode("", "");
   }
}
