package unnamed;

import android.content.Context;

import java.nio.FloatBuffer;
import java.util.ArrayList;

/**
 * The chain of GL passes of one editor view. Subclasses build the chain in onInit (addFilter) and run it in
 * drawFrame; the view's FilterRenderer calls initFilters, setSurfaceSize and draw on the GL thread.
 */
public abstract class BaseRenderer {
    /** Handle of the native deformation model built from the detected face/body key points (0 = none). */
    public static long nativeHandle;
    public Context context;
    public final ArrayList<GlFilter> filters = new ArrayList<>();
    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBuffer;
    /** Frame buffers the passes render through. */
    public final GlFrame frame = new GlFrame();
    /** Pan/zoom of the view, handed to the last pass. */
    public float[] matrix;
    public final RenderState renderState = new RenderState();
    /** Draw the untouched photo (compare button held). */
    public boolean showCompare;
    /** Skip the effect passes. */
    public boolean bypassed;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int width;
    public int height;

    /** Builds the chain (if empty) and initialises each pass on the GL thread. */
    public void initFilters() {
        if (filters.isEmpty()) {
            onInit();
        }
        for (GlFilter filter : filters) {
            if (filter != null) filter.init();
        }
    }

    /** Adds the passes of the chain. */
    public void onInit() {
    }

    public final GlFilter getFilter(int index) {
        return index >= 0 && index < filters.size() ? filters.get(index) : null;
    }

    public final void addFilter(GlFilter filter) {
        filters.add(filter);
    }

    public final void clearFilters() {
        for (GlFilter filter : filters) {
            if (filter != null) filter.destroy();
        }
        filters.clear();
    }

    public void setSurfaceSize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
        setOutputSize(width, height);
    }

    public void setOutputSize(int width, int height) {
        this.width = width;
        this.height = height;
        for (GlFilter filter : filters) {
            if (filter != null) filter.setOutputSize(width, height);
        }
        frame.setSize(width, height);
    }

    /** The photo or the view changed size: the passes get the photo size as input size. */
    public void onViewSizeChanged() {
        for (GlFilter filter : filters) {
            if (filter != null) filter.setInputSize(imageWidth, imageHeight);
        }
    }

    /** Draws the photo texture through the chain. */
    public void draw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        if (renderState.dirty && matrix != null && !filters.isEmpty()) {
            GlFilter last = filters.get(filters.size() - 1);
            if (last != null) last.matrix = matrix;
            renderState.dirty = false;
        }
        frame.textureIndex = 0;
        drawFrame(textureId, cubeBuffer, textureBuffer);
    }

    public abstract void drawFrame(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer);

    public void onDestroy() {
        clearFilters();
        frame.release();
    }

    public void release() {
        onDestroy();
    }
}
