package unnamed;

import android.view.MotionEvent;

/**
 * Passes the gestures a {@link TouchGestureDetector} finds on to an editor view that takes them as a
 * {@link TouchGestureListener} (kind 1: the cutout background editor, CutoutBgEditorView): a one-finger scroll is
 * its drag, a pinch its scale; a fling moves nothing.
 */
public final class EditorGestureListener implements GestureListener {
    public final TouchGestureListener view;
    public final int kind;

    public EditorGestureListener(TouchGestureListener view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onGestureStart() {
        view.onGestureBegin();
    }

    @Override
    public void onScroll(MotionEvent event, float dx, float dy) {
        view.onDrag(event, dx, dy);
    }

    @Override
    public void onScale(MotionEvent event, float factor, float focusX, float focusY) {
        view.onScale(event, factor, focusX, focusY);
    }

    @Override
    public void onFling(float velocityX, float velocityY) {
    }

    @Override
    public void onGestureEnd() {
        view.onGestureEnd();
    }
}
