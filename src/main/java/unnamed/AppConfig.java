/*
 * Memoizes a wrapped ServiceProvider: the first get() calls it under a lock and stores the result,
 * and later calls return that result without locking.
 */
package unnamed;

public final class AppConfig implements ServiceProvider {
    public static final Object UNINITIALIZED = new Object();
    public volatile ServiceProvider provider;
    public volatile Object value = UNINITIALIZED;

    public AppConfig(ServiceProvider serviceProvider) {
        this.provider = serviceProvider;
    }

    @Override
    public final Object get() {
        Object obj = this.value;
        Object uninitialized = UNINITIALIZED;
        if (obj != uninitialized) {
            return obj;
        }
        synchronized (this) {
            // Rechecks under the lock, since another thread may have filled value in the meantime.
            obj = this.value;
            if (obj == uninitialized) {
                obj = this.provider.get();
                this.value = obj;
                // The provider is dropped once its result is stored, because it is never read
                // again.
                this.provider = null;
            }
        }
        return obj;
    }
}
