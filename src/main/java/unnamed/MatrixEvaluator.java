/*
 * Blends two matrices value by value for an animator. Each call reuses the same arrays and result
 * matrix, so the next call overwrites the matrix returned before.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

/** Interpolates the nine values of two matrices. */
public final class MatrixEvaluator implements TypeEvaluator<Matrix> {
    private final float[] startValues = new float[9];
    private final float[] endValues = new float[9];
    private final Matrix result = new Matrix();

    @Override
    public Matrix evaluate(float fraction, Matrix start, Matrix end) {
        start.getValues(startValues);
        end.getValues(endValues);
        for (int i = 0; i < 9; i++) {
            // The blend is written back into endValues. For example, start 1 and end 3 at fraction
            // 0.25 give 1 + 2 * 0.25 = 1.5.
            endValues[i] = startValues[i] + (endValues[i] - startValues[i]) * fraction;
        }
        result.setValues(endValues);
        return result;
    }
}
