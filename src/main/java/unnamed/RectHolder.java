package unnamed;

import android.graphics.RectF;

/** The face rectangle cached per face index next to its landmarks (DataHolder's rect cache). */
public final class RectHolder {
    public RectF bounds;
}
