package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Hidden string constants: decodes nothing, gives back the text it is handed. */
public final class CoreUtils {
    private CoreUtils() {
    }

    public static String decode(String encoded, String key) {
        return encoded;
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return Strings.launch(scope, context, start, block, mask);
    }

    /** Runs the block while the owner's lifecycle is at least the state (see LifecycleRepeat). */
    public static Object repeatOnLifecycle(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.State state,
                                           kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation) {
        return LifecycleRepeat.repeatOnLifecycle(owner, state, block, continuation);
    }
}
