/*
 * Holds one shared EmptyValue instance, created once when the class initializes.
 */
package unnamed;

public abstract class NoOpHolder
{
    public static final EmptyValue EMPTY;

    static {
                EMPTY = new EmptyValue();

    }

}
