/*
 * An immutable record that ties an interface class to an implementation class and an EntryFactory.
 */
package unnamed;

public final class TypeFactoryEntry {
    public final Class interfaceType;
    public final Class implType;
    public final EntryFactory factory;

    public TypeFactoryEntry(Class interfaceType, Class implType, EntryFactory factory) {
        this.interfaceType = interfaceType;
        this.implType = implType;
        this.factory = factory;
    }
}
