package unnamed;

import android.graphics.RectF;

/**
 * Where the watermark goes on a photo shown in a view (MediaSourceHelper.computeLayout): its rect, the rect of the
 * small delete button beside it (empty in compact mode) and the scale the watermark art is drawn at.
 */
public final class FitResult {
    public final RectF rect;
    public final RectF deleteRect;
    public final float scale;

    public FitResult(RectF rect, RectF deleteRect, float scale) {
        this.rect = rect;
        this.deleteRect = deleteRect;
        this.scale = scale;
    }
}
