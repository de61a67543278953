/*
 * Applies each frame of the crop view's animations to its matrices and crop bounds and then
 * redraws. Kind 0 reads the animated angle and scale, and any other kind copies the animated
 * rectangle into cropBounds.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.crop.CropEditorView;

/** Frames of the crop view's animations. kind 0: quarter turn (rotate and scale about the crop centre); kind 1: crop window. */
public final class CropUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CropEditorView view;
    public final int kind;

    public CropUpdateListener(CropEditorView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 0) {
            float angle = (Float) animation.getAnimatedValue(CropEditorView.PROPERTY_ROTATE);
            float scale = (Float) animation.getAnimatedValue(CropEditorView.PROPERTY_SCALE);
            RectF from = view.lastCropBounds;
            Matrix step = view.scratchMatrix;
            // Rotation first, then scale, both about the centre of the crop bounds at the start of
            // the animation; at angle 90 and scale 1.5 the image turns a quarter and grows around
            // that one point.
            step.setRotate(angle, from.centerX(), from.centerY());
            step.postScale(scale, scale, from.centerX(), from.centerY());
            // Each frame starts again from the saved matrix, so the step is the full change for
            // that frame and does not add to the last frame's step.
            view.imageMatrix.set(view.savedImageMatrix);
            view.imageMatrix.postConcat(step);
            // The crop bounds are the starting bounds mapped through the same step; mapRect gives
            // the bounding box of the turned rectangle.
            step.mapRect(view.cropBounds, from);
        } else {
            view.cropBounds.set((RectF) animation.getAnimatedValue(CropEditorView.PROPERTY_RECT));
        }
        view.invalidate();
    }
}
