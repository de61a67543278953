/*
 * Draws with an index buffer on top of the base program. The constructor calls initIndices after
 * the base constructor, filling a short buffer from Logger3.indices. draw issues indexed triangles
 * while that buffer exists and otherwise falls back to the base draw. release frees the base
 * resources, then drops the buffer.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ShortBuffer;

public abstract class IndexedShaderProgram extends BaseShaderProgram {
    public ShortBuffer indexBuffer;
    public int indexCount;

    public IndexedShaderProgram(Context context) {
        this(context, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    public IndexedShaderProgram(Context context, String vertexSource, String fragmentSource) {
        super(context, vertexSource, fragmentSource);
        initIndices();
    }

    @Override
    public void draw() {
        // After release the buffer is null, so drawing uses the base path instead.
        if (indexBuffer != null) {
            GLES20.glDrawElements(GLES20.GL_TRIANGLES, indexCount, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
        } else {
            super.draw();
        }
    }

    @Override
    public void release() {
        super.release();
        if (indexBuffer != null) {
            ((Buffer) indexBuffer).clear();
            indexBuffer = null;
        }
    }

    public void initIndices() {
        // Dropping any previous buffer lets repeated calls replace it rather than keep two.
        if (indexBuffer != null) {
            ((Buffer) indexBuffer).clear();
            indexBuffer = null;
        }
        indexBuffer = GlUtils.createShortBuffer(Logger3.indices);
        // The count is fixed at six, that is two triangles of three indices.
        indexCount = 6;
    }
}
