/*
 * Lottie content that can also provide its outline as an android.graphics.Path.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

public interface PathSource extends Content {
  Path getPath();
}
