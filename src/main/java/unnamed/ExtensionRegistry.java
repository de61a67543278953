/*
 * Lazily picks one shared ExtensionRegistry. getInstance reflectively calls getEmptyRegistry on
 * RegistryFactory.fullRegistryClass when that class is set. It falls back to the empty instance
 * from the static block when the class is absent, the call returns null or the call throws.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Collections;

public final class ExtensionRegistry {
    public static final ExtensionRegistry emptyInstance;
    /**
     * volatile lets the unlocked first read see a fully built registry; the null check is repeated
     * under the lock so only one thread resolves it.
     */
    public static volatile ExtensionRegistry instance;

    public static ExtensionRegistry getInstance() {
        RuntimeSchema runtimeSchema = RuntimeSchema.INSTANCE;
        ExtensionRegistry result = instance;
        if (result == null) {
            synchronized (ExtensionRegistry.class) {
                if (instance == null) {
                    Class<?> clazz = RegistryFactory.fullRegistryClass;
                    if (clazz != null) {
                        try {
                            Method m = clazz.getDeclaredMethod("getEmptyRegistry");
                            result = (ExtensionRegistry) m.invoke(null);
                        } catch (Exception e) {
                        }
                    }

                    if (result == null) {
                        result = emptyInstance;
                    }

                    instance = result;
                }

                result = instance;
            }
        }

        return result;
    }

    static {
        emptyInstance = new ExtensionRegistry();
        Collections.emptyMap();
    }
}
