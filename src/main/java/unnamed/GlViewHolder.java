package unnamed;

import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.AiLooksGLSurfaceView;

/** The AI Looks page's views over the canvas (layout ai_looks_gl, in the editor's overlay): the GL preview of the photo. */
public final class GlViewHolder {
    public final View root;
    public final AiLooksGLSurfaceView glView;

    public GlViewHolder(View root) {
        this.root = root;
        this.glView = root.findViewById(R.id.ai_looks_gl);
    }
}
