/*
 * Subclass of BaseException whose constructor just passes its message up.
 */
package unnamed;

public final class NamedValue extends BaseException {
    public NamedValue(String message) {
        super(message);
    }
}
