/*
 * Provides one shared instance of this ColorValue subclass, created eagerly at class load.
 */
package unnamed;

public final class Singleton extends ColorValue {
    public static final Singleton INSTANCE = new Singleton();
}
