/*
 * Runs an editing page on the current photo and reacts to its save results. onCreate clears the
 * photo's turn and flips for the page, isAvailable reapplies them and reports an applied result,
 * and onStart and onFinished drive the loading display around a save. applied, set only by a
 * successful onFinished, decides whether isAvailable posts a result event and calls onApply. The
 * view is cast to BaseEditFragment2 throughout and to ImpressionFragment in places.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class EditorActionHandler extends ImageEditPresenter implements SaveRequest, SaveListener {

   public static final String tag;
   public boolean applied;

   static {
      String value = Strings.get("", "");
      tag = value;
   }

   @Override
   public final void onFinished(int code, String message) {
      ((BaseEditFragment2) (MvpView) this.view).dismissProgress();
      ((MvpView) this.view).getClass();
      // Code 0 means success; any other code only shows the message from R.string.a30.
      if (code == 0) {
         this.applied = true;
         String editorTag = EditorUtils.TAG;
         EditorManager.getInstance().modified = true;
         Context context = this.context;
         // The saver is created once with 40; when it already exists only the shared
         // ImageSaver.maxSize is set to 40, and its surfaceView is cleared in both cases.
         if (EditorImageSaver.instance == null) {
            EditorImageSaver.instance = new EditorImageSaver(context, 40);
         } else {
            ImageSaver.maxSize = 40;
         }
         EditorImageSaver.instance.surfaceView = null;
         ((BaseEditFragment2) (MvpView) this.view).removeFragment(ImpressionFragment.class);
         return;
      }
      ((MvpView) this.view).getClass();
      FeedbackUtils.showMessageOnUiThread(1, this.context.getString(R.string.a30));
   }

   @Override
   public final void onStart(boolean shown) {
      if (shown) {
         ((MvpView) this.view).getClass();
         ((BaseEditFragment2) (MvpView) this.view).showLoading();
         ((BaseEditFragment2) (MvpView) this.view).onDoodleHide();
         ((MvpView) this.view).getClass();
      }
   }

   @Override
   public final String getTag() {
      return tag;
   }

   @Override
   public final void onCreate(Intent intent, Bundle args, Bundle savedState) {
      super.onCreate(intent, args, savedState);
      EditorUtils.isEditingCrop();
      EditorUtils.isCropActive();
      PhotoMaskView photo = EditorUtils.currentPhoto();
      if (photo != null) {
         // the page works on the photo unturned and unflipped (isAvailable turns and flips it back)
         photo.setRotation(0.0F);
         photo.flipH = false;
         photo.flipV = false;
         photo.resetMatrix();
         photo.refresh();
      }

      ((BaseEditFragment2) (MvpView) this.view).onHideBackground();
      ((BaseEditFragment2) (MvpView) this.view).onDoodleHide();
      ((BaseEditFragment2) (MvpView) this.view).startTransitionIfNeeded();
      ((BaseEditFragment2) (MvpView) this.view).setHintVisible(false);
      // Only when restoring saved state is a task posted to the editor view, so it runs after the
      // view's queued work; nothing is posted if editorView is null.
      if (savedState != null) {
         View editorView = ((ImpressionFragment) (MvpView) this.view).editorView;
         if (editorView != null) {
            editorView.post(new ActionRunnable2(this, 6));
         }
      }
   }

   @Override
   public final boolean isAvailable() {
      ((BaseEditFragment2) (MvpView) this.view).setHintVisible(true);
      ((BaseEditFragment2) (MvpView) this.view).onShowItem();
      ((MvpView) this.view).getClass();
      // The turn is reapplied in 90° steps, so quarter 3 rotates by 270.
      int quarter = EditorUtils.getRotationQuarter(true);
      this.rotate(quarter * 90);
      if (EditorUtils.isFlippedH(true)) {
         // An odd quarter turn swaps the picture's axes, so a horizontal flip is redone as a
         // vertical one; for example, quarter 1 with a horizontal flip calls flipVertical.
         if (quarter % 2 == 1) {
            this.flipVertical();
         } else {
            this.flipHorizontal();
         }
      }

      if (EditorUtils.isFlipped(true)) {
         if (quarter % 2 == 1) {
            this.flipHorizontal();
         } else {
            this.flipVertical();
         }
      }

      PhotoMaskView photo = EditorUtils.currentPhoto();
      if (photo != null) {
         photo.resetSavedState();
      }

      if (this.applied) {
         ItemAdapter adapter;
         // The event code is 36 when the face list exists and has no selection (selectedPosition
         // -1), and 40 otherwise, including when there is no adapter.
         Session.getInstance().post(new MessageEvent((adapter = ((ImpressionFragment) (MvpView) this.view).faceAdapter) != null && adapter.selectedPosition == -1 ? 36 : 40, R.string.p2));
         ((BaseEditFragment2) (MvpView) this.view).onApply();
      }

      // The scale is reset to the default on every call, whether or not anything was applied.
      AppPrefs.setDefaultScale(this.context);
      ((BaseEditFragment2) (MvpView) this.view).onScaleChanged(1);
      return true;
   }

   @Override
   public final String getDirPath() {
      return CacheDirProvider.getCacheDir();
   }

   @Override
   public final String getFileName() {
      return Strings.get("", "");
   }
}
