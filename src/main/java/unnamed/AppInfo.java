/*
 * Static helpers: the package's version code from PackageManager, its name, and a formatter for
 * log times.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The installed app's version and package, and times as readable text for the logs. */
public final class AppInfo {
    private AppInfo() {
    }

    public static int versionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int getVersionCode(Context context) {
        return versionCode(context);
    }

    public static String packageName(Context context) {
        return context.getPackageName();
    }

    /** A time (ms) as "yyyy-MM-dd HH:mm:ss". */
    public static String describe(long time) {
        // A new formatter is made on each call because SimpleDateFormat cannot be shared safely
        // between threads. It uses the device's default time zone, so 0 gives "1970-01-01
        // 00:00:00" only when that zone is UTC.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }
}
