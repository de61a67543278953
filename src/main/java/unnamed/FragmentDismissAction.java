package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;

public final class FragmentDismissAction implements Function1 {
   public final RetouchPageFragment target;
   public final int actionType;

   public FragmentDismissAction(RetouchPageFragment target, int actionType) {
      this.actionType = actionType;
      this.target = target;
   }

   @Override
   public final Object invoke(Object o) {
      Unit unit = Unit.INSTANCE;
      RetouchPageFragment target = this.target;
      switch (this.actionType) {
         case 0: {
            target.hideLoading();
            return unit;
         }
         case 1: {
            DialogFragment dialog = (DialogFragment) o;
            if (dialog != null) {
               dialog.dismissAllowingStateLoss();
            }
            target.dialogShown = false;
            return unit;
         }
         case 2: {
            DialogFragment dialog = (DialogFragment) o;
            if (dialog != null) {
               dialog.dismissAllowingStateLoss();
            }
            return unit;
         }
         case 3: {
            DialogFragment dialog = (DialogFragment) o;
            if (dialog != null) {
               dialog.dismissAllowingStateLoss();
            }
            target.dialogShown = false;
            target.retryPending = false;
            return unit;
         }
         case 4: {
            DialogFragment dialog = (DialogFragment) o;
            if (dialog != null) {
               dialog.dismissAllowingStateLoss();
            }
            ArrayList items = target.pendingLayers;
            Bitmap bitmap = target.sourceBitmap;
            if (items != null && !items.isEmpty() && BitmapUtils.isValid(bitmap)) {
               Intrinsics.checkNotNull(bitmap);
               target.applyFilters(items, bitmap, true);
            }
            return unit;
         }
         // kinds 5 and 6 observe EditorRefreshEvent and EditorStateEvent, which no page posts (see those
         // classes), and name members the page does not have (callback, previewRenderer, contentView, ...): kept as
         // they were, not compiled
         /*
         case 5: {
            ((RetouchCallback) target.callback).onDismissed();
            if (target.hasFlag(26)) {
               boolean isEditActivity = target.activity instanceof EditImageActivity;
            }
            return unit;
         }
         default: {
            String message = Strings.combine("",
                    "");
            Logger2.log(RetouchPageFragment.TAG, message);
            View contentView = target.contentView;
            if (contentView != null) {
               contentView.setOnTouchListener(new FragmentTouchListener(target, 4));
            }
            target.resetEditor();
            target.setLoading(false);
            try {
               PreviewRenderer renderer = target.previewRenderer;
               if (renderer != null) {
                  renderer.stop();
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
            target.clearOverlay();
            target.refreshUi();
            ViewGroup group;
            if (target.isActivityAvailable()) {
               group = (FrameLayout) target.activity.findViewById(R.id.a9s);
            } else {
               group = null;
            }
            if (group != null) {
               group.removeAllViews();
               ViewUtils.setVisible(group, false);
            }
            if (target.shouldShowContent()) {
               ViewUtils.setVisible(target.contentView, true);
            } else {
               ViewUtils.setVisible(target.contentView, false);
            }
            View view = target.getView();
            if (view != null) {
               view.setVisibility(View.VISIBLE);
            }
            target.updateButtons();
            target.notifyDone();
            return unit;
         }
         */
         default:
            return unit;
      }
   }
}
