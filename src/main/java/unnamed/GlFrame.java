package unnamed;

import android.opengl.GLES20;

/**
 * The frame buffers a chain of GL passes renders through: each pass draws into the buffer after the one it read,
 * so two buffers ping-pong for a whole chain. textureIndex is the buffer the next pass writes to.
 */
public class GlFrame {
    public int[] frameBuffers;
    public int[] frameTextures;
    public int width;
    public int height;
    public int textureIndex;

    public GlFrame() {
    }

    /** (Re)creates the two buffers at this size. */
    public void setSize(int width, int height) {
        if (frameBuffers != null && this.width == width && this.height == height) return;
        release();
        if (width <= 0 || height <= 0) return;
        this.width = width;
        this.height = height;
        frameBuffers = new int[2];
        frameTextures = new int[2];
        createBuffer(frameBuffers, frameTextures, 0, width, height);
        createBuffer(frameBuffers, frameTextures, 1, width, height);
        textureIndex = 0;
    }

    /** Index of the buffer to draw into now; the next call gives the other one. -1 if there are none. */
    public int next(int width, int height) {
        if (frameBuffers == null && width > 0 && height > 0) setSize(width, height);
        if (frameBuffers == null) return -1;
        int index = textureIndex;
        textureIndex = (textureIndex + 1) % frameBuffers.length;
        return index;
    }

    public void release() {
        if (frameTextures != null) GLES20.glDeleteTextures(frameTextures.length, frameTextures, 0);
        if (frameBuffers != null) GLES20.glDeleteFramebuffers(frameBuffers.length, frameBuffers, 0);
        frameTextures = null;
        frameBuffers = null;
        width = 0;
        height = 0;
    }

    /** Makes a frame buffer with an RGBA texture attached at slot i. */
    public static void createBuffer(int[] buffers, int[] textures, int i, int width, int height) {
        GLES20.glGenFramebuffers(1, buffers, i);
        GLES20.glGenTextures(1, textures, i);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, buffers[i]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,
                textures[i], 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }
}
