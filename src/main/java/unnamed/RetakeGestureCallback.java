package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.RetakeEditorView;

/**
 * Moves and zooms the retake view's photo as its touch tracker reports (RequestTracker): a drag moves it, a pinch
 * zooms around the focus point, and when the gesture ends a photo zoomed out below its fitted size goes back to it.
 */
public final class RetakeGestureCallback implements Observer {
    public static final float MAX_ZOOM = 8.0F;
    public final RetakeEditorView view;

    public RetakeGestureCallback(RetakeEditorView view) {
        this.view = view;
    }

    /** The scale at which the whole photo fits the view. */
    private float fittedScale() {
        RectF imageRect = view.imageRect;
        if (imageRect.isEmpty() || view.viewWidth == 0 || view.viewHeight == 0) {
            return 0.0F;
        }
        return Math.min(view.viewWidth / imageRect.width(), view.viewHeight / imageRect.height());
    }

    @Override
    public void onTouchStart(MotionEvent event, float distanceX, float distanceY) {
        view.fitMatrix.postTranslate(distanceX, distanceY);
        view.savedMatrix.set(view.fitMatrix);
        view.updateMatrix();
        view.invalidate();
    }

    @Override
    public void onTouchMove(float scale, float focusX, float focusY) {
        float fitted = fittedScale();
        float current = Matrices.getScale(view.fitMatrix);
        if (fitted > 0.0F && scale > 1.0F && current * scale > fitted * MAX_ZOOM) {
            return;
        }
        view.tempMatrix.reset();
        view.fitMatrix.invert(view.tempMatrix);
        float[] point = view.pointBuffer;
        point[0] = focusX;
        point[1] = focusY;
        view.tempMatrix.mapPoints(point);
        view.fitMatrix.preScale(scale, scale, point[0], point[1]);
        view.savedMatrix.set(view.fitMatrix);
        view.updateMatrix();
        view.invalidate();
    }

    @Override
    public void onTouchEnd() {
        float fitted = fittedScale();
        if (fitted <= 0.0F || Matrices.getScale(view.fitMatrix) >= fitted) {
            return;
        }
        RectF imageRect = view.imageRect;
        Matrix target = new Matrix();
        target.setScale(fitted, fitted);
        target.postTranslate((view.viewWidth - imageRect.width() * fitted) / 2.0F,
                (view.viewHeight - imageRect.height() * fitted) / 2.0F);
        AnimatorFactory.animateMatrix(view.fitMatrix, target, () -> {
            view.savedMatrix.set(view.fitMatrix);
            view.updateMatrix();
            view.invalidate();
        });
    }
}
