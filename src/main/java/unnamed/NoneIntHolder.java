/*
 * Int holder with one shared NONE instance whose value is -1.
 */
package unnamed;

public final class NoneIntHolder extends KindHolderBase {
   public static final NoneIntHolder NONE = new NoneIntHolder(-1);

   public NoneIntHolder(int value) {
      super(value);
   }
}
