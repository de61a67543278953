package unnamed;

import android.os.Build;

public abstract class SdkCompat {

    public static final int DEFAULT_FLAGS = 0;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            FeatureFlags.enable(30);
        }
        if (sdkInt >= 30) {
            FeatureFlags.enable(31);
        }
        if (sdkInt >= 30) {
            FeatureFlags.enable(33);
        }
        if (sdkInt >= 30) {
            FeatureFlags.enable(1000000);
        }
    }
}
