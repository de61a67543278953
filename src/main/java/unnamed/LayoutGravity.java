/*
 * Fixed set of named gravity constants, each a LayoutGravity instance created once in the static
 * block and exposed as a public static final field. Every instance passes its id straight to
 * IndexedConstant.
 */
package unnamed;

public final class LayoutGravity extends IndexedConstant {

   public static final LayoutGravity BOTTOM;
   public static final LayoutGravity CENTER;
   public static final LayoutGravity CENTER_HORIZONTAL;
   public static final LayoutGravity CENTER_VERTICAL;
   public static final LayoutGravity END;
   public static final LayoutGravity FILL;
   public static final LayoutGravity NO_GRAVITY;
   public static final LayoutGravity START;
   public static final LayoutGravity TOP;


   /**
    * Public, so more instances than the nine named ones can be made.
    */
   public LayoutGravity(int id) {
      super(id);
   }

   static {
      // Each constant gets its own new instance, so reference comparison tells any two of the nine
      // apart.
      LayoutGravity gravity = new LayoutGravity(17);
      CENTER = gravity;
      gravity = new LayoutGravity(17);
      TOP = gravity;
      gravity = new LayoutGravity(17);
      BOTTOM = gravity;
      gravity = new LayoutGravity(17);
      START = gravity;
      gravity = new LayoutGravity(17);
      END = gravity;
      gravity = new LayoutGravity(17);
      CENTER_HORIZONTAL = gravity;
      gravity = new LayoutGravity(17);
      CENTER_VERTICAL = gravity;
      gravity = new LayoutGravity(17);
      FILL = gravity;
      gravity = new LayoutGravity(17);
      NO_GRAVITY = gravity;
   }
}
