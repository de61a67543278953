package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Facts about the device the editor logs and lays out with: density, font scale, free memory. */
public final class DeviceInfo {
    /** Facts recorded by key (for reports), e.g. the analytics app-instance id. */
    public static final Map<String, String> values = new ConcurrentHashMap<>();
    /** The same facts under the name the analytics collector (DeviceInfoCollector) uses. */
    public static final Map<String, String> infoMap = values;
    /** Set when a listener wants to hear that the collector finished (then updateCallback is run). */
    public static volatile boolean notifyOnUpdate;
    public static volatile kotlin.jvm.functions.Function0<kotlin.Unit> updateCallback;

    private DeviceInfo() {
    }

    public static float getScreenDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static float getFontScale() {
        return Resources.getSystem().getConfiguration().fontScale;
    }

    /** Free memory in megabytes. */
    public static long getAvailableMemory(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return 0L;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.availMem / (1024L * 1024L);
    }

    /** The network side of the device facts: the country of the mobile network ("" when unknown). */
    public static String collectExtra(Context context) {
        android.telephony.TelephonyManager manager =
                (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = manager != null ? manager.getNetworkCountryIso() : null;
        return country != null ? country : "";
    }
}
