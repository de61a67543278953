package unnamed;

import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.utils.animation.TransitionCanvasView;

/** The views of the editor's page transition: the canvas it animates on, the page it leaves and the one it opens. */
public final class TransitionHelper {
    public final TransitionCanvasView canvasView;
    public final View sourceView;
    public final View resultView;

    public TransitionHelper(TransitionCanvasView canvasView, View sourceView, View resultView) {
        this.canvasView = canvasView;
        this.sourceView = sourceView;
        this.resultView = resultView;
    }
}
