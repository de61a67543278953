/*
 * Value key made of two required classes and an optional third, with equals and hashCode agreeing
 * on all three fields.
 */
package unnamed;

public final class MultiClassKey {
   /**
    * Fields are mutable; changing one after the key is stored in a hash map changes its hash, and
    * the entry can then no longer be found.
    */
   public Class first;
   public Class second;
   public Class third;

   public MultiClassKey(Class first, Class second, Class third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Leaves all three fields null. first and second must be set before equals or hashCode, which
    * call methods on them and would otherwise throw NullPointerException.
    */
   public MultiClassKey() {
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null) {
         Class otherClass = other.getClass();
         if(MultiClassKey.class == otherClass) {
            MultiClassKey key = (MultiClassKey)other;
            if(!this.first.equals(key.first)) {
               return false;
            } else if(!this.second.equals(key.second)) {
               return false;
            } else {
               // Only third may be null, on either side; first and second go through equals.
               return Util.bothNullOrEqual(this.third, key.third);
            }
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // With hashes 1 and 2 and a null third, this gives (1*31 + 2)*31 + 0 = 1023.
      int result = (this.first.hashCode() * 31 + this.second.hashCode()) * 31;
      Class third = this.third;
      return result + (third != null ? third.hashCode() : 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // third is left out of the text.
      builder.append("MultiClassKey{first=");
      builder.append(this.first);
      builder.append(", second=");
      builder.append(this.second);
      builder.append('}');
      return builder.toString();
   }
}
