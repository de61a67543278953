/*
 * Presenter for an editing page shown in a FaceliftFragment2. On creation it resets the current
 * photo's margin, selection and transform and hides the surrounding UI. On a successful save
 * result it marks the frame as changed, prepares the shared RetouchSaveTask and reopens the page.
 * On back it applies the rotation and flips recorded by EditorUtils, clears the photo's saved
 * state and restores the UI. The frameChanged flag links the save callback to back handling, which
 * only then dispatches a history entry and cancels.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class EditorStepTwo extends ImageEditPresenter implements SaveRequest, SaveListener {
   public static final String TAG20 = Strings.resolve("", "");
   /**
    * Set only after a result code of 0 in onFinished. onBackPressed reads it to decide whether to
    * record a history entry and cancel.
    */
   public boolean frameChanged;

   @Override
   public void onFinished(int resultCode, String tag) {
      ((BaseEditFragment2)this.view).onUndo();
      ((EditorStepTwoView)this.view).getClass();
      // Zero is the success code. Any other value shows the error message instead.
      if (resultCode == 0) {
         this.frameChanged = true;

         // Reuse the shared worker if it exists, otherwise create it for this mode
         Context context = this.context;
         // The shared task is created with 29 on first use. Later calls keep the existing instance
         // and set ImageSaver.maxSize to 29 instead.
         if (RetouchSaveTask.instance == null) {
            RetouchSaveTask.instance = new RetouchSaveTask(context, 29);
         } else {
            ImageSaver.maxSize = 29;
         }
         // The surface view reference is cleared on both paths before the page is opened.
         RetouchSaveTask.instance.surfaceView = null;

         ((BaseEditFragment2)this.view).openPage(FaceliftFragment2.class);
      } else {
         ((EditorStepTwoView)this.view).getClass();
         FeedbackUtils.showMessageOnUiThread(1, this.context.getString(R.string.a30));
      }

   }

   @Override
   public void onStart(boolean active) {
      if (active) {
         ((EditorStepTwoView)this.view).getClass();
         ((BaseEditFragment2)this.view).hideOverlay();
         ((BaseEditFragment2)this.view).onHideBackground();
         ((EditorStepTwoView)this.view).getClass();
      }
   }

   @Override
   public String getTag() {
      return TAG20;
   }

   @Override
   public void onCreate(Intent intent, Bundle savedInstance, Bundle carried) {
      super.onCreate(intent, savedInstance, carried);
      PhotoMaskView holder = EditorUtils.currentPhoto();
      // With no current photo there is nothing to reset, and only the UI calls below run.
      if (holder != null) {
         holder.setMarginPercent(0.0F);
         holder.selected = false;
         holder.editing = false;
         holder.saveTransform(false);
         holder.refresh();
      }

      ((BaseEditFragment2)this.view).onShowOverlay();
      ((BaseEditFragment2)this.view).onHideBackground();
      ((BaseEditFragment2)this.view).onHideMenu();
      ((BaseEditFragment2)this.view).setHintVisible(false);
      // With carried state, an action is posted to the fragment view's message queue rather than
      // run at once. It is skipped if the view does not exist yet.
      if (carried != null) {
         View faceView = ((FaceliftFragment2)this.view).getView();
         if (faceView != null) {
            faceView.post(new ActionRunnable2(this, 16));
         }
      }

   }

   @Override
   public boolean onBackPressed() {
      ((BaseEditFragment2)this.view).setHintVisible(true);
      ((BaseEditFragment2)this.view).onShowItem();
      ((EditorStepTwoView)this.view).getClass();
      // rotOri counts quarter turns, so the rotation is rotOri times 90 degrees. For example, 3
      // gives 270.
      int rotOri = EditorUtils.getRotationQuarter(true);
      this.rotate(rotOri * 90);
      if (EditorUtils.isFlippedH(true)) {
         // After an odd number of quarter turns the image axes are swapped, so a horizontal flip
         // is applied with flipVertical. For example, rotOri 1 with a horizontal flip calls
         // flipVertical.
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

      if (this.frameChanged) {
         // The history tag depends on the fragment: 40 when it reports a skin tone, 36 when it
         // does not.
         int eventTag = !((FaceliftFragment2) this.view).hasSkinTone() ? 36 : 40;
         Session.getCurrent().dispatch(new HistoryEntry(eventTag, R.string.a8n));
         ((BaseEditFragment2)this.view).onCancel();
      }

      AppPrefs.setDefaultScale(this.context);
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
