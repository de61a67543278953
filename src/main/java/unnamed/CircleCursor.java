package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.blemish.AcneView;

/**
 * The blemish tool's magnifier (shown in a popup by AcneTouchListener): the part of the photo under the finger
 * (centerX, centerY on the blemish view) twice as large inside a circle, with a ring the size of the stamp.
 */
public final class CircleCursor extends View {
    public static final float ZOOM = 2.0F;
    public final AcneView source;
    public final RectF circleRect = new RectF();
    public float circleRadius;
    public float centerX;
    public float centerY;
    public boolean visible = true;
    /** The fade of the magnifier once the finger stops (1 = shown); fadeStopped ends a fade under way. */
    public float fadeAlpha = 1.0F;
    public boolean fadeStopped;
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Path clipPath = new Path();
    public final android.graphics.Matrix drawMatrix = new android.graphics.Matrix();

    public CircleCursor(Context context, AcneView source) {
        super(context);
        this.source = source;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStrokeWidth(2.0F * context.getResources().getDisplayMetrics().density);
    }

    public void setCircleRadius(int radius) {
        this.circleRadius = radius;
        circleRect.set(0.0F, 0.0F, radius * 2.0F, radius * 2.0F);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!visible || source == null || !BitmapUtils.isValid(source.image)) {
            return;
        }
        float half = circleRadius;
        int alphaValue = Math.round(255 * Math.max(0.0F, Math.min(1.0F, fadeAlpha)));
        imagePaint.setAlpha(alphaValue);
        ringPaint.setAlpha(alphaValue);
        int save = canvas.save();
        clipPath.reset();
        clipPath.addCircle(half, half, half, Path.Direction.CW);
        canvas.clipPath(clipPath);
        canvas.drawColor(Color.BLACK);
        // the finger's point goes to the middle of the circle, magnified
        drawMatrix.set(source.imageMatrix);
        drawMatrix.postTranslate(-centerX, -centerY);
        drawMatrix.postScale(ZOOM, ZOOM);
        drawMatrix.postTranslate(half, half);
        canvas.drawBitmap(source.image, drawMatrix, imagePaint);
        canvas.restoreToCount(save);
        float stampOnScreen = AcneView.STAMP_RADIUS_DP * getResources().getDisplayMetrics().density * ZOOM;
        canvas.drawCircle(half, half, Math.min(stampOnScreen, half - ringPaint.getStrokeWidth()), ringPaint);
    }
}
