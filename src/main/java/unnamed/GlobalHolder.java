/*
 * Holds one shared GlobalStore, created when the class is initialised.
 */
package unnamed;

public abstract class GlobalHolder {
    public static final GlobalStore INSTANCE_HOLDER = new GlobalStore();
}
