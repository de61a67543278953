package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** The factories of the app's lazily made shared objects. */
public final class Callback3 {
    /** The shared remote-config value store. */
    public static final Function0<ConfigStore> configStoreFactory = () -> ConfigStore.INSTANCE;

    /** A scope for background work that outlives screens: a failing child does not cancel the others. */
    public static final Function0<CoroutineScope> defaultScopeFactory =
            () -> CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));

    private Callback3() {
    }
}
