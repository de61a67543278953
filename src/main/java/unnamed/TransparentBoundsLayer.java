/*
 * Paint2 layer that reports empty bounds and draws nothing: adjustBounds lets the parent compute
 * first and then zeroes the rectangle, and drawOverlay is empty.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class TransparentBoundsLayer extends Paint2 {
    public TransparentBoundsLayer(AnimatedValue animatedValue, LayerOptions layerOptions) {
        super(animatedValue, layerOptions);
    }

    @Override
    public final void adjustBounds(RectF rectF, Matrix matrix, boolean fixRotation) {
        super.adjustBounds(rectF, matrix, fixRotation);
        rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
    }

    @Override
    public final void drawOverlay(Canvas canvas, Matrix matrix, int index) {
    }
}
