/*
 * Both methods are static synchronized, so they lock on the SetUtils class, and a copy never
 * overlaps an add made through addToSet. Code that changes the set directly is outside that lock.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;

public final class SetUtils {
   public static final SetUtils INSTANCE = new SetUtils();

   private SetUtils() {
   }

   public static final synchronized void addToSet(HashSet<String> hashset, String set) {
      Intrinsics.checkNotNullParameter(hashset, "hashset");
      Intrinsics.checkNotNullParameter(set, "set");
      hashset.add(set);
   }

   public static final synchronized HashSet<String> getNewHashSet(HashSet<String> set) {
      set = new HashSet<>(set);
      return set;
   }
}
