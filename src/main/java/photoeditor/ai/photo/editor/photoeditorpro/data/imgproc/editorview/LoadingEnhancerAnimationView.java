/*
 * A View that shows a copy of a bitmap fit-centered with rounded corners and, while its animator
 * runs, sweeps a soft highlight band with a leading line across it from left to right. loadBitmap
 * copies the input, records its size in imageRect, requests layout and posts two ViewRunnables,
 * one of them delayed by 500 ms. onMeasure derives the height from the image's aspect ratio, and
 * onSizeChanged builds drawMatrix and displayRect from the measured size. startAnimation drives
 * animationX across displayRect. setResultBitmap swaps in a new bitmap scaled to the first one's
 * size, so the same matrix still fits it.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.WeakHashMap;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.AnimationListener;
import unnamed.BitmapUtils;
import unnamed.ColorCompat;
// library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (ViewCompat import)
/*
import unnamed.E11;
*/
import unnamed.Logger4;
import unnamed.PathUtils2;
import unnamed.Strings;
import unnamed.ViewAnimatorListener;
import unnamed.ViewRunnable;
import unnamed.ViewUtils2;

public class LoadingEnhancerAnimationView extends View {
    public static final String logTag = Strings.decode("", "");
    public final Context context;
    /**
     * Holds the copy made by loadBitmap, or later the bitmap passed to setResultBitmap.
     */
    public Bitmap bitmapCopy;
    public ValueAnimator animator;
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint gradientPaint;
    public final Rect boundsRect = new Rect();
    public final Matrix drawMatrix = new Matrix();
    public final RectF displayRect = new RectF();
    public final Matrix previousMatrix = new Matrix();
    public final RectF sampleRect = new RectF();
    public final RectF imageRect = new RectF();
    public int viewWidth;
    public int viewHeight;
    /**
     * X position in view pixels of the sweep's leading line; updateDisplayRect resets it to the
     * image's left edge.
     */
    public int animationX;
    public final int highlightColor;
    public final int gradientWidth;
    public final LinearGradient gradient;
    public final int cornerRadius;
    public boolean animating = false;
    public final Path clipPath = new Path();
    public final ViewAnimatorListener updateListener = new ViewAnimatorListener(this, 4);
    public final AnimationListener animatorListener = new AnimationListener(this, 6);

