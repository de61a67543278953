package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * The app's base of the GPU filters drawn by a GPUImageView (GPUImage's GPUImageFilter, with the members the app's
 * filters use: the zoom step, the output size as fields, init() and a public runOnDraw).
 */
public class FilterGroup2 extends GPUImageFilter {
    public int zoom;
    public int outputWidth;
    public int outputHeight;

    public FilterGroup2() {
        super();
    }

    public FilterGroup2(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    /** Compiles the shaders once (on the GL thread). */
    public void init() {
        ifNeedInit();
    }

    /** The zoom step of the preview; redraw: the filter draws again with it (subclasses use it). */
    public void setZoom(int zoom, boolean redraw) {
        this.zoom = zoom;
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        this.outputWidth = width;
        this.outputHeight = height;
    }

    @Override
    public void runOnDraw(Runnable runnable) {
        super.runOnDraw(runnable);
    }
}
