package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * What the app keeps between starts about its install referrer: the last answer code of the referrer service
 * (-1: none yet), the referrer and its click time, and a value still to be handed on (pendingValue).
 */
public final class StartupPrefs {
    public static int savedCode = -1;
    public static String savedFirst = "";
    public static String savedSecond = "";
    public static String pendingValue = "";
    public static final Lazy<ExecutorService> worker = LazyKt.lazy(Executors::newSingleThreadExecutor);

    private StartupPrefs() {
    }

    public static SharedPreferences prefs(Context context) {
        return TypedPreferences.of(context.getSharedPreferences(Strings.decode("", ""), Context.MODE_PRIVATE));
    }

    public static void load(Context context) {
        String value = prefs(context).getString(Strings.decode("", ""), "");
        pendingValue = value == null ? "" : value;
    }

    /** Keeps an answer of the referrer service. */
    public static void save(Context context, int code, String referrer, String clickTime) {
        savedCode = code;
        savedFirst = referrer == null ? "" : referrer;
        savedSecond = clickTime == null ? "" : clickTime;
        prefs(context).edit()
                .putInt(Strings.decode("", ""), savedCode)
                .putString(Strings.decode("", ""), savedFirst)
                .putString(Strings.decode("", ""), savedSecond)
                .apply();
        ValueRegistry.put(savedFirst, savedSecond);
    }
}
