// Stand-in for a.bd.jniutils.TokenUtils, the maker's native token/sign helper (JNI library not available).
package a.bd.jniutils;

import android.content.Context;

/**
 * Stand-in for the maker's native token helper (a.bd.jniutils.TokenUtils; its JNI library is not available).
 * Without the native code nothing can be signed or decoded: getToken gives an empty token and a(...) gives
 * null, so callers skip the decoded data.
 */
public final class TokenUtils {
    public static final TokenUtils INSTANCE = new TokenUtils();
    public static final TokenUtils instance = INSTANCE;

    private TokenUtils() {
    }

    /** Decodes the server's encoded data for the given time: needs the native library. */
    public String a(long time, String data) {
        return null;
    }

    /** Request signing token: needs the native library. */
    public String getToken(Context context, String requestId) {
        return "";
    }
}
