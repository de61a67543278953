/*
 * Computes a float scale for the given Activity.
 */
package unnamed;

import android.app.Activity;

public interface ScaleProvider {
    float computeScale(Activity activity);
}
