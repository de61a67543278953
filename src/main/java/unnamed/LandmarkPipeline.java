/*
 * GL texture filter that draws over one detected face's landmark data. The constructor loads its
 * setup from assets and allocates direct buffers for vertices, texture coordinates and a fixed
 * index list; applyLayer refills the vertex and texture buffers for the chosen face before
 * drawing, and setParamsAsync queues a draw-time task and settles which values the render state
 * carries.
 */
package unnamed;

import android.content.Context;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class LandmarkPipeline extends GlTextureFilter {
    /**
     * Holds 106 floats; fillLandmarks writes the chosen face's values here before they are copied
     * into the vertex buffer.
     */
    public final float[] landmarks = new float[106];

    public int getKey() {
        return 7;
    }

    public LandmarkPipeline(Context context) {
        super(context, Strings.decodeText("", ""), MiscUtils.getAllJson(context.getAssets(), Strings.decodeText("", "")));
        // 4 bytes per float times 106 gives room for exactly the 106 floats in landmarks.
        this.vertexBuffer = MiscUtils2.toFloatBuffer(ByteBuffer.allocateDirect(4 * 106));
        this.texCoordBuffer = MiscUtils2.toFloatBuffer(ByteBuffer.allocateDirect(106 * 4));
        this.indexBuffer = GlUtils.createShortBuffer(IoScheduler.INDICES);
    }

    public void setParamsAsync(RenderState renderInfo) {
        super.setParamsAsync(renderInfo);
        runOnDraw(new DispatchTask4(14, this, renderInfo));
        FilterParams filterParams = renderInfo.params;
        if (filterParams == null) {
            return;
        }
        // Values on the params win; when params have none, the render state keeps its own.
        int[] values = filterParams.values;
        if (values == null) {
            values = renderInfo.values;
        }
        renderInfo.values = values;
    }

    public void applyParams(RenderState renderInfo) {
    }

    public void applyLayer(int whichFace, boolean flipTextures) {
        ((Buffer) this.vertexBuffer).clear();
        FaceDetectionState.dataHolder.fillLandmarks(whichFace, this.landmarks);
        this.vertexBuffer.put(this.landmarks);
        ((Buffer) this.vertexBuffer).position(0);

        ((Buffer) this.texCoordBuffer).clear();

        // The flipped texture coordinates are used when flipTextures is set.
        this.texCoordBuffer.put(flipTextures ? IoScheduler.FLIPPED_TEX_COORDS : IoScheduler.TEX_COORDS);
        ((Buffer) this.texCoordBuffer).position(0);

        ((Buffer) this.indexBuffer).position(0);
    }

    public String getMaskPath() {
        return Strings.decodeText("", "");
    }
}
