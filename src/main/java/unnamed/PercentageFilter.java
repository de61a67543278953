/*
 * A GPU filter with one float intensity uniform, starting at 1.0 and reset from a progress value
 * in setRange; onInit looks up that uniform's location in programId.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

public final class PercentageFilter extends AdjustableFilter {
   public float intensity = 1.0F;
   public int intensityLocation2;

   public PercentageFilter(Context context) {
      super(context, BostonZoo.resolve("",
            ""), GPUImageNativeLibrary.c(77));
      super.reapply();
      float paramFloat = this.intensity;
      this.setUniformValue(paramFloat, this.intensityLocation2);
   }

   @Override
   public final void setRange(float num) {
      // The float is truncated to int first, so 42.7 is mapped as 42 between the bounds 1 and 100.
      this.intensity = AdjustableFilter.mapProgress((int) num, 1.0F, 100.0F);
      this.setUniformValue(this.intensity, this.intensityLocation2);
   }

   @Override
   public final void onInit() {
      super.onInit();
      this.intensityLocation2 = GLES20.glGetUniformLocation(this.programId,
            BostonZoo.resolve("", ""));
   }
}
