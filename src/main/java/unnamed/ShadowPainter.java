/*
 * Sets up the shared objects for drawing soft shadows: a path, several paints, three black shades
 * with falling alpha, and static offset arrays for gradient stops. The color arrays are allocated
 * but not filled here.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    public static final int[] startColors = new int[3];
    public static final float[] startOffsets = new float[3];
    public static final int[] endColors = new int[4];
    public static final float[] endOffsets = new float[4];
    static {
        // The start stops sit at 0, half and the end. The end stops repeat 0, so their first two
        // colors meet at the start.
        startOffsets[0] = 0.0f;
        startOffsets[1] = 0.5f;
        startOffsets[2] = 1.0f;

        endOffsets[0] = 0.0f;
        endOffsets[1] = 0.0f;
        endOffsets[2] = 0.5f;
        endOffsets[3] = 1.0f;
    }

    public final Path path = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    /**
     * Alpha 68, 20 and 0 out of 255 give black at about 27%, 8% and 0% opacity.
     */
    public final int shadowColor = ColorUtils.setAlphaComponent(Color.BLACK, 68);
    public final int midShadowColor = ColorUtils.setAlphaComponent(Color.BLACK, 20);
    public final int endShadowColor = ColorUtils.setAlphaComponent(Color.BLACK, 0);
    public ShadowPainter() {
        this.shadowPaint.setColor(shadowColor);
        this.clearPaint.setColor(Color.TRANSPARENT);
        // Flag 4 is Paint.DITHER_FLAG. edgePaint copies cornerPaint's flags and fill style.
        this.cornerPaint = new Paint(4);
        this.cornerPaint.setStyle(Paint.Style.FILL);
        this.edgePaint = new Paint(cornerPaint);

    }
    public final Paint cornerPaint;
    public final Paint edgePaint;
}
