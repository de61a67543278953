/*
 * Checks whether the device has a connected active network, and compares a reflected method's
 * return type or declaring class with a given class. Five network methods are other names that
 * defer to isNetworkAvailable, so any change there reaches each of them.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import java.lang.reflect.Method;

/** Whether the device is online, and reflection checks of methods (for the window extensions). */
public final class ConfigurationUtils {
    private ConfigurationUtils() {
    }

    /** A network is connected. */
    public static boolean isNetworkAvailable(Context context) {
        // A null context answers false instead of throwing, as does a missing connectivity service
        // below.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // With no active network, getActiveNetworkInfo gives null; a network that exists but is
        // still connecting also answers false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isEnabled(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConfigured(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Uses exact class equality: a method returning a subclass of type answers false, and so does
     * one returning int when type is Integer.class.
     */
    public static boolean returnsType(Method method, Class<?> type) {
        return method.getReturnType().equals(type);
    }

    public static boolean hasReturnType(Method method, Class<?> type) {
        return method.getReturnType().equals(type);
    }

    /**
     * True only for the class that declares the method, not for a subclass that inherits it.
     */
    public static boolean isDeclaredIn(Method method, Class<?> type) {
        return method.getDeclaringClass().equals(type);
    }
}
