/*
 * Draws a list of GPU filters as a single filter, each pass reading the texture the previous pass
 * wrote. The constructor and addFilter flatten nested chains into mergedFilters.
 * onOutputSizeChanged creates one offscreen frame buffer and texture for every merged filter
 * except the last. onDraw then chains the passes and lets the last one draw to whatever target is
 * bound. Init, resize and destroy go to the top-level filters, and nested chains pass them on to
 * their own members.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.util.Rotation;
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;

/**
 * A chain of GPU filters drawn as one (the edit renderer's: the look-up table, then the edit filter): each filter draws
 * into a frame buffer that the next one reads; the last draws to the output. Filters that are chains themselves are
 * flattened into {@link #mergedFilters}. The app's form of GPUImage's filter group, on the app's filter base
 * (FilterGroup2) so that a GPUImageView can show it.
 */
public class BaseFilterRenderer extends FilterGroup2 {
    /** The filters as given (subclasses fill it, then call updateMergedFilters()). */
    public ArrayList filters;
    /** The filters in drawing order, chains flattened. */
    public ArrayList mergedFilters;
    /**
     * Index i is the target of pass i; the last pass has no entry.
     */
    public int[] frameBuffers;
    public int[] frameBufferTextures;
    /**
     * These full-quad and texture coordinates are used for every pass after the first; the first
     * uses the caller's buffers.
     */
    public final FloatBuffer cubeBuffer;
    public final FloatBuffer textureBuffer;
    public final FloatBuffer textureFlipBuffer;

    public BaseFilterRenderer() {
        this(null);
    }

    public BaseFilterRenderer(List filters) {
        // Copies the list so later changes to the caller's list don't alter the chain; null gives
        // an empty chain.
        this.filters = filters == null ? new ArrayList() : new ArrayList(filters);
        this.mergedFilters = new ArrayList();
        // mergedFilters must be built before drawing; subclasses that change filters directly must
        // call updateMergedFilters again.
        updateMergedFilters();
        cubeBuffer = floatBuffer(GPUImageRenderer.CUBE);
        textureBuffer = floatBuffer(TextureRotationUtil.TEXTURE_NO_ROTATION);
        textureFlipBuffer = floatBuffer(TextureRotationUtil.getRotation(Rotation.NORMAL, false, true));
    }

    static FloatBuffer floatBuffer(float[] values) {
        // Four bytes per float, in native byte order, in a direct buffer that GL can read.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public void addFilter(GPUImageFilter filter) {
        if (filter == null) {
            return;
        }
        filters.add(filter);
        // Frame buffers are created in onOutputSizeChanged, which sizes them from the merged list
        // it finds at that time.
        updateMergedFilters();
    }

    @Override
    public void onInit() {
        super.onInit();
        for (Object filter : filters) {
            ((GPUImageFilter) filter).ifNeedInit();
        }
    }

    @Override
    public void onDestroy() {
        destroyFramebuffers();
        for (Object filter : filters) {
            ((GPUImageFilter) filter).destroy();
        }
        super.onDestroy();
    }

    public void destroyFramebuffers() {
        if (frameBufferTextures != null) {
            GLES20.glDeleteTextures(frameBufferTextures.length, frameBufferTextures, 0);
            frameBufferTextures = null;
        }
        if (frameBuffers != null) {
            GLES20.glDeleteFramebuffers(frameBuffers.length, frameBuffers, 0);
            frameBuffers = null;
        }
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // Old GL objects are deleted before new ones are generated, so repeated resizes do not
        // pile them up.
        if (frameBuffers != null) {
            destroyFramebuffers();
        }
        for (Object filter : filters) {
            ((GPUImageFilter) filter).onOutputSizeChanged(width, height);
        }
        if (mergedFilters != null && mergedFilters.size() > 0) {
            // n filters need n-1 intermediate targets; one filter gives empty arrays, and onDraw
            // then draws it straight to the output. An empty chain leaves the arrays null, so
            // onDraw returns.
            int count = mergedFilters.size() - 1;
            frameBuffers = new int[count];
            frameBufferTextures = new int[count];
            for (int i = 0; i < count; i++) {
                GLES20.glGenFramebuffers(1, frameBuffers, i);
                GLES20.glGenTextures(1, frameBufferTextures, i);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameBufferTextures[i]);
                // Null data allocates an empty RGBA texture of the output size for the pass to
                // render into.
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                        GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[i]);
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                        GLES20.GL_TEXTURE_2D, frameBufferTextures[i], 0);
                // Unbinding leaves the default frame buffer and no texture bound after setup.
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            }
        }
    }

    @SuppressLint("WrongCall")
    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // Queued tasks run even on frames where drawing is then skipped.
        runPendingOnDrawTasks();
        // Nothing is drawn until the chain is initialised and sized.
        if (!isInitialized() || frameBuffers == null || frameBufferTextures == null || mergedFilters == null) {
            return;
        }
        int size = mergedFilters.size();
        int previousTexture = textureId;
        for (int i = 0; i < size; i++) {
            GPUImageFilter filter = (GPUImageFilter) mergedFilters.get(i);
            boolean notLast = i < size - 1;
            if (notLast) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[i]);
                GLES20.glClearColor(0, 0, 0, 0);
            }
            if (i == 0) {
                // The first pass keeps the caller's coordinates, so rotation or cropping is
                // applied exactly once.
                filter.onDraw(previousTexture, cubeBuffer, textureBuffer);
            } else if (i == size - 1) {
                // The last pass reads with flipped texture coordinates when the pass count is
                // even: 2 filters use the flipped coordinates, 3 use the plain ones.
                filter.onDraw(previousTexture, this.cubeBuffer, size % 2 == 0 ? textureFlipBuffer : this.textureBuffer);
            } else {
                filter.onDraw(previousTexture, this.cubeBuffer, this.textureBuffer);
            }
            if (notLast) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                // The next pass reads the texture this pass just filled.
                previousTexture = frameBufferTextures[i];
            }
        }
    }

    /** Flattens the chain: the filters of nested chains take their chain's place. */
    public void updateMergedFilters() {
        if (filters == null) {
            return;
        }
        if (mergedFilters == null) {
            mergedFilters = new ArrayList();
        } else {
            mergedFilters.clear();
        }
        for (Object filter : filters) {
            if (filter instanceof BaseFilterRenderer) {
                BaseFilterRenderer group = (BaseFilterRenderer) filter;
                // The nested chain is re-flattened first, so its current members are copied; this
                // recursion flattens any depth, and null entries are skipped.
                group.updateMergedFilters();
                if (group.mergedFilters != null && !group.mergedFilters.isEmpty()) {
                    mergedFilters.addAll(group.mergedFilters);
                }
            } else if (filter != null) {
                mergedFilters.add(filter);
            }
        }
    }
}
