package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** Hidden string constants: decodes nothing, gives back the text it is handed. Also the coroutines' withContext. */
public final class Ac {
    private Ac() {
    }

    public static String j(String encoded, String key) {
        return encoded;
    }

    /** Runs the suspending {@code block} in {@code context} (kotlinx withContext), as the compiled coroutines call it. */
    public static Object S(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
