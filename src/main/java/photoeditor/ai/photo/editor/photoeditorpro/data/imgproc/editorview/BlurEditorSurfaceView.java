/*
 * Gives ImageGLView a concrete final subclass that XML layouts can inflate through the
 * two-argument constructor, plus a constant fixed at zero.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ImageGLView;

public final class BlurEditorSurfaceView extends ImageGLView {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public BlurEditorSurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
