/*
 * Contract for content that takes a color filter together with a Lottie value callback and
 * collects KeyPath matches below a given depth.
 */
package unnamed;

import android.graphics.ColorFilter;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;

public interface ColorFilterTarget {
   void setColorFilter(ColorFilter colorFilter, LottieValueCallback callback);

   void resolveKeyPath(KeyPath path, int depth, ArrayList matches, KeyPath currentPath);
}
