/*
 * Gives FaceParamsView a concrete final subclass that XML layouts can inflate through the
 * two-argument constructor, plus a public constant fixed at zero.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.FaceParamsView;

public final class BeautyEditorSurfaceView extends FaceParamsView {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public BeautyEditorSurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
