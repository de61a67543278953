package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.FrameEditorView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;

/**
 * The two-finger rotation of the touch views. Kind 0 listens to a TouchGestureDetector's ScaleDetector and hands each
 * turn to the detector's rotationHelper; kind 2 turns the frame photo of a FrameEditorView, kind 3 the selected item
 * of an ItemView (both about their centre).
 */
public final class ViewTask {
    public final Object target;
    public final int kind;

    public ViewTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onBegin(ScaleDetector detector) {
    }

    public void onMove(ScaleDetector detector) {
        if (kind == 0) {
            ViewTask helper = ((TouchGestureDetector) target).rotationHelper;
            if (helper != null) {
                helper.onRotate(detector.getRotationDegreesDelta());
            }
        }
    }

    public void onEnd(ScaleDetector detector) {
    }

    /** Turns the target by {@code degrees} (clockwise on screen). */
    public void onRotate(float degrees) {
        switch (kind) {
            case 2: {
                FrameEditorView view = (FrameEditorView) target;
                view.baseMatrix.postRotate(-degrees, view.getWidth() / 2.0f, view.getHeight() / 2.0f);
                view.invalidate();
                return;
            }
            case 3: {
                ItemView view = (ItemView) target;
                EditItem item = view.editorState.getCurrentItem();
                if (item != null) {
                    item.rotateAround(-degrees, item.getCenterX(), item.getCenterY());
                    view.invalidate();
                }
                return;
            }
            default:
        }
    }
}
