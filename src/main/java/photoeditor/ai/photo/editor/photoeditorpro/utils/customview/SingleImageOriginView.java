/*
 * Maps the bitmap onto its target with a centre-fit matrix that is rebuilt on every draw and on
 * every getOrgDisplayRect call, so a new view size, photo or rectangle needs only invalidate. An
 * empty displayRect falls back to fitting the whole view, as fitCenter does.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the original photo of a single-photo edit (compare). The photo is drawn into displayRect, the place
 * the edited photo has on screen, or centred to fit the view.
 */
public class SingleImageOriginView extends View {
    public Bitmap bitmap;
    public final RectF displayRect = new RectF();
    public boolean fitCenter = true;
    public final Matrix drawMatrix = new Matrix();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public SingleImageOriginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap value) {
        bitmap = value;
        invalidate();
    }

    public void setDisplayRect(RectF rect) {
        displayRect.set(rect);
        // fitCenter starts out true, and without this reset the rectangle just given would never
        // be used.
        fitCenter = false;
        invalidate();
    }

    public void setFitCenter(boolean value) {
        fitCenter = value;
        invalidate();
    }

    /** Where the photo is drawn now (empty without a photo). */
    public RectF getOrgDisplayRect() {
        RectF rect = new RectF();
        if (bitmap == null || bitmap.isRecycled()) {
            return rect;
        }
        computeMatrix();
        rect.set(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight());
        // Maps the bitmap's own bounds through the same matrix that onDraw uses; for example, a
        // 2000×1000 photo in a 1000×1000 view gives 0,250 to 1000,750.
        drawMatrix.mapRect(rect);
        return rect;
    }

    /**
     * Needs a non-null bitmap; both callers check for one before calling.
     */
    void computeMatrix() {
        RectF source = new RectF(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight());
        RectF target = fitCenter || displayRect.isEmpty() ? new RectF(0.0F, 0.0F, getWidth(), getHeight()) : displayRect;
        drawMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        computeMatrix();
        canvas.drawBitmap(bitmap, drawMatrix, paint);
    }
}
