/*
 * Holds one int constant set to 0 in a static initializer that also calls StringCodec.decode when
 * the class loads.
 */
package unnamed;

public abstract class Constants2 {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        StringCodec.decode("", "");
    }
}
