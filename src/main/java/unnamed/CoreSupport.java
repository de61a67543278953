package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** Hidden string constants: decodes nothing, gives back the text it is handed. */
public final class CoreSupport {
    private CoreSupport() {
    }

    public static String decode(String encoded, String key) {
        return encoded;
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return Strings.withContext(context, block, continuation);
    }
}
