/*
 * OpenGL texture filter, keyed 2, whose constructor prepares direct vertex, texture coordinate and
 * index buffers. For each layer, applyLayer refills the vertex buffer from FaceDetectionState
 * using filterValues as the working array and rewinds the other buffers. setParamsAsync takes
 * textures from the filter parameters when they are present.
 */
package unnamed;

import android.content.Context;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class GlFilterRenderer extends GlTextureFilter {
    public GlFilterRenderer(Context context) {
        super(context, Strings.resolve("", ""), MiscUtils.getAllJson(context.getAssets(), Strings.resolve("", "")));
        // Four bytes per float, so the buffer holds fixedId floats.
        vertexBuffer = MiscUtils2.toFloatBuffer(ByteBuffer.allocateDirect(fixedId * 4));
        texCoordBuffer = GlUtils.createFloatBuffer(IoScheduler.TEXTURE_COORDS);
        indexBuffer = GlUtils.createShortBuffer(IoScheduler.DRAW_ORDER);
    }

    /**
     * Working array of 274 floats, passed to fillVertices on every layer.
     */
    public final float[] filterValues = new float[274];

    @Override
    public final void applyParams(RenderState renderParams) {
    }

    @Override
    public final void setParamsAsync(RenderState renderState) {
        super.setParamsAsync(renderState);
        FilterParams params = renderState.filterParams;
        if (params == null) {
            return;
        }
        int[] textures = params.textures;

        // Textures from the parameters replace the current ones only when non-null.
        renderState.textures = textures == null ? renderState.textures : textures;
    }

    @Override
    public final void applyLayer(int i, boolean enabled) {
        ((Buffer) vertexBuffer).clear();
        // When fillVertices returns null, the buffer stays cleared with its old contents and full
        // limit.
        float[] applied = FaceDetectionState.INSTANCE.fillVertices(i, this.filterValues);
        if (applied != null) {
            vertexBuffer.put(applied);
            ((Buffer) vertexBuffer).position(0);
        }

        ((Buffer) texCoordBuffer).position(0);
        ((Buffer) indexBuffer).position(0);
    }

    @Override
    public final int getKey() {
        return 2;
    }

    @Override
    public final String getMaskPath() {
        return Strings.resolve("", "");
    }
}
