package unnamed;

import android.graphics.Matrix;

/** Told when the image under a GL view was panned or zoomed: the matrix maps the old screen rect to the new one. */
public interface TransformListener {
    void onMatrixChanged(Matrix matrix);
}
