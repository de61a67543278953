/*
 * Moves a picture between two matrices and two clip rects. The constructor snapshots the nine
 * values of each matrix and copies both clips, so later changes to the passed objects do not
 * affect the animation. Each frame interpolates all nine entries and the clip edges linearly by
 * the animated fraction, writes them into the view's matrix and clipBounds, and redraws the view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;

import photoeditor.ai.photo.editor.photoeditorpro.utils.animation.TransitionCanvasView;

/**
 * One step of a page transition (TransitionCanvasView.animateTransition): the picture's matrix and its clip rect
 * move from where they started to where they end, by the animation's fraction.
 */
public final class TransitionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TransitionCanvasView view;
    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
    public final float[] values = new float[9];
    public final RectF startClip;
    public final RectF endClip;

    public TransitionUpdateListener(TransitionCanvasView view, Matrix startMatrix, Matrix endMatrix, RectF startClip, RectF endClip) {
        this.view = view;
        startMatrix.getValues(startValues);
        endMatrix.getValues(endValues);
        this.startClip = new RectF(startClip);
        this.endClip = new RectF(endClip);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, or this cast throws.
        float t = (Float) animation.getAnimatedValue();
        for (int i = 0; i < 9; i++) {
            // Each matrix entry is interpolated on its own. A scale entry going from 1 to 3 is 2
            // at t = 0.5.
            values[i] = startValues[i] + (endValues[i] - startValues[i]) * t;
        }
        // The values array is reused from frame to frame, and setValues copies it into the view's
        // matrix.
        view.matrix.setValues(values);
        view.clipBounds.set(startClip.left + (endClip.left - startClip.left) * t,
                startClip.top + (endClip.top - startClip.top) * t,
                startClip.right + (endClip.right - startClip.right) * t,
                startClip.bottom + (endClip.bottom - startClip.bottom) * t);
        view.invalidate();
    }
}
