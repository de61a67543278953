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
        switch (this.mode) {
            case 0:
                String tagForHide = EditImageActivity.logTag;
                if (editImageActivity.isFinishing()) {
                    return;
                }
                if (!editImageActivity.isDestroyed() && ViewUtils.isShowing(editImageActivity.loadingLayout) && !editImageActivity.compareMode) {
                    ViewUtils.setVisible(editImageActivity.loadingLayout, false);
                    return;
                }
                return;
            case 1:
                String tagForOpen = EditImageActivity.logTag;
                editImageActivity.openPendingPage();
                return;
            case 2:
                String tagForUndo = EditImageActivity.logTag;
                editImageActivity.updateUndoRedoButtons();
                return;
            case 3:
                View view = editImageActivity.originView;
                Preconditions3.checkNotNull(view);
                int width = view.getWidth();
                View view2 = editImageActivity.originView;
                Preconditions3.checkNotNull(view2);
                Bitmap bitmap = BitmapUtils.createBitmap(editImageActivity, width, view2.getHeight(), EditorUtils.storedKey());
                if (BitmapUtils.isValid(bitmap)) {
                    editImageActivity.hasPendingAction = true;
                    editImageActivity.runOnUiThread(new BitmapTask(8, editImageActivity, bitmap));
                    return;
                }
                editImageActivity.hasPendingAction = false;
                return;
            case 4:
                String tagForFailure = EditImageActivity.logTag;
                editImageActivity.showLoadFailed();
                return;
            default:
                ViewUtils.setVisible(editImageActivity.loadingLayout, false);
                return;
        }
    }
}
