/*
 * Picks, from a fixed scale mode, how a source size is scaled toward a target size: scaleFactor
 * gives the float ratio and sampleSize an integer code. Mode 0 defers to the FIT_POWER_OF_TWO
 * instance for both, but caps its ratio at 1. CACHE_KEY registers the default instance as a Glide
 * memory option.
 */
package unnamed;

import com.bumptech.glide.load.Option;

public final class DownsampleScale {
    public static final DownsampleScale FIT_POWER_OF_TWO = new DownsampleScale(2);
    public static final DownsampleScale SCALE_DOWN_TO_FIT = new DownsampleScale(0);
    public static final DownsampleScale SCALE_TO_FILL = new DownsampleScale(1);
    public static final DownsampleScale NONE = new DownsampleScale(3);
    public static final DownsampleScale DEFAULT = DownsampleScale.SCALE_TO_FILL;
    public static final Option CACHE_KEY = Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", DownsampleScale.DEFAULT);
    public static final boolean USE_PLATFORM_SCALING;
    public final int scaleMode;

    static {
        USE_PLATFORM_SCALING = true;
    }

    public DownsampleScale(int scaleMode2) {
        this.scaleMode = scaleMode2;
    }

    public final int sampleSize(int sourceWidth, int sourceHeight, int width, int height) {
        switch (this.scaleMode) {
            case 0:
                // Returns 2 when the capped factor is exactly 1, meaning both target/source ratios
                // are at least 1. Otherwise it takes the FIT_POWER_OF_TWO code, which is also 2
                // while USE_PLATFORM_SCALING is true.
                return scaleFactor(sourceWidth, sourceHeight, width, height) == 1.0f ? 2 : FIT_POWER_OF_TWO.sampleSize(sourceWidth, sourceHeight, width, height);
            case 1:
                return 2;
            case 2:
                if (USE_PLATFORM_SCALING) {
                    return 2;
                }
                return 1;
            default:
                return 2;
        }
    }

    public final float scaleFactor(int sourceWidth, int sourceHeight, int width, int height) {
        float f = 1.0f;
        switch (this.scaleMode) {
            case 0:
                return Math.min(1.0f, FIT_POWER_OF_TWO.scaleFactor(sourceWidth, sourceHeight, width, height));
            case 1:
                // Fill uses the larger ratio so that both sides cover the target; 100x50 into
                // 50x50 gives max(0.5, 1.0) = 1.0.
                return Math.max(((float) width) / ((float) sourceWidth), ((float) height) / ((float) sourceHeight));
            case 2:
                if (USE_PLATFORM_SCALING) {
                    return Math.min(((float) width) / ((float) sourceWidth), ((float) height) / ((float) sourceHeight));
                }
                // Takes the larger integer shrink ratio, rounds it down to a power of two and
                // inverts it. 1000x300 into 200x200 gives max(1, 5) = 5, then 4, then 0.25. A
                // ratio of 0 (target larger than source) keeps 1.
                int heightPercent = Math.max(sourceHeight / height, sourceWidth / width);
                if (heightPercent != 0) {
                    f = 1.0f / ((float) Integer.highestOneBit(heightPercent));
                }
                return f;
            default:
                return f;
        }
    }
}
