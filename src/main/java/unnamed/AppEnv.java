package unnamed;

import android.os.Build;

/** Facts of the build and the device: the distribution channel and the storage model. */
public final class AppEnv {
    public static final String tag = Strings.decode("", "");
    /** The store channel the build was made for ("" for the default store). */
    public static String channel = "";

    private AppEnv() {
    }

    public static String getChannel() {
        return channel;
    }

    /** From Android 10 the app writes into its own and shared media storage (scoped storage). */
    public static boolean useScopedStorage() {
        return Build.VERSION.SDK_INT >= 29;
    }
}
