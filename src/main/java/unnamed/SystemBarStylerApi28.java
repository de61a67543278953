package unnamed;

import android.view.Window;

/** System bar styling from API 28: the window may draw into the short edges of a display cutout. */
public class SystemBarStylerApi28 extends SystemBarStyler {
    @Override
    public void prepareWindow(Window window) {
        CompatUtils2.setCutoutShortEdges(window.getAttributes());
    }
}
