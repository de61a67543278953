package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * A shape placed on the editor's canvas (the cutout editor's shape mode): its picture, where it is (matrix from the
 * picture's own size to the view), its centre and scale, and the rectangle it covers on the view.
 */
public class ShapeElement {
    public ShapeSource shapeSource;
    public final Matrix matrix = new Matrix();
    public final PointF center = new PointF();
    public float scale = 1.0F;
    public final RectF bounds = new RectF();

    /** The rectangle the shape covers after a move, scale or turn. */
    public void updateBounds() {
        if (shapeSource == null) {
            bounds.setEmpty();
            return;
        }
        bounds.set(0.0F, 0.0F, shapeSource.width, shapeSource.height);
        matrix.mapRect(bounds);
    }

    public void draw(Canvas canvas) {
        if (shapeSource != null && canvas != null) {
            shapeSource.draw(canvas, matrix);
        }
    }
}
