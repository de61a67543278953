package unnamed;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

/** Suspends a coroutine for a time; and the first set-up of the update check's preferences. */
public final class DelayHelper {
    private DelayHelper() {
    }

    public static Object delay(long timeMillis, Continuation continuation) {
        return DelayKt.delay(timeMillis, continuation);
    }

    /** First start: the update check's preferences get their defaults (checked every 5 days). */
    public static void initialize(Context context) {
        FlowUtils.getPreferences(context).edit()
                .putInt("update_interval", 5)
                .putInt("update_later_count", 0)
                .putLong("last_post_time", 0L)
                .apply();
    }

    /** Serialises a list of strings into one string (kept in the preferences, e.g. the recent photo stickers). */
    public static String encodeList(List list) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(new ArrayList(list));
        out.close();
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }
}
