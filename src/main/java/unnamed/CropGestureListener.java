package unnamed;

import android.view.MotionEvent;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.crop.CropEditorView;

/**
 * The pinch and pan of the photo under the crop frame (CropEditorView's TouchGestureDetector): the photo follows the
 * fingers; when they lift, it is pulled back to cover the crop frame (ActionRunnable4 kind 2).
 */
public final class CropGestureListener implements GestureListener {
    public final CropEditorView view;

    public CropGestureListener(CropEditorView view) {
        this.view = view;
    }

    @Override
    public void onGestureStart() {
        if (view.matrixAnimator != null && view.matrixAnimator.isStarted()) {
            view.matrixAnimator.cancel();
        }
    }

    @Override
    public void onScroll(MotionEvent event, float dx, float dy) {
        view.imageMatrix.postTranslate(dx, dy);
        view.needsRefresh = true;
        view.invalidate();
    }

    @Override
    public void onScale(MotionEvent event, float factor, float focusX, float focusY) {
        if (factor <= 0.0f) {
            return;
        }
        view.imageMatrix.postScale(factor, factor, focusX, focusY);
        view.needsRefresh = true;
        view.invalidate();
    }

    @Override
    public void onFling(float velocityX, float velocityY) {
    }

    @Override
    public void onGestureEnd() {
        view.post(new ActionRunnable4(2, view, true));
    }
}
