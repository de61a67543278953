package unnamed;

import android.util.Log;

/** Logs a failed request: the (hidden) text, then the error's message, under the given tag. */
public final class ErrorLog {
    private ErrorLog() {
    }

    public static void warn(String encoded, String key, StringBuilder builder, Throwable error, String tag) {
        builder.append(StringCipher.decrypt(encoded, key)).append(error == null ? null : error.getMessage());
        Log.w(tag, builder.toString(), error);
    }
}
