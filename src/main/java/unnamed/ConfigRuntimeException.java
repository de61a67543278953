/*
 * An unchecked Android runtime exception that carries only a message string.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class ConfigRuntimeException extends AndroidRuntimeException {
    public ConfigRuntimeException(String message) {
        super(message);
    }
}
