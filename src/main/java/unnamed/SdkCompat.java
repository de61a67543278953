/*
 * Holds DEFAULT_FLAGS, which is 0, and queries SDK extension versions for four keys once at class
 * load.
 */
package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;

public abstract class SdkCompat {

    public static final int DEFAULT_FLAGS = 0;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        // getExtensionVersion exists only from API 30, hence each guard.
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(30);
        }
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(31);
        }
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(33);
        }
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(1000000);
        }
    }
}
