package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.List;

/**
 * What RefineEditorView draws over one face: the style's variant bitmaps (blended by {@code strength}, 0..100) and
 * their source rectangle.
 */
public final class FaceRenderData {
    public final List<Bitmap> bitmaps;
    public final Rect srcRect;
    public int strength;

    public FaceRenderData(List<Bitmap> bitmaps, int strength) {
        this.bitmaps = bitmaps;
        this.strength = strength;
        Bitmap first = bitmaps != null && !bitmaps.isEmpty() ? bitmaps.get(0) : null;
        this.srcRect = first != null ? new Rect(0, 0, first.getWidth(), first.getHeight()) : null;
    }
}
