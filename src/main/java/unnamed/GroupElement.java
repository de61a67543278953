/*
 * Container element named "group" that stores the matrix passed to transform, replacing any
 * earlier one without combining.
 */
package unnamed;

import android.graphics.Matrix;

public class GroupElement extends ContainerElement implements MatrixTransform {
    public Matrix matrix;

    @Override
    public final void transform(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public String getNodeName() {
        return "group";
    }
}
