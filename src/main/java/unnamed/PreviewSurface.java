/*
 * A GL filter whose frame update only forwards the new width and height to onSizeChanged and
 * ignores the boolean argument.
 */
package unnamed;

import android.content.Context;

public final class PreviewSurface extends GlFilter {
   static {
      Strings.decode("", "");
   }

   public PreviewSurface(Context var1, String var2, String var3) {
      super(var1, var2, var3);
   }

   @Override
   public final void updateFrame(int var1, int var2, boolean var3) {
      this.onSizeChanged(var1, var2);
   }
}
