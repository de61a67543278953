/*
 * Animates an item's transform from a start matrix to an end matrix over 200 ms. It advances once
 * per run and reposts itself on the view's animation frames until it finishes.
 */
package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;
import android.graphics.Matrix;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class MatrixAnimator implements Runnable {
    public final float[] currentValues = new float[9];
    public final float[] endValues = new float[9];
    public final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
    public final BaseShapeView matrixTarget;
    public final ItemView target;
    public final long startTime;
    public final float[] startValues = new float[9];

    public MatrixAnimator(ItemView photoEditView, BaseShapeView baseShapeView, Matrix matrix, Matrix matrix2) {
        this.target = photoEditView;
        this.matrixTarget = baseShapeView;
        matrix.getValues(this.startValues);
        matrix2.getValues(this.endValues);
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public final void run() {
        EditItem editItem = this.matrixTarget;
        // A missing item or view makes run return without reposting, which ends the animation.
        if (editItem == null) {
            return;
        }
        ItemView photoEditView = this.target;
        if (photoEditView == null) {
            return;
        }
        // Progress is elapsed time over 200 ms, capped at 1. For example, 100 ms elapsed gives
        // 0.5.
        float fMin = Math.min(1.0f, ((System.currentTimeMillis() - this.startTime) * 1.0f) / 200.0f);
        float interpolation = this.interpolator.getInterpolation(fMin);
        int i = 0;
        float[] fArr;
        while (true) {
            fArr = this.currentValues;
            if (i >= fArr.length) {
                break;
            }
            float f = this.startValues[i];
            fArr[i] = ColorMath.interpolate(this.endValues[i], f, interpolation, f);
            i++;
        }
        editItem.matrix.setValues(fArr);
        // Value 0 of a Matrix is its x scale. It is copied into both lastScale and scale.
        float f2 = fArr[0];
        editItem.lastScale = f2;
        editItem.scale = f2;
        editItem.applyMatrix();
        photoEditView.invalidate();
        // Once the interpolated progress reaches 1, the matrix sits at the end values and no
        // further frame is posted.
        if (interpolation < 1.0f) {
            photoEditView.postOnAnimation(this);
        }
    }
}
