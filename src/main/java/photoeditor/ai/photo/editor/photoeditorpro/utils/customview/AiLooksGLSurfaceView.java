/*
 * A GL image view that adds no behaviour beyond the two-argument constructor used for XML
 * inflation.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ImageGLView;

public class AiLooksGLSurfaceView extends ImageGLView {

    public AiLooksGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
