/*
 * Serializable base for a value holder that tells whether a value is present and returns it.
 */
package unnamed;

import java.io.Serializable;

public abstract class SerializableSupplier implements Serializable {
   public abstract Object getValue();

   public abstract boolean hasValue();
}
