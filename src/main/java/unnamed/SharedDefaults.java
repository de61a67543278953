/*
 * Single shared ArrayPool whose contextHolder is set before INSTANCE is published.
 */
package unnamed;

public final class SharedDefaults extends ArrayPool {

   public static final SharedDefaults INSTANCE;


   static {
      SharedDefaults defaults = new SharedDefaults();
      defaults.contextHolder = new ContextHolder();
      INSTANCE = defaults;
   }
}
