/*
 * Runs one of several actions on an edit screen, chosen by an integer mode fixed at construction,
 * so one Runnable class can be posted for different jobs. Mode 0 and the default branch hide the
 * swap tip layout. Mode 1 opens a pending feature and mode 2 refreshes undo and redo state. Mode 3
 * loads the stored image for comparison and mode 4 reacts to an empty file selection.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;

public final class ActivityTask implements Runnable {
    public final int mode;
    public final EditImageActivity activity;

    public ActivityTask(EditImageActivity editImageActivity, int mode) {
        this.mode = mode;
        this.activity = editImageActivity;
    }

    @Override
    public final void run() {
        EditImageActivity editImageActivity = this.activity;
        // Any mode outside 0 to 4 falls to the default branch, which hides the swap tip without
        // the checks that mode 0 makes.
        switch (this.mode) {
            case 0:
                // Mode 0 hides the tip only while the activity is neither finishing nor destroyed,
                // the tip is showing and swap tip mode is off. In every other case it does
                // nothing.
                if (editImageActivity.isFinishing()) {
                    return;
                }
                if (!editImageActivity.isDestroyed() && ViewUtils.isShowing(editImageActivity.getSwapTipLayout()) && !editImageActivity.getSwapTipMode()) {
                    ViewUtils.setVisible(editImageActivity.getSwapTipLayout(), false);
                    return;
                }
                return;
            case 1:
                editImageActivity.openPendingFeature();
                return;
            case 2:
                editImageActivity.updateUndoRedoState();
                return;
            case 3:
                View view = editImageActivity.getOriginView();
                Preconditions3.checkNotNull(view);
                int width = view.getWidth();
                View view2 = editImageActivity.getOriginView();
                Preconditions3.checkNotNull(view2);
                // The bitmap is decoded at the origin view's current width and height. A view that
                // has not been laid out yet reports 0 for both.
                Bitmap bitmap = BitmapUtils.loadBitmap(editImageActivity, width, view2.getHeight(), LocaleHelper.toUri(EditorUtils.storedKey()), Bitmap.Config.ARGB_8888);
                if (BitmapUtils.isValid(bitmap)) {
                    editImageActivity.setCompareShown(true);
                    // The compare flag is set at once, but the decoded bitmap is handed to a mode
                    // 8 task that runs on the UI thread, so the view work happens there.
                    editImageActivity.runOnUiThread(new DispatchTask4(8, editImageActivity, bitmap));
                    return;
                }
                editImageActivity.setCompareShown(false);
                return;
            case 4:
                editImageActivity.onSelectedFilesEmpty();
                return;
            default:
                ViewUtils.setVisible(editImageActivity.getSwapTipLayout(), false);
                return;
        }
    }
}
