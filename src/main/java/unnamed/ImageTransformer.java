/*
 * Turns touch input and a 4x4 model-view-projection matrix into image transforms for a GL-rendered
 * view. Screen pixels are mapped to normalized device coordinates by normalizeX and normalizeY,
 * and spacing and setMidpoint measure two-finger gestures. isOutOfBounds pushes the quad's corners
 * through a matrix into the four corner fields, and the is*Inside checks then read those fields,
 * so isOutOfBounds has to run first. applyMatrix hands mvpMatrix to the renderer's filter manager
 * and its last filter and flags a redraw. When a listener is set, it also turns the change into an
 * android.graphics.Matrix between two screen rectangles.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;

public final class ImageTransformer {
    public final TouchBaseView listener;
    public FilterRenderer imageState;
    /**
     * Homogeneous (x, y, z, w) corner positions in device coordinates, filled by isOutOfBounds;
     * the same holds for the three fields below.
     */
    public final float[] topLeft;
    public final float[] bottomLeft;
    public final float[] topRight;
    public final float[] bottomRight;
    /**
     * Column-major 4x4 matrix in android.opengl.Matrix layout, so indices 12 and 13 hold the x and
     * y translation that getTranslationX and getTranslationY read.
     */
    public final float[] mvpMatrix;
    public final PointF anchorPoint;
    public float scale;
    public boolean scaleEnabled;
    public boolean dragEnabled;
    public float translateX;
    public float translateY;
    public ImageGLView view;
    public Matrix matrix;
    public final PointF lastPoint;


    /**
     * The view is stored only when non-null, so the field otherwise stays null, and applyMatrix
     * checks it before requesting a render. mvpMatrix starts as identity, so until it changes it
     * leaves the quad where it is.
     */
    public ImageTransformer(ImageGLView view, TouchBaseView listener) {
        topLeft = new float[4];
        bottomLeft = new float[4];
        topRight = new float[4];
        bottomRight = new float[4];
        mvpMatrix = new float[16];
        anchorPoint = new PointF();
        scale = 1.0f;
        scaleEnabled = true;
        dragEnabled = true;
        translateX = 0f;
        translateY = 0f;
        lastPoint = new PointF();

        if(view != null) {
            this.view = view;
        }
        this.listener = listener;

        android.opengl.Matrix.setIdentityM(mvpMatrix, 0);
    }

    /**
     * Euclidean distance in pixels between the first two pointers, so the event needs at least
     * two; pointers at (0, 0) and (3, 4) give 5.
     */
    public static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    // Maps two points from normalized device coordinates to a rectangle in surface pixels
    public final RectF toScreenRect(float[] start,
                                      float[] end) {
        // Needs imageState to be set. x = -1 maps to the left edge and y = 1 to the top, so on a
        // 1000x2000 surface a start of (-1, 1) and an end of (1, -1) give left 0, top 0, right
        // 1000, bottom 2000.
        float width = (imageState).surfaceWidth;
        float height = (imageState).surfaceHeight;
        return new RectF((0.5F + start[0] * 0.5F) * width, height * (1.0F - (0.5F
                + start[1] * 0.5F)),
                width * (0.5F + end[0] * 0.5F),
                height * (1.0F - (0.5F + end[1] * 0.5F)));
    }

    public final float getScaleX() {
        return (imageState != null) ? (1.0F / (imageState).scaleY) : 1.0F;
    }

    public final float getScaleY() {
        return (imageState != null) ? (1.0F / (imageState).scaleX) : 1.0F;
    }

    public final float getTranslationX() {
        return mvpMatrix[12];
    }

    public final float getTranslationY() {
        return mvpMatrix[13];
    }

    /**
     * These four checks read the corners last written by isOutOfBounds and compare them with the
     * -1 and 1 edges of device space.
     */
    public final boolean isTopInside() {
        return topLeft[1] > -1.0F;
    }

    public final boolean isLeftInside() {
        return topLeft[0] > -1.0F;
    }

    public final boolean isRightInside() {
        return bottomRight[0] < 1.0F;
    }

    public final boolean isBottomInside() {
        return bottomRight[1] < 1.0F;
    }

    /**
     * Averages the two pointers' pixel positions, then normalizes them into the given point;
     * pointers at x 100 and 300 in a 400-wide view give a midpoint x of 0.
     */
    public final void setMidpoint(PointF point, MotionEvent event) {
        float x = event.getX(0);
        float midX = normalizeX((x + event.getX(1)) / 2.0F);
        float y = event.getY(0);
        float midY = normalizeY((y + event.getY(1)) / 2.0F);
        point.set(midX, midY);
    }

    // Transforms the quad corners and stores them in the corner fields
    public final boolean isOutOfBounds(float[] transform) {
        boolean bottomLeftIn;
        boolean topRightIn;
        boolean topLeftIn;
        boolean bottomRightIn;
        // Falls back to the static quad vertices when no renderer state is set; the eight values
        // are read as four (x, y) pairs in top-left, top-right, bottom-left, bottom-right order.
        float[] coords = FilterRenderer.QUAD_VERTICES;
        if (imageState != null) {
            coords = (imageState).textureCoords;
        }
        float[] topLeftVertex = { coords[0], coords[1], 0.0F, 1.0F };
        float[] topRightVertex = { coords[2], coords[3], 0.0F, 1.0F };
        float[] bottomLeftVertex = { coords[4], coords[5], 0.0F, 1.0F };
        float[] bottomRightVertex = { coords[6], coords[7], 0.0F, 1.0F };
        android.opengl.Matrix.multiplyMV(topLeft, 0, transform, 0, topLeftVertex, 0);
        android.opengl.Matrix.multiplyMV(topRight, 0, transform, 0, topRightVertex, 0);
        android.opengl.Matrix.multiplyMV(bottomLeft, 0, transform, 0, bottomLeftVertex, 0);
        android.opengl.Matrix.multiplyMV(bottomRight, 0, transform, 0, bottomRightVertex, 0);
        // A corner counts as inside when either of its coordinates lies within the edge on its own
        // side, and the method returns true if any of the four corners counts.
        if (
                topLeft[0] > -1.0F || topLeft[1] > -1.0F) {

            topLeftIn = true;
        }
        else {
            topLeftIn = false;
        }
        if (
                topRight[0] < 1.0F || topRight[1] > -1.0F) {

            topRightIn = true;

        } else {

            topRightIn = false;

        }

        if (
                bottomLeft[0] > -1.0F || bottomLeft[1] < 1.0F) {

            bottomLeftIn = true;

        } else {

            bottomLeftIn = false;
        }

        if (
                bottomRight[0] < 1.0F || bottomRight[1] < 1.0F) {

            bottomRightIn = true;

        } else {

            bottomRightIn = false;
        }

        return topLeftIn || topRightIn || bottomLeftIn || bottomRightIn;

    }

    public final void applyMatrix() {
        if (imageState != null) {

            BaseRenderer filterManager = (imageState).filterManager;
            float[] mvpMatrix = this.mvpMatrix;


            // The array itself is assigned, not copied element by element, so later edits to
            // mvpMatrix reach the filter manager, though the dirty flag and requestRender are only
            // raised here.
            filterManager.matrix = mvpMatrix;
            ArrayList<GlFilter> filters = filterManager.filters;
            int midIndex = filters.size();
            // Only the last filter in the chain receives the matrix; an empty chain is skipped.
            if (midIndex > 0) {
                GlFilter lastFilter = filters.get(midIndex - 1);
                if (lastFilter != null) {
                    lastFilter.matrix = (filterManager).matrix;
                }
            }
            (filterManager).renderState.dirty = true;
            TransformListener touchBaseView = this.listener;
            if (touchBaseView != null) {

                // The android.graphics.Matrix is created on the first call and reset on later
                // ones.
                Matrix matrix1 = this.matrix;
                if (matrix1 != null) {
                    matrix1.reset();
                } else {
                    this.matrix = new Matrix();
                }

                // Coordinate pairs 2-3 and 4-5 are the top-right and bottom-left corners. Their
                // screen rectangles before and after the transform define the rect-to-rect mapping
                // passed to the listener.
                float[] arrayOffloat3 = imageState.textureCoords;
                float[] midStartPoint = {arrayOffloat3[2], arrayOffloat3[3], 0.0F, 1.0F};
                float[] midEndPoint = {arrayOffloat3[4], arrayOffloat3[5], 0.0F, 1.0F};

                RectF rectFBefore = toScreenRect(midEndPoint, midStartPoint);
                android.opengl.Matrix.multiplyMV(midEndPoint, 0, mvpMatrix, 0, midEndPoint, 0);
                android.opengl.Matrix.multiplyMV(midStartPoint, 0, mvpMatrix, 0, midStartPoint, 0);

                RectF rectFAfter = toScreenRect(midEndPoint, midStartPoint);

                matrix.setRectToRect(rectFBefore, rectFAfter, Matrix.ScaleToFit.CENTER);
                touchBaseView.onMatrixChanged(this.matrix);
            }

        }
        // A render is requested even when no renderer state is set.
        ImageGLView imageGLView = this.view;
        if (imageGLView != null) {
            imageGLView.requestRender();
        }
    }

    /**
     * Maps a pixel x in the view to the -1..1 range, so 270 in a 1080-wide view gives -0.5;
     * without renderer state it returns 1.
     */
    public final float normalizeX(float value) {
        if (imageState != null) {
            return value / this.view.getWidth() * 2.0F - 1.0F;
        }

        return 1.0F;
    }

    /**
     * Flips the y axis: pixel 0 maps to 1 and the full height to -1, so 480 in a 1920-tall view
     * gives 0.5; without renderer state it returns 1.
     */
    public final float normalizeY(float value) {
        return (imageState != null) ?
                (1.0F - value / view.getHeight() * 2.0F) : 1.0F;

    }
}
