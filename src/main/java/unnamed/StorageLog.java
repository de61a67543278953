/*
 * Holds one shared logger tagged StorageUtils, created when the class loads.
 */
package unnamed;

public abstract class StorageLog {
   public static final Logger7 logger = Logger7.getLogger("StorageUtils");
}
