/*
 * Handles callbacks for an EffectFragment, with kind choosing what the single argument is and what
 * happens to the fragment. Kind 0 and any unlisted kind close a dialog and wrap up editing; kind 1
 * starts processing once the compare view has both bitmaps and a measurable image; kind 2 finishes
 * editing on a TaskEvent; kind 3 reacts to reset codes. Every branch returns Unit.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.graphics.RectF;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.DragCompareView;

public final class DialogResultHandler implements Function1 {
    public final int kind;
    public final EffectFragment target;

    public DialogResultHandler(EffectFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        final EffectFragment fragment = this.target;
        switch (kind) {
            case 0: {
                final DialogFragment dialog = (DialogFragment)obj;
                // The dialog may be null, in which case only the page and editing steps run.
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
                // ResultFragment is opened only when FragmentVisibility reports it as showing for
                // this activity, and editing is then finished unless the fragment is in compare
                // mode.
                if (FragmentVisibility.isShowing(fragment.activity, ResultFragment.class)) {
                    fragment.openPage(ResultFragment.class);
                }
                if (!fragment.compareMode) {
                    fragment.finishEditing();
                }
                return unit;
            }
            case 1: {
                final SelectionEvent selectionEvent = (SelectionEvent)obj;
                final DragCompareView compareView = fragment.compareView;
                Intrinsics.checkNotNull(compareView);
                // Processing needs both bitmaps and an image rectangle with positive width and
                // height; a 0 by 300 rectangle, for example, falls through to the deferred path
                // below.
                if (compareView.leftBitmap != null && compareView.rightBitmap != null) {
                    final RectF imageRect = compareView.imageBounds;
                    if (imageRect.width() > 0.0F && imageRect.height() > 0.0F) {
                        fragment.showLoading();
                        ViewUtils2.flush();
                        ((EffectPresenter)fragment.presenter).startProcessing();
                        return unit;
                    }
                }
                // The flag is set and, if the fragment is attached, cleared at once while a
                // FragmentTask of kind 2 is posted to its view; when the fragment is not added the
                // flag stays true.
                fragment.postPending = true;
                if (fragment.isAdded() && fragment.postPending) {
                    fragment.postPending = false;
                    final View view = fragment.getView();
                    if (view != null) {
                        view.post((Runnable)new FragmentTask(fragment, 2));
                    }
                }
                return unit;
            }
            case 2: {
                final TaskEvent taskEvent = (TaskEvent)obj;
                fragment.finishEditing();
                return unit;
            }
            case 3: {
                final ResetEvent resetEvent = (ResetEvent)obj;
                Intrinsics.checkNotNullParameter(resetEvent, "event");
                // Code 4 opens the preview dialog only while the fragment is not being removed and
                // processing has not failed; code 9 refreshes visible items and stops drawing the
                // watermark; other codes do nothing.
                if (resetEvent.value == 4 && !fragment.isRemoving() && !fragment.processFailed) {
                    fragment.showPreviewDialog();
                    return unit;
                }
                if (resetEvent.value == 9) {
                    EditorUtils.updateVisibleItems();
                    final DragCompareView compareView2 = fragment.compareView;
                    Intrinsics.checkNotNull(compareView2);
                    compareView2.setEnableDrawWatermark(false);
                    return unit;
                }
                return unit;
            }
            default: {
                final DialogFragment dialog = (DialogFragment)obj;
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
                if (FragmentVisibility.isShowing(fragment.activity, ResultFragment.class)) {
                    fragment.openPage(ResultFragment.class);
                }
                if (!fragment.compareMode) {
                    fragment.finishEditing();
                }
                return unit;
            }
        }
    }
}
