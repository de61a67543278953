package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;

/**
 * The background of the collage canvas: a colour, a picture (uri or resource) or an effect made from one of
 * the photos (sourceItem), blended in by progress (0 to 1).
 */
public class BackgroundItem extends EditItem {
    public static final int MODE_COLOR = 0;
    public static final int MODE_IMAGE = 1;
    public static final int MODE_EFFECT = 2;

    public int backgroundMode = MODE_COLOR;
    public float progress = 1.0F;
    public int color = 0xFFFFFFFF;
    public Uri uri;
    public String mediaPath;
    public int cachedId;
    public EditItem sourceItem;
    public boolean sourceChanged;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public void applyMode(int newMode) {
        if (backgroundMode != newMode) {
            backgroundMode = newMode;
            sourceChanged = true;
        }
        dirty = true;
    }

    public void setSourceItem(EditItem item) {
        if (sourceItem != item) {
            sourceItem = item;
            sourceChanged = true;
        }
    }

    /** The effect background must be made again from its (changed) source photo. */
    public boolean needsRefresh() {
        return backgroundMode == MODE_EFFECT && sourceChanged;
    }

    @Override
    public void refresh() {
        sourceChanged = false;
        dirty = true;
    }

    @Override
    public void drawContent(Canvas canvas) {
        paint.setAlpha(Math.round(255.0F * Math.max(0.0F, Math.min(1.0F, progress))));
        if (backgroundMode == MODE_COLOR || sourceBitmap == null || sourceBitmap.isRecycled()) {
            paint.setColor(color);
            paint.setAlpha(Math.round(255.0F * Math.max(0.0F, Math.min(1.0F, progress))));
            canvas.drawRect(0.0F, 0.0F, Math.max(width, canvasWidth), Math.max(height, canvasHeight), paint);
            return;
        }
        canvas.drawBitmap(sourceBitmap, 0.0F, 0.0F, paint);
    }
}
