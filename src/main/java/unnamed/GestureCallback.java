package unnamed;

import android.graphics.Matrix;
import android.view.MotionEvent;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.aiface.FaceEditorView;

/**
 * The shrinker's merged gesture listeners of the editor views; {@code kind} picks the view. Kind 13: FaceEditorView,
 * where the photo is moved and zoomed under the face frame: a drag moves it, a pinch zooms around the focus point
 * (between the fitted size and eight times it), and when the gesture ends the view reports how the frame now sits on
 * the faces (updateCropState).
 */
public final class GestureCallback implements GestureListener {
    public static final float MAX_ZOOM = 8.0F;
    public final Object target;
    public final int kind;

    public GestureCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onGestureStart() {
    }

    @Override
    public void onScroll(MotionEvent event, float dx, float dy) {
        if (kind != 13) {
            return;
        }
        FaceEditorView view = (FaceEditorView) target;
        view.fitMatrix.postTranslate(dx, dy);
        view.invalidate();
    }

    @Override
    public void onScale(MotionEvent event, float factor, float focusX, float focusY) {
        if (kind != 13) {
            return;
        }
        FaceEditorView view = (FaceEditorView) target;
        float current = Matrices.getScale(view.fitMatrix);
        float fitted = Matrices.getScale(view.originFitMatrix);
        if (fitted > 0.0F && factor > 1.0F && current * factor > fitted * MAX_ZOOM) {
            return;
        }
        view.fitMatrix.postScale(factor, factor, focusX, focusY);
        view.invalidate();
    }

    @Override
    public void onFling(float velocityX, float velocityY) {
    }

    @Override
    public void onGestureEnd() {
        if (kind != 13) {
            return;
        }
        FaceEditorView view = (FaceEditorView) target;
        float current = Matrices.getScale(view.fitMatrix);
        float fitted = Matrices.getScale(view.originFitMatrix);
        if (fitted > 0.0F && current < fitted) {
            // zoomed out below the fitted size: back to it
            view.fitMatrix.set(view.originFitMatrix);
        }
        view.updateCropState();
        view.invalidate();
    }
}
