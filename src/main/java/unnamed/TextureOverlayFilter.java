/*
 * GL filter that draws with an extra overlay texture taken from a Bitmap. The constructor fills
 * the texture coordinate buffer, and onInit finds the coordinate attribute and sampler uniform and
 * re-applies any stored bitmap. setOverlayBitmap stores the bitmap, enables the filter and queues
 * the texture work through runOnDraw. onDraw binds the texture and coordinates for each frame, and
 * while the filter is disabled processFrame returns the input texture unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class TextureOverlayFilter extends GlFilter {
    public int aTextureCoord;
    public FloatBuffer textureBuffer;
    /**
     * -1 means no overlay texture is bound.
     */
    public int textureId = -1;
    public Bitmap overlayBitmap;
    public int uTexture;

    static {
        Strings.decode("", "");
    }

    public TextureOverlayFilter(Context context, String str, String str2) {
        super(context, str, str2);
        initBuffers();
    }

    @Override
    public final int processFrame(int i, final FloatBuffer floatBuffer, final FloatBuffer floatBuffer2) {
        // Without a valid overlay, the frame passes through and the input texture id is returned.
        return !this.enabled ? i : super.processFrame(i, floatBuffer, floatBuffer2);
    }

    @Override
    public void onInit() {
        super.onInit();
        this.aTextureCoord = GLES20.glGetAttribLocation(this.programId, Strings.decode("", ""));
        this.uTexture = GLES20.glGetUniformLocation(this.programId, Strings.decode("", ""));
        java.util.Objects.requireNonNull(Strings.decode("", ""));
        // A bitmap set before GL setup is applied again here, so the overlay survives re-creation
        // of the program.
        if (BitmapUtils2.isValid(overlayBitmap)) {
            setOverlayBitmap(overlayBitmap);
        }
    }

    @Override
    public void onDraw() {
        super.onDraw();
        GLES20.glEnableVertexAttribArray(this.aTextureCoord);
        GLES20.glActiveTexture(33987);
        GLES20.glBindTexture(3553, this.textureId);
        // Points the sampler at unit 3, the unit activated just before the bind.
        GLES20.glUniform1i(this.uTexture, 3);
        // Rewinds so each draw reads the coordinates from the start, two floats per vertex.
        this.textureBuffer.position(0);
        GLES20.glVertexAttribPointer(this.aTextureCoord, 2, 5126, false, 0, this.textureBuffer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
        this.textureId = -1;
    }

    public final void setOverlayBitmap(final Bitmap overlay) {
        // The filter is disabled first, so an invalid bitmap leaves frames passing through.
        this.enabled = false;
        if (!BitmapUtils2.isValid(overlay)) {
            return;
        }
        this.overlayBitmap = overlay;
        this.enabled = true;
        runOnDraw(new DispatchTask4(17, this, overlay));
    }

    public void initBuffers() {
        int rotationIndex = 1;
        // Forces rotation to 1; width and height are written back unchanged.
        if (this.rotation != 1) {
            this.rotation = 1;
            int i = this.outputWidth;
            int i2 = this.outputHeight;
            this.outputWidth = i;
            this.outputHeight = i2;
        }
        // Level 1, 2 or 3 picks coordinate set 2, 3 or 4, and any other level keeps set 1.
        int level = ListUtils.levelOf(1);
        if (level != 1) {
            if (level != 2) {
                if (level == 3) {
                    rotationIndex = 4;
                }
            } else {
                rotationIndex = 3;
            }
        } else {
            rotationIndex = 2;
        }

        float[] coords = Logger8.getTexCoords(rotationIndex, false, false);

        // 32 bytes hold eight floats, four corner (s, t) pairs; flip sets the limit to what was
        // written.
        FloatBuffer buffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(coords);
        buffer.flip();
        this.textureBuffer = buffer;
    }

    public final void bindTexture(int i) {
        // A different id replaces the current texture, so the old one is deleted first; binding
        // the same id keeps it.
        if (i != this.textureId) {
            GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
        }
        GLES20.glActiveTexture(33987);
        this.textureId = i;
    }
}
