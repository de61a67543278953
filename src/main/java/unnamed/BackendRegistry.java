/*
 * Lazily creates one TransportBackend per backend name and caches it, so repeated lookups share
 * one instance. getBackend is synchronized over the map. On a miss it asks the factory provider
 * for a factory and builds a BackendContext from the stored dependencies plus the requested name.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {
    public final HashMap backends;
    public final ListenerHolder2 factoryProvider;
    public final ServiceDependencies config;

    public BackendRegistry(Context context, ServiceDependencies dependencies) {
        ListenerHolder2 listenerHolder = new ListenerHolder2(context, 21);
        this.backends = new HashMap();
        this.factoryProvider = listenerHolder;
        this.config = dependencies;
    }

    public final synchronized TransportBackend getBackend(String string) {
        if (this.backends.containsKey(string)) {
            return (TransportBackend) this.backends.get(string);
        }
        CctBackendFactory factory = this.factoryProvider.getFactory(string);
        // With no factory it returns null and caches nothing, so a later call for the same name
        // tries again.
        if (factory == null) {
            return null;
        }
        BackendContext backendContext = new BackendContext(
                this.config.context,
                this.config.first,
                this.config.second,
                string
        );
        TransportBackend ret = factory.create(backendContext);
        this.backends.put(string, ret);
        return ret;
    }
}
