/*
 * Holds one shared DefaultConfig instance, created when the class loads.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final DefaultConfig DEFAULT = new DefaultConfig();
}
