package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.CutoutBgEditorView;

/**
 * What an editor view does with a two-finger turn its {@link GestureHandler} finds. Kind 1, the cutout editor
 * (CutoutBgEditorView): in shape mode the shape turns around its centre, as its drag and pinch move and scale it, and
 * a shape that was applied counts as changed again.
 */
public final class EditorCallback {
    public final CutoutBgEditorView view;
    public final int kind;

    public EditorCallback(CutoutBgEditorView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    public void onRotate(float degrees, float focusX, float focusY) {
        CutoutBgEditorView view = this.view;
        if (view.mEditMode != 1) {
            return;
        }
        ShapeElement shape = view.shapeMask;
        if (shape != null) {
            shape.matrix.postRotate(degrees, shape.center.x, shape.center.y);
            shape.updateBounds();
            view.redrawShapeOverlay();
            view.invalidate();
        }
        if (view.shapeApplied) {
            view.shapeApplied = false;
            AppEventBus.INSTANCE.get(FlagParcelable.class).post(new FlagParcelable(false));
        }
    }
}
