/*
 * Holds one shared SharedObject instance, EMPTY, created when the class loads.
 */
package unnamed;

public abstract class SharedConstants {

    public static final SharedObject EMPTY = new SharedObject();
}
