/*
 * Static helper that hands a matrix to the image view's animateTransform call.
 */
package unnamed;

import android.graphics.Matrix;
import android.widget.ImageView;

public abstract class ImageViewTransforms {
    public static void setImageTransform(ImageView imageView, Matrix matrix) {
        imageView.animateTransform(matrix);
    }
}
