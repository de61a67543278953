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

public final class FrameEditorStep extends ImageEditPresenter implements StepListener, StepCallback {
   public static final String TAG19 = Strings.resolve("", "");

   public boolean frameChanged;

   @Override
   public void onStepResult(int resultCode, String tag) {
      ((EditorFragment)this.host).onUndo();
      ((FrameEditorContract)this.host).getClass();
      if (resultCode == 0) {
         this.frameChanged = true;
         FrameEditorView view = ((FrameEditorFragment)this.host).frameEditor;
         if (view != null && !TextUtils.equals(view.getFrameName(), Strings.resolve("", ""))) {
            Context context = this.context;
            String frameName = view.getFrameName();
            String RECENT_FRAMES_TAG = SettingsStore.LOG_TAG;
            if (!TextUtils.isEmpty(frameName)) {
               Set<String> frames = SettingsStore.getPreferences(context).getStringSet(Strings.resolve("", ""), null);
               Set<String> updatedFrames = frames == null ? new HashSet<>() : new HashSet<>(frames);

               updatedFrames.add(frameName);
               SettingsStore.getPreferences(context).edit().putStringSet(Strings.resolve("", ""), updatedFrames).apply();
            }
         }

         // Reuse the shared queue if it exists, otherwise create it for this mode
         Context context = this.context;
         if (ImageTaskQueue.instance == null) {
            ImageTaskQueue.instance = new ImageTaskQueue(context, 32);
         } else {
            BaseWorker.currentMode = 32;
         }
         ImageTaskQueue.instance.pending = null;
         String editorTag = EditorUtils.TAG;
         EditorManager.getSession().hasChanges = true;
         ((EditorFragment)this.host).openPage(FrameEditorFragment.class);
      } else {
         ViewUtils.showMessageOnUiThread(1, this.context.getString(R.string.a30));
      }

   }

   @Override
   public void onStepActive(boolean active) {
      if (active) {
         ((EditorFragment)this.host).hideOverlay();
         ((EditorFragment)this.host).onHideBackground();
         ((FrameEditorContract)this.host).getClass();
      }
   }

   @Override
   public String getStepTag() {
      return TAG19;
   }

   @Override
   public void onEnter(Intent intent, Bundle savedInstance, Bundle carried) {
      super.onEnter(intent, savedInstance, carried);
      if (!this.hasSession()) {
         Logger2.logWarning(TAG19, Strings.resolve("", ""));
         ((EditorFragment)this.host).openPage(FrameEditorFragment.class);
      } else {
         PhotoMaskView holder = EditorUtils.currentPhoto();
         Bitmap bitmap;
         if (holder != null) {
            bitmap = holder.getSourceBitmap();
            holder.setMarginPercent(0.0F);
            holder.selected = false;
            holder.editing = false;
            holder.saveCurrentState();
            holder.refresh();
         } else {
            bitmap = null;
         }

         if (bitmap != null) {
            FrameEditorView frameEditor = ((FrameEditorFragment)this.host).frameEditor;
            if (frameEditor != null && BitmapUtils.isUsable(bitmap)) {
               frameEditor.baseBitmap = bitmap;
               frameEditor.overlayBitmap = null;
               frameEditor.updateBaseMatrix();
            }
         } else {
            Logger2.logWarning(TAG19, Strings.resolve("", ""));
            ((EditorFragment)this.host).openPage(FrameEditorFragment.class);
         }

         ((EditorFragment)this.host).setItemFreezed(true);
         ((EditorFragment)this.host).onShowOverlay();
         ((EditorFragment)this.host).onHideBackground();
         ((EditorFragment)this.host).onHideMenu();
         ((EditorFragment)this.host).onScaleChanged(1);
         if (carried != null) {
            ((FrameEditorFragment)this.host).frameEditor.post(new ActionRunnable2(this, 4));
         }

      }
   }

   @Override
   public boolean onBackPressed() {
      this.resetCrop(false, 7, ScreenUtils.getCanvasRect(this.context));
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
         Session.getCurrent().dispatch(new SessionEvent(8, R.string.le));
         ((EditorFragment)this.host).onCancel();
      }

      ((EditorFragment)this.host).setItemFreezed(false);
      ((EditorFragment)this.host).setHintVisible(true);
      ((EditorFragment)this.host).onShowItem();
      ((EditorFragment)this.host).onScaleChanged(1);
      return true;
   }

   @Override
   public String getRootPath() {
      return CacheDirProvider.getCacheDir();
   }

   @Override
   public String getDefaultName() {
      return Strings.resolve("", "");
   }
}
