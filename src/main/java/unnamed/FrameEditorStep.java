/*
 * Presenter for the frame editing page. On creation it hands the current photo's source bitmap to
 * the fragment's FrameEditorView and freezes the item UI. On a successful save it adds the chosen
 * frame name to a stored set of frame names, prepares the shared FrameSaver and reopens the page.
 * On back it resets crop, rotation and flips and restores the UI. The frameChanged flag carries
 * the save outcome to back handling, where it triggers a message event and cancel. A missing
 * session or bitmap logs a warning and reopens the frame page.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.FrameEditorView;

public final class FrameEditorStep extends ImageEditPresenter implements SaveRequest, SaveListener {
   public static final String TAG19 = Strings.resolve("", "");

   /**
    * Set only by a result code of 0 and read in onBackPressed.
    */
   public boolean frameChanged;

   @Override
   public void onFinished(int resultCode, String tag) {
      ((BaseEditFragment2)this.view).onUndo();
      ((FrameView)this.view).getClass();
      // Zero is the success code. Any other value only shows an error message.
      if (resultCode == 0) {
         this.frameChanged = true;
         FrameEditorView view = ((FrameEditorFragment)this.view).frameEditor;
         // The name is not recorded when it equals a fixed name from Strings.resolve, and not when
         // it is empty.
         if (view != null && !TextUtils.equals(view.getFrameName(), Strings.resolve("", ""))) {
            Context context = this.context;
            String frameName = view.getFrameName();
            String RECENT_FRAMES_TAG = SettingsStore.LOG_TAG;
            if (!TextUtils.isEmpty(frameName)) {
               Set<String> frames = SettingsStore.getPreferences(context).getStringSet(Strings.resolve("", ""), null);
               // The stored set is copied into a new HashSet before adding, because the set
               // returned by SharedPreferences must not be modified. A missing key starts an empty
               // set, and a name already present leaves the set unchanged.
               Set<String> updatedFrames = frames == null ? new HashSet<>() : new HashSet<>(frames);

               updatedFrames.add(frameName);
               // apply writes the new set asynchronously and replaces the previous stored value.
               SettingsStore.getPreferences(context).edit().putStringSet(Strings.resolve("", ""), updatedFrames).apply();
            }
         }

         // Reuse the shared queue if it exists, otherwise create it for this mode
         Context context = this.context;
         // The shared saver is created with 32 on first use. Later calls keep the existing
         // instance and set ImageSaver.maxSize to 32.
         if (FrameSaver.instance == null) {
            FrameSaver.instance = new FrameSaver(context, 32);
         } else {
            ImageSaver.maxSize = 32;
         }
         // The saver's source is cleared and the editor session is touched before the page
         // reopens.
         FrameSaver.instance.source = null;
         String editorTag = EditorUtils.TAG;
         EditorUtils.touchSession();
         ((BaseEditFragment2)this.view).openPage(FrameEditorFragment.class);
      } else {
         FeedbackUtils.showMessageOnUiThread(1, this.context.getString(R.string.a30));
      }

   }

   @Override
   public void onStart(boolean active) {
      if (active) {
         ((BaseEditFragment2)this.view).hideOverlay();
         ((BaseEditFragment2)this.view).onHideBackground();
         ((FrameView)this.view).getClass();
      }
   }

   @Override
   public String getTag() {
      return TAG19;
   }

   @Override
   public void onCreate(Intent intent, Bundle savedInstance, Bundle carried) {
      super.onCreate(intent, savedInstance, carried);
      // Without a session, the page is reopened with a warning and none of the setup below runs.
      if (!this.hasSession()) {
         Logger2.logWarning(TAG19, Strings.resolve("", ""));
         ((BaseEditFragment2)this.view).openPage(FrameEditorFragment.class);
      } else {
         PhotoMaskView holder = EditorUtils.currentPhoto();
         Bitmap bitmap;
         // The bitmap is read from the holder, and the holder is then made transparent, deselected
         // and has its transform reset. With no holder the bitmap stays null.
         if (holder != null) {
            bitmap = holder.getSourceBitmap();
            holder.setAlpha2(0.0F);
            holder.selected = false;
            holder.editing = false;
            holder.resetTransform();
            holder.refresh();
         } else {
            bitmap = null;
         }

         if (bitmap != null) {
            FrameEditorView frameEditor = ((FrameEditorFragment)this.view).frameEditor;
            // The bitmap is installed only when the frame editor exists and BitmapUtils accepts
            // it. Any earlier overlay is dropped and the base matrix is recomputed.
            if (frameEditor != null && BitmapUtils.isUsable(bitmap)) {
               frameEditor.baseBitmap = bitmap;
               frameEditor.overlayBitmap = null;
               frameEditor.updateBaseMatrix();
            }
         } else {
            // A missing bitmap logs a warning and reopens the frame page, but the UI setup below
            // still runs.
            Logger2.logWarning(TAG19, Strings.resolve("", ""));
            ((BaseEditFragment2)this.view).openPage(FrameEditorFragment.class);
         }

         ((BaseEditFragment2)this.view).setItemFreezed(true);
         ((BaseEditFragment2)this.view).onShowOverlay();
         ((BaseEditFragment2)this.view).onHideBackground();
         ((BaseEditFragment2)this.view).onHideMenu();
         ((BaseEditFragment2)this.view).onScaleChanged(1);
         // With carried state, an action is posted to the frame editor's message queue to run
         // later.
         if (carried != null) {
            ((FrameEditorFragment)this.view).frameEditor.post(new ActionRunnable2(this, 4));
         }

      }
   }

   @Override
   public boolean onBackPressed() {
      // Back first resets the crop to the canvas rectangle, then applies the rotation of rotOri
      // quarter turns recorded in EditorUtils.
      this.resetCrop(false, 7, ViewUtils.getCanvasRect(this.context));
      int rotOri = EditorUtils.getRotationQuarter(true);
      this.rotate(rotOri * 90);
      if (EditorUtils.isFlippedH(true)) {
         // An odd quarter-turn count swaps the image axes, so a horizontal flip is applied with
         // flipVertical and a vertical one with flipHorizontal.
         if (rotOri % 2 == 1) {
            this.flipVertical();
         } else {
            this.flipHorizontal();
         }
      }

      if (EditorUtils.isFlipped(true)) {
         if (rotOri % 2 == 1) {
            this.flipHorizontal();
         } else {
            this.flipVertical();
         }
      }

      PhotoMaskView photo = EditorUtils.currentPhoto();
      if (photo != null) {
         photo.resetSavedState();
      }

      // Only after a successful save does back dispatch the message event and cancel.
      if (this.frameChanged) {
         Session.getCurrent().dispatch(new MessageEvent(8, R.string.le));
         ((BaseEditFragment2)this.view).onCancel();
      }

      ((BaseEditFragment2)this.view).setItemFreezed(false);
      ((BaseEditFragment2)this.view).setHintVisible(true);
      ((BaseEditFragment2)this.view).onShowItem();
      ((BaseEditFragment2)this.view).onScaleChanged(1);
      return true;
   }

   @Override
   public String getDirPath() {
      return CacheDirProvider.getCacheDir();
   }

   @Override
   public String getFileName() {
      return Strings.resolve("", "");
   }
}
