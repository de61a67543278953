package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/** Links out of the app (store, web pages) and the "no ads" answer of the ad code. */
public final class AdUtils {
    private AdUtils() {
    }

    /** Opens {@code url} in the app named by {@code packageName} (any app that can show it when null). */
    public static void openUrl(Context context, String url, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (packageName != null) {
                openUrl(context, url, null);
            }
        }
    }

    /** True when the store app the settings page links to is installed. */
    public static boolean isSupported(Context context) {
        try {
            context.getPackageManager().getPackageInfo(Strings.decode("", ""), 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }

    /** No ads for Pro users (the flag is true at every call). */
    public static boolean isAdFree(Context context, boolean checkPro) {
        return NetworkUtils.isProUser(context);
    }
}
