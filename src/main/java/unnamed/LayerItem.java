package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

// One cell of a collage layout preview: the cell's outline, the photo drawn in it and the part of the photo
// (centre-cropped to the cell's aspect) that is shown.
public final class LayerItem {
    public final LayerBounds cell;
    public final Bitmap bitmap;
    public final Rect srcRect;

    public LayerItem(LayerBounds cell, Bitmap bitmap, Rect srcRect) {
        this.cell = cell;
        this.bitmap = bitmap;
        this.srcRect = srcRect;
    }
}
