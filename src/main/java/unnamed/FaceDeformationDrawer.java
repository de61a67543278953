/*
 * Draws a mesh deformation over each tracked face as extra passes of the indexed shader program.
 * For every face, drawDeformed asks FaceDeformationUtils for a mesh built from the shared native
 * handle and the current strength. fillBuffers copies that face's positions, texture coordinates
 * and triangle indices into direct buffers, and the superclass pass renders them through draw().
 * The texture returned by each pass feeds the next, so all faces end up in one output texture.
 * release() drops the buffers and frees the native handle, after which drawDeformed returns its
 * input unchanged.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import a.bd.jniutils.AdjustMode;
import a.bd.jniutils.FaceDeformationOutput;
import a.bd.jniutils.FaceDeformationUtils;
import a.bd.jniutils.PosMode;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;
import android.util.SparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public final class FaceDeformationDrawer extends IndexedShaderProgram {
    public FloatBuffer vertexBuffer;
    public FloatBuffer textureCoordBuffer;
    public IntBuffer indexBufferArray;
    public float deformationStrength;
    public final int[] indices;

    public FaceDeformationDrawer(Context context) {
        super(context);
        // Fixed room for 735 triangle indices (245 triangles). An index array longer than this
        // throws ArrayIndexOutOfBoundsException in fillBuffers, which drawDeformed catches and
        // logs for that face.
        this.indices = new int[735];
        // 1216 bytes hold 304 floats, that is 152 vertices of two components, matching the arrays
        // fillBuffers builds.
        this.vertexBuffer = StringUtils.toFloatBuffer(ByteBuffer.allocateDirect(1216));
        this.textureCoordBuffer = StringUtils.toFloatBuffer(ByteBuffer.allocateDirect(1216));
        FloatBuffer textureCoords = GlUtils.textureCoordBuffer;
        // 735 indices * 4 bytes
        ByteBuffer indexBytes = ByteBuffer.allocateDirect(2940);
        indexBytes.order(ByteOrder.nativeOrder());
        IntBuffer indexBuffer = indexBytes.asIntBuffer();
        indexBuffer.put(this.indices);
        indexBuffer.position(0);
        this.indexBufferArray = indexBuffer;
        Log.d(TAG, Strings.decode("", ""));
    }

    @Override
    public final int drawDeformed(GlFrame frame, int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        FaceDataHolder holder = FaceDetectionState.dataHolder;
        // Skips all work when no face data is held, when strength is zero, or when the native
        // handle is zero, as after release().
        if (holder.hasEntries() && this.deformationStrength != 0.0F && BaseRenderer.nativeHandle != 0L) {
            int faceCount = ((SparseArray) holder.secondary).size();
            for (int faceIndex = 0; faceIndex < faceCount; faceIndex++) {
                try {
                    FaceDeformationUtils utils = FaceDeformationUtils.a;
                    fillBuffers(FaceDeformationUtils.b(BaseRenderer.nativeHandle, this.deformationStrength, AdjustMode.FACE_SIZE, PosMode.BOTH, faceIndex), faceIndex);
                    FloatBuffer vertices = this.vertexBuffer;
                    Intrinsics.checkNotNull(vertices);
                    FloatBuffer textureCoords = this.textureCoordBuffer;
                    Intrinsics.checkNotNull(textureCoords);
                    // The output texture of this face becomes the input of the next face's pass.
                    textureId = super.drawDeformed(frame, textureId, vertices, textureCoords);
                } catch (Exception e) {
                    // A failing face is logged and skipped, and textureId keeps the result of the
                    // last face that succeeded.
                    Log.e(TAG, MessageFormatter.withIndex("", "", new StringBuilder(), faceIndex), e);
                }
            }
        }

        return textureId;
    }

    @Override
    public final void draw() {
        Buffer buffer = this.indexBufferArray;
        if (buffer != null) {
            Intrinsics.checkNotNull(buffer);
            // Draws GL_TRIANGLES from GL_UNSIGNED_INT indices, always over the full 735-entry
            // capacity. Slots beyond the current face's copied indices keep values from earlier
            // faces or the initial zeros.
            GLES20.glDrawElements(4, buffer.capacity(), 5125, this.indexBufferArray);
            return;
        }

        // After release() the index buffer is null, so the superclass's draw is used instead.
        super.draw();
    }

    @Override
    public final void endDraw() {
        super.endDraw();
        GLES20.glDisable(2884);
    }

    @Override
    public final void release() {
        super.release();
        this.vertexBuffer = null;
        this.textureCoordBuffer = null;
        this.indexBufferArray = null;
        // The zero check keeps a second release from freeing the handle again, and the reset makes
        // drawDeformed skip later frames.
        if (BaseRenderer.nativeHandle != 0L) {
            FaceDeformationUtils.a.release(BaseRenderer.nativeHandle);
            BaseRenderer.nativeHandle = 0L;
        }

        Log.d(TAG, Strings.decode("", ""));
    }

    public final void fillBuffers(FaceDeformationOutput output, int faceIndex) {
        float[] shaderVertices = new float[304];
        float[] textureCoords = new float[304];
        FloatBuffer vertices = this.vertexBuffer;
        if (vertices != null) {
            vertices.clear();
        }

        FloatBuffer texCoords = this.textureCoordBuffer;
        if (texCoords != null) {
            texCoords.clear();
        }

        IntBuffer indexBuffer = this.indexBufferArray;
        if (indexBuffer != null) {
            indexBuffer.clear();
        }

        float[][] shaderVertex = output.getShaderVertex();
        if (shaderVertex != null) {
            // Each per-face array must hold at least 608 floats (152 vertices of four values
            // each). If the shader vertices or index arrays are null, nothing is written and the
            // buffers keep their old contents.
            float[] faceVertices = shaderVertex[faceIndex];
            if (faceVertices != null) {
                // each vertex is x, y, u, v
                for (int vertex = 0; vertex < 152; vertex++) {
                    int source = vertex * 4;
                    float x = faceVertices[source];
                    float y = faceVertices[source + 1];
                    float u = faceVertices[source + 2];
                    float v = faceVertices[source + 3];
                    // Splits the interleaved input into two tightly packed arrays: vertex 3 reads
                    // source slots 12 to 15 and writes slots 6 and 7 of each array.
                    int target = vertex * 2;
                    shaderVertices[target] = x;
                    int next = target + 1;
                    shaderVertices[next] = y;
                    textureCoords[target] = u;
                    textureCoords[next] = v;
                }

                int[][] indicesWhole = output.getIndicesWhole();
                if (indicesWhole != null) {
                    int[] indexArray = indicesWhole[faceIndex];
                    if (indexArray != null) {
                        int[] indices = this.indices;
                        int length = indexArray.length;
                        for (int i = 0; i < length; i++) {
                            indices[i] = indexArray[i];
                        }

                        // Vertices and texture coordinates are uploaded only once the index array
                        // is known, so all three buffers change together. Each buffer is rewound
                        // after its put so GL reads it from the start.
                        FloatBuffer vertexTarget = this.vertexBuffer;
                        if (vertexTarget != null) {
                            vertexTarget.put(shaderVertices);
                        }

                        vertexTarget = this.vertexBuffer;
                        if (vertexTarget != null) {
                            vertexTarget.position(0);
                        }

                        FloatBuffer textureTarget = this.textureCoordBuffer;
                        if (textureTarget != null) {
                            textureTarget.put(textureCoords);
                        }

                        textureTarget = this.textureCoordBuffer;
                        if (textureTarget != null) {
                            textureTarget.position(0);
                        }

                        IntBuffer indexTarget = this.indexBufferArray;
                        if (indexTarget != null) {
                            indexTarget.put(indices);
                        }

                        indexTarget = this.indexBufferArray;
                        if (indexTarget != null) {
                            indexTarget.position(0);
                        }
                    }
                }
            }
        }
    }
}
