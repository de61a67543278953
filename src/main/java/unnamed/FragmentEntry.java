/*
 * Immutable holder that pairs a fragment class with its container class and a Transformer used as
 * that fragment's factory.
 */
package unnamed;

public final class FragmentEntry {
    public final Class containerClass;
    public final Transformer factory;
    public final Class fragmentClass;

    public FragmentEntry(Class cls, Class<?> cls2, Transformer transformer) {
        this.fragmentClass = cls;
        this.containerClass = cls2;
        this.factory = transformer;
    }
}
