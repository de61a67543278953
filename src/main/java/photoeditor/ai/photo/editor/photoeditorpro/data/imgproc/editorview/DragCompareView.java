/*
 * Shows a before/after comparison of two bitmaps. leftBitmap fills the fitted image rectangle, and
 * right of the vertical divider at splitX the result layer (rightBitmap blended over leftBitmap at
 * blendAlpha) is drawn instead, each side with a rounded text label. Layout runs onMeasure and
 * then onSizeChanged, which rebuild fitMatrix from sourceRect and the view size and derive
 * imageBounds, the watermark rectangle and label sizes from it; loadImage does nothing while
 * imageBounds is empty. A touch near the divider drags it, other single-finger drags pan
 * fitMatrix, and while scaling is on every event also goes to the gesture detector, which
 * setEnableScale complements by animating fitMatrix between the laid-out fit and a 1.5x zoom.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.AnimatorFactory;
import unnamed.AppPrefs;
import unnamed.BitmapUtils;
import unnamed.ColorMath;
import unnamed.MatrixUtils;
import unnamed.EffectFragment;
import unnamed.ExceptionFactory;
import unnamed.FitResult;
import androidx.core.content.res.ResourcesCompat;
import unnamed.FragmentVisibility;
import unnamed.LocaleHelper;
import unnamed.Logger2;
import unnamed.MediaSourceHelper;
import unnamed.MultiTypeHolder;
import unnamed.Navigator2;
import kotlin.Pair;
import unnamed.PlatformCompat;
import unnamed.ProUnlockFragment;
import unnamed.PurchaseLauncher;
import unnamed.DeviceCheck;
import unnamed.RequestTracker;
import unnamed.ScaleAnimationCallback;
import unnamed.Strings;
import unnamed.Observer;
import unnamed.TouchGestureDetector;
import unnamed.ViewActionListener;
import unnamed.ViewUtils2;

public final class DragCompareView extends View {
    public static final String logTag = Strings.decode("", "");

    /**
     * Static, so one decoder serves every instance; loadImage passes it the size limits from
     * getResultDecodeLimit.
     */
    public static final PlatformCompat bitmapLoader = new PlatformCompat();

    /**
     * Paint for drawLayers; its alpha is set per layer on each draw, and setAlphaBGPaint can
     * replace it.
     */
    public Paint blendPaint;
    public final Paint bitmapPaint;
    /**
     * Divider x in view pixels. It starts at half the width, and dragging keeps it between
     * edgeMargin and viewWidth - edgeMargin.
     */
    public int splitX;
    public boolean draggingDivider;
    /**
     * Half the view height, where the divider's two gradients meet; a value of zero or less makes
     * onDraw draw a plain line.
     */
    public float splitPosition;
    public LinearGradient topGradient;
    public LinearGradient bottomGradient;
    public final Paint dividerPaint;
    public final RectF handleRect;
    public Bitmap handleBitmap;
    /**
     * Covers from splitX to the right edge; onDraw clips the result layer and its label to this
     * region.
     */
    public final Rect leftClipRect;
    /**
     * Covers from 0 to splitX and is updated together with leftClipRect.
     */
    public final Rect rightClipRect;
    /**
     * Reset to 1 on ACTION_DOWN and raised for each extra finger; divider drag and panning run
     * only while it is 1.
     */
    public int pointerCount;
    public int viewWidth;
    public int viewHeight;
    public ViewActionListener actionListener;
    public Bitmap leftBitmap;
    public Bitmap rightBitmap;
    public String imagePath;
    public final Matrix tempMatrix;
    /**
     * Maps sourceRect into the view. updateFitMatrix rebuilds it, panning translates it and
     * setEnableScale animates it.
     */
    public final Matrix fitMatrix;
    /**
     * sourceRect mapped through fitMatrix at layout time. Labels, the watermark and decode limits
     * are anchored here, and panning does not move it.
     */
    public final RectF imageBounds;
    /**
     * Copy of fitMatrix taken in updateBounds; setEnableScale(false) animates back to it.
     */
    public final Matrix mapMatrix;
    public final RectF tempRect;
    public final RectF drawRect;
    /**
     * Image rectangle in its own pixels; fitMatrix maps it to drawRect on every frame and to
     * imageBounds at layout.
     */
    public final RectF sourceRect;
    public final float[] pointBuffer;
    public final RectF cropRect;
    public final RectF watermarkRect;
    public Bitmap watermarkBitmap;
    public boolean watermarkEnabled;
    public boolean scaleEnabled;
    public final RequestTracker gestureDetector;
    public final Context context;
    public float lastTouchX;
    public float lastTouchY;
    public boolean panning;
    /**
     * Twice unit2 (3 dp through ViewUtils2.dpToPx): the closest the divider may come to either
     * side.
     */
    public final int edgeMargin;
    /**
     * Twenty times unit2. It is the half-width of the divider's grab zone and also the corner
     * radius of the label backgrounds.
     */
    public final int touchRadius;
    /**
     * Opacity of the result layer in drawLayers, from 0 to 1, multiplied by 255 when drawn.
     */
    public float blendAlpha;
    public final TextPaint labelPaint;
    public final String leftLabel;
    public String rightLabel;
    public final Paint labelBackgroundPaint;
    public final RectF labelRect;
    public final int labelMarginStart;
    public int textTopMargin;
    public final int labelPaddingX;
    public final int labelPaddingY;
    public final int minLabelWidth;
    public float textHeight;
    public float leftTextWidth;
    public float rightTextWidth;
    /**
     * When true, onDraw shows the blended layers over the whole image with no divider, handle or
     * labels.
     */
    public boolean compareDisabled;

    public DragCompareView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        ExceptionFactory.verify(context, "", "", "", "");
        new Matrix();
        this.labelRect = new RectF();
        // Flag 2 is Paint.FILTER_BITMAP_FLAG, so scaled bitmaps are filtered.
        this.blendPaint = new Paint(2);
        this.blendAlpha = 1.0f;
        this.context = context;
        this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.handleRect = new RectF();
        this.leftClipRect = new Rect();
        this.rightClipRect = new Rect();
        this.tempMatrix = new Matrix();
        this.fitMatrix = new Matrix();
        this.imageBounds = new RectF();
        this.mapMatrix = new Matrix();
        this.tempRect = new RectF();
        this.drawRect = new RectF();
        this.sourceRect = new RectF();
        this.pointBuffer = new float[2];
        this.cropRect = new RectF();
        this.watermarkRect = new RectF();
        this.scaleEnabled = true;
        int edgePadding = ViewUtils2.dpToPx(context, 15.0f);
        int unit = ViewUtils2.dpToPx(context, 15.0f);
        MultiTypeHolder touchHandler = new MultiTypeHolder(this);
        this.gestureDetector = new RequestTracker(context, touchHandler);
        int unit2 = ViewUtils2.dpToPx(context, 3.0f);
        this.bitmapPaint.setStrokeWidth((float) ViewUtils2.dpToPx(context, 1.0f));
        this.dividerPaint.setStrokeWidth((float) ViewUtils2.dpToPx(context, 2.0f));
        this.dividerPaint.setColor(Color.WHITE);
        this.dividerPaint.setStyle(Paint.Style.STROKE);
        // Handle drawn centered on the divider in onDraw.
        this.handleBitmap = BitmapUtils.decodeResource(context.getResources(), (int) R.drawable.qz);
        this.edgeMargin = unit2 * 2;
        this.touchRadius = unit2 * 20;
        this.blendPaint = new Paint(2);

        TextPaint p = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        p.setColor(Color.parseColor(Strings.decode("", "")));
        p.setTextSize(ViewUtils2.spToPx(context, 10));
        // If loading the font throws, the error is logged and the paint keeps its default
        // typeface.
        try {
            p.setTypeface(ResourcesCompat.getFont(context, R.font.b));
        } catch (Exception e) {
            Logger2.error(Strings.decode("", ""), Strings.decode("", ""), e);
        }
        this.labelPaint = p;
        // Label box metrics: the margin from the image edge, the top margin, the inner padding and
        // the minimum box width.
        this.labelMarginStart = ViewUtils2.dpToPx(this.context, 12.0f);
        this.textTopMargin = ViewUtils2.dpToPx(this.context, 12.0f);
        this.labelPaddingX = ViewUtils2.dpToPx(this.context, 8.0f);
        this.labelPaddingY = ViewUtils2.dpToPx(this.context, 7.0f);
        this.minLabelWidth = ViewUtils2.dpToPx(this.context, 48.0f);
        this.leftLabel = this.context.getString(R.string.a6g);
        this.rightLabel = this.context.getString(R.string.a64);
        Paint labelBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        labelBgPaint.setColor(Color.parseColor(Strings.decode("", "")));

        this.labelBackgroundPaint = labelBgPaint;
    }

    // Entry points used by ScaleAnimationCallback while the scale animation runs.
    public static void notifyZoomInFinished(DragCompareView view) {
        onZoomInFinished(view);
    }

    public static void notifyZoomResetFinished(DragCompareView view) {
        onZoomResetFinished(view);
    }

    private static final void onZoomResetFinished(DragCompareView view) {
        view.invalidate();
    }

    private static final void onZoomInFinished(DragCompareView view) {
        view.invalidate();
    }

    /**
     * Composites both layers into dest inside an offscreen layer. leftBitmap is drawn at full
     * opacity, then rightBitmap over it with SRC_OVER at blendAlpha, so 0 shows only the original
     * and 1 shows only the result where it is opaque; for example, blendAlpha 0.5 gives paint
     * alpha 127. The xfermode is cleared afterwards so the shared paint is not left carrying it,
     * then the layer is restored to its saved count.
     */
    public final void drawLayers(Canvas canvas, RectF dest) {
        int checkpoint = canvas.saveLayer((RectF) null, this.bitmapPaint);
        int alpha = (int) (this.blendAlpha * 255);

        if (BitmapUtils.isValid(this.leftBitmap)) {
            this.blendPaint.setAlpha(255);
            Bitmap leftBitmap = this.leftBitmap;
            canvas.drawBitmap(leftBitmap, (Rect) null, dest, this.blendPaint);
        }

        if (BitmapUtils.isValid(this.rightBitmap)) {
            this.blendPaint.setAlpha(alpha);
            Paint paint = this.blendPaint;
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            Bitmap rightBitmap = this.rightBitmap;
            canvas.drawBitmap(rightBitmap, (Rect) null, dest, this.blendPaint);
        }

        Paint paint = this.blendPaint;
        paint.setXfermode((Xfermode) null);
        canvas.restoreToCount(checkpoint);
    }

    /**
     * Draws the blended layers stretched over the whole canvas and returns 0, or returns 258 when
     * no result bitmap can be had. A valid rightBitmap is reused; otherwise imagePath is decoded,
     * downscaled when very large, and stored as rightBitmap.
     */
    public final int loadAndDraw(Canvas canvas) {
        Bitmap bitmap;
        if (BitmapUtils.isValid(this.rightBitmap)) {
            bitmap = this.rightBitmap;
        } else {
            Uri uri = LocaleHelper.toUri(this.imagePath);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            bitmap = BitmapUtils.decodeUri(this.context, uri, opts, 2);

            RectF target = this.imageBounds;
            if (!target.isEmpty()) {
                RectF source = this.sourceRect;
                if (!source.isEmpty() && bitmap != null) {
                    float srcW = (float) bitmap.getWidth();
                    float limit = 2;
                    // The image is downscaled only when both sides exceed twice max(target side,
                    // 1800). Example: for target 1000x800, source 3000x2000 and bitmap 8000x6000,
                    // both thresholds are 3600, so sx = 2*1800/8000 = 0.45 and sy = 2*1800/6000 =
                    // 0.6; the two scales can differ.
                    if (srcW > Math.max(target.width(), 1800.0F) * limit && (float) bitmap.getHeight() > Math.max(target.height(), 1800.0F) * limit) {
                        try {
                            float sx = limit * Math.min(Math.max(source.width(), target.width()), 1800.0F) / (float) bitmap.getWidth();
                            float sy = limit * Math.min(Math.max(source.height(), target.height()), 1800.0F) / (float) bitmap.getHeight();
                            bitmap = BitmapUtils.scale(bitmap, sx, sy, true);
                        } catch (OutOfMemoryError e) {
                            System.gc();
                            if (BitmapUtils.isValid(bitmap)) {
                                float sx = Math.min(Math.max(source.width(), target.width()), 1800.0F) / (float) bitmap.getWidth();
                                float sy = Math.min(Math.max(source.height(), target.height()), 1800.0F) / (float) bitmap.getHeight();
                                bitmap = BitmapUtils.scale(bitmap, sx, sy, true);
                            }
                        }
                    }
                }
            }

            // A failed decode falls back to any valid existing result; with none, the method
            // returns 258 without drawing.
            if (!BitmapUtils.isValid(bitmap)) {
                if (!BitmapUtils.isValid(this.rightBitmap)) {
                    return 258;
                }

                bitmap = this.rightBitmap;
            }
            this.rightBitmap = bitmap;
        }
        float maxX = (float) canvas.getWidth();
        float maxY = (float) canvas.getHeight();
        // dstRect is the whole canvas, so drawLayers stretches both layers to fill it.
        RectF dstRect = new RectF(0.0f, 0.0f, maxX, maxY);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        RectF srcRect = new RectF(0.0f, 0.0f, (float) width, (float) height);
        Matrix matrix = new Matrix();
        matrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.CENTER);
        this.drawLayers(canvas, dstRect);
        return 0;
    }

    public final void setViewActionListener(ViewActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * An animation starts only when the state changes. Turning scaling off animates fitMatrix back
     * to mapMatrix, the fit taken in updateBounds; turning it on zooms 1.5x about the view center,
     * for example (540, 960) in a 1080x1920 view. The flag is stored at once, before the animation
     * ends.
     */
    public final void setEnableScale(boolean enable) {
        Matrix fitMatrix;
        if (!enable && this.scaleEnabled) {
            fitMatrix = this.fitMatrix;
            AnimatorFactory.animateMatrix(fitMatrix, this.mapMatrix, new ScaleAnimationCallback(this, 0));
        } else if (enable && !this.scaleEnabled) {
            fitMatrix = this.fitMatrix;
            Matrix target = new Matrix(fitMatrix);
            target.postScale(1.5f, 1.5f, (float) this.viewWidth / 2.0f, (float) this.viewHeight / 2.0f);
            AnimatorFactory.animateMatrix(fitMatrix, target, new ScaleAnimationCallback(this, 1));
        }

        this.scaleEnabled = enable;
    }

    public final void setEnableDrawWatermark(boolean enable) {
    }

    /**
     * drawLayers overwrites this paint's alpha and xfermode on each draw.
     */
    public final void setAlphaBGPaint(Paint blendPaint) {
        this.blendPaint = blendPaint;
    }

    /**
     * Decodes path within the limits from getResultDecodeLimit and makes it the result layer. It
     * returns with no change when imageBounds is empty or decoding gives null. A successful load
     * puts the divider back at half the width, provided the view already has a size.
     */
    public final void loadImage(String path) {
        Pair decodeLimit = this.getResultDecodeLimit();
        if (decodeLimit != null) {
            float targetW = ((Number) decodeLimit.getFirst()).floatValue();
            float targetH = ((Number) decodeLimit.getSecond()).floatValue();

            Bitmap bitmap = DragCompareView.bitmapLoader.decodeBitmap(this.context, path, targetW, targetH);
            if (bitmap != null) {
                this.imagePath = path;
                this.rightBitmap = bitmap;
                if (this.viewWidth > 0 && this.viewHeight > 0) {
                    int splitOffset = this.viewWidth / 2;
                    this.splitX = splitOffset;
                    Rect rightRect = this.leftClipRect;
                    int rightWidth = splitOffset;
                    int width = this.viewWidth;
                    int top = 0;
                    int height = this.viewHeight;
                    rightRect.set(rightWidth, top, width, height);
                    Rect leftRect = this.rightClipRect;
                    int leftWidth = 0;
                    int leftHeight = this.splitX;
                    int leftTop = 0;
                    int leftBottom = this.viewHeight;
                    leftRect.set(leftWidth, leftTop, leftHeight, leftBottom);
                }

                postInvalidateOnAnimation();
            }
        }
    }

    /**
     * Uniform fit-center scale. Example: a 1080x1920 view and a 3000x2000 source give ax 0.36 and
     * ay 0.96, so scale is 0.36; the image is 1080x720, shifted by (0, 600).
     */
    public final void updateFitMatrix() {
        float sx = (float) this.viewWidth;
        float sy = this.sourceRect.width();
        float ax = sx / sy;
        float ay = (float) this.viewHeight / this.sourceRect.height();
        float scale = Math.min(ax, ay);
        this.fitMatrix.reset();
        this.fitMatrix.setScale(scale, scale);
        this.fitMatrix.postTranslate(((float) this.viewWidth - this.sourceRect.width() * scale) / 2.0f, ((float) this.viewHeight - this.sourceRect.height() * scale) / 2.0f);
    }

    /**
     * Must run after updateFitMatrix. It snapshots fitMatrix into mapMatrix, then maps sourceRect
     * to imageBounds, and everything below depends on those bounds.
     */
    public final void updateBounds() {
        this.mapMatrix.set(this.fitMatrix);
        this.mapMatrix.mapRect(this.imageBounds, this.sourceRect);
        if (BitmapUtils.isValid(this.watermarkBitmap) && !this.imageBounds.isEmpty()) {
            // An empty crop rectangle defaults to the full watermark bitmap.
            if (this.cropRect.isEmpty()) {
                RectF rectf = this.cropRect;
                float f = 0;
                Bitmap bitmap = this.watermarkBitmap;
                float right = (float) bitmap.getWidth();
                Bitmap bitmap2 = this.watermarkBitmap;
                rectf.set(f, f, right, (float) bitmap2.getHeight());

            }

            float boundsWidth = this.imageBounds.width();
            float boundsHeight = this.imageBounds.height();
            float watermarkWidth = (float) (this.watermarkBitmap.getWidth());
            float watermarkHeight = (float) (this.watermarkBitmap.getHeight());
            FitResult fit = MediaSourceHelper.computeLayout(boundsWidth, boundsHeight, watermarkWidth, watermarkHeight, true);

            // fit.rect is relative to the image's top-left corner, so it is moved into view
            // coordinates.
            this.watermarkRect.set(fit.rect);
            this.watermarkRect.offset(this.imageBounds.left, this.imageBounds.top);
        }
        this.measureLabels();
    }

    /** The label of the result side (the applied effect's name). */
    public final void setCompareText(String text) {
        this.rightLabel = text;
        // Remeasured so the label width matches the new text before the redraw.
        measureLabels();
        invalidate();
    }

    public final void setDisableDrawCompare(boolean disable) {
        this.compareDisabled = disable;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // drawRect follows fitMatrix on every frame, so panning and zoom animations move the
        // image, while the labels stay at the imageBounds computed at layout.
        this.fitMatrix.mapRect(this.drawRect, this.sourceRect);
        if (this.compareDisabled) {
            this.drawLayers(canvas, this.drawRect);
        } else {
            if (BitmapUtils.isValid(this.leftBitmap)) {
                Bitmap bitmap = this.leftBitmap;
                canvas.drawBitmap(bitmap, (Rect) null, this.drawRect, this.bitmapPaint);
                if (this.leftLabel != null) {
                    // Zero sizes mean the labels have not been measured yet, so measuring happens
                    // lazily here.
                    if (this.leftTextWidth == 0 || this.textHeight == 0) {
                        this.measureLabels();
                    }

                    // Box width is the text width plus padding on both sides, but at least
                    // minLabelWidth. Example: text width 20 and padding 8 give 36, so 48 is used
                    // when that is the minimum.
                    float bg = Math.max(this.leftTextWidth + this.labelPaddingX * 2, this.minLabelWidth);
                    float left = this.imageBounds.left + this.labelMarginStart;
                    float top = this.imageBounds.top + (float) this.textTopMargin;
                    float right = left + bg;
                    float bottom = this.imageBounds.top + (float) this.textTopMargin + (this.labelPaddingY * 2) + this.textHeight;
                    this.labelRect.set(left, top, right, bottom);
                    if (this.labelBackgroundPaint != null) {
                        canvas.drawRoundRect(this.labelRect, this.touchRadius, this.touchRadius, this.labelBackgroundPaint);
                    }

                    float x = ColorMath.centered(this.labelRect.width(), this.leftTextWidth, 2.0f, this.labelRect.left);
                    // Baseline at the box top plus the top padding plus the text height, which
                    // leaves labelPaddingY below the glyphs.
                    float y = this.imageBounds.top + (float) this.textTopMargin + this.labelPaddingY + this.textHeight;
                    if (this.labelPaint != null) {
                        String label = this.leftLabel;
                        canvas.drawText(label, x, y, this.labelPaint);
                    }
                }
            }

            if (BitmapUtils.isValid(this.rightBitmap)) {
                // The result layer and its label are clipped to the right of splitX, so the left
                // side keeps showing the original.
                int save = canvas.save();
                canvas.clipRect(this.leftClipRect);

                try {
                    this.drawLayers(canvas, this.drawRect);
                    String label = this.rightLabel;
                    if (label != null) {
                        if (this.rightTextWidth == 0 || this.textHeight == 0) {
                            this.measureLabels();
                        }

                        float bg = Math.max(this.rightTextWidth + this.labelPaddingX * 2, this.minLabelWidth);
                        float right = this.imageBounds.right - this.labelMarginStart;
                        float top = this.imageBounds.top + (float) this.textTopMargin;
                        float left = right - bg;
                        float bottom = this.imageBounds.top + (float) this.textTopMargin + (this.labelPaddingY * 2) + this.textHeight;
                        this.labelRect.set(left, top, right, bottom);
                        if (this.labelBackgroundPaint != null) {
                            canvas.drawRoundRect(this.labelRect, this.touchRadius, this.touchRadius, this.labelBackgroundPaint);
                        }
                        float x = ColorMath.centered(this.labelRect.width(), this.rightTextWidth, 2.0f, this.labelRect.left);
                        float y = this.imageBounds.top + (float) this.textTopMargin + this.labelPaddingY + this.textHeight;
                        if (this.labelPaint != null) {
                            canvas.drawText(label, x, y, this.labelPaint);
                        }
                    }

                } finally {
                    // Restored in finally so the clip never leaks into the divider drawing below,
                    // even if drawing throws.
                    canvas.restoreToCount(save);
                }

                float lineX = (float) this.splitX;
                float height = (float) canvas.getHeight();
                if (height > 0.0f) {
                    float middle = this.splitPosition;
                    Paint paint = this.dividerPaint;
                    // With gradients, the line fades from transparent at the top to white at the
                    // middle, then back to transparent at the bottom.
                    if (middle > 0.0f) {
                        paint.setShader(this.topGradient);
                        canvas.drawLine(lineX, 0.0f, lineX, middle, paint);
                        paint.setShader(this.bottomGradient);
                        canvas.drawLine(lineX, middle, lineX, height, paint);
                        paint.setShader((Shader) null);
                    } else {
                        paint.setShader((Shader) null);
                        canvas.drawLine(lineX, 0.0f, lineX, height, paint);
                    }
                }

                // Handle centered on the divider and on the canvas height. Example: a 60x60 handle
                // with splitX 540 and height 1920 lands at left 510, top 930.
                Bitmap handle = this.handleBitmap;
                if (BitmapUtils.isValid(handle)) {
                    float handleLeft = (float) this.splitX;
                    float handleTop = (float) handle.getWidth() / 2.0f;
                    handleLeft -= handleTop;
                    handleTop = canvas.getHeight();
                    handleTop = handleTop * 0.5f - (float) handle.getHeight() / 2.0f;
                    this.handleRect.set(handleLeft, handleTop, handleLeft + (float) handle.getWidth(), handleTop + (float) handle.getHeight());
                    canvas.drawBitmap(handle, (Rect) null, this.handleRect, this.bitmapPaint);
                }
            }
        }

        // The watermark is drawn last, over both sides, at the rectangle computed in updateBounds.
        if (BitmapUtils.isValid(this.watermarkBitmap) && this.watermarkEnabled) {
            Bitmap watermark = this.watermarkBitmap;
            canvas.drawBitmap(watermark, (Rect) null, this.watermarkRect, this.bitmapPaint);
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        this.splitX = (int) this.viewWidth / 2;

        this.setMeasuredDimension(this.viewWidth, this.viewHeight);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = this.getMeasuredWidth();
        this.viewHeight = this.getMeasuredHeight();
        this.splitPosition = this.viewHeight / 2.0f;
        if (this.splitPosition <= 0.0f) {
            this.topGradient = null;
            this.bottomGradient = null;
        } else {
            this.topGradient = new LinearGradient(0.0f, 0.0f, 0.0f, this.splitPosition, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP);
            // The bottom gradient runs from the middle (viewHeight - splitPosition) down to the
            // bottom edge.
            this.bottomGradient = new LinearGradient(0.0f, this.viewHeight - this.splitPosition, 0.0f, this.viewHeight, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP);
        }

        this.updateFitMatrix();
        this.updateBounds();
        invalidate();
    }

    public final float getBlendAlpha() {
        return this.blendAlpha;
    }

    public final void setBlendAlpha(float alpha) {
        this.blendAlpha = alpha;
        invalidate();
    }

    /**
     * Updates textHeight and both widths only when both labels are non-empty; otherwise the old
     * values stay. textHeight is taken from the left label's bounds alone.
     */
    public final void measureLabels() {
        TextPaint labelPaint = this.labelPaint;
        if (labelPaint == null) {
            return;
        }

        String leftLabel = this.leftLabel;
        if (!TextUtils.isEmpty(leftLabel)) {
            String rightLabel = this.rightLabel;
            if (!TextUtils.isEmpty(rightLabel)) {
                float labelHeight;
                if (leftLabel != null) {
                    Rect bounds = new Rect();
                    labelPaint.getTextBounds(leftLabel, 0, leftLabel.length(), bounds);
                    labelHeight = (float) bounds.height();
                } else {
                    labelHeight = 0.0F;
                }

                this.textHeight = labelHeight;
                this.leftTextWidth = leftLabel != null ? labelPaint.measureText(leftLabel) : 0.0F;
                this.rightTextWidth = rightLabel != null ? labelPaint.measureText(rightLabel) : 0.0F;
            }
        }

    }

    public final void setTextTopMargin(int textTopMargin) {
        this.textTopMargin = textTopMargin;
    }

    /**
     * Top of the label text: imageBounds.top + textTopMargin + labelPaddingY.
     */
    public final float getTextTop() {
        return this.imageBounds.top + (float) this.textTopMargin + ( this.labelPaddingY);
    }

    /**
     * Returns null before imageBounds is set. Otherwise each side is clamped to 1800..2400 and
     * doubled; for example, bounds of 1000x3000 give (3600, 4800).
     */
    public final Pair getResultDecodeLimit() {
        RectF bounds = this.imageBounds;
        if (bounds.isEmpty()) {
            return null;
        } else {
            float width = Math.min(Math.max(bounds.width(), 1800.0F), 2400.0F);
            float height = Math.min(Math.max(bounds.height(), 1800.0F), 2400.0F);
            return new Pair(2.0f * width, 2.0f * height);
        }
    }

    /**
     * With a valid original bitmap, fitMatrix is adapted to that bitmap's size by
     * MatrixUtils.toDrawMatrix; otherwise fitMatrix itself is returned.
     */
    public final Matrix getDrawMatrix() {
        Bitmap bitmap = this.leftBitmap;
        if (BitmapUtils.isValid(bitmap)) {
            return MatrixUtils.toDrawMatrix(this.fitMatrix, bitmap.getWidth(), bitmap.getHeight());
        } else {
            return this.fitMatrix;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        if (!BitmapUtils.isValid(this.rightBitmap)) {
            return false;
        }

        int action = event.getActionMasked();
        switch (action) {
            // ACTION_DOWN. A touch within touchRadius of splitX starts a divider drag; for
            // example, splitX 540 and radius 60 accept x between 480 and 600.
            case 0:
                this.pointerCount = 1;
                float downX = event.getX();
                if (downX > this.splitX - this.touchRadius && downX < this.splitX + this.touchRadius) {
                    this.lastTouchX = downX;
                    handled = true;
                }

                float touchX = event.getX();
                float touchY = event.getY();
                // A tap on the enabled watermark opens the purchase screen for users who are not
                // pro when that screen is not already showing. The listener is cast to
                // EffectFragment here.
                if (this.watermarkRect.contains(touchX, touchY)) {
                    ViewActionListener listener = this.actionListener;
                    if (listener != null && this.watermarkEnabled) {
                        EffectFragment fragment = (EffectFragment) listener;
                        if (!DeviceCheck.isProUser() && !FragmentVisibility.isShowing(fragment.activity, ProUnlockFragment.class)) {
                            fragment.proPageOpened = true;
                            Bundle bundle = new Bundle();
                            bundle.putString(Strings.decode("", ""), Strings.decode("", ""));
                            PurchaseLauncher.launch(fragment.activity, bundle, true);
                        }
                    }
                }

                // Dragging and panning exclude each other for the whole gesture.
                this.draggingDivider = handled;
                this.panning = !handled;
                this.lastTouchX = event.getX();
                this.lastTouchY = event.getY();
                break;
            // ACTION_UP and ACTION_CANCEL. If a pan paused the detector, it is resumed and told
            // the touch ended.
            case 1:
            case 3:
                if (this.scaleEnabled && this.gestureDetector.paused) {
                    this.gestureDetector.paused = false;
                    ((Observer) this.gestureDetector.queue).onTouchEnd();
                }

                this.panning = false;
                break;
            // ACTION_POINTER_DOWN. More than one finger stops the divider drag and panning in this
            // method.
            case 5:
                ++this.pointerCount;
                break;
            // ACTION_MOVE, acted on only with a single finger.
            case 2:
                if (this.pointerCount == 1) {
                    if (this.draggingDivider) {
                        float moveX = event.getX();
                        float delta = moveX - this.lastTouchX;
                        float maxWidth = 0.0F;
                        int target = this.splitX;
                        float candidate = (float) target + delta;
                        if (!this.draggingDivider) {
                            break;
                        }

                        // Clamps the move so splitX stays at least edgeMargin from both sides.
                        // Example: with width 1080, margin 6 and splitX 540, a delta of +600
                        // becomes 534, so splitX ends at 1074.
                        if (candidate < this.edgeMargin) {
                            delta = this.edgeMargin - (float) this.splitX;
                        } else {
                            maxWidth = (float) this.viewWidth;
                            if (candidate > maxWidth - this.edgeMargin) {
                                delta = maxWidth - this.edgeMargin - (float) this.splitX;
                            }
                        }

                        target = this.splitX;
                        this.splitX = target + (int) delta;
                        // Both clip regions follow the new divider position.
                        this.leftClipRect.set(this.splitX, 0, this.viewWidth, this.viewHeight);
                        this.rightClipRect.set(0, 0, this.splitX, this.viewHeight);
                        this.lastTouchX = moveX;
                    } else {
                        if (!this.panning) {
                            break;
                        }

                        float panX = event.getX();
                        float panY = event.getY();
                        float dx = panX - this.lastTouchX;
                        float dy = panY - this.lastTouchY;
                        // Panning moves fitMatrix only, and it marks the detector paused so
                        // ACTION_UP can resume it.
                        this.fitMatrix.postTranslate(dx, dy);
                        this.gestureDetector.paused = true;
                        this.lastTouchX = panX;
                        this.lastTouchY = panY;
                    }

                    handled = true;
                }
                break;
            default:
                break;
        }

        // While scaling is on, every event also goes to the gesture detector and counts as
        // handled.
        if (this.scaleEnabled) {
            ((TouchGestureDetector) this.gestureDetector.cache).onTouchEvent(event);
            handled = true;
        }

        if (handled) {
            invalidate();
        }

        return handled;
    }
}
