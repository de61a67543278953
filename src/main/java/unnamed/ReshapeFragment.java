package unnamed;

import android.view.View;

/**
 * Face reshape page of the editor (page 30). Only part of the state its option list's click handler
 * (DispatchingCallback case 11) works on is here: whether the page is set up, the strength slider row (shown for the
 * third option), the overlay over the photo and the mesh saved when the slider option is chosen.
 */
public class ReshapeFragment extends EditorToolFragment {
    public static final String TAG = Strings.decode("", "");
    /** The page's log tag under the name its tasks use. */
    public static final String TAG7 = TAG;

    /** The page has its photo and views set up. */
    public boolean isReady;
    /** A reshape is being applied. */
    public boolean busy;
    public View seekBarContainer;
    public View overlayView3;
    /** The reshape options (FormatOptions) list's adapter; selectedPosition is the chosen option. */
    public ImageListener adapter;
    /** The strength slider (an IndicatorSeekBar) of the slider option. */
    public View seekBar;
    /** The touch view over the photo (a GLReshapeTouchView) that warps the mesh. */
    public View touchView;
    /** The warp mesh as it was when the slider option was chosen (to go back to). */
    public float[][][] savedMeshData;
    /** The GL view that draws the reshaped photo. */
    public photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape.ReshapeTextureView textureView;

    public boolean isBusy() {
        return busy;
    }

    /** The page's undo and redo buttons (null until its views are set up). */
    public View undoButton;
    public View redoButton;

    /** The mesh the touch view warped (MeshWarper) goes to the GL view, which draws the photo with it. */
    public void applyMesh() {
        if (textureView != null) {
            textureView.setTextureData(MeshWarper.triangleVerts);
            textureView.requestRender();
        }
    }

    /** The undo and redo buttons follow the touch view's history. */
    public void updateHistoryState() {
        if (!(touchView instanceof photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape.GLReshapeTouchView)) {
            return;
        }
        photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape.GLReshapeTouchView view =
                (photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape.GLReshapeTouchView) touchView;
        if (undoButton != null) {
            undoButton.setEnabled(view.canUndo());
        }
        if (redoButton != null) {
            redoButton.setEnabled(!view.redoList.isEmpty());
        }
    }

    /** Two fingers pinch on the photo: the warp brush grows or shrinks with them (within a tenth to half the view). */
    public void onPinch(float scale, float area, android.graphics.PointF center) {
        if (!(touchView instanceof photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape.GLReshapeTouchView) || scale <= 0.0F) {
            return;
        }
        photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape.GLReshapeTouchView view =
                (photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape.GLReshapeTouchView) touchView;
        float side = Math.min(view.getWidth(), view.getHeight());
        float radius = view.radius * scale;
        if (side > 0.0F) {
            radius = Math.max(side * 0.05F, Math.min(side * 0.5F, radius));
        }
        view.setRadius(radius);
    }
}
