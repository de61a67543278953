package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.util.List;

/**
 * The GL view of the face tools (BeautyEditorSurfaceView): an ImageGLView whose renderer draws a {@link FaceEffect};
 * the tools hand it the faces' {@link PositionParams} after each change and it draws again.
 */
public class FaceParamsView extends ImageGLView {
    public FaceParamsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /** The faces' values changed: the effect takes the list and the view draws again. */
    public void setFaceParamsChange(List params) {
        FilterRenderer renderer = this.renderer;
        if (renderer != null && renderer.filterManager instanceof FaceEffect) {
            ((FaceEffect) renderer.filterManager).faceParams = params;
        }
        requestRender();
    }

    /** Draws {@code bitmap} (loaded again when it is another photo) with the faces' values {@code params}. */
    public void update(Bitmap bitmap, List params) {
        FilterRenderer renderer = this.renderer;
        if (renderer != null && bitmap != null && bitmap != renderer.bitmap) {
            renderer.loadBitmap(bitmap, false);
        }
        setFaceParamsChange(params);
    }

    /** Zooms the view onto a face's rectangle (photo coordinates). */
    public void setAutoFocusRectArea(RectF rect) {
        if (rect != null) {
            zoomToRect(rect);
        }
    }

    /** The screen came back: draw again. */
    public void resumeRendering() {
        requestRender();
    }

    /** The screen goes away: stop the GL thread and let go of the renderer's GL objects. */
    public void releaseRenderer() {
        FilterRenderer renderer = this.renderer;
        if (renderer != null) {
            queueEvent(renderer::releaseTexture);
        }
        shutdownRenderThread();
    }
}