    public LoadingEnhancerAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.gradientPaint = paint;
        this.bitmapPaint.setStrokeWidth(ViewUtils2.dpToPx(context, 1.0f));
        int color = ColorCompat.getColor(context, R.color.dp);
        this.highlightColor = color;
        this.gradientWidth = ViewUtils2.dpToPx(context, 76.0f);
        // The band spans 0 to gradientWidth horizontally, from fully transparent to alpha 102 of
        // 255 of the highlight color, so it brightens toward the line; CLAMP holds the end colors
        // outside that span.
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, this.gradientWidth, 0.0f, PathUtils2.withAlpha(color, 0), PathUtils2.withAlpha(color, 102), Shader.TileMode.CLAMP);
        this.gradient = linearGradient;
        paint.setShader(linearGradient);
        this.cornerRadius = ViewUtils2.dpToPx(context, 12.0f);
    }

    public final void loadBitmap(Bitmap bitmap) {
        if (BitmapUtils.isValid(bitmap)) {
            try {
                // The pixels are copied into a new ARGB_8888 bitmap; if allocation fails, the
                // method returns early and imageRect and layout are left as they were.
                this.bitmapCopy = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                new Canvas(this.bitmapCopy).drawBitmap(bitmap, 0.0f, 0.0f, null);
            } catch (OutOfMemoryError e) {
                System.gc();
                Logger4.warn(logTag, Strings.decode("", ""));
                return;
            }
            float width = this.bitmapCopy.getWidth();
            float height = this.bitmapCopy.getHeight();
            this.imageRect.set(0.0f, 0.0f, width, height);
            // A square of one fifteenth of the longer side; e.g. a 3000x2000 bitmap gives 200x200.
            float max = Math.max(width, height) / 15.0f;
            this.sampleRect.set(0.0f, 0.0f, max, max);
            requestLayout();
            invalidate();
            post(new ViewRunnable(this, 0));
            postDelayed(new ViewRunnable(this, 1), 500L);
        }
    }

    public final void startAnimation() {
        // The range ends gradientWidth past the right edge so the trailing band leaves the image
        // fully before the animation stops; e.g. displayRect 0..1080 runs to 1080 plus
        // gradientWidth. displayRect must already be computed by onSizeChanged.
        int startX = (int) this.displayRect.left;
        int width = ((int) this.displayRect.right) + this.gradientWidth;
        ValueAnimator valueAnimator = this.animator;
        // The animator is built once with its listeners, a 1 s duration and ease-in-out; later
        // calls only reset its range.
        if (valueAnimator == null) {
            this.animator = ValueAnimator.ofInt(startX, width);
            this.animator.addUpdateListener(this.updateListener);
            this.animator.addListener(this.animatorListener);
            this.animator.setInterpolator(new AccelerateDecelerateInterpolator());
            this.animator.setDuration(1000L);
        } else {
            valueAnimator.setIntValues(startX, width);
        }
        this.animator.start();
        this.animating = true;
    }

    public final void updateFitMatrix() {
        // Same fit-center as the face editor: the smaller ratio keeps the whole image visible and
        // the offsets center it.
        float min = Math.min(this.viewWidth / this.imageRect.width(), this.viewHeight / this.imageRect.height());
        this.drawMatrix.reset();
        this.drawMatrix.setScale(min, min);
        this.drawMatrix.postTranslate((this.viewWidth - (this.imageRect.width() * min)) / 2.0f, (this.viewHeight - (this.imageRect.height() * min)) / 2.0f);
    }

    public final void updateDisplayRect() {
        this.previousMatrix.set(this.drawMatrix);
        this.drawMatrix.mapRect(this.displayRect, new RectF(0.0f, 0.0f, this.imageRect.width(), this.imageRect.height()));
        // animationX and boundsRect change only once the view has a real size.
        if (this.viewWidth > 0 && this.viewHeight > 0) {
            this.animationX = (int) this.displayRect.left;
            RectF rectF = this.displayRect;
            this.boundsRect.set((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        }
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.clipPath.reset();
        this.clipPath.addRoundRect(this.displayRect, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        // Clipping to the rounded image bounds rounds both the bitmap's corners and the band's.
        canvas.clipPath(this.clipPath);
        if (BitmapUtils.isValid(this.bitmapCopy)) {
            canvas.drawBitmap(this.bitmapCopy, this.drawMatrix, this.bitmapPaint);
        }
        if (BitmapUtils.isValid(this.bitmapCopy)) {
            ValueAnimator valueAnimator = this.animator;
            if (valueAnimator != null && valueAnimator.isRunning()) {
                RectF rectF = this.displayRect;
                canvas.clipRect(rectF);
                canvas.save();
                this.gradientPaint.setShader(this.gradient);
                // After the translate, the band covers animationX minus gradientWidth to
                // animationX in view pixels, trailing the line.
                canvas.translate(this.animationX - this.gradientWidth, 0.0f);
                canvas.drawRect(0.0f, rectF.top, this.gradientWidth, rectF.bottom, this.gradientPaint);
                canvas.restore();
                // The line reuses bitmapPaint with its 1 dp stroke width from the constructor.
                this.bitmapPaint.setColor(this.highlightColor);
                this.bitmapPaint.setStyle(Paint.Style.STROKE);
                float lineX = this.animationX;
                canvas.drawLine(lineX, rectF.top, lineX, rectF.bottom, this.bitmapPaint);
            }
        }
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        if (this.imageRect.height() > 0.0f) {
            RectF rectF = this.imageRect;
            // The height that keeps the image's aspect ratio at the given width, e.g. a 2000x1000
            // image at width 1080 gives 540; it replaces the spec height only when that is 0 or
            // larger, so the view never grows past its spec.
            int width = (int) (rectF.height() * this.viewWidth / rectF.width());
            int currentHeight = this.viewHeight;
            if (currentHeight == 0 || width < currentHeight) {
                this.viewHeight = width;
            }
        }
        setMeasuredDimension(this.viewWidth, this.viewHeight);
    }

    @Override // android.view.View
    public final void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        this.viewWidth = getMeasuredWidth();
        this.viewHeight = getMeasuredHeight();
        // The matrix must be rebuilt before displayRect is mapped through it.
        updateFitMatrix();
        updateDisplayRect();
        invalidate();
    }

    public void setOnAnimationListener(AnimationListener onAnimationListener) {
    }

    public void setResultBitmap(Bitmap result) {
        if (BitmapUtils.isValid(result)) {
            RectF rectF = this.imageRect;
            // The result is scaled to imageRect so drawMatrix and displayRect stay valid; if
            // nothing was loaded yet, imageRect is empty and the result is used at its own size.
            Bitmap scaled = !rectF.isEmpty() && result != null
                    && (result.getWidth() != rectF.width() || result.getHeight() != rectF.height())
                    ? Bitmap.createScaledBitmap(result, (int) rectF.width(), (int) rectF.height(), true) : result;
            if (BitmapUtils.isValid(scaled)) {
                // The redraw is scheduled for the next animation frame, and
                // postInvalidateOnAnimation can be called from outside the UI thread.
                this.bitmapCopy = scaled;
                // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (ViewCompat's view map, inlined from postInvalidateOnAnimation)
                /*
                WeakHashMap weakHashMap = E11.a;
                */
                postInvalidateOnAnimation();
            }
        }
    }
}
