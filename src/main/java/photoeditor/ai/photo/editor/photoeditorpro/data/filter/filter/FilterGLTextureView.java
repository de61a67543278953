/*
 * A GL image view that hands new filter parameters to its renderer's filter manager and redraws.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.filter.filter;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.FilterProperty;
import unnamed.FilterRenderer;
import unnamed.ImageGLView;
import unnamed.PhotoFilterRenderer;

public class FilterGLTextureView extends ImageGLView {
    public FilterGLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The parameters are stored only when the filter manager is a PhotoFilterRenderer. With
     * another kind of manager a render is still requested, and with no renderer nothing happens.
     */
    public void setFilterParamsChange(FilterProperty filterParams) {
        if (this.renderer != null) {
            FilterRenderer renderer = this.renderer;

            if (renderer.filterManager instanceof PhotoFilterRenderer) {
                ((PhotoFilterRenderer)renderer.filterManager).renderState = filterParams;
            }

            this.requestRender();
        }

    }
}
