/*
 * A touch listener that edits transformer.mvpMatrix in place and then calls applyMatrix. The
 * matrix is column-major as in OpenGL: m[0] and m[5] hold the x and y scale, m[12] and m[13] the x
 * and y translation. ACTION_DOWN records the finger. A second pointer starts a zoom. Each move
 * either rescales the matrix or pans it. On lift, any scale of 1 or less resets the matrix to
 * identity. Insets works out the margins of the fitted photo from the view size and the renderer's
 * image size.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pans (one finger) and pinch-zooms (two fingers) the image of an ImageGLView by changing its transformer's
 * GL matrix; a zoom back to 1x or less snaps the image home.
 */
public class GestureController implements View.OnTouchListener {
    private static final float MAX_SCALE = 8.0f;
    public final ImageTransformer transformer;
    /** The margins around the photo fitted into the view (the face reshape page keeps its circle inside the photo). */
    public final Insets insets = new Insets();
    /**
     * When set, onTouch returns false at once and leaves the matrix alone, so the event is not
     * consumed here.
     */
    public boolean forbiddenTouch;
    private boolean zooming;
    private float lastX;
    private float lastY;
    private float startSpacing;
    private float startScale = 1.0f;

    public GestureController(ImageGLView view, TouchBaseView listener) {
        // imageState comes from the view's renderer, and only when a view exists. Otherwise Insets
        // sees image sizes of 0.
        this.transformer = new ImageTransformer(view, listener);
        if (view != null) {
            this.transformer.imageState = view.getGLRenderer();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (forbiddenTouch) return false;
        float[] m = transformer.mvpMatrix;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                zooming = false;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (transformer.scaleEnabled && event.getPointerCount() >= 2) {
                    zooming = true;
                    startSpacing = ImageTransformer.spacing(event);
                    // The pinch starts from the current m[0], so a second pinch continues from the
                    // zoom already reached.
                    startScale = m[0];
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (zooming && event.getPointerCount() >= 2 && startSpacing > 0) {
                    // Example: with startScale 2 and fingers spreading from 100 to 300 px, the
                    // scale is 2*300/100 = 6. Pinching from 100 to 10 px gives 0.2, which is
                    // clamped up to 0.5.
                    float scale = Math.max(0.5f, Math.min(MAX_SCALE, startScale * ImageTransformer.spacing(event) / startSpacing));
                    m[0] = scale;
                    m[5] = scale;
                    transformer.applyMatrix();
                } else if (!zooming && transformer.dragEnabled && m[0] > 1.0f && v.getWidth() > 0 && v.getHeight() > 0) {
                    // Pixels become GL units, where the whole view spans 2. A 540 px drag across a
                    // 1080 px wide view adds 1.0. Y is subtracted because screen y grows downward
                    // while GL y grows upward.
                    m[12] += (event.getX() - lastX) / v.getWidth() * 2.0f;
                    m[13] -= (event.getY() - lastY) / v.getHeight() * 2.0f;
                    transformer.applyMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                zooming = false;
                // Identity clears both scale and translation, so a pinch that ends at 1x or below
                // also undoes any pan.
                if (m[0] <= 1.0f) {
                    android.opengl.Matrix.setIdentityM(m, 0);
                    transformer.applyMatrix();
                }
                break;
            default:
                break;
        }
        // Returning true consumes the whole gesture, so the view receives every later event of it.
        return true;
    }

    /** The margins left and right (horizontal) and above and below (vertical) of the fitted photo, in view pixels. */
    public final class Insets {
        public float horizontal() {
            // Example: for a 1080x1920 view and a 2000x1000 image, the fitted scale is min(0.54,
            // 1.92) = 0.54. Horizontal is (1080-1080)/2 = 0 and vertical is (1920-540)/2 = 690.
            return (viewSize(true) - fittedScale() * imageSize(true)) / 2.0f;
        }

        public float vertical() {
            return (viewSize(false) - fittedScale() * imageSize(false)) / 2.0f;
        }

        private float fittedScale() {
            if (imageSize(true) == 0 || imageSize(false) == 0) {
                // A zero image side gives scale 0, so each margin becomes half the view's size.
                return 0.0f;
            }
            return Math.min(viewSize(true) / imageSize(true), viewSize(false) / imageSize(false));
        }

        private float viewSize(boolean width) {
            ImageGLView view = transformer.view;
            return view == null ? 0.0f : width ? view.getWidth() : view.getHeight();
        }

        private float imageSize(boolean width) {
            FilterRenderer image = transformer.imageState;
            return image == null ? 0.0f : width ? image.imageWidth : image.imageHeight;
        }
    }
}
