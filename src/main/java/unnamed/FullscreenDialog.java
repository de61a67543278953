/*
 * A dialog that, each time it starts, lets its window draw into the display cutout on API 30 and
 * above, then makes the window immersive.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;
import android.view.Window;
import androidx.appcompat.app.AppCompatDialog;

public final class FullscreenDialog extends AppCompatDialog {

   public FullscreenDialog(Context context, int themeResId) {
      super(context, themeResId);
   }

   @Override
   public void onStart() {
      super.onStart();
      // The cutout setting applies only from API 30; the immersive call runs on every version.
      if (Build.VERSION.SDK_INT >= 30) {
         Window var1 = this.getWindow();
         Intrinsics.checkNotNull(var1);
         CompatUtils2.setCutoutAlways(var1.getAttributes());
      }

      FeedbackUtils.setImmersiveWindow(this.getWindow());
   }
}
