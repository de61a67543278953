/*
 * Extends a texture filter with five extra textures that are bound to shader uniforms while a mask
 * is enabled. The constructor passes decoded strings and asset JSON to the base filter, allocates
 * a direct vertex buffer, and fills the texture-coordinate and index buffers from fixed arrays.
 * applyParams copies five texture ids from a RenderState, and onInit looks up a uniform location
 * for each of them once the base program is initialised. onDraw binds every id other than -1 to
 * units 7 to 11. applyLayer refills the vertex data for a layer from FaceDetectionState, and
 * releaseTextures deletes the five textures after the base textures.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public final class GlRenderer extends GlTextureFilter {
    public int colorLocation2;
    public int alphaLocation;
    public int offsetLocation;
    public int scaleLocation;
    public int rotationLocation;
    public int colorValue;
    public int alphaValue;
    public int offsetValue;
    public int scaleValue;
    public int rotationValue;
    /**
     * Scratch array handed to FaceDetectionState.getVertexData on each applyLayer call.
     */
    public final float[] matrixValues = new float[274];

    @Override
    public final int getKey() {
        return 3;
    }

    public GlRenderer(Context context) {
        super(context, StringDecoder.decode("", ""), MiscUtils.getAllJson(context.getAssets(), StringDecoder.decode("", "")));
        // allocateDirect takes a size in bytes, so vertexBufferSize floats need four bytes each,
        // and GL vertex pointers read from direct memory.
        FloatBuffer vertexBuffer2 = MiscUtils2.toFloatBuffer(ByteBuffer.allocateDirect(this.vertexBufferSize * 4));
        this.vertexBuffer = vertexBuffer2;
        ((Buffer) vertexBuffer2).position(0);
        this.texCoordBuffer = GlUtils.createFloatBuffer(fo.h);
        this.indexBuffer = GlUtils.createShortBuffer(fo.c);
    }

    @Override
    public final void applyParams(RenderState params) {
        // A texture id of -1 means that texture is absent, and onDraw then skips its uniform.
        this.colorValue = params.colorTexture;
        this.alphaValue = params.alphaTexture;
        this.offsetValue = params.offsetTexture;
        this.scaleValue = params.scaleTexture;
        this.rotationValue = params.rotationTexture;
    }

    @Override
    public final String getMaskPath() {
        return StringDecoder.decode("", "");
    }

    @Override
    public final void setParamsAsync(RenderState params) {
        super.setParamsAsync(params);
        // The base setParamsAsync runs first, and then this filter's own task is queued through
        // runOnDraw.
        runOnDraw(new TaskRunnable3(18, this, params));
        FilterParams showPositionItem = params.filterParams;
        // When filterParams is present, its values replace params.values unless they are null, in
        // which case params keeps its own array. If filterParams is null, params.values is not
        // touched.
        if (showPositionItem != null) {
            int[] ints = showPositionItem.values;
            if (ints == null) {
                ints = params.values;
            }
            params.values = ints;
        }
    }

    @Override
    public final void applyLayer(int layer, boolean singleMode) {
        // clear resets the position to 0 and the limit to the capacity before the put, so each
        // layer writes from the start of the buffer.
        this.vertexBuffer.clear();
        float[] textureBuffer = FaceDetectionState.INSTANCE.getVertexData(layer, this.matrixValues);
        // If the layer has no vertex data, the buffer keeps its old contents, and the position is
        // already 0 from clear.
        if (textureBuffer != null) {
            this.vertexBuffer.put(textureBuffer);
            ((Buffer) this.vertexBuffer).position(0);
        }
        ((Buffer) this.texCoordBuffer).position(0);
        ((Buffer) this.indexBuffer).position(0);
    }

    @Override
    public final void releaseTextures() {
        // Base textures are released first, and then the five texture ids this filter owns.
        super.releaseTextures();
        GlUtils.deleteTexture(this.colorValue);
        GlUtils.deleteTexture(this.alphaValue);
        GlUtils.deleteTexture(this.offsetValue);
        GlUtils.deleteTexture(this.scaleValue);
        GlUtils.deleteTexture(this.rotationValue);
    }

    @Override
    public final void onInit() {
        super.onInit();
        // Uniform lookups need a linked program, so they run only after the base init has set
        // isInitialized.
        if (this.isInitialized) {
            this.colorLocation2 = GLES20.glGetUniformLocation(this.programId, StringDecoder.decode("", ""));
            this.alphaLocation = GLES20.glGetUniformLocation(this.programId, StringDecoder.decode("", ""));
            this.offsetLocation = GLES20.glGetUniformLocation(this.programId, StringDecoder.decode("", ""));
            this.scaleLocation = GLES20.glGetUniformLocation(this.programId, StringDecoder.decode("", ""));
            this.rotationLocation = GLES20.glGetUniformLocation(this.programId, StringDecoder.decode("", ""));
        }
    }

    @Override
    public final void onDraw() {
        super.onDraw();
        // With maskEnabled at 0, no extra texture is bound. Otherwise each texture gets its own
        // unit from 7 to 11, so no two of them share a unit.
        if (this.maskEnabled != 0) {
            if (this.colorValue != -1) {
                GlUtils.bindTextureUnit(this.colorLocation2, this.colorValue, 7);
            }
            if (this.alphaValue != -1) {
                GlUtils.bindTextureUnit(this.alphaLocation, this.alphaValue, 8);
            }
            if (this.offsetValue != -1) {
                GlUtils.bindTextureUnit(this.offsetLocation, this.offsetValue, 9);
            }
            if (this.scaleValue != -1) {
                GlUtils.bindTextureUnit(this.scaleLocation, this.scaleValue, 10);
            }
            if (this.rotationValue != -1) {
                GlUtils.bindTextureUnit(this.rotationLocation, this.rotationValue, 11);
            }
        }
    }
}
