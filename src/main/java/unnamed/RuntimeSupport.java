package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** Hidden string constants: decodes nothing, gives back the text it is handed. */
public final class RuntimeSupport {
    private RuntimeSupport() {
    }

    public static String decode(String encoded, String key) {
        return encoded;
    }

    /** Runs the block on the calling thread until it completes. */
    public static Object runUntilComplete(CoroutineContext context, Function2 block) {
        return Strings.runInContext(context, block);
    }
}
