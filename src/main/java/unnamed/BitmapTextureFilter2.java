/*
 * OpenGL filter that adds a second bitmap texture to the inherited overlay filter, sampled from
 * texture unit 4, and a two-float-per-vertex attribute fed from vertexBuffer. setBitmap stores the
 * bitmap and queues its upload with runOnDraw, so the GL work happens at draw time. onInit looks
 * up the attribute and uniform and re-queues any bitmap stored earlier. onDraw binds textureId3
 * and points the attribute at the buffer, and onDestroy deletes the texture.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public abstract class BitmapTextureFilter2 extends TextureOverlayFilter {
    static {
        Strings.j("", "");
    }

    public FloatBuffer vertexBuffer;
    public int positionLocation;

    public int textureLocation;

    public Bitmap bitmap;

    public int textureId3;

    public BitmapTextureFilter2(final Context context, final String str, final String str2) {
        super(context, str, str2);
    }

    public final void setBitmap(Bitmap newBitmap) {
        if (!BitmapUtils2.isValid(newBitmap)) {
            return;
        } else {
            // needRecycle is true only when the previous bitmap is still live and smaller than 11
            // px on both sides: a 10 x 10 bitmap gives true, a 10 x 20 one gives false.
            boolean needRecycle = BitmapUtils2.isNotRecycled(this.bitmap) && this.bitmap.getWidth() < 11 && this.bitmap.getHeight() < 11;
            this.bitmap = newBitmap;
            this.runOnDraw(new BitmapRunnable(this, newBitmap, needRecycle, 2));
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        this.positionLocation = GLES20.glGetAttribLocation(this.programId, Strings.j("", ""));
        this.textureLocation = GLES20.glGetUniformLocation(this.programId, Strings.j("", ""));
        GLES20.glEnableVertexAttribArray(this.positionLocation);
        if (BitmapUtils2.isValid(this.bitmap)) {
            this.setBitmap(this.bitmap);
        }
    }

    @Override
    public void onDraw() {
        super.onDraw();
        GLES20.glEnableVertexAttribArray(this.positionLocation);
        // 33988 is GL_TEXTURE4 and 3553 is GL_TEXTURE_2D; the sampler value 4 set below must name
        // the same unit.
        int textureNum = 33988;
        GLES20.glActiveTexture(textureNum);
        int textId3Target = 3553;
        GLES20.glBindTexture(textId3Target, this.textureId3);
        GLES20.glUniform1i(this.textureLocation, 4);
        ((Buffer) this.vertexBuffer).position(0);
        int size = 2;
        int _type = 5126;
        int stride = 0;
        boolean normalize = false;
        GLES20.glVertexAttribPointer(this.positionLocation, size, _type, normalize, stride, this.vertexBuffer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteTextures(1, new int[]{this.textureId3}, 0);
        // -1 marks that no texture is held any more.
        this.textureId3 = -1;
    }

    @Override
    public void initBuffers() {
        super.initBuffers();
        float[] vertices = AnimatorFactory.getTextureCoords(1, false, false);
        // 32 bytes hold 8 floats, four vertices of two floats each; a longer coordinate array
        // makes put throw BufferOverflowException. flip then sets the limit to what was written
        // and the position to 0.
        vertexBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(vertices);
        ((Buffer) vertexBuffer).flip();
    }
}
