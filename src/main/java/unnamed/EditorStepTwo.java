package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class EditorStepTwo extends ImageEditPresenter implements SaveRequest, SaveListener {
   public static final String TAG20 = Strings.resolve("", "");
   public boolean frameChanged;

   @Override
   public void onFinished(int resultCode, String tag) {
      ((EditorFragment)this.host).onUndo();
      ((FaceliftContract)this.host).getClass();
      if (resultCode == 0) {
         this.frameChanged = true;

         // Reuse the shared worker if it exists, otherwise create it for this mode
         Context context = this.context;
         if (DbWorker.instance == null) {
            DbWorker.instance = new DbWorker(context, 29);
         } else {
            BaseWorker.currentMode = 29;
         }
         DbWorker.instance.pending = null;

         ((EditorFragment)this.host).openPage(FaceliftFragment2.class);
      } else {
         ((FaceliftContract)this.host).getClass();
         ViewUtils.showMessageOnUiThread(1, this.context.getString(R.string.a30));
      }

   }

   @Override
   public void onStart(boolean active) {
      if (active) {
         ((FaceliftContract)this.host).getClass();
         ((EditorFragment)this.host).hideOverlay();
         ((EditorFragment)this.host).onHideBackground();
         ((FaceliftContract)this.host).getClass();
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
      if (holder != null) {
         holder.setMarginPercent(0.0F);
         holder.selected = false;
         holder.editing = false;
         holder.saveCurrentState();
         holder.refresh();
      }

      ((EditorFragment)this.host).onShowOverlay();
      ((EditorFragment)this.host).onHideBackground();
      ((EditorFragment)this.host).onHideMenu();
      ((EditorFragment)this.host).setHintVisible(false);
      if (carried != null) {
         View faceView = ((FaceliftFragment2)this.host).contentView;
         if (faceView != null) {
            faceView.post(new ActionRunnable2(this, 16));
         }
      }

   }

   @Override
   public boolean onBackPressed() {
      ((EditorFragment)this.host).setHintVisible(true);
      ((EditorFragment)this.host).onShowItem();
      ((FaceliftContract)this.host).getClass();
      int rotOri = EditorUtils.getRotationQuarter(true);
      this.rotate(rotOri * 90);
      if (EditorUtils.isFlippedH(true)) {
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
         int eventTag = !((FaceliftFragment2) this.host).isSkipped() ? 36 : 40;
         Session.getCurrent().dispatch(new SessionEvent(eventTag, R.string.a8n));
         ((EditorFragment)this.host).onCancel();
      }

      AppPrefs.setDefaultScale(this.context);
      ((EditorFragment)this.host).onScaleChanged(1);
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
