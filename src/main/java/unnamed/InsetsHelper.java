/*
 * Static helpers that pass window-inset dispatch, inset application and inset re-requests straight
 * to the given View and return its results unchanged.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsHelper {
    public static WindowInsets dispatchInsets(final View view, final WindowInsets windowInsets) {
        int mode = WindowInsetsSupport.MODE;
        return view.dispatchApplyWindowInsets(windowInsets);
    }

    public static WindowInsets computeInsets(final View view, final WindowInsets windowInsets) {
        return view.onApplyWindowInsets(windowInsets);
    }

    public static void requestInsets(final View view) {
        view.requestApplyInsets();
    }
}
