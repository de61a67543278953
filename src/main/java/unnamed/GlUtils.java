/*
 * OpenGL ES 2.0 helpers for direct buffers, textures and shaders, all working on the GL context
 * current on the calling thread. The buffer builders return native-order direct buffers rewound to
 * position 0, and the static initializer keeps one such buffer of full-quad texture coordinates.
 * The texture loaders create a texture name or reuse one, set filtering and clamp-to-edge wrapping
 * on the 2D target, and upload a Bitmap at level 0. GL errors are logged through checkGlError
 * rather than thrown; only loadTextureFromAsset throws, and only when no texture name could be
 * created.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public abstract class GlUtils {
    /**
     * Four (s, t) pairs over the unit square, in the same corner order as the quad vertices built
     * above: bottom-left, bottom-right, top-left, top-right.
     */
    public static final FloatBuffer textureCoordBuffer;

    static {
        // The vertex buffer is built but not kept.
        float[] vertexCoords = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
        createFloatBuffer(vertexCoords);
        float[] textureCoords = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};
        textureCoordBuffer = createFloatBuffer(textureCoords);
    }

    public static void bindTextureUnit(int uniformLocation, int textureId, int unit) {
        // The unit is added to GL_TEXTURE0 (33984), so unit 2 activates 33986. The sampler uniform
        // is then set to the unit index, not to the texture id.
        if (unit > 31) {
            throw new IllegalArgumentException("index must be no more than 31!");
        }
        GLES20.glActiveTexture(33984 + unit);
        GLES20.glBindTexture(3553, textureId);
        GLES20.glUniform1i(uniformLocation, unit);
    }

    public static void checkGlError(String operation) {
        // Each glGetError call returns one pending error code, and only that code is logged, in
        // hex. For example, 1281 prints as 0x501.
        int glGetError = GLES20.glGetError();
        if (glGetError != 0) {
            Log.e("OpenGLUtils", operation + ": glError 0x" + Integer.toHexString(glGetError));
        }
    }

    public static FloatBuffer createFloatBuffer(float[] values) {
        // Four bytes per float, in native order because GL reads the memory directly. For example,
        // eight floats take 32 bytes.
        ByteBuffer allocateDirect = ByteBuffer.allocateDirect(values.length * 4);
        allocateDirect.order(ByteOrder.nativeOrder());
        FloatBuffer asFloatBuffer = allocateDirect.asFloatBuffer();
        // put leaves the position at the end, so it is reset to 0 next; otherwise GL would read
        // from the end of the data.
        asFloatBuffer.put(values);
        ((Buffer) asFloatBuffer).position(0);
        return asFloatBuffer;
    }

    public static ShortBuffer createShortBuffer(short[] values) {
        // Same steps as createFloatBuffer with two bytes per value, so six indices take 12 bytes.
        ByteBuffer allocateDirect = ByteBuffer.allocateDirect(values.length * 2);
        allocateDirect.order(ByteOrder.nativeOrder());
        ShortBuffer asShortBuffer = allocateDirect.asShortBuffer();
        asShortBuffer.put(values);
        ((Buffer) asShortBuffer).position(0);
        return asShortBuffer;
    }

    public static int loadTexture(Bitmap bitmap) {
        int[] textureIds = new int[1];
        // A null or recycled bitmap returns 0, the GL "no texture" name, without generating a
        // texture.
        if (bitmap == null || bitmap.isRecycled()) {
            return 0;
        }
        GLES20.glGenTextures(1, textureIds, 0);
        checkGlError("glGenTexture");
        GLES20.glBindTexture(3553, textureIds[0]);
        // Minification uses nearest sampling and magnification uses linear. Both axes clamp to the
        // edge, and no mipmaps are built.
        GLES20.glTexParameterf(3553, 10241, 9728.0f);
        GLES20.glTexParameterf(3553, 10240, 9729.0f);
        GLES20.glTexParameterf(3553, 10242, 33071.0f);
        GLES20.glTexParameterf(3553, 10243, 33071.0f);
        GLUtils.texImage2D(3553, 0, bitmap, 0);
        return textureIds[0];
    }

    public static int loadOrUpdateTexture(Bitmap bitmap, int textureId) {
        int[] textureIds = new int[1];
        // -1 means there is no texture yet, so a new one is created through loadTexture, which may
        // itself return 0. Otherwise texSubImage2D overwrites the existing texture in place, which
        // needs the bitmap to fit the size first allocated. A null or recycled bitmap leaves the
        // texture as it was, and the same id is returned.
        if (textureId == -1) {
            textureIds[0] = loadTexture(bitmap);
        } else {
            textureIds[0] = textureId;
            if (bitmap != null && !bitmap.isRecycled()) {
                GLES20.glBindTexture(3553, textureIds[0]);
                GLUtils.texSubImage2D(3553, 0, 0, 0, bitmap);
            }
        }
        return textureIds[0];
    }

    public static int loadBitmapTexture(Bitmap bitmap, boolean recycle) {
        int[] textureIds = new int[1];
        if (bitmap == null || bitmap.isRecycled()) {
            return 0;
        }
        GLES20.glGenTextures(1, textureIds, 0);
        GLES20.glBindTexture(3553, textureIds[0]);
        // Unlike loadTexture, both filters are linear here. When recycle is true the bitmap is
        // released after the upload, so the caller must not draw or reuse it afterwards.
        GLES20.glTexParameterf(3553, 10240, 9729.0f);
        GLES20.glTexParameterf(3553, 10241, 9729.0f);
        GLES20.glTexParameterf(3553, 10242, 33071.0f);
        GLES20.glTexParameterf(3553, 10243, 33071.0f);
        GLUtils.texImage2D(3553, 0, bitmap, 0);
        if (recycle) {
            bitmap.recycle();
        }
        return textureIds[0];
    }

    public static int loadTextureFromAsset(Context context, String assetPath) {
        int[] textureIds = new int[1];
        Bitmap decodeStream;
        GLES20.glGenTextures(1, textureIds, 0);
        // A zero name means generation failed, and the RuntimeException below is thrown. If the
        // asset cannot be opened, the stack trace is printed and decodeStream is set to null.
        if (textureIds[0] != 0) {
            AssetManager assets = context.getResources().getAssets();
            try {
                InputStream open = assets.open(assetPath);
                decodeStream = BitmapFactory.decodeStream(open);
                open.close();
            } catch (IOException e) {
                e.printStackTrace();
                decodeStream = null;
            }
            GLES20.glBindTexture(3553, textureIds[0]);
            GLES20.glTexParameterf(3553, 10240, 9729.0f);
            GLES20.glTexParameterf(3553, 10241, 9729.0f);
            GLES20.glTexParameterf(3553, 10242, 33071.0f);
            GLES20.glTexParameterf(3553, 10243, 33071.0f);
            GLUtils.texImage2D(3553, 0, decodeStream, 0);
            // GL holds its own copy of the pixels after texImage2D, so the decoded bitmap is
            // recycled straight away.
            decodeStream.recycle();
        }
        if (textureIds[0] == 0) {
            throw new RuntimeException("Error loading texture.");
        }
        return textureIds[0];
    }

    public static void deleteTexture(int textureId) {
        // GL silently ignores a request to delete name 0.
        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
    }

    public static int compileShader(int shaderType, String source) {
        int glCreateShader = GLES20.glCreateShader(shaderType);
        StringBuilder sb = new StringBuilder();
        sb.append("glCreateShader type=");
        sb.append(shaderType);
        checkGlError(sb.toString());
        GLES20.glShaderSource(glCreateShader, source);
        GLES20.glCompileShader(glCreateShader);
        int[] status = new int[1];
        // Nonzero compile status means success and the shader handle is returned. On failure the
        // info log is printed, the shader is deleted and 0 is returned, so callers must test for 0
        // before attaching the shader.
        GLES20.glGetShaderiv(glCreateShader, 35713, status, 0);
        if (status[0] != 0) {
            return glCreateShader;
        }
        Log.e("OpenGLUtils", "Could not compile shader " + shaderType + ":");
        Log.e("OpenGLUtils", " " + GLES20.glGetShaderInfoLog(glCreateShader));
        GLES20.glDeleteShader(glCreateShader);
        return 0;
    }
}
