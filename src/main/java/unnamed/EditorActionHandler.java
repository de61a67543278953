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
      ((BaseEditFragment2) (EditorHost) this.host).dismissProgress();
      ((EditorHost) this.host).getClass();
      if (code == 0) {
         this.applied = true;
         String editorTag = EditorUtils.TAG;
         EditState.getInstance().modified = true;
         Context context = this.context;
         if (EditorImageSaver.instance == null) {
            EditorImageSaver.instance = new EditorImageSaver(context, 40);
         } else {
            ImageSaver.maxSize = 40;
         }
         EditorImageSaver.instance.surfaceView = null;
         ((BaseEditFragment2) (EditorHost) this.host).removeFragment(ImpressionFragment.class);
         return;
      }
      ((EditorHost) this.host).getClass();
      FeedbackUtils.showMessageOnUiThread(1, this.context.getString(R.string.a30));
   }

   @Override
   public final void onStart(boolean shown) {
      if (shown) {
         ((EditorHost) this.host).getClass();
         ((BaseEditFragment2) (EditorHost) this.host).showLoading();
         ((BaseEditFragment2) (EditorHost) this.host).requestRender();
         ((EditorHost) this.host).getClass();
      }
   }

   @Override
   public final String getTag() {
      return tag;
   }

   @Override
   public final void onEnter(Intent intent, Bundle args, Bundle savedState) {
      super.onEnter(intent, args, savedState);
      EditorUtils.isEditingCrop();
      EditorUtils.isCropActive();
      PhotoMaskView photo = EditorUtils.currentPhoto();
      if (photo != null) {
         photo.setAlpha(0.0F);
         photo.visible = false;
         photo.selected = false;
         photo.clearSelection();
         photo.invalidateShape();
      }

      ((BaseEditFragment2) (EditorHost) this.host).hideMenu();
      ((BaseEditFragment2) (EditorHost) this.host).requestRender();
      ((BaseEditFragment2) (EditorHost) this.host).updateTitle();
      ((BaseEditFragment2) (EditorHost) this.host).setHintVisible(false);
      if (savedState != null) {
         View editorView = ((ImpressionFragment) (EditorHost) this.host).editorView;
         if (editorView != null) {
            editorView.post(new ActionRunnable2(this, 6));
         }
      }
   }

   @Override
   public final boolean onRotate() {
      ((BaseEditFragment2) (EditorHost) this.host).setHintVisible(true);
      ((BaseEditFragment2) (EditorHost) this.host).onShowItem();
      ((EditorHost) this.host).getClass();
      int quarter = EditorUtils.getRotationQuarter(true);
      this.rotate(quarter * 90);
      if (EditorUtils.isFlippedH(true)) {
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
         ProcessAdapter adapter;
         Session1.get().post(new StatusEvent((adapter = ((ImpressionFragment) (EditorHost) this.host).faceAdapter) != null && adapter.selectedPosition == -1 ? 36 : 40, R.string.p2));
         ((BaseEditFragment2) (EditorHost) this.host).onApply();
      }

      AppPrefs.setDefaultScale(this.context);
      ((BaseEditFragment2) (EditorHost) this.host).onScaleChanged(1);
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
