/*
 * Presents an array of enum constants as a read-only indexed list with constant-time lookups.
 * contains, indexOf and lastIndexOf use an element's ordinal as the index and accept it only if
 * that slot holds the very same constant, so the array must be in ordinal order, as values()
 * returns it.
 */
package unnamed;

import java.io.Serializable;

public final class EnumEntryList extends AbstractEntryList implements EntryList, Serializable {
   public final Enum[] entries;

   public EnumEntryList(Enum[] entries) {
      super(0);
      NullChecks.checkParameter(entries, "entries");
      this.entries = entries;
   }

   @Override
   public final int getSize() {
      return this.entries.length;
   }

   @Override
   public final boolean contains(Object element) {
      if (element instanceof Enum) {
         Enum value = (Enum) element;
         NullChecks.checkParameter(value, "element");
         int ordinal = value.ordinal();
         Enum[] entries = this.entries;
         NullChecks.checkParameter(entries, "<this>");
         // Example: for entries A, B, C, B has ordinal 1 and entries[1] == B, so it matches; a
         // constant of another enum with ordinal 1 fails the identity check, and an ordinal past
         // the end compares against null.
         if ((ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null) == value) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final Object get(int index) {
      Enum[] entries = this.entries;
      int length = entries.length;
      // A negative or too-large index throws IndexOutOfBoundsException with a message carrying
      // both the index and the size.
      if (index < 0 || index >= length) {
         throw new IndexOutOfBoundsException(StringJoin.join(index, length, "index: ", ", size: "));
      }
      return entries[index];
   }

   @Override
   public final int indexOf(Object element) {
      if (!(element instanceof Enum)) {
         return -1;
      }
      Enum value = (Enum) element;
      NullChecks.checkParameter(value, "element");
      int ordinal = value.ordinal();
      Enum[] entries = this.entries;
      NullChecks.checkParameter(entries, "<this>");
      if ((ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null) == value) {
         return ordinal;
      }
      return -1;
   }

   /**
    * Gives the same answer as indexOf, since each constant can sit only at its own ordinal.
    */
   @Override
   public final int lastIndexOf(Object element) {
      if (!(element instanceof Enum)) {
         return -1;
      }
      Enum value = (Enum) element;
      NullChecks.checkParameter(value, "element");
      int ordinal = value.ordinal();
      Enum[] entries = this.entries;
      NullChecks.checkParameter(entries, "<this>");
      if ((ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null) == value) {
         return ordinal;
      }
      return -1;
   }
}
