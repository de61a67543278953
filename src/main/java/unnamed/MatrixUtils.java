package unnamed;

/** Steps on GL 4x4 matrices (float[16], android.opengl.Matrix) and the scale of a graphics matrix. */
public final class MatrixUtils {
    private MatrixUtils() {
    }

    /** Scales the 4x4 matrix in place along x and y. */
    public static void scale(float[] matrix, float sx, float sy) {
        android.opengl.Matrix.scaleM(matrix, 0, sx, sy, 1.0f);
    }

    /** Moves the 4x4 matrix in place along x and y. */
    public static void translate(float[] matrix, float tx, float ty) {
        android.opengl.Matrix.translateM(matrix, 0, tx, ty, 0.0f);
    }

    /** The scale of the matrix along x (rotation taken into account). */
    public static float getScale(android.graphics.Matrix matrix) {
        return Matrices.getScale(matrix);
    }

    /**
     * The matrix an editor view draws its photo (width x height) with, handed to the page transition: a copy of the
     * view's fit matrix (the transition animates its own copy); an empty photo has none.
     */
    public static android.graphics.Matrix toDrawMatrix(android.graphics.Matrix fitMatrix, int width, int height) {
        if (fitMatrix == null || width <= 0 || height <= 0) {
            return null;
        }
        return new android.graphics.Matrix(fitMatrix);
    }
}
