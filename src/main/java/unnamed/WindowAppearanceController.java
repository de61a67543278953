/*
 * Passes the window and its host to the base controller, hands appearance work to WindowUtils, and
 * reports light status bars from one bit of the window's bar appearance.
 */
package unnamed;

import android.view.Window;

public final class WindowAppearanceController extends WindowControllerBase {
    public WindowAppearanceController(Window window, WindowHost windowHost) {
        super(window, windowHost);
    }

    @Override // unnamed.WindowControllerBase
    public final void applyAppearance() {
        WindowUtils.applyAppearance(this.window);
    }

    @Override // unnamed.WindowControllerBase
    public final boolean isLightStatusBars() {
        // Masking keeps only that bit, so other appearance bits in the value never affect the
        // result.
        return (this.window.getSystemBarsAppearance() & 8) != 0;
    }
}
