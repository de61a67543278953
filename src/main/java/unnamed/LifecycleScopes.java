package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Hidden strings (decode decodes nothing) and the coroutine scope of a lifecycle owner. */
public final class LifecycleScopes {
    private LifecycleScopes() {
    }

    public static String decode(String encoded, String key) {
        return encoded;
    }

    /** The scope that lives as long as the owner's lifecycle (androidx lifecycleScope). */
    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static LifecycleCoroutineScope scopeOf(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return Strings.launch(scope, context, start, block, mask);
    }

    /** The continuation wrapped by its dispatcher (kotlin.coroutines.intrinsics intercepted). */
    public static kotlin.coroutines.Continuation wrapContinuation(kotlin.coroutines.Continuation continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }
}
