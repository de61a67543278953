package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class GlobalRegistry {
      public static final LazyValue lazyInstance = ViewUtils2.lazyOf(new IndexedSupplier(17));
      public static RegistryState instance;
      public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
