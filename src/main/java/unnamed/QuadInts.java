/*
 * Holds four ints. toString prints a fixed prefix, then first, second, third and fourth in that
 * order, closed with '}'.
 */
package unnamed;

/**
 * The fields are declared in a different order from the one toString prints.
 */
public final class QuadInts {
   public int fourth;
   public int second;
   public int third;
   public int first;

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(Strings.get("", ""));
      AppendHelper.appendField(builder, this.first, "", "");
      AppendHelper.appendField(builder, this.second, "", "");
      AppendHelper.appendField(builder, this.third, "", "");
      return ListUtils.appendAndClose(builder, this.fourth, '}');
   }
}
