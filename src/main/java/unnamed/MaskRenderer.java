package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Places an item drawn over the photo into a transform-mode export: there the output holds only the photo's
 * on-screen bounds (as PhotoMaskView.drawToBitmap draws it), so the item's matrix is moved by the bounds' top-left
 * and scaled from the bounds to the output instead of from the whole view.
 */
public final class MaskRenderer {
    private MaskRenderer() {
    }

    /** matrix: the item's matrix already scaled by viewScale (output width / view width); it is changed in place. */
    public static void apply(PhotoMaskView maskView, Canvas canvas, Matrix matrix, float viewScale) {
        RectF bounds = maskView.getMappedBounds();
        if (bounds == null || viewScale == 0.0F) {
            return;
        }
        float side = Math.max(Math.abs(bounds.right - bounds.left), Math.abs(bounds.bottom - bounds.top));
        if (side <= 0.0F) {
            return;
        }
        float factor = Math.max(canvas.getWidth(), canvas.getHeight()) / side;
        matrix.postScale(1.0F / viewScale, 1.0F / viewScale, 0.0F, 0.0F);
        matrix.postTranslate(-Math.min(bounds.left, bounds.right), -Math.min(bounds.top, bounds.bottom));
        matrix.postScale(factor, factor, 0.0F, 0.0F);
    }
}
