/*
 * Item state with opacity, layer and z-order indices, and crop bounds.
 */
package unnamed;

import android.graphics.RectF;

public final class RectItemState extends ItemBase {
    public float opacity;
    public int layerIndex;
    public int zOrder;

    public RectF cropBounds;

    public static final String DEFAULT_TAG = Texts.join("", "");

    @Override
    public final Object clone() {
        RectItemState borderitemState = (RectItemState) copy();
        // The clone gets a new RectF, so editing its crop bounds leaves the original's rectangle
        // alone.
        borderitemState.cropBounds = new RectF(cropBounds);
        return borderitemState;
    }
}
