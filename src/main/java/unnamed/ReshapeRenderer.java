/*
 * Draws the photo through a triangle mesh on the GL thread, while the touch view's thread feeds
 * the mesh in through the synchronized setters, which copy the arrays into reusable buffers. Each
 * frame, drawFrame picks one of three paths: the plain pass (filter 0) for compare, bypass or no
 * mesh; background plus blended warped portrait when protection is on; otherwise the mesh pass,
 * falling back to the plain pass. Textures for background and portrait are uploaded lazily and
 * freed in onDestroy.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * The body reshape tool's GL chain (ReshapeTextureView): draws the photo through the warp mesh of the touch view
 * (MeshWarper's triangles, two per grid cell, in clip space). With a background and a portrait (the person cut out)
 * and the protect state on, the background is drawn unwarped and only the portrait is warped over it, so straight
 * lines behind the person stay straight.
 */
public class ReshapeRenderer extends BaseRenderer {
    /**
     * Texture positions come in clip space like the vertices and are mapped to 0..1 with y
     * flipped: (-1, 1) gives (0, 0) and (1, -1) gives (1, 1).
     */
    public static final String MESH_VERTEX_SHADER =
            "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "uniform mat4 transformMatrix;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = transformMatrix * position;\n"
            + "    textureCoordinate = vec2((inputTextureCoordinate.x + 1.0) * 0.5, (1.0 - inputTextureCoordinate.y) * 0.5);\n"
            + "}";

    public Bitmap backgroundBitmap;
    public Bitmap portraitBitmap;
    /** 0: the whole photo is warped; otherwise the background is kept unwarped. */
    public int protectState;
    public BodyParams bodyParams;
    /** The mesh as the touch view moved it (vertex positions) and as it was (texture positions). */
    public FloatBuffer meshVertices;
    public FloatBuffer meshTexture;
    public int vertexCount;
    public final MeshPass meshPass = new MeshPass();
    /**
     * -1 means no texture is held; only ids above 0 are deleted.
     */
    public int backgroundTexture = -1;
    public int portraitTexture = -1;
    /**
     * The bitmaps last uploaded; a texture is reloaded only when the field points to a different
     * bitmap object, not when pixels of the same bitmap change.
     */
    public Bitmap loadedBackground;
    public Bitmap loadedPortrait;

    /** Draws the texture as a list of triangles with the mesh's positions and texture positions. */
    public final class MeshPass extends GlFilter {
        public MeshPass() {
            super(null, MESH_VERTEX_SHADER, null);
        }

        /**
         * Returns false without drawing when the pass is not ready, the texture id is not positive
         * or the mesh is missing or empty, so the caller can fall back to the plain pass.
         */
        public boolean drawMesh(int textureId) {
            if (!initialized || textureId <= 0 || meshVertices == null || meshTexture == null || vertexCount == 0) {
                return false;
            }
            GLES20.glUseProgram(programId);
            runPendingOnDrawTasks();
            meshVertices.position(0);
            // Two floats per vertex, tightly packed (stride 0), for both the positions and the
            // texture positions.
            GLES20.glVertexAttribPointer(attribPosition, 2, GLES20.GL_FLOAT, false, 0, meshVertices);
            GLES20.glEnableVertexAttribArray(attribPosition);
            meshTexture.position(0);
            GLES20.glVertexAttribPointer(attribTextureCoordinate, 2, GLES20.GL_FLOAT, false, 0, meshTexture);
            GLES20.glEnableVertexAttribArray(attribTextureCoordinate);
            if (uniformMatrix >= 0) {
                GLES20.glUniformMatrix4fv(uniformMatrix, 1, false, matrix, 0);
            }
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(uniformTexture, 0);
            // vertexCount vertices make vertexCount / 3 independent triangles.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, vertexCount);
            GLES20.glDisableVertexAttribArray(attribPosition);
            GLES20.glDisableVertexAttribArray(attribTextureCoordinate);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            return true;
        }
    }

    @Override
    public void onInit() {
        // The plain pass must be added first: drawFrame finds it with getFilter(0).
        addFilter(new GlFilter(context, null, null));
        addFilter(meshPass);
    }

    public final synchronized void setVertexData(float[] vertexData) {
        meshVertices = copyInto(meshVertices, vertexData);
        // Two floats per vertex: 12 floats give 6 vertices, the two triangles of one grid cell;
        // null gives 0, which makes drawMesh refuse.
        vertexCount = vertexData == null ? 0 : vertexData.length / 2;
        renderState.dirty = true;
    }

    public final synchronized void setTextureData(float[] textureData) {
        meshTexture = copyInto(meshTexture, textureData);
        // Until a warp arrives, the texture positions also serve as vertex positions, so the photo
        // draws unwarped.
        if (meshVertices == null && textureData != null) {
            setVertexData(textureData);
        }
    }

    private static FloatBuffer copyInto(FloatBuffer buffer, float[] values) {
        if (values == null) {
            return null;
        }
        // A buffer of the same length is refilled in place; a new length gets a new buffer.
        if (buffer == null || buffer.capacity() != values.length) {
            return GlUtils.createFloatBuffer(values);
        }
        buffer.clear();
        buffer.put(values).position(0);
        return buffer;
    }

    @Override
    public synchronized void drawFrame(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        GlFilter plain = getFilter(0);
        // Both passes share the view's transform, so the warped mesh and the plain photo line up.
        if (matrix != null) {
            meshPass.matrix = matrix;
            if (plain != null) plain.matrix = matrix;
        }
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        if (showCompare || bypassed || meshVertices == null) {
            if (plain != null) plain.draw(textureId, cubeBuffer, textureBuffer);
            return;
        }
        // Without both bitmaps valid, protection is ignored and the whole photo is warped.
        if (protectState != 0 && BitmapUtils.isValid(backgroundBitmap) && BitmapUtils.isValid(portraitBitmap)) {
            if (loadedBackground != backgroundBitmap) {
                if (backgroundTexture > 0) GlUtils.deleteTexture(backgroundTexture);
                backgroundTexture = GlUtils.loadTexture(backgroundBitmap);
                loadedBackground = backgroundBitmap;
            }
            if (loadedPortrait != portraitBitmap) {
                if (portraitTexture > 0) GlUtils.deleteTexture(portraitTexture);
                portraitTexture = GlUtils.loadTexture(portraitBitmap);
                loadedPortrait = portraitBitmap;
            }
            if (plain != null) plain.draw(backgroundTexture, cubeBuffer, textureBuffer);
            GLES20.glEnable(GLES20.GL_BLEND);
            // Premultiplied-alpha blending lets the background show through the transparent parts
            // of the portrait.
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            meshPass.drawMesh(portraitTexture);
            GLES20.glDisable(GLES20.GL_BLEND);
            return;
        }
        if (!meshPass.drawMesh(textureId) && plain != null) {
            plain.draw(textureId, cubeBuffer, textureBuffer);
        }
    }

    @Override
    public void onDestroy() {
        // Textures are freed before the base teardown, while the GL context is presumably still
        // current.
        if (backgroundTexture > 0) GlUtils.deleteTexture(backgroundTexture);
        if (portraitTexture > 0) GlUtils.deleteTexture(portraitTexture);
        backgroundTexture = -1;
        portraitTexture = -1;
        loadedBackground = null;
        loadedPortrait = null;
        super.onDestroy();
    }
}
