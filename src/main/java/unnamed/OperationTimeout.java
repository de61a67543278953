/*
 * Picks a time limit in milliseconds: 4000 on the main thread, and Long.MAX_VALUE, meaning no
 * practical limit, on any other thread.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class OperationTimeout {

   public static final OperationTimeout.Companion Companion = new OperationTimeout.Companion((ConstructorMarker)null);
   private static final long OPERATION_TIMEOUT;


   static {
      OPERATION_TIMEOUT = TimeUnit.SECONDS.toMillis(4L);
   }


   public final long getTimeout() {
      return ThreadUtils.INSTANCE.isMainThread()?OPERATION_TIMEOUT:Long.MAX_VALUE;
   }

   /**
    * Empty holder reached through the static Companion field.
    */
   public static final class Companion {

      private Companion() {
      }

      public Companion(ConstructorMarker marker) {
         this();
      }
   }
}
