package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** Hidden string constants (decrypt decodes nothing, it gives back the text) and coroutine steps. */
public final class StringFog {
    private StringFog() {
    }

    public static String decrypt(String encoded, String key) {
        return encoded;
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return Strings.withContext(context, block, continuation);
    }

    /** A new unlocked mutex. */
    public static Mutex createMutex() {
        return MutexKt.Mutex(false);
    }
}
