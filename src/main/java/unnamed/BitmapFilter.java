/*
 * Declares one operation that takes a bitmap and a float amount and returns a bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapFilter {
   Bitmap applyEffect(Bitmap bitmap, float amount);
}
