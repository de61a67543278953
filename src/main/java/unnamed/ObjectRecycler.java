/*
 * Bounded cache whose evicted keys go back into the shared PooledKey.POOL; the evicted value is
 * dropped.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ObjectRecycler extends BoundedCache {

   public ObjectRecycler(long maxSize) {
      super(maxSize);
   }

   @Override
   public final void onItemEvicted(Object key, Object value) {
      PooledKey pooledKey = (PooledKey)key;
      ArrayDeque pool = PooledKey.POOL;
      // ArrayDeque is not thread-safe, so the offer locks on the pool itself.
      synchronized(pool) {
         pool.offer(pooledKey);
      }
   }
}
