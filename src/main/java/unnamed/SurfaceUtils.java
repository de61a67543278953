package unnamed;

import android.graphics.Matrix;

/** The draw matrix of a GL image view: where the image's pixels show in the view, with its pan and zoom. */
public final class SurfaceUtils {
    private SurfaceUtils() {
    }

    public static Matrix drawMatrixOf(ImageGLView view) {
        Matrix matrix = new Matrix();
        FilterRenderer renderer = view.renderer;
        if (renderer == null || renderer.imageWidth == 0 || renderer.imageHeight == 0) {
            return matrix;
        }
        float width = renderer.surfaceWidth != 0 ? renderer.surfaceWidth : view.getWidth();
        float height = renderer.surfaceHeight != 0 ? renderer.surfaceHeight : view.getHeight();
        // the image is fitted inside the surface and centred
        float fit = Math.min(width / renderer.imageWidth, height / renderer.imageHeight);
        matrix.setScale(fit, fit);
        matrix.postTranslate((width - fit * renderer.imageWidth) / 2f, (height - fit * renderer.imageHeight) / 2f);
        // then zoomed and moved by the gesture's matrix (device coordinates: y points up)
        GestureController gestures = view.gestureListener;
        if (gestures != null && gestures.transformer != null) {
            float[] mvp = gestures.transformer.mvpMatrix;
            float scale = mvp[0];
            matrix.postScale(scale, scale, width / 2f, height / 2f);
            matrix.postTranslate(mvp[12] * width / 2f, -mvp[13] * height / 2f);
        }
        return matrix;
    }
}
