/*
 * Renders an edited image through a GPU filter chain driven by an ImageEditState. setInput does
 * the setup: it lazily builds the main GpuImageFilter and a fallback group, and loads the lookup
 * filter. It then binds the state's bitmaps, crop settings and transform, and rebuilds the filter
 * list as lookup then main filter, or the fallback alone. onInit reloads the lookup filter for the
 * current state, and onDraw keeps the lookup zoom and the state's crop rectangle in step with the
 * output size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.Matrix;
import android.text.TextUtils;

import java.nio.FloatBuffer;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

public final class ImageEditRenderer extends BaseFilterRenderer {
    public ImageEditState currentConfig;
    public boolean flipped;
    public GpuImageFilter gpuFilter;
    public FilterGroup2 defaultFilter;
    public LookupTextureFilter lutFilter;
    public Bitmap sourceBitmap;

    @Override
    public final void onDraw(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        super.onDraw(textureId, vertexBuffer, textureBuffer);
        if (this.currentConfig == null) {
            return;
        }
        LookupTextureFilter filter = this.lutFilter;
        if (filter != null) {
            filter.setMaxZoom(this.currentConfig.maxZoom);
        }
        int w = this.outputWidth;
        int h = this.outputHeight;
        float ratio = this.currentConfig.cropRatio;
        Rect rect = ViewUtils2.calculateDisplayRect(this.flipped, w, ratio, h);
        ImageEditState cfg = this.currentConfig;
        // cropRect is only overwritten once the output width, height and crop ratio are all
        // nonzero, and the value is written back into the shared state on every draw.
        if (cfg != null && this.outputWidth != 0 && this.outputHeight != 0 && cfg.cropRatio != 0.0f) {
            Rect rect2 = ViewUtils2.fitToRatio(rect, cfg.cropRatio);
            this.currentConfig.cropRect = rect2;
        }
    }

    @Override
    public final void onInit() {
        super.onInit();
        ImageEditState cfg = this.currentConfig;
        if (cfg != null) {
            updateLut(cfg);
        }
    }

    @Override
    public final void setZoom(int zoom, boolean updateRatio) {
        // Only a changed zoom reaches gpuFilter, which setInput creates, so a new zoom must not
        // arrive before setInput has run.
        if (this.zoom != zoom) {
            this.zoom = zoom;
            this.gpuFilter.setZoom(zoom, updateRatio);
        }
    }

    /**
     * Flipped input ignores the state and yields identity with Y scaled by -1. Otherwise temp is
     * scaled uniformly by cfg.flip and given cfg.rotation and cfg.scale through
     * MatrixUtils.translate. The result is tempMatrix × temp, so temp acts on vertices before
     * tempMatrix does.
     */
    public final float[] buildTransformMatrix(ImageEditState cfg) {
        float[] matrix = new float[16];
        // (MatrixUtils object access: decompiler residue)
        Matrix.setIdentityM(matrix, 0);
        if (this.flipped) {
            MatrixUtils.scale(matrix, 1.0f, -1.0f);
        } else {
            float[] temp = new float[16];
            Matrix.setIdentityM(temp, 0);
            float flip = cfg.flip;
            MatrixUtils.scale(temp, flip, flip);
            MatrixUtils.translate(temp, cfg.rotation, cfg.scale);
            Matrix.multiplyMM(matrix, 0, cfg.tempMatrix, 0, temp, 0);
        }
        return matrix;
    }

    public final void updateLut(ImageEditState cfg) {
        String path = cfg.filterName;
        // An empty or null filterName returns early and leaves any existing lookup filter and its
        // zoom unchanged.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        boolean needsRebuild = false;
        if (this.currentConfig == null) {
            needsRebuild = true;
        } else if (!TextUtils.equals(path, this.currentConfig.filterName)) {
            needsRebuild = true;
        }
        if (needsRebuild) {
            LookupTextureFilter lut = this.lutFilter;
            if (lut != null) {
                lut.destroy();
                this.lutFilter = null;
            }
            this.lutFilter = LookupTextureFilter.create(path);
            this.lutFilter.init();
        }
        LookupTextureFilter filter = this.lutFilter;
        if (filter != null) {
            filter.setMaxZoom(cfg.maxZoom);
        }
    }

    public final void setInput(ImageEditState cfg, boolean flipY) {
        this.flipped = flipY;
        cfg.getClass();
        // Built once and reused across calls; if either filter is missing, both are recreated.
        if (this.defaultFilter == null || this.gpuFilter == null) {
            this.defaultFilter = new FilterGroup2();
            // The vertex shader multiplies each position by uMVPMatrix and passes five texture
            // coordinate sets through unchanged.
            String vsh = "attribute vec4 position;\nuniform mat4 uMVPMatrix;\nattribute vec4 inputTextureCoordinate;\nattribute vec4 inputTextureCoordinate2;\nattribute vec4 inputTextureCoordinate3;\nattribute vec4 inputTextureCoordinate4;\nattribute vec4 inputTextureCoordinate5;\n\nvarying vec2 textureCoordinate;\nvarying vec2 textureCoordinate2;\nvarying vec2 textureCoordinate3;\nvarying vec2 textureCoordinate4;\nvarying vec2 textureCoordinate5;\n\nvoid main() {\n  gl_Position = uMVPMatrix * position;\n  textureCoordinate = inputTextureCoordinate.xy;\n  textureCoordinate2 = inputTextureCoordinate2.xy;\n  textureCoordinate3 = inputTextureCoordinate3.xy;\n  textureCoordinate4 = inputTextureCoordinate4.xy;\n  textureCoordinate5 = inputTextureCoordinate5.xy;\n}";
            GpuImageFilter f = new GpuImageFilter(vsh, GPUImageNativeLibrary.c(91));
            f.secondTextureId = -1;
            f.setZoom(1, false);
            f.thirdTextureId = -1;
            f.setZoom(1, false);
            f.fourthTextureId = -1;
            f.setZoom(1, false);
            f.fifthTextureId = -1;
            f.maskTextureId = -1;
            f.mvpMatrix = new float[16];
            f.projectionMatrix = new float[16];
            f.transformMatrix = new float[16];
            f.aspect = 1.0f;
            f.cropAlpha = 1.0f;
            this.gpuFilter = f;
            this.gpuFilter.init();
        }
        // A lookup filter with no path is created so that the list below always has one to add.
        if (this.lutFilter == null) {
            this.lutFilter = LookupTextureFilter.create(null);
        }
        // Both lists are emptied so that repeated setInput calls do not stack filters from earlier
        // inputs.
        ArrayList prep = this.mergedFilters;
        if (prep != null) {
            prep.clear();
        }
        ArrayList post = this.filters;
        if (post != null) {
            post.clear();
        } else {
            this.filters = new ArrayList<>();
        }
        // updateLut must run before currentConfig is replaced, since it decides whether to rebuild
        // by comparing the new filterName with the previous state's.
        updateLut(cfg);
        this.currentConfig = cfg;
        this.sourceBitmap = cfg.bitmap;
        // Fall back to a 1x1 placeholder when the state carries no usable bitmap
        if (!BitmapUtils2.isValid(this.sourceBitmap)) {
            Bitmap.Config bc = Bitmap.Config.ARGB_8888;
            this.sourceBitmap = Bitmap.createBitmap(1, 1, bc);
        }
        if (BitmapUtils2.isValid(this.sourceBitmap) && this.gpuFilter != null) {
            this.gpuFilter.setBitmap(this.sourceBitmap);
            if (BitmapUtils2.isValid(this.currentConfig.thumbUri)) {
                this.gpuFilter.setThumbnail(this.currentConfig.thumbUri);
            }
            if (BitmapUtils2.isValid(this.currentConfig.cropBitmap)) {
                this.gpuFilter.setCropBitmap(this.currentConfig.cropBitmap);
                GpuImageFilter gi = this.gpuFilter;
                this.currentConfig.getClass();
                gi.cropAlpha = 1.0f;
                this.currentConfig.getClass();
            }
            GpuImageFilter filter = this.gpuFilter;
            ImageEditState state = this.currentConfig;
            filter.cropRatio = state.cropRatio;
            filter.aspect = state.aspect;
            float[] matrix = buildTransformMatrix(state);
            GpuImageFilter filter2 = this.gpuFilter;
            filter2.getClass();
            // The matrix goes in through runOnDraw, which queues it to be applied at the next draw
            // on the GL thread rather than now.
            filter2.runOnDraw(new ActionRunnable(10, filter2, matrix));
            this.gpuFilter.setEditState(this.currentConfig);
            // The output size is forwarded only when both dimensions are known and nonzero.
            int tw = this.outputWidth;
            if (tw != 0) {
                int th = this.outputHeight;
                if (th != 0) {
                    this.gpuFilter.onOutputSizeChanged(tw, th);
                }
            }
            this.filters.add(this.lutFilter);
            this.filters.add(this.gpuFilter);
        }
        // The fallback group is used only when nothing was added above.
        if (this.filters.isEmpty()) {
            this.filters.add(this.defaultFilter);
        }
        // Called last so that the merged list is rebuilt from the final filters list.
        updateMergedFilters();
    }
}
