/*
 * Declares a one-method contract for reading one value from an Android JsonReader, which may throw
 * IOException.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonValueReader {
    Object read(JsonReader reader) throws IOException;
}
