package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.crop.CropEditorView;

/**
 * A flip or quarter turn of the crop view in its AnimatorSet mode: the photo's matrix and the crop window move
 * together (CropEditorView.runAnimation starts the set). kind 0: mirror left-right; 1: mirror top-bottom;
 * 2: turn clockwise; 3: turn anticlockwise.
 */
public final class CropAnimationTask implements Runnable {
    public final CropEditorView view;
    public final int kind;

    public CropAnimationTask(CropEditorView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        RectF from = new RectF(view.cropBounds);
        Matrix step = new Matrix();
        if (kind < 2) {
            step.setScale(kind == 0 ? -1 : 1, kind == 0 ? 1 : -1, from.centerX(), from.centerY());
        } else {
            step.setRotate(kind == 2 ? 90f : -90f, from.centerX(), from.centerY());
            RectF turned = new RectF();
            step.mapRect(turned, from);
            float scale = Math.min(view.overlayBounds.width() / turned.width(), view.overlayBounds.height() / turned.height());
            step.postScale(scale, scale, from.centerX(), from.centerY());
        }
        Matrix end = new Matrix(view.imageMatrix);
        end.postConcat(step);
        RectF to = new RectF();
        step.mapRect(to, from);
        view.setupMatrixAnimator(new Matrix(view.imageMatrix), end, false);
        view.setupRectAnimator(from, to);
        view.startAnimatorSet(view.matrixAnimator, view.rectAnimator, kind < 2 ? view.matrixEndListener : view.rotateEndListener);
    }
}
