/*
 * Holds ClassBinding entries and returns the handler of the first one whose type accepts a
 * requested class.
 */
package unnamed;

import java.util.ArrayList;

public final class TypeFactoryRegistry {
    public final ArrayList entries;

    /**
     * Every argument value gives the same empty list.
     */
    public TypeFactoryRegistry(int i) {
        switch (i) {
            case 1:
                this.entries = new ArrayList();
                return;
            default:
                this.entries = new ArrayList();
                return;
        }
    }

    /**
     * Checks entries in list order, so an earlier binding for a supertype shadows later ones for
     * its subtypes. Returns null when none match. Synchronized on this registry.
     */
    public synchronized Factory findFactory(Class cls) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            ClassBinding classBinding = (ClassBinding) this.entries.get(i);
            if (classBinding.type.isAssignableFrom(cls)) {
                return classBinding.handler;
            }
        }
        return null;
    }
}
