/*
 * Defines four named GravityMode constants, all built with the same value 17 and passed on to
 * GravityBase.
 */
package unnamed;

public final class GravityMode extends GravityBase {
   public static final GravityMode CENTER_HORIZONTAL = new GravityMode(17);
   public static final GravityMode CENTER_VERTICAL = new GravityMode(17);
   public static final GravityMode CENTER_ALL = new GravityMode(17);
   public static final GravityMode CENTER_BOTH = new GravityMode(17);

   public GravityMode(int var1) {
      super(var1);
   }
}
