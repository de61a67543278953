package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.DragCompareView;

/**
 * Redraws the compare view after each step of its scale animation (DragCompareView.setScaleEnabled):
 * kind 0 = the photo goes back to its fitted size, kind 1 = the photo zooms in.
 */
public final class ScaleAnimationCallback implements RedrawListener {
    public final DragCompareView view;
    public final int kind;

    public ScaleAnimationCallback(DragCompareView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void requestRedraw() {
        if (kind == 0) {
            DragCompareView.notifyZoomResetFinished(view);
        } else {
            DragCompareView.notifyZoomInFinished(view);
        }
    }
}
