/*
 * Looks up services by ServiceKey. The default methods build the key from a Class, and
 * resolveInstance returns null when no provider is found.
 */
package unnamed;

import java.util.Set;

public interface ServiceLocator {
    ServiceProvider findProvider(ServiceKey key);
    ServiceBinding findBinding(ServiceKey key);
    ServiceProvider getBindingProvider(ServiceKey key);

    default Object getInstance(Class type) {
        return resolveInstance(ServiceKey.of(type));
    }

    default Object resolveInstance(ServiceKey key) {
        ServiceProvider provider = findProvider(key);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    default ServiceProvider get(Class key) {
        return findProvider(ServiceKey.of(key));
    }

    /**
     * Requires a binding provider for the key whose value is a Set; any other value fails the cast
     * with ClassCastException.
     */
    default Set getSet(ServiceKey key) {
        return (Set) getBindingProvider(key).get();
    }
}
