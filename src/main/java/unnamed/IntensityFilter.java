/*
 * A texture-overlay filter that adds a float intensity uniform: its location is looked up once the
 * program is built, and the current value is uploaded on every draw.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

public final class IntensityFilter extends TextureOverlayFilter {
   public int intensityLocation;
   public float intensity;

   public IntensityFilter(Context var1, String var2, String var3) {
      super(var1, var2, var3);
   }

   @Override
   public final void onInit() {
      super.onInit();
      this.intensityLocation = GLES20.glGetUniformLocation(this.programId, Strings.decode("", ""));
   }

   @Override
   public final void onDraw() {
      super.onDraw();
      // intensity is read at draw time, so a new value takes effect on the next frame.
      GLES20.glUniform1f(this.intensityLocation, this.intensity);
   }
}
