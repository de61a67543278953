/*
 * Factory hook that wraps an InputStream in an ObjectInputStream and may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public interface ObjectInputStreamProvider {
    ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException;
}
