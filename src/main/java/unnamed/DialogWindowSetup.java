package unnamed;

import android.view.Window;

public final class DialogWindowSetup extends LegacyStatusBarStyler {
    @Override
    public void configureWindow(Window window) {
        Intrinsics.checkNotNullParameter(window, "window");
        CompatUtils2.setCutoutAlways(window.getAttributes());
    }
}
