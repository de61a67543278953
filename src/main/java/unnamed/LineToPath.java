/*
 * Appends a straight segment to (x, y) given in untransformed coordinates: the path is mapped back
 * by the inverse of the matrix, extended, then mapped forward again.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class LineToPath extends PathTransform {
    public float x;
    public float y;

    @Override
    public final void applyTo(Matrix matrix, Path dst) {
        Matrix invMatrix = this.matrix;
        matrix.invert(invMatrix);
        dst.transform(invMatrix);
        dst.lineTo(x, y);
        dst.transform(matrix);
    }
}
