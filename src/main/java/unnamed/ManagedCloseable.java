/*
 * A Closeable subtype that declares no members of its own.
 */
package unnamed;

import java.io.Closeable;

public interface ManagedCloseable extends Closeable {
}
