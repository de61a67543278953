/*
 * ScaleProvider that returns the density of the activity's current window metrics, obtained
 * through WindowManager.
 */
package unnamed;

import android.app.Activity;
import android.view.WindowManager;

public final class DensityProvider implements ScaleProvider {
    public static final DensityProvider INSTANCE = new DensityProvider();

    @Override
    public final float computeScale(Activity activity) {
        return activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getDensity();
    }
}
