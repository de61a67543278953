/*
 * Decides whether a prompt is due for a given version string. getCachedValue reads the app version
 * code through ViewUtils2 and keeps it in a static volatile field using double-checked locking.
 * shouldPromptForUpdate takes the last separated part of latestVersion as a target code. It
 * prompts only when the current code's tens group is newer than the first-installed one, equals
 * the target's, and AppPrefs reports a new function. When prompting, it records a timestamp if
 * none is stored yet, and any exception yields false after being reported.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

public final class UpdateGate {
    public static final UpdateGate INSTANCE;
    public static volatile Integer cachedValue;

    static {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        INSTANCE = new UpdateGate();
    }

    public final int getCachedValue(Context context) {
        NullChecks.checkParameter(context, "context");
        Integer cached = cachedValue;
        if (cached != null) {
            return cached.intValue();
        }
        synchronized (this) {
            Integer current = cachedValue;
            // Re-checked inside the lock because another thread may have filled the cache while
            // this one waited.
            if (current != null) {
                return current.intValue();
            }
            int versionCode = ViewUtils2.getVersionCode(context);
            cachedValue = Integer.valueOf(versionCode);
            return versionCode;
        }
    }

    public final boolean shouldPromptForUpdate(Context context, String latestVersion) {
        NullChecks.checkParameter(context, "context");
        // Null or empty input returns false before any parsing.
        if (latestVersion == null || latestVersion.length() == 0) {
            return false;
        }
        try {
            List parts = kotlin.text.StringsKt.split(latestVersion, new String[]{StringDecoder.decode("", "")}, false, 0);
            if (parts.isEmpty()) {
                return false;
            }
            // A last part that is not a number makes toIntOrNull return null, so no prompt.
            Integer parsed = kotlin.text.StringsKt.toIntOrNull((String) kotlin.collections.CollectionsKt.last(parts));
            if (parsed == null) {
                return false;
            }
            int targetCode = parsed.intValue();
            int currentCode = getCachedValue(context);
            int lastCode = AppPrefs.firstInstallVersion(context);
            boolean shouldPrompt = false;
            // Integer division compares tens groups. Example: current 123, first install 115,
            // target 128 gives 12 > 11 and 12 == 12, so the result rests on isNewFunction. With a
            // first install of 121, 12 > 12 fails.
            if (currentCode / 10 > lastCode / 10 && currentCode / 10 == targetCode / 10
                    && AppPrefs.isNewFunction(context, latestVersion)) {
                shouldPrompt = true;
            }
            if (shouldPrompt) {
                // remember when the prompt was first due for this version
                if (AppPrefs.getFirstSeenTime(context, latestVersion) == 0) {
                    SharedPreferences.Editor editor = AppPrefs.getPreferences(context).edit();
                    editor.putLong(PrefHelper.joinWithSuffix("", "", latestVersion, new StringBuilder()), System.currentTimeMillis());
                    editor.apply();
                }
            }
            return shouldPrompt;
        } catch (Exception e) {
            // Every failure, including from preference access, is reported and treated as no
            // prompt.
            AppHolder.recordException(e);
            return false;
        }
    }
}
