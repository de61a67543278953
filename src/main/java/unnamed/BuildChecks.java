/*
 * Holds one flag, computed once at class load, telling whether the device runs Android 9 (API 28)
 * or later.
 */
package unnamed;

import android.os.Build;

public abstract class BuildChecks {
    public static final boolean isModernSdk = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
}
