/*
 * Prepares a dialog window by passing its non-null layout attributes to
 * CompatUtils2.setCutoutAlways.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.Window;

public final class DialogWindowSetup extends LegacyStatusBarStyler {
    @Override
    public void prepareWindow(Window window) {
        Intrinsics.checkNotNullParameter(window, "window");
        CompatUtils2.setCutoutAlways(window.getAttributes());
    }
}
