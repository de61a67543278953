package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** The coroutine scope of the whole app: work started at launch that outlives any screen. */
public final class AppScopes {
    public static final CoroutineScope app =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));
    public static final CoroutineScope appScope = app;

    private AppScopes() {
    }
}
