package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.crop.CropEditorView;

/**
 * End of the crop view's animations. kind 0: a matrix move (flip, rotate by the bar); kind 1: a quarter turn;
 * kind 4: a ratio change. Each keeps the new state and reports the crop size.
 */
public final class CropAnimationListener extends AnimatorListenerAdapter {
    public final CropEditorView view;
    public final int kind;

    public CropAnimationListener(CropEditorView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind == 1) {
            view.savedImageMatrix.set(view.imageMatrix);
            view.lastCropBounds.set(view.cropBounds);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.savedImageMatrix.set(view.imageMatrix);
        view.lastCropBounds.set(view.cropBounds);
        if (kind != 0) {
            view.needsRefresh = true;
            view.scheduleRefresh();
        }
        view.updateCropInfo();
        view.invalidate();
    }
}
