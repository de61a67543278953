package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.RemovalEditorView;

/**
 * Tap gestures of an editor view; {@code kind} picks the view. 2: the frame view: a double tap puts the zoomed frame
 * photo back to its fit (scale 1). 6: the removal view: a double tap brings a zoomed
 * photo back to where it was fitted (the matrix it was set up with), at scale 1.
 */
public final class GestureCallbackDispatcher extends GestureDetector.SimpleOnGestureListener {
    public final Object target;
    public final int kind;

    public GestureCallbackDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if (kind == 2) {
            // the frame page: a double tap puts the zoomed frame photo back to its fit
            photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.FrameEditorView view =
                    (photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.FrameEditorView) target;
            view.zoom = 1.0f;
            view.updateBaseMatrix();
            view.invalidate();
            return true;
        }
        if (kind == 6) {
            RemovalEditorView view = (RemovalEditorView) target;
            view.setImageScale(1.0F);
            AnimatorFactory.animateMatrix(view.imageMatrix, new android.graphics.Matrix(view.imageMatrixOrg),
                    new ClickListenerHost(view, 21));
            return true;
        }
        return false;
    }
}
