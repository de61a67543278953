/*
 * Builds a prefixed log tag once, when the class loads, and fails at once if the prefixing call
 * returns null.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public abstract class BroadcastTags {
    public static final String TAG;

    static {
        String prefix = Logger3.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
        Intrinsics.checkNotNullExpressionValue(prefix, "tagWithPrefix(\"BrdcstRcvrCnstrntTrckr\")");
        TAG = prefix;
    }
}
