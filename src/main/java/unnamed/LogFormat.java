package unnamed;

import android.util.Log;

/** Log lines built from an encoded prefix and a value. */
public final class LogFormat {
    private LogFormat() {
    }

    /** Prefix (encoded, key) followed by the value. */
    public static String formatMessage(String encoded, String key, String value, StringBuilder builder) {
        builder.append(EncodedStrings.decode(encoded, key));
        builder.append(value);
        return builder.toString();
    }

    /** Logs prefix (encoded, key) and message under the tag, as a warning. */
    public static void logWithMessage(String encoded, String key, StringBuilder builder, String message, String tag) {
        Log.w(tag, formatMessage(encoded, key, message, builder));
    }
}
