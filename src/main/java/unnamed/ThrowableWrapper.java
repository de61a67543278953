/*
 * Pairs a throwable with a handled flag stored as a volatile int (1 or 0) that HANDLED_UPDATER can
 * change atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class ThrowableWrapper {

   /**
    * newUpdater finds the field by this exact name and needs it to be a volatile int; renaming the
    * field makes class initialization fail.
    */
   public static final AtomicIntegerFieldUpdater HANDLED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ThrowableWrapper.class, "_handled$volatile");
   public final Throwable throwable;
   private volatile int _handled$volatile;

   public ThrowableWrapper(boolean handled, Throwable throwable) {
      this.throwable = throwable;
      this._handled$volatile = handled ? 1 : 0;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // Uses the runtime class name, so a subclass prints its own name, e.g.
      // Sub[java.lang.RuntimeException: x].
      String name = this.getClass().getSimpleName();
      builder.append(name);
      builder.append('[');
      builder.append(this.throwable);
      builder.append(']');
      return builder.toString();
   }
}
