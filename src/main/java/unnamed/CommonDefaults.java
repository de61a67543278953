/*
 * Abstract Scheduler base that adds one constant, NONE, set to zero.
 */
package unnamed;

public abstract class CommonDefaults extends Scheduler {
    public static final int NONE;

    static {
        NONE = 0;
    }
}
