/*
 * Smooth scroller for RecyclerView that moves at a fixed 100 ms per inch and stops with the target
 * view centered.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class FixedSpeedSmoothScroller extends LinearSmoothScroller {
   public final float millisPerInch;

   public FixedSpeedSmoothScroller(Context context) {
      super(context);
      this.millisPerInch = 100.0F;
   }

   // Centers the view inside the box.
   public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
      // Example: a box of 0..1000 and a view of 100..300 give 500 - 200 = 300, which moves the
      // view's center onto the box's center.
      return (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart);
   }

   public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
      // At 400 dpi this is 0.25 ms per pixel, so 1000 px takes about 250 ms.
      return this.millisPerInch / (float)displayMetrics.densityDpi;
   }
}
