/*
 * A metadata entry holding one integer group id, with equality and hashing based on that id alone.
 */
package unnamed;

public final class Mp4AlternateGroup implements MetadataEntry {
   public final int groupId;

   public Mp4AlternateGroup(int groupId) {
      this.groupId = groupId;
   }

   /**
    * Equal for the same object or another Mp4AlternateGroup with the same id; null and other types
    * give false.
    */
   public boolean equals(Object other) {
      boolean same = false;
      boolean result = same;
      if (this == other) {
         result = true;
      }

      if (!result) {
         result = same;
         if (other instanceof Mp4AlternateGroup) {
            if (this.groupId == ((Mp4AlternateGroup) other).groupId) {
               result = true;
            } else {
               result = false;
            }
         }
      }

      return result;
   }

   public int hashCode() {
      // Using the id as the hash keeps hashCode consistent with equals.
      return this.groupId;
   }

   public String toString() {
      return "Mp4AlternateGroup: " + this.groupId;
   }
}
