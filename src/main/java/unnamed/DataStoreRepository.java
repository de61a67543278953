/*
 * Builds a flow from the preference store's data. It first maps that data through a FlowStepLambda
 * step, then wraps the result with this repository as a kind-7 SuspendCallWrapper. A
 * ContinuationCollector bound to this repository is launched on a scope made from the background
 * dispatcher. cachedValue starts empty.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.atomic.AtomicReference;

public final class DataStoreRepository {
    public final CoroutineContext backgroundDispatcher;
    public final PreferenceStore dataStore;
    public final AtomicReference cachedValue;
    public final SuspendCallWrapper flow;

    public DataStoreRepository(CoroutineContext backgroundDispatcher, PreferenceStore dataStore) {
        this.backgroundDispatcher = backgroundDispatcher;
        this.dataStore = dataStore;
        this.cachedValue = new AtomicReference();
        DataFlow data = dataStore.getData();
        FlowStepLambda step = new FlowStepLambda(3, null, 0);
        SuspendCallWrapper mapped = new SuspendCallWrapper(1, data, step);
        this.flow = new SuspendCallWrapper(7, mapped, this);
        // The launch happens after every field is assigned, so the collector never sees a
        // half-built repository.
        StringDecoder.launch(Logger3.scopeOf(backgroundDispatcher), null, null, new ContinuationCollector(this, null), 3);
    }
}
