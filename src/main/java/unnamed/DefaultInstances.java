package unnamed;

import androidx.lifecycle.ViewModelProvider;

/** The default objects the pages' lazy values fall back to. */
public final class DefaultInstances {
    private DefaultInstances() {
    }

    /** The matrix that fits a page of srcWidth x srcHeight centred into a view of dstWidth x dstHeight. */
    public static android.graphics.Matrix createFitMatrix(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setRectToRect(new android.graphics.RectF(0f, 0f, srcWidth, srcHeight),
                new android.graphics.RectF(0f, 0f, dstWidth, dstHeight), android.graphics.Matrix.ScaleToFit.CENTER);
        return matrix;
    }

    /** The view-model factory of a page that gives none of its own: makes a model with its no-argument constructor. */
    public static ViewModelProvider.Factory create() {
        return new ViewModelProvider.NewInstanceFactory();
    }
}
