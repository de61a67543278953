/*
 * Draws a GL texture filter whose 11 vertices are placed from the face landmarks of one detected
 * face, read from the shared FaceDetectionState holder. applyLayer rebuilds the 22-float vertex
 * array for a face index before drawing. onInit looks up two uniforms once the program is built.
 * onDraw binds the texture whose index applyParams copied from the render state. Vertex data stays
 * in cropCoords between frames, so a frame with no face for the index reuses the last coordinates.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import android.util.SparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class CropCoordsFilter extends GlTextureFilter {
    public int coordsLocation;
    /**
     * Eleven x,y pairs in clip space; they start as zeros and keep the last face's values when no
     * face is found for the index.
     */
    public final float[] cropCoords = new float[22];
    /**
     * -1 means no texture has been set, and onDraw then skips the binding.
     */
    public int textureIndex = -1;

    public CropCoordsFilter(Context context) {
        super(context, Strings.get("", ""), MiscUtils.getAllJson(context.getAssets(), Strings.get("", "")));
        // 88 bytes hold exactly the 22 floats of cropCoords at 4 bytes each.
        this.vertexBuffer = MiscUtils2.toFloatBuffer(ByteBuffer.allocateDirect(88));
        this.texCoordBuffer = GlUtils.createFloatBuffer(IoScheduler.TEXTURE_COORDS);
        this.indexBuffer = GlUtils.createShortBuffer(IoScheduler.INDICES);
    }

    @Override
    public void applyParams(RenderState renderState) {
        this.textureIndex = renderState.textureIndex;
    }

    @Override
    public void setIntensity(float f) {
        // Stored intensity is twice the input, so 0.5 becomes 1.0.
        this.intensity = f * 2.0f;
    }

    @Override
    public void setParamsAsync(RenderState renderState) {
        super.setParamsAsync(renderState);
        // The runnable is queued through runOnDraw only when curve data is present.
        if (renderState.curveData != null) {
            runOnDraw(new ApplyParamsRunnable(renderState, 0));
        }
    }

    @Override
    public void applyLayer(int i, boolean z) {
        ((Buffer) this.vertexBuffer).clear();
        DataHolder dataHolder = FaceDetectionState.holder;
        float[] coords = this.cropCoords;
        // Holding the holder's lock keeps the face list from changing while landmarks are copied.
        synchronized (dataHolder) {
            if (coords != null) {
                int length = coords.length;
                SparseArray sparseArray = (SparseArray) dataHolder.secondary;
                if (length >= 11 && i < sparseArray.size() && ((SparseArray) dataHolder.secondary).get(i) != null) {
                    // Convert landmark points from [0, 1] space to GL clip space
                    float[] landmarks = ((FaceInfo2) ((SparseArray) dataHolder.secondary).get(i)).landmarks;
                    // x maps as 2x-1 and y as 1-2y, which flips y; a landmark at (0.25, 0.25)
                    // becomes (-0.5, 0.5).
                    coords[0] = (landmarks[152] * 2.0f) - 1.0f;
                    coords[1] = 1.0f - (landmarks[153] * 2.0f);
                    // Points 1 to 4 are the corners of an axis-aligned box built from the x values
                    // at slots 144 and 148 and the y values at 147 and 151; points 6 to 9 repeat
                    // this with slots 154/158 and 157/161.
                    coords[2] = (landmarks[144] * 2.0f) - 1.0f;
                    coords[3] = 1.0f - (landmarks[147] * 2.0f);
                    coords[4] = (landmarks[148] * 2.0f) - 1.0f;
                    coords[5] = coords[3];
                    coords[6] = coords[2];
                    coords[7] = 1.0f - (landmarks[151] * 2.0f);
                    coords[8] = coords[4];
                    coords[9] = coords[7];
                    coords[10] = (landmarks[162] * 2.0f) - 1.0f;
                    coords[11] = 1.0f - (landmarks[163] * 2.0f);
                    coords[12] = (landmarks[154] * 2.0f) - 1.0f;
                    coords[13] = 1.0f - (landmarks[157] * 2.0f);
                    coords[14] = (landmarks[158] * 2.0f) - 1.0f;
                    coords[15] = coords[13];
                    coords[16] = coords[12];
                    coords[17] = 1.0f - (landmarks[161] * 2.0f);
                    coords[18] = coords[14];
                    coords[19] = coords[17];
                    coords[20] = (landmarks[190] * 2.0f) - 1.0f;
                    coords[21] = 1.0f - (landmarks[191] * 2.0f);
                }
            }
        }
        // The earlier clear lets the 22 floats fit again, and resetting each position afterwards
        // makes GL read all three buffers from the start.
        this.vertexBuffer.put(this.cropCoords);
        ((Buffer) this.vertexBuffer).position(0);
        ((Buffer) this.texCoordBuffer).position(0);
        ((Buffer) this.indexBuffer).position(0);
    }

    @Override
    public void onInit() {
        super.onInit();
        // Uniforms are looked up only if the base init left the program usable.
        if (this.initialized) {
            this.coordsLocation = GLES20.glGetUniformLocation(this.programId, Strings.get("", ""));
            this.tex1Location = GLES20.glGetUniformLocation(this.programId, Strings.get("", ""));
        }
    }

    @Override
    public void onDraw() {
        super.onDraw();
        int i = this.textureIndex;
        if (i != -1) {
            // Binds texture index i to unit 2 through coordsLocation.
            GlUtils.bindTextureUnit(this.coordsLocation, i, 2);
        }
    }

    @Override
    public int getKey() {
        return 9;
    }

    @Override
    public String getMaskPath() {
        return Strings.get("", "");
    }
}
