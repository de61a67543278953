/*
 * Final IllegalStateException subtype that only passes its message to the superclass.
 */
package unnamed;

public final class ConfigStateException extends IllegalStateException {
    public ConfigStateException(String str) {
        super(str);
    }
}
