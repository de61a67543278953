package unnamed;

import android.os.Build;

/** Shared helpers of the media code: value clamping and the device description. */
public final class DefaultValues {
    /** Device description for logs: device, model, maker and API level. */
    public static final String NAME = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private DefaultValues() {
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
