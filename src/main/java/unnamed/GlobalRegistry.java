/*
 * Static-only holder of process-wide state: a lazily created value built from IndexedSupplier(17),
 * a settable Job and a listener list that is safe to iterate while other threads modify it.
 */
package unnamed;
import kotlinx.coroutines.Job;
import kotlin.Lazy;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class GlobalRegistry {
      public static final Lazy lazyInstance = ViewUtils2.lazyOf(new IndexedSupplier(17));
      public static Job instance;
      public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
