/*
 * Records SQL statement arguments by 1-based index in parallel typed arrays, then replays them
 * onto another StatementBinder. Instances come from obtain, which reuses a pooled one whose
 * capacity is at least the requested one. They go back through release. The pool is a static
 * TreeMap keyed by capacity, and both obtain and release lock on it.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class PooledStatementBindings implements ListenerHolder, StatementBinder {
   public final int capacity;
   public volatile String sql;
   /**
    * Type tag per index: 1 null, 2 long, 3 double, 4 string, 5 blob. Tag 0 means nothing was
    * bound, and that index is skipped on replay.
    */
   public final int[] valueTypes;
   /**
    * Number of indices replayed. obtain sets it to the requested capacity, which can be smaller
    * than this instance's own capacity.
    */
   public int count;
   public final long[] longValues;
   public final double[] doubleValues;
   public final String[] stringValues;
   public final byte[][] blobValues;
   public static final TreeMap pool = new TreeMap();

   @Override
   public final String getKey() {
      String sql = this.sql;
      // sql is set only by obtain, so an instance built directly throws here until then.
      if (sql == null) {
         throw new IllegalStateException("Required value was null.");
      }
      return sql;
   }

   @Override
   public final void setListener(StatementBinder binder) {
      int count = this.count;
      if (1 <= count) {
         // Walks indices 1 through count inclusive. Slot 0 of each array is never used, which is
         // why the arrays are sized capacity + 1.
         for(int index = 1; true; ++index) {
            switch(this.valueTypes[index]) {
            case 1:
               binder.bindNull(index);
               break;
            case 2:
               binder.bindLong(index, this.longValues[index]);
               break;
            case 3:
               binder.bindDouble(index, this.doubleValues[index]);
               break;
            case 4:
               String value = this.stringValues[index];
               if (value == null) {
                  throw new IllegalArgumentException("Required value was null.");
               }
               binder.bindString(index, value);
               break;
            case 5:
               byte[] blob = this.blobValues[index];
               if (blob == null) {
                  throw new IllegalArgumentException("Required value was null.");
               }
               binder.bindBlob(index, blob);
               break;
            default:
            }

            if (index == count) {
               break;
            }
         }
      }

   }

   public final void release() {
      TreeMap pool = PooledStatementBindings.pool;
      synchronized(pool) {
         // Keys are capacities, so releasing an instance with the same capacity as a pooled one
         // replaces that one.
         pool.put(this.capacity, this);
         // Trims the pool down to its ten smallest entries once it grows past fifteen.
         if (pool.size() > 15) {
            int toRemove = pool.size() - 10;
            // With 16 entries toRemove is 6, so the descending iterator removes the six largest
            // capacities.
            Iterator iterator = pool.descendingKeySet().iterator();
            Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

            while (toRemove-- > 0) {
               iterator.next();
               iterator.remove();
            }
         }
      }

   }

   @Override
   public final void bindNull(int index) {
      this.valueTypes[index] = 1;
   }

   @Override
   public final void bindLong(int index, long value) {
      this.valueTypes[index] = 2;
      this.longValues[index] = value;
   }

   @Override
   public final void bindDouble(int index, double value) {
      this.valueTypes[index] = 3;
      this.doubleValues[index] = value;
   }

   @Override
   public final void bindString(int index, String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.valueTypes[index] = 4;
      this.stringValues[index] = value;
   }

   @Override
   public final void bindBlob(int index, byte[] value) {
      this.valueTypes[index] = 5;
      this.blobValues[index] = value;
   }

   @Override
   public final void close() {
   }

   public PooledStatementBindings(int capacity) {
      this.capacity = capacity;
      int size = capacity + 1;
      this.valueTypes = new int[size];
      this.longValues = new long[size];
      this.doubleValues = new double[size];
      this.stringValues = new String[size];
      this.blobValues = new byte[size][];
   }

   public static final PooledStatementBindings obtain(int capacity, String sql) {
      TreeMap pool = PooledStatementBindings.pool;
      synchronized(pool) {
         // ceilingEntry picks the smallest pooled capacity not below the request: with pooled
         // capacities 4 and 10, a request for 6 takes the 10 and removes it from the pool.
         Map.Entry entry = pool.ceilingEntry(capacity);
         if (entry != null) {
            pool.remove(entry.getKey());
            PooledStatementBindings value = (PooledStatementBindings) entry.getValue();
            value.sql = sql;
            value.count = capacity;
            return value;
         }
      }

      // When no entry fits, a new instance is built outside the lock.
      PooledStatementBindings bindings = new PooledStatementBindings(capacity);
      bindings.sql = sql;
      bindings.count = capacity;
      return bindings;
   }
}
