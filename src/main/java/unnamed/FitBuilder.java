package unnamed;

import android.content.Context;
import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Lays the page's photos out in a collage layout (EditToolClickListener, DispatchTask5): setPoints hands the
 * layout's cells (one polygon of canvas fractions per photo, CollageLayouts) to the page, which places its photo
 * layers in them (MultiLayerEditor.updateLayers with the photos it already holds).
 */
public final class FitBuilder {
    public Context context;
    public MultiLayerEditor session;

    public void setPoints(PointF[][] points) {
        MultiLayerEditor page = session;
        if (page == null || points == null) {
            return;
        }
        page.updateLayers(new ArrayList(page.layerTags), points, false, false, false);
    }
}
