/*
 * Adds nothing to ImageGLView but a constructor that passes context and attributes through, plus a
 * constant mode of 0.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ImageGLView;

public final class FaceliftEditorSurfaceView extends ImageGLView {
    public static final int mode = 0;
    public FaceliftEditorSurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
