package unnamed;

import android.graphics.PointF;

/**
 * The cells of a collage layout by its id (the layout grid of EffectGridFragment, ClickHandler2). The per-id layout
 * table is in no file and the grid's item lists (CollageLayouts.layoutsByMode) are empty, so every id gives the
 * default grid of the page's photo count (CollageLayouts.getLayoutPoints).
 */
public final class ModePoints {
    private ModePoints() {
    }

    public static PointF[][] forPosition(int layoutId) {
        return CollageLayouts.getLayoutPoints(null, EditorUtils.getPhotoCount());
    }
}
