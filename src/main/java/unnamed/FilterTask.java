package unnamed;

import android.opengl.GLES20;

import java.nio.ByteBuffer;

/**
 * GL-thread jobs of the photo filter passes, one per {@code kind}: 14, the tone-curve pass (LookupFilter) uploads
 * its curves as a 256x2 texture (row 0 the combined curve in r, g and b, row 1 the red, green and blue curves).
 */
public final class FilterTask implements Runnable {
    public final Object target;
    public final int kind;

    public FilterTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 14) {
            return;
        }
        LookupFilter filter = (LookupFilter) target;
        if (filter.curveTextureId == null || filter.curveTextureId[0] < 1) {
            return;
        }
        if (filter.rgbCurve == null || filter.redCurve == null || filter.greenCurve == null || filter.blueCurve == null) {
            return;
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, filter.curveTextureId[0]);
        byte[] table = new byte[2048];
        for (int level = 0; level < 256; level++) {
            byte all = level(filter.rgbCurve, level);
            table[level * 4] = all;
            table[level * 4 + 1] = all;
            table[level * 4 + 2] = all;
            table[level * 4 + 3] = -1;
            table[level * 4 + 1024] = level(filter.redCurve, level);
            table[level * 4 + 1025] = level(filter.greenCurve, level);
            table[level * 4 + 1026] = level(filter.blueCurve, level);
            table[level * 4 + 1027] = -1;
        }
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 256, 2, 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, ByteBuffer.wrap(table));
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }

    /** The output level for input {@code level}: the curve holds the offset from the identity. */
    private static byte level(float[] curve, int level) {
        float value = level < curve.length ? curve[level] + level : level;
        return (byte) ((int) Math.min(Math.max(value, 0.0F), 255.0F) & 255);
    }
}
