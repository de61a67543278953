/*
 * Singleton flow collector that receives Boolean values. For true, it asks every
 * ResourceRepository in GlobalRegistry.listeners to refresh asynchronously; for false, the
 * repositories are left unchanged.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerDispatcher implements kotlinx.coroutines.flow.FlowCollector {

    public static final ListenerDispatcher INSTANCE;
    static {
        INSTANCE = new ListenerDispatcher();
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        boolean enabled = (Boolean) value;
        // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed during
        // emit do not break the loop.
        for(Object listener: (CopyOnWriteArrayList<?>) GlobalRegistry.listeners) {
            ResourceRepository repository = (ResourceRepository)listener;
            if(enabled) {
                repository.refreshAsync(false);
            }
            else {
                repository.getClass();
            }
        }
        return Unit.INSTANCE;
    }
}
