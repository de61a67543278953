/*
 * GL filter that applies the color and region settings from a SelectiveParam to each frame. onInit
 * looks up the uniform locations in the linked program and uploads defaults. onOutputSizeChanged
 * recomputes the aspect ratio and the canvas and texel sizes. processFrame uploads the current
 * param values and then draws through the base class. In mode 1, onDrawArraysPre binds a mask
 * texture and release deletes it. The loaded mask id is cached in param.maskTextureId, where -1
 * means not loaded.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

public final class OverlayFilter2 extends GlFilter {
    public int innerRadiusLocation;
    public int outerRadiusLocation;
    public int aspectRatioLocation;
    public int centerLocation;
    public int featherLocation;
    public int brightnessLocation;
    public int contrastLocation;
    public int saturationLocation;
    public int highlightsLocation;
    public int exposureLocation;
    public int fadeLocation;
    public int temperatureLocation;
    public int tintLocation;
    public int shadowsLocation;
    public int falloffLocation;
    public int rotationLocation;
    public int sharpnessLocation;
    public int texelWidthLocation;
    public int texelHeightLocation;
    public int canvasWidthLocation;
    public int canvasHeightLocation;
    /**
     * highlights and shadows keep the last values copied from param in processFrame; until then
     * they stay 0.0f, and onInit uploads them in that state.
     */
    public float highlights;
    public float shadows;
    public int featherEnabledLocation;
    /**
     * While param is null, processFrame passes the input texture through unchanged and
     * onDrawArraysPre binds no mask.
     */
    public SelectiveParam param;
    public int maskTextureLocation;
    public int modeLocation;

    public OverlayFilter2(Context context, String str, String str2) {
        super(context, str, str2);
    }

    @Override
    public final int processFrame(GlFrame glFrame, int i, FloatBuffer floatBuffer, FloatBuffer floatBuffer2) {
        // With no input texture (-1), an uninitialized or disabled filter, or no param, the input
        // id is returned and nothing is drawn.
        if (i != -1 && this.initialized && this.enabled && this.param != null) {
            setFloat(this.param.brightness, this.brightnessLocation);
            setFloat(this.param.contrast, this.contrastLocation);
            setFloat(this.param.saturation, this.saturationLocation);
            setFloat(this.param.exposure, this.exposureLocation);
            setFloat(this.param.temperature, this.temperatureLocation);
            setFloat(this.param.tint, this.tintLocation);
            setFloat(this.highlights = this.param.highlights, this.highlightsLocation);
            setFloat(this.shadows = this.param.shadows, this.shadowsLocation);
            // degrees to radians
            setFloat((this.param.rotation % 360.0f) * 3.1415927f / 180.0f, this.rotationLocation);
            // Sharpness is scaled by 4 before upload; 0.5 is sent as 2.0.
            setFloat(this.param.sharpness * 4.0f, this.sharpnessLocation);
            setInteger(this.featherEnabledLocation, this.param.featherEnabled ? 1 : 0);
            // When feathering is off, the feather uniform keeps its previous value, such as 0.8
            // from onInit.
            if (this.param.featherEnabled) {
                setFloat(this.param.feather, this.featherLocation);
            }
            // The y coordinate is flipped: a center of (0.3, 0.2) is sent as (0.3, 0.8).
            setFloatVec2(this.centerLocation, new float[]{this.param.center.x, 1.0f - this.param.center.y});
            // The inner radius is one fifth of the outer radius: a radius of 0.5 gives 0.1 inner
            // and 0.5 outer.
            setFloat((this.param.radius * 1.0f) / 5.0f, this.innerRadiusLocation);
            setFloat(this.param.radius, this.outerRadiusLocation);
            setInteger(this.modeLocation, this.param.mode);
            // In mode 1 the mask has to be loaded before drawing. If the source is unavailable or
            // loading fails, the frame returns the input texture undrawn. The id stays -1, so the
            // next frame tries again.
            if (this.param.mode == 1 && this.param.maskTextureId == -1) {
                MaskSource maskSource = this.param.maskSource;
                if (!maskSource.isAvailable()) {
                    Logger2.logAtLevel(3, StringCodec.decode("", ""), StringCodec.decode("", ""));
                    return i;
                }
                int textureId = GlUtils.loadTexture(maskSource.load());
                if (textureId == -1) {
                    Logger2.logAtLevel(3, StringCodec.decode("", ""), StringCodec.decode("", ""));
                    return i;
                }
                // The id is cached so that later frames and onDrawArraysPre skip the load.
                this.param.maskTextureId = textureId;
            }
            return super.processFrame(glFrame, i, floatBuffer, floatBuffer2);
        }
        return i;
    }

    @Override
    public final void onInit() {
        super.onInit();
        int i = this.programId;
        // Without a linked program no locations are looked up and no defaults are uploaded.
        if (i == -1) {
            return;
        }
        this.innerRadiusLocation = GLES20.glGetUniformLocation(i, StringCodec.decode("", ""));
        this.outerRadiusLocation = GLES20.glGetUniformLocation(this.programId, StringCodec.decode("", ""));
        this.aspectRatioLocation = GLES20.glGetUniformLocation(this.programId, StringCodec.decode("", ""));
        this.featherLocation = GLES20.glGetUniformLocation(this.programId, StringCodec.decode("", ""));
        this.centerLocation = GLES20.glGetUniformLocation(this.programId, StringCodec.decode("", ""));
        this.canvasWidthLocation = GLES20.glGetUniformLocation(this.programId, StringCodec.decode("", ""));
        this.canvasHeightLocation = GLES20.glGetUniformLocation(this.programId, StringCodec.decode("", ""));
        this.brightnessLocation = GLES20.glGetUniformLocation(this.programId, StringCodec.decode("", ""));
        this.contrastLocation = GLES20.glGetUniformLocation(this.programId, StringCodec.decode("", ""));
        this.saturationLocation = GLES20.glGetUniformLocation(this.programId, StringCodec.decode("", ""));
        this.exposureLocation = GLES20.glGetUniformLocation(this.programId, StringCodec.decode("", ""));
        this.fadeLocation = GLES20.glGetUniformLocation(this.programId, StringCodec.decode("", ""));
        this.temperatureLocation = GLES20.glGetUniformLocation(this.programId, StringCodec.decode("", ""));
        this.tintLocation = GLES20.glGetUniformLocation(this.programId, StringCodec.decode("", ""));
        this.rotationLocation = GLES20.glGetUniformLocation(this.programId, StringCodec.decode("", ""));
        this.highlightsLocation = GLES20.glGetUniformLocation(this.programId, StringCodec.decode("", ""));
        this.shadowsLocation = GLES20.glGetUniformLocation(this.programId, StringCodec.decode("", ""));
        this.falloffLocation = GLES20.glGetUniformLocation(this.programId, StringCodec.decode("", ""));
        this.sharpnessLocation = GLES20.glGetUniformLocation(this.programId, StringCodec.decode("", ""));
        this.texelWidthLocation = GLES20.glGetUniformLocation(this.programId, StringCodec.decode("", ""));
        this.texelHeightLocation = GLES20.glGetUniformLocation(this.programId, StringCodec.decode("", ""));
        this.featherEnabledLocation = GLES20.glGetUniformLocation(this.programId, StringCodec.decode("", ""));
        this.maskTextureLocation = GLES20.glGetUniformLocation(this.programId, StringCodec.decode("", ""));
        this.modeLocation = GLES20.glGetUniformLocation(this.programId, StringCodec.decode("", ""));
        // The canvas width is fixed at 800, and the height is scaled to keep the output's shape: a
        // 1080x1920 output gives 800 / 1080 * 1920 ≈ 1422.2.
        int i2 = this.outputWidth;
        if (i2 > 0) {
            int i3 = this.outputHeight;
            if (i3 > 0) {
                setFloat(800.0f, this.canvasWidthLocation);
                setFloat((800.0f / i2) * i3, this.canvasHeightLocation);
            }
        }
        // Neutral starting values, which processFrame overwrites from param on each frame.
        setFloat(0.1f, this.innerRadiusLocation);
        setFloat(0.3f, this.outerRadiusLocation);
        setFloat(1.0f, this.aspectRatioLocation);
        setFloatVec2(this.centerLocation, new float[]{0.5f, 0.5f});
        setFloat(0.8f, this.featherLocation);
        setInteger(this.featherEnabledLocation, 0);
        setFloat(1.0f, this.brightnessLocation);
        setFloat(1.0f, this.contrastLocation);
        setFloat(1.0f, this.saturationLocation);
        setFloat(1.0f, this.exposureLocation);
        setFloat(this.highlights, this.highlightsLocation);
        setFloat(0.0f, this.fadeLocation);
        setFloat(0.0f, this.temperatureLocation);
        setFloat(0.0f, this.tintLocation);
        setFloat(0.0f, this.rotationLocation);
        setFloat(0.0f, this.fadeLocation);
        setFloat(this.shadows, this.shadowsLocation);
        setFloat(2.3f, this.falloffLocation);
        setFloat(0.0f, this.sharpnessLocation);
        int i4 = this.outputWidth;
        if (i4 > 0) {
            int i5 = this.outputHeight;
            if (i5 > 0) {
                // 0.00125 is 1/800, one texel of the 800-wide canvas; the height texel is 1
                // divided by the canvas height computed above.
                setFloat(0.00125f, this.texelWidthLocation);
                setFloat(1.0f / ((800.0f / i4) * i5), this.texelHeightLocation);
            }
        }
    }

    @Override
    public final void onViewportSizeChanged(int i, int i2) {
        // Only the viewport size is stored here; the uniforms and the base class are not touched.
        this.viewportWidth = i;
        this.viewportHeight = i2;
    }

    @Override
    public final void onDrawArraysPre() {
        super.onDrawArraysPre();
        if (this.param != null && this.param.mode == 1) {
            // This retries the mask load when processFrame has not yet cached an id, then binds
            // whatever id is cached to the mask sampler on param's texture unit.
            if (this.param.maskTextureId == -1 && this.param.maskSource.isAvailable()) {
                int textureId = GlUtils.loadTexture(this.param.maskSource.load());
                if (textureId != -1) {
                    this.param.maskTextureId = textureId;
                }
            }
            GlUtils.bindTexture(this.maskTextureLocation, this.param.maskTextureId, this.param.textureUnit);
        }
    }

    @Override
    public final void onOutputSizeChanged(int i, int i2) {
        this.outputWidth = i;
        this.outputHeight = i2;
        // Non-positive sizes are still stored, but the uniforms keep their previous values.
        if (i <= 0 || i2 <= 0) {
            return;
        }
        // The aspect ratio is height over width, so 1080x1920 gives about 1.778.
        setFloat((float) i2 / i, this.aspectRatioLocation);
        float f = (800.0f / i) * i2;
        setFloat(800.0f, this.canvasWidthLocation);
        setFloat(f, this.canvasHeightLocation);
        setFloat(0.00125f, this.texelWidthLocation);
        setFloat(1.0f / f, this.texelHeightLocation);
    }

    @Override
    public final void release() {
        SelectiveParam selectiveParam = this.param;
        // Only mode 1 owns a mask texture. After deletion the id is reset to -1, so a later frame
        // loads the mask again.
        if (selectiveParam != null && selectiveParam.mode == 1) {
            int i = this.param.maskTextureId;
            if (i == -1) {
                return;
            }
            GlUtils.deleteTexture(i);
            this.param.maskTextureId = -1;
        }
    }
}
