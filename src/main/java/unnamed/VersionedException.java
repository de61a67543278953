/*
 * Checked exception that adds a fixed version suffix to every message, with or without a cause.
 */
package unnamed;

public class VersionedException extends Exception {

    public VersionedException(String message) {
        super(TextHelpers.concat(message, ". Version: 2.7.1"));
    }

    public VersionedException(String message, Exception exception) {
        super(TextHelpers.concat(message, ". Version: 2.7.1"), exception);
    }
}
