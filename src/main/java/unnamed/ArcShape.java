/*
 * Appends an elliptical arc to a path that is held in screen coordinates. applyTo maps the path
 * back through the inverse of the given matrix and adds the arc there, using the stored bounds and
 * angles. It then maps the path forward again, so the arc lands in screen space.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcShape extends PathTransform {

    /**
     * One rectangle is reused by every instance on each call, so applyTo allocates nothing.
     */
    public static final RectF scratchRect = new RectF();

    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public ArcShape(final float left, final float top, final float right, final float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void applyTo(final Matrix fromScreen, final Path libraryPath) {
        final Matrix toScreen = this.matrix;

        // Writes the inverse of fromScreen into the matrix inherited from PathTransform.
        fromScreen.invert(toScreen);

        libraryPath.transform(toScreen);

        final RectF scratchRect = ArcShape.scratchRect;
        scratchRect.set(this.left, this.top, this.right, this.bottom);
        // With forceMoveTo false, a line joins the path's current point to the arc's start.
        libraryPath.arcTo(scratchRect, this.startAngle, this.sweepAngle, false);

        libraryPath.transform(fromScreen);
    }

    public float startAngle;
    public float sweepAngle;
}
