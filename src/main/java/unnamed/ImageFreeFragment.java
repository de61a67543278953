/*
 * Presenter that applies a background option chosen from a ratio page and keeps the current
 * layer's aspect ratio. onCreate must run first: it fills session, falling back to EditorManager's
 * session, and caches the active layer with its width-to-height ratio. applyOption then takes one
 * of two paths: in free mode it writes the option to the ImageFreeActivity page loader's editor,
 * and otherwise it writes it to the session's background layer and closes the page.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity;

public final class ImageFreeFragment extends ImageEditPresenter {
   public static final String TAG32;
   public PhotoMaskView editor;
   public float aspectRatio;

   @Override
   public final String getTag() {
      return TAG32;
   }

   public final void applyOption(int option, boolean update) {
      Logger2.log(Strings.decode("", ""), Strings.decode("", ""));
      String logTag = EditorUtils.logTag;
      // In free mode the option only lands when the host activity is an ImageFreeActivity with a
      // page loader; otherwise nothing more happens.
      if(EditorManager.getInstance().freeMode) {
         EditorHolder.getInstance().editor.setStatus(1);
         HostActivity hostActivity = ((CropRatioFragment)((RatioListener)this.view)).activity;
         ImagePageLoader pageLoader = null;
         ImageFreeActivity freeActivity;
         if(hostActivity instanceof ImageFreeActivity) {
            if(hostActivity != null) {
               freeActivity = (ImageFreeActivity)hostActivity;
            } else {
               freeActivity = null;
            }

            if(freeActivity != null) {
               pageLoader = freeActivity.editor;
            }
         }

         if(pageLoader != null) {
            ImageEditorFragment editorFragment = pageLoader.editor;
            int status;
            // An option of -1 gets editor status 4, and any other option gets status 1.
            if(option == -1) {
               status = 4;
            } else {
               status = 1;
            }

            try {
               editorFragment.setStatus(status);
               editorFragment.bgColor = option;
               AppPrefs.saveIntOrDefault(editorFragment.context, option, false);
               SharedPreferences.Editor prefsEditor = AppPrefs.getPreferences(pageLoader.activity).edit();
               prefsEditor.putInt(Strings.decode("", ""), option);
               prefsEditor.apply();
               editorFragment.prepareRender();
               pageLoader.invalidateView();
               return;
            } catch (OutOfMemoryError error) {
               error.printStackTrace();
               Handler handler = pageLoader.handler;
               handler.sendEmptyMessage(15);
               Message message = Message.obtain();
               message.what = 7;
               message.arg1 = 181;
               handler.sendMessage(message);
               return;
            }
         }

      } else if(this.hasSession()) {
         // For scale mode 7, a single active layer is switched to mode 1 before its matrix is
         // refreshed.
         if(this.session.getScaleMode() == 7) {
            MultiLayerEditor session = this.session;
            PhotoMaskView layer = session.getActiveLayer();
            if(session.isSingleLayer() && layer != null) {
               layer.mode = 1;
            }

            this.session.getActiveLayer().refreshMatrix();
         }

         MultiLayerEditor activeSession = this.session;
         // The session is marked modified before the background option is stored and applied.
         activeSession.modified = true;
         BackgroundItem background = activeSession.backgroundLayer;
         boolean singleLayer = activeSession.isSingleLayer();
         background.option = option;
         AppPrefs.saveIntOrDefault(background.context, option, singleLayer);
         this.session.setBackgroundOptions(1, EditorUtils.isTransformMode(), update);
         AppPrefs.saveIntOrDefault(context, option, EditorUtils.isTransformMode());
         ((BaseEditFragment2)((RatioListener)this.view)).onBackPressed();
      }
   }

   @Override
   public final void onCreate(Intent intent, Bundle args, Bundle savedState) {
      super.onCreate(intent, args, savedState);
      if(this.session == null) {
         this.session = EditorManager.getInstance().getSession();
      }

      MultiLayerEditor session = this.session;
      if(session != null) {
         PhotoMaskView layer = session.getActiveLayer();
         this.editor = layer;
         if(layer != null) {
            RectF bounds = layer.getMappedBounds();
            // Width over height, so 1080 by 1920 gives 0.5625; a zero height yields Infinity or
            // NaN rather than an exception.
            this.aspectRatio = bounds.width() / bounds.height();
            return;
         }

      }
   }

   static {
      TAG32 = Strings.decode("", "");
   }
}
