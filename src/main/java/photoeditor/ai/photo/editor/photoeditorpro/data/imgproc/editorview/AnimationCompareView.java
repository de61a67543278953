/*
 * Shows a source bitmap fitted inside the view with rounded corners and, once a result is
 * supplied, compares the source with a masked copy of it. setSourceBitmap copies the input, then
 * computeImageMatrix and updateBounds derive the fit matrix, the on-screen image rectangle and the
 * clip paths that onDraw uses; onSizeChanged repeats that pair whenever the size changes.
 * setResultBitmap builds the masked copy and posts redraws. Two value animators sweep between the
 * image top and bottom. While either one runs, onDraw adds a translucent gradient band and a line
 * at splitY, which also divides the two bitmaps when split clipping is on.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.WeakHashMap;

import unnamed.AnimationEndListener;
import unnamed.AnimationListener;
import unnamed.BitmapUtils;
import unnamed.DispatchRunnable3;
import unnamed.Logger2;
import unnamed.PathUtils2;
import unnamed.Strings;
import unnamed.ViewAnimatorListener;
import androidx.core.view.ViewCompat;
import unnamed.ViewUtils2;

public class AnimationCompareView extends View {
    public static final String TAG = Strings.decode("", "");

    public final Context context;
    public final Matrix imageMatrix = new Matrix();
    public final RectF imageBounds = new RectF();
    public final Matrix savedMatrix = new Matrix();
    public final RectF sampleRect = new RectF();
    public final RectF bitmapRect = new RectF();
    public final RectF contentRect = new RectF();
    public final RectF savedContentRect = new RectF();
    /**
     * Image rectangle widened by horizontalPadding on each side and held inside the view width;
     * the gradient band and sweep line are clipped to it.
     */
    public final RectF wipeRect = new RectF();
    public final RectF leftClipRect = new RectF();
    public final RectF rightClipRect = new RectF();
    /**
     * Integer copy of imageBounds, used as the boundary between the two bitmaps when useSplitClip
     * is off.
     */
    public final Rect clipBounds = new Rect();
    public final Paint bitmapPaint;
    public final Paint gradientPaint;
    public final PorterDuffXfermode srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    public Path roundedClipPath;
    public Path wipeClipPath;
    public Bitmap resultBitmap;
    public Bitmap originalBitmap;

    public boolean showResult = false;
    public boolean reverseGradient = false;
    public boolean useSplitClip = false;

    public int viewWidth;
    public int viewHeight;
    /**
     * Vertical pixel position of the sweep. updateBounds and onMeasure reset it to the image top,
     * and onDraw splits the bitmaps and places the gradient and line there.
     */
    public int splitY;
    public final int cornerRadius;
    public final int horizontalPadding;
    public final Paint clearPaint;
    public final int gradientHeight;
    public final int gradientColor;
    public final int lineWidth;
    public final int insetWidth;

    public final Paint linePaint;
    public final LinearGradient fadeInGradient;
    public final LinearGradient fadeOutGradient;
    public final ViewAnimatorListener updateListener = new ViewAnimatorListener(this, 0);

    public ValueAnimator secondAnimator;
    public ValueAnimator firstAnimator;
    /**
     * Creates both animators on the first call and afterwards only replaces their ranges. The
     * first runs three one-second passes (top to bottom, back up, then down again), because
     * REVERSE with repeat count 2 plays the range three times. The second makes a single
     * one-second pass. Both share updateListener, and because they are created together,
     * secondAnimator is non-null whenever firstAnimator is.
     */
    public final void updateAnimators(int startY, int endY) {
        if (firstAnimator == null) {
            firstAnimator = ValueAnimator.ofInt(startY, endY);
            firstAnimator.addUpdateListener(updateListener);
            firstAnimator.addListener(firstAnimationListener);
            firstAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            firstAnimator.setDuration(1000L);
            firstAnimator.setRepeatMode(ValueAnimator.REVERSE);
            firstAnimator.setRepeatCount(2);

            secondAnimator = ValueAnimator.ofInt(startY, endY);
            secondAnimator.addUpdateListener(updateListener);
            secondAnimator.addListener(secondAnimationListener);
            secondAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            secondAnimator.setDuration(1000L);
        } else {
            firstAnimator.setIntValues(startY, endY);
            secondAnimator.setIntValues(startY, endY);
        }
    }

    public AnimationListener listener;

    public void setOnAnimationListener(AnimationListener callback) {
        listener = callback;
    }

    public AnimationCompareView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        this.context = context;

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setStrokeWidth(ViewUtils2.dpToPx(this.context, 1.0f));
        cornerRadius = ViewUtils2.dpToPx(context, 16.0f);
        horizontalPadding = ViewUtils2.dpToPx(context, 16.0f);


        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setStyle(Paint.Style.FILL);

        gradientColor = Color.parseColor(Strings.decode("", ""));
        gradientHeight = ViewUtils2.dpToPx(context, 40.0f);

        this.lineWidth = ViewUtils2.dpToPx(this.context, 3.0f);
        this.insetWidth = ViewUtils2.dpToPx(this.context, 2.0f);
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(gradientColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        // Goes from transparent at the top to half alpha at gradientHeight, so when drawn ending
        // at splitY it strengthens toward the line; fadeOutGradient is the same band flipped for
        // drawing below the line.
        fadeInGradient = new LinearGradient(0, 0, 0, gradientHeight,
                PathUtils2.withAlpha(gradientColor, 0x00),
                PathUtils2.withAlpha(gradientColor, 0x7F),
                Shader.TileMode.CLAMP
        );
        fadeOutGradient = new LinearGradient(0, 0, 0, gradientHeight,
                PathUtils2.withAlpha(gradientColor, 0x7F),
                PathUtils2.withAlpha(gradientColor, 0x00),
                Shader.TileMode.CLAMP
        );
        gradientPaint.setShader(fadeInGradient);

        // imageBounds and viewWidth are still zero here, so these paths cover no area until
        // updateBounds rebuilds them.
        roundedClipPath = new Path();
        roundedClipPath.addRoundRect(imageBounds, cornerRadius, cornerRadius, Path.Direction.CW);

        wipeRect.set(Math.max(0, imageBounds.left - horizontalPadding), imageBounds.top, Math.min(viewWidth, imageBounds.right + horizontalPadding), imageBounds.bottom);
        wipeClipPath = new Path();
        wipeClipPath.addRoundRect(wipeRect, 0, 0, Path.Direction.CW);
    }

    /**
     * Sets the source bitmap to display.
     *
     * @param source the source bitmap
     */
    public final void setSourceBitmap(Bitmap source) {
        if (!BitmapUtils.isValid(source)) {
            return;
        }

        try {
            // Draws the input into a fresh ARGB_8888 bitmap so the view keeps its own copy; if
            // allocation runs out of memory the method logs and returns before the bounds are
            // updated.
            originalBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(originalBitmap);
            canvas.drawBitmap(source, 0, 0, null);
        } catch (OutOfMemoryError e) {
            System.gc();
            String msg = Strings.decode("", "");
            Logger2.log(TAG, msg);
            return;
        }

        bitmapRect.set(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
        // Square whose side is one fifteenth of the bitmap's longer edge, e.g. 200 by 200 for a
        // 3000 by 2000 bitmap.
        sampleRect.set(0, 0,  Math.max(originalBitmap.getWidth(), originalBitmap.getHeight()) / 15.0f, Math.max(originalBitmap.getWidth(), originalBitmap.getHeight()) / 15.0f);
        computeImageMatrix();
        updateBounds(); // 更新边界和裁剪路径
        invalidate();
    }

    /**
     * 计算图像矩阵，用于居中显示位图。
     */
    public final void computeImageMatrix() {
        // Fits the bitmap inside the view minus the padding on every side, then centres it.
        // Example: a view of 1080x1920 with padding 48 and a bitmap of 2000x1000 gives scale
        // min(984/2000, 1824/1000) = 0.492, so a 984x492 image is translated by (48, 714).
        float scale = Math.min((viewWidth - horizontalPadding * 2) / bitmapRect.width(), (viewHeight - horizontalPadding * 2) / bitmapRect.height());
        imageMatrix.reset();
        imageMatrix.setScale(scale, scale);
        imageMatrix.postTranslate((viewWidth - bitmapRect.width() * scale) / 2.0f, (viewHeight - bitmapRect.height() * scale) / 2.0f);
        contentRect.set(horizontalPadding, horizontalPadding, viewWidth - horizontalPadding, viewHeight - horizontalPadding);
        savedContentRect.set(contentRect);
    }

    /**
     * 更新绘制图像的边界和裁剪路径。
     */
    public final void updateBounds() {
        savedMatrix.set(imageMatrix);
        // Maps the bitmap's full rectangle through the matrix to get its on-screen rectangle, from
        // which every clip shape below is derived; this must run after computeImageMatrix.
        imageMatrix.mapRect(imageBounds, new RectF(0, 0, bitmapRect.width(), bitmapRect.height()));
        roundedClipPath = new Path();
        roundedClipPath.addRoundRect(imageBounds, cornerRadius, cornerRadius, Path.Direction.CW);

        wipeRect.set(Math.max(0,imageBounds.left - horizontalPadding), imageBounds.top, Math.min(viewWidth, imageBounds.right + horizontalPadding), imageBounds.bottom);
        wipeClipPath = new Path();
        wipeClipPath.addRoundRect(wipeRect, 0, 0, Path.Direction.CW);

        // Before the first measure the size is zero, so the split position and clip bounds are
        // left unchanged.
        if (viewWidth > 0 && viewHeight > 0) {
            contentRect.set(horizontalPadding, horizontalPadding, viewWidth - horizontalPadding, viewHeight - horizontalPadding);
            splitY = (int) imageBounds.top;
            clipBounds.set((int) imageBounds.left, (int) imageBounds.top, (int) imageBounds.right, (int) imageBounds.bottom);
        }
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With showResult set and useSplitClip on, the result fills the image below splitY and the
        // source fills it above. With useSplitClip off, the source is drawn inside clipBounds and
        // the result outside it, both within the rounded corners.
        if (showResult) {
            // 绘制结果位图
            if (BitmapUtils.isValid(resultBitmap)) {
                canvas.save();
                canvas.clipPath(roundedClipPath);
                if (useSplitClip) {
                    leftClipRect.set(imageBounds.left, splitY, imageBounds.right, imageBounds.bottom);
                    canvas.clipRect(leftClipRect);
                } else {
                    canvas.clipRect(clipBounds, Region.Op.DIFFERENCE);
                }
                canvas.drawBitmap(resultBitmap, imageMatrix, bitmapPaint);
                canvas.restore();
            }
            // 绘制原始位图
            if (BitmapUtils.isValid(originalBitmap)) {
                canvas.save();
                canvas.clipPath(roundedClipPath);
                if (useSplitClip) {
                    rightClipRect.set(imageBounds.left, imageBounds.top, imageBounds.right, splitY);
                    canvas.clipRect(rightClipRect);
                } else {
                    canvas.clipRect(clipBounds);
                }
                canvas.drawBitmap(originalBitmap, imageMatrix, bitmapPaint);
                canvas.restore();
            }
        } else {
            // 仅显示原始位图
            if (BitmapUtils.isValid(originalBitmap)) {
                canvas.save();
                canvas.clipPath(roundedClipPath);
                canvas.drawBitmap(originalBitmap, imageMatrix, bitmapPaint);
                canvas.restore();
            }
        }

        // 绘制渐变效果和分割线
        if (BitmapUtils.isValid(resultBitmap) && (firstAnimator.isRunning() || secondAnimator.isRunning())) {
            canvas.save();
            canvas.clipPath(wipeClipPath);
            // Without reverseGradient the band is translated up so its bottom edge meets splitY;
            // with it, the band starts at splitY and extends downward.
            if (reverseGradient) {
                gradientPaint.setShader(fadeOutGradient);
                canvas.translate(0, splitY);
            } else {
                gradientPaint.setShader(fadeInGradient);
                canvas.translate(0, splitY - gradientHeight);
            }
            // When the sweep passes the image bottom, the band is shortened by the overshoot. With
            // gradientHeight 120 and splitY 30 below the bottom, 90 pixels are drawn, which in the
            // upward placement ends exactly at the image bottom.
            float gradientHeightToDraw = (splitY > imageBounds.bottom) ? (gradientHeight - (splitY - imageBounds.bottom)) : gradientHeight;
            canvas.drawRect(wipeRect.left + insetWidth, 0, wipeRect.right - insetWidth, gradientHeightToDraw, gradientPaint);
            canvas.restore();


            canvas.save();
            canvas.clipPath(wipeClipPath);

            // Keeps the line on the image even when splitY lies outside it.
            float clampedY = Math.max(imageBounds.top, Math.min(imageBounds.bottom, splitY));
            canvas.drawLine(wipeRect.left, clampedY, wipeRect.right, clampedY, linePaint);
            canvas.restore();
        }
    }

    /**
     * 设置结果位图，与原始位图合成。
     *
     * @param result 结果位图
     */
    public void setResultBitmap(Bitmap result) {
        if (!BitmapUtils.isValid(result)) {
            return;
        }

        // Resizes a result whose size differs from the source's so the two align pixel for pixel,
        // e.g. a 1000x500 result against a 2000x1000 source is scaled up to 2000x1000.
        if (!bitmapRect.isEmpty() && result != null && (result.getWidth() != bitmapRect.width() || result.getHeight() != bitmapRect.height())) {
            result = Bitmap.createScaledBitmap(result, (int) bitmapRect.width(), (int) bitmapRect.height(), true);
        }
        if (!BitmapUtils.isValid(result)) {
            return;
        }

        Bitmap originalBitmap = this.originalBitmap;
        Bitmap mask = result;
        Bitmap output = null;

        if (BitmapUtils.isValid(mask) && BitmapUtils.isValid(originalBitmap)) {
            Bitmap composed;
            try {
                composed = BitmapUtils.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                System.gc();
                String msg = Strings.decode("", "");
                Logger2.log(TAG, msg);
                composed = null;
            }

            if (BitmapUtils.isValid(composed)) {
                Canvas canvas = new Canvas(composed);

                if (BitmapUtils.isValid(mask) && BitmapUtils.isValid(originalBitmap)) {
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setAntiAlias(true);
                    paint.setFilterBitmap(true);
                    paint.setDither(true);
                    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

                    // Draws the result first, then the source with SRC_IN, so the composed bitmap
                    // keeps source pixels only where the result has alpha, weighted by that alpha.
                    // The xfermode is cleared afterwards because onDraw also uses bitmapPaint.
                    canvas.drawBitmap(mask, 0, 0, bitmapPaint);
                    bitmapPaint.setXfermode(srcInXfermode);
                    canvas.drawBitmap(originalBitmap, 0, 0, bitmapPaint);
                    bitmapPaint.setXfermode(null);
                }

                // 仅当输出位图有效时才赋值给 resultBitmap
                if (BitmapUtils.isValid(composed)) {
                    output = composed;
                }
            }
        }

        // If the source is missing or allocation fails, output stays null and any earlier result
        // is cleared.
        resultBitmap = output;
        // (androidx ViewCompat internals inlined by the shrinker, not reachable) WeakHashMap viewMap = ViewCompat.viewMap;
        postInvalidateOnAnimation();

        postDelayed(new DispatchRunnable3(this, 2), 0L);
    }

    public final AnimationEndListener firstAnimationListener = new AnimationEndListener(this, 0);
    public final AnimationEndListener secondAnimationListener = new AnimationEndListener(this, 1);

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // imageBounds comes from the last updateBounds call; on the first measure it is still
        // empty, so the animators range from 0 to 0 until a later measure.
        contentRect.set(horizontalPadding, horizontalPadding, viewWidth - horizontalPadding, viewHeight - horizontalPadding);
        splitY = (int) imageBounds.top;
        updateAnimators((int) imageBounds.top, (int) imageBounds.bottom);

        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reads the measured size rather than w and h, then recomputes the matrix before the
        // bounds, since updateBounds maps through it.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        computeImageMatrix();
        updateBounds();
        invalidate();
    }

}
