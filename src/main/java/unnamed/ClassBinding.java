/*
 * Pairs a Class with its Factory; both are fixed at construction.
 */
package unnamed;

public final class ClassBinding {
    public final Class type;
    public final Factory factory;

    public ClassBinding(Class cls, Factory factory) {
        this.type = cls;
        this.factory = factory;
    }
}
