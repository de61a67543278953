package unnamed;

import android.content.Context;
import android.graphics.PointF;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The collage layouts whose cells keep a fixed size: for these layout ids (the layout chosen for a photo count,
 * AppPrefs.getResourceValue) the scale and border controls are off. Also the layout tables by photo count
 * (CollageLayouts) under the names the editor screens use.
 */
public final class BlockedModes {
    /** Layout ids with fixed cells; none of the layouts built in CollageLayouts is one. */
    public static final Set<Integer> MODES = new HashSet<>();
    public static final Set<Integer> modes = MODES;
    public static final Set<Integer> ids = MODES;
    /** The layout items listed per photo count. */
    public static final HashMap<Integer, List> effectLists = CollageLayouts.layoutsByMode;

    private BlockedModes() {
    }

    /** The cells of the default layout for count photos. */
    public static PointF[][] computeSizes(Context context, int count) {
        return CollageLayouts.getLayoutPoints(context, count);
    }

    public static PointF[][] createPoints(int count) {
        return CollageLayouts.getLayoutPoints(null, count);
    }
}
