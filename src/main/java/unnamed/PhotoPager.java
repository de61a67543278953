package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.view.View;

/**
 * The page strip of the free collage screen (ImagePageLoader): set into the header container above the
 * canvas; it draws its pages' bitmaps side by side, each scaled to the strip's height.
 */
public final class PhotoPager extends View {
    public final int mode;
    public final java.util.ArrayList<android.graphics.Bitmap> pages = new java.util.ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final PaintFlagsDrawFilter filter =
            new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final android.graphics.Rect dst = new android.graphics.Rect();

    public PhotoPager(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(filter);
        int height = getHeight();
        int left = 0;
        for (android.graphics.Bitmap bitmap : pages) {
            if (bitmap == null || bitmap.isRecycled() || bitmap.getHeight() == 0) {
                continue;
            }
            int width = bitmap.getWidth() * height / bitmap.getHeight();
            dst.set(left, 0, left + width, height);
            canvas.drawBitmap(bitmap, null, dst, paint);
            left += width;
        }
    }
}
