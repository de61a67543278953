/*
 * Scales interleaved value pairs into the unit range.
 */
package unnamed;
import kotlinx.coroutines.Job;

import android.graphics.Bitmap;
import android.util.Log;

public final class ValueNormalizer {
    public static final String logTag = StringHelper.build("", "");
    public static final ValueNormalizer INSTANCE = new ValueNormalizer();

    public static Job Curve;
    public static Bitmap cachedBitmap;
    public static float[][] lookupTable;
    public static Job secondCurve;

    /**
     * Even indices are divided by inputRange and odd indices by outputRange, each clamped to 0 to
     * 1. Example with ranges 100 and 60: {50, 30, 200} becomes {0.5, 0.5, 1.0}. A range of zero or
     * below logs both ranges and returns an unscaled copy.
     */
    public static final float[] normalizeValues(ValueNormalizer $this, float[] input, float inputRange, float outputRange)
            throws CloneNotSupportedException {
        if (inputRange <= 0f || outputRange <= 0f) {
            StringBuilder builder = new StringBuilder();
            StringBuilderAppender.appendFloat(inputRange, "", "", builder);
            String message = builder.append(StringHelper.build("", "")).append(outputRange).toString();
            Log.e(logTag, message);
            return (float[]) input.clone();
        }

        float[] output = new float[input.length];
        for (int i = 0; i < input.length; i += 2) {
            output[i] = RangeUtils.clamp(input[i] / inputRange, 0f, 1f);
            // Guards an odd-length array, whose last even element has no partner.
            if (i + 1 < input.length) {
                output[i + 1] = RangeUtils.clamp(input[i + 1] / outputRange, 0f, 1f);
            }
        }
        return output;
    }
}
