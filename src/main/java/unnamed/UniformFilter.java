/*
 * GL filter whose constructor sizes the vertex buffer and takes shared texture-coordinate and
 * index buffers. applyParams copies the filter index, color shift and scale, and intensity from a
 * RenderState, and uploads the LUT texture the first time it is needed. onInit looks up uniform
 * locations after the base program initializes. onDraw binds the LUT to texture unit 1 and uploads
 * the filter index, color scale and color shift. applyLayer refills the vertex buffer for each
 * layer from FaceDetectionState.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class UniformFilter extends GlTextureFilter {
    /**
     * Scratch array of 274 floats passed to getVertices for every layer.
     */
    public final float[] curveData = new float[274];
    public int colorShiftLocation;
    public int colorScaleLocation;
    public float[] colorShift = new float[4];
    public float[] colorScale = new float[4];
    public int filterIndex;
    public int intensityLocation3;
    public int lutLocation;
    /**
     * -1 means no LUT texture is set, in which case onDraw skips binding it.
     */
    public int lutTexture = -1;


    public UniformFilter(Context context) {
        super(context,
                Strings.decode("",
                ""), MiscUtils.getAllJson(context.getAssets(), Strings.decode("", "")));
        // allocateDirect takes a size in bytes, so fixedId * 4 bytes room for fixedId floats at 4
        // bytes each.
        vertexBuffer = MiscUtils2.toFloatBuffer(ByteBuffer.allocateDirect(fixedId * 4));
        texCoordBuffer = GlUtils.textureCoordBuffer;
        indexBuffer = GlUtils.createShortBuffer(IoScheduler.coordinates);
    }

    @Override
    public final void applyParams(RenderState renderState) {
        filterIndex = renderState.filterIndex;

        colorShift = LocaleHelper.colorToFloatArray(renderState.shiftColor);
        colorScale = renderState.scaleValues;

        // Converts a percentage to a fraction; for example, 70 becomes 0.7.
        intensity = renderState.intensity / 100f;

        if (renderState.lutBitmap != null) {
            int textureId = renderState.lutTextureId;
            // -1 on the render state means the LUT has not been uploaded. Storing the new id back
            // lets later calls with the same state reuse the texture instead of uploading again.
            if (-1 == textureId) {
                textureId = GlUtils.loadTexture(renderState.lutBitmap);
                renderState.lutTextureId = textureId;
            }
            lutTexture = textureId;
        }
    }

    @Override
    public final void setParamsAsync(RenderState renderState) {
        if (null != renderState.lutBitmap) {
            // Queued with runOnDraw instead of applied at once, and only when a LUT bitmap is
            // present.
            runOnDraw(new FilterRunnable(renderState, 1));
        }
    }

    @Override
    public final int getKey() {
        return 1;
    }

    @Override
    public final void applyLayer(int layer, boolean force) {
        ((Buffer) vertexBuffer).clear();
        float[] matrix = FaceDetectionState.instance.getVertices(layer, curveData);
        // When no vertices exist for the layer, the cleared buffer is left without new data.
        if (matrix != null) {
            vertexBuffer.put(matrix);
            ((Buffer) vertexBuffer).position(0);
        }
        ((Buffer) texCoordBuffer).position(0);
        ((Buffer) indexBuffer).position(0);
    }

    @Override
    public final void onInit() {
        super.onInit();

        // Locations are looked up only when base initialization succeeded; otherwise they keep
        // their previous values.
        if (isInitialized) {
            colorShiftLocation = GLES20.glGetUniformLocation(programId, Strings.decode("", ""));
            colorScaleLocation = GLES20.glGetUniformLocation(programId, Strings.decode("", ""));
            intensityLocation3 = GLES20.glGetUniformLocation(programId, Strings.decode("", ""));
            lutLocation = GLES20.glGetUniformLocation(programId, Strings.decode("", ""));
        }

        // Every init resets intensity to 0.7 and the filter index to 0, until applyParams
        // overrides them.
        intensity = 0.7f;
        filterIndex = 0;
    }

    @Override
    public final void onDraw() {
        super.onDraw();

        // if a texture is set, bind it to lutLocation
        if (lutTexture != -1) {
            GlUtils.bindTextureUnit(lutLocation, lutTexture, 1);
        }

        // Uploads filterIndex as an integer uniform to the location held in intensityLocation3;
        // the float intensity is not uploaded here.
        GLES20.glUniform1i(intensityLocation3, filterIndex);

        GLES20.glUniform4fv(colorScaleLocation, 1, colorScale, 0);

        GLES20.glUniform4fv(colorShiftLocation, 1, colorShift, 0);
    }

    @Override
    public final String getMaskPath() {
        return Strings.decode("", "");
    }
}
