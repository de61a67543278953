/*
 * Extends PhotoView to paint a watermark and its delete icon over the zoomable picture when
 * drawWatermark is set. Positions are worked out in drawable pixels and then mapped through the
 * attacher's image matrix, so the overlay follows zoom and pan. updateScale sets fitScale, the
 * number of drawable pixels per view pixel, and it runs whenever the drawable or the view size
 * changes. In collage mode (AppState.isMode15 with a collage present), onDraw computes the
 * watermark rect on every draw. Otherwise it relies on the rects that updateScale cached from
 * MediaSourceHelper.computeLayout. Either way, drawBounds ends up holding the on-screen union of
 * the overlay.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.chrisbanes.photoview.PhotoView;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

import unnamed.AppContext;
import unnamed.AppState;
import unnamed.BitmapUtils;
import unnamed.CollageRenderer;
import unnamed.EditorManager;
import unnamed.EditorUtils;
import unnamed.FitResult;
import unnamed.Matrices;
import unnamed.MediaSourceHelper;
import unnamed.ResourceBitmapLoader;
import unnamed.Strings;
import unnamed.ViewUtils2;
import unnamed.WatermarkValueProvider;
import kotlin.Lazy;
public final class ResultImageView extends PhotoView {

    /**
     * Written by onDraw with the screen-space area covered by the watermark and the delete icon.
     */
    public final RectF drawBounds = new RectF();
    /**
     * Both bitmaps are loaded through ResourceBitmapLoader only when their Lazy is first read.
     */
    public final Lazy watermarkBitmap;
    public final Lazy watermarkDeleteBitmap;
    /**
     * Stays null until updateScale runs while crop is active. While it is null, the non-collage
     * draw path paints nothing.
     */
    public RectF watermarkBounds;
    public final Paint bitmapPaint;
    public boolean drawWatermark;
    /**
     * Drawable pixels per view pixel, used to convert dp sizes into drawable coordinates; it
     * starts at 1.
     */
    public float fitScale;
    public static final int DEFAULT_ZERO = 0;
    /**
     * deleteBounds holds screen coordinates after mapping, while deleteBaseBounds holds the cached
     * drawable-space rect from updateScale.
     */
    public final RectF deleteBounds;
    public final RectF deleteBaseBounds;
    /**
     * Gap between the watermark and the delete icon in view pixels, multiplied by fitScale in
     * onDraw.
     */
    public final int gapPx;
    public final Lazy verticalScale$delegate;
    public final Lazy horizontalScale$delegate;

    public ResultImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Intrinsics.checkNotNullParameter(context, Strings.resolve("", ""));
        Intrinsics.checkNotNullParameter(attrs, Strings.resolve("", ""));

        this.watermarkBitmap = ViewUtils2.lazyValue(new ResourceBitmapLoader(context, 0));
        this.watermarkDeleteBitmap = ViewUtils2.lazyValue(new ResourceBitmapLoader(context, 1));
        this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.fitScale = 1.0F;

        ViewUtils2.dpToPx(context, 15.0F);
        ViewUtils2.dpToPx(context, 15.0F);

        this.deleteBounds = new RectF();
        this.deleteBaseBounds = new RectF();
        this.gapPx = ViewUtils2.dpToPx(context, 4.0F);

        this.verticalScale$delegate = ViewUtils2.lazyValue(new WatermarkValueProvider(this, context, 0));
        this.horizontalScale$delegate = ViewUtils2.lazyValue(new WatermarkValueProvider(this, context, 1));
    }

    /**
     * Factor that makes the watermark 72dp wide. For example, at density 3, 216px over a
     * 432px-wide bitmap gives 0.5.
     */
    public static float computeHorizontalScale(ResultImageView view, Context context) {
        Bitmap watermarkBitmap = view.getWatermarkBitmap();
        return (float) ViewUtils2.dpToPx(context, 72.0F) / watermarkBitmap.getWidth();
    }

    /**
     * Factor that makes the watermark 32dp tall. For example, at density 3, 96px over a 192px-tall
     * bitmap gives 0.5.
     */
    public static float computeVerticalScale(ResultImageView view, Context context) {
        Bitmap watermarkBitmap = view.getWatermarkBitmap();
        return (float) ViewUtils2.dpToPx(context, 32.0F) / watermarkBitmap.getHeight();
    }

    private final float getHorizontalWatermarkScale() {
        return ((Number) horizontalScale$delegate.getValue()).floatValue();
    }

    private final Bitmap getWatermarkBitmap() {
        return (Bitmap) this.watermarkBitmap.getValue();
    }

    private final Bitmap getWatermarkDeleteBitmap() {
        return (Bitmap) this.watermarkDeleteBitmap.getValue();
    }

    private final float getWatermarkScale() {
        return ((Number) verticalScale$delegate.getValue()).floatValue();
    }

    // Computes how many drawable pixels correspond to one view pixel
    public final void updateScale(Drawable drawable) {
        // If the view or the drawable has a non-positive size, nothing is computed and fitScale
        // keeps its previous value.
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();

        if (!(contentWidth <= 0 || contentHeight <= 0 || drawableWidth <= 0 || drawableHeight <= 0)) {
            CollageRenderer layoutInfo = EditorManager.getInstance().getCollage();
            // In collage mode the ratio comes from the collage content size, along the width when
            // orientation is 2 and along the height otherwise. For example, a drawable 2160 wide
            // over a contentWidth of 1080 gives 2. The early return leaves watermarkBounds
            // untouched.
            if (AppState.isMode15() && layoutInfo != null) {
                float f;
                int layoutRef;
                if (layoutInfo.orientation == 2) {
                    f = drawableWidth;
                    layoutRef = layoutInfo.contentWidth;
                } else {
                    f = drawableHeight;
                    layoutRef = layoutInfo.contentHeight;
                }
                this.fitScale = f / layoutRef;
                return;
            }

            // The watermark and delete rects are cached in drawable coordinates, so onDraw only
            // has to map them through the current image matrix.
            if (EditorUtils.isCropActive()) {
                if (this.watermarkBounds == null) {
                    this.watermarkBounds = new RectF();
                }

                boolean constrainToBounds = false;
                FitResult fitResult = MediaSourceHelper.computeLayout(
                        drawableWidth, drawableHeight,
                        getWatermarkBitmap().getWidth(), getWatermarkBitmap().getHeight(),
                        constrainToBounds
                );

                RectF bounds = this.watermarkBounds;
                Intrinsics.checkNotNull(bounds);
                bounds.set(fitResult.rect);
                this.deleteBaseBounds.set(fitResult.deleteRect);
            }

            // For scale types not listed below, the matrix stays identity, which yields a fitScale
            // of 1.
            ScaleType scaleType = this.getScaleType();
            Matrix matrix = new Matrix();
            RectF sourceRect = new RectF(0.0F, 0.0F, (float) drawableWidth, (float) drawableHeight);
            RectF targetRect = new RectF(0.0F, 0.0F, (float) contentWidth, (float) contentHeight);

            if (scaleType != null) {
                switch (scaleType) {
                    case FIT_CENTER:
                        matrix.setRectToRect(sourceRect, targetRect, Matrix.ScaleToFit.CENTER);
                        break;
                    case FIT_START:
                        matrix.setRectToRect(sourceRect, targetRect, Matrix.ScaleToFit.START);
                        break;
                    case FIT_END:
                        matrix.setRectToRect(sourceRect, targetRect, Matrix.ScaleToFit.END);
                        break;
                    case FIT_XY:
                        matrix.setRectToRect(sourceRect, targetRect, Matrix.ScaleToFit.FILL);
                        break;
                    default:
                        break;
                }
            }

            // For example, FIT_CENTER with a 2000×1000 drawable in a 1000×800 view scales by
            // min(0.5, 0.8) = 0.5, so fitScale becomes 2 when Matrices.getScale reports that
            // factor.
            float matrixScale = Matrices.getScale(matrix);
            this.fitScale = 1 / matrixScale;
        }
    }

    public final boolean getDrawWatermark() {
        return this.drawWatermark;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        super.onDraw(canvas);

        // Nothing is drawn unless the flag is set and both bitmaps pass BitmapUtils.isValid.
        if (this.drawWatermark) {
            if (BitmapUtils.isValid(getWatermarkBitmap()) && BitmapUtils.isValid(getWatermarkDeleteBitmap())) {
                boolean constrainToBounds = AppState.isMode15();

                if (constrainToBounds && EditorManager.getInstance().getCollage() != null) {
                    Drawable drawable = getDrawable();
                    if (drawable == null) return;

                    float drawableWidth = (float) drawable.getIntrinsicWidth();
                    float drawableHeight = (float) drawable.getIntrinsicHeight();
                    float watermarkWidth = (float) getWatermarkBitmap().getWidth();
                    float watermarkHeight = (float) getWatermarkBitmap().getHeight();
                    float fitScale = this.fitScale;

                    // These checks require positive sizes and scale; a zero or negative value
                    // throws instead of producing an empty or inverted rect.
                    if (!(drawableWidth > 0.0F) || !(drawableHeight > 0.0F)) {
                        throw new IllegalArgumentException((Strings.resolve("", "")).toString());
                    }
                    if (!(fitScale > 0.0F)) {
                        throw new IllegalArgumentException((Strings.resolve("", "")).toString());
                    }
                    if (!(watermarkWidth > 0.0F) || !(watermarkHeight > 0.0F)) {
                        throw new IllegalArgumentException((Strings.resolve("", "")).toString());
                    }

                    AiPhotoEditorApplication context = AiPhotoEditorApplication.instance;
                    // This is a 32dp height in view pixels converted to drawable pixels. For
                    // example, 96 / 192 × 2 = 1.0, and the width keeps the bitmap's aspect ratio.
                    float watermarkVerticalScale =
                            ViewUtils2.dpToPx(AppContext.get(), 32.0F) / watermarkHeight * fitScale;

                    float watermarkScaledWidth = watermarkWidth * watermarkVerticalScale;
                    float watermarkScaledHeight = watermarkHeight * watermarkVerticalScale;
                    int value = ViewUtils2.dpToPx(AppContext.get(), 15.0F);

                    // The watermark is centred horizontally with a 15dp bottom margin. For
                    // example, with a 2160×2160 drawable, a 400×192 watermark, value 45 and
                    // fitScale 2, left is 880 and top is 2160 − 192 − 90 = 1878.
                    float watermarkLeft = (drawableWidth - 1.0F * watermarkScaledWidth) / 2.0F;
                    float watermarkTop = drawableHeight - watermarkScaledHeight - value * fitScale;

                    RectF watermarkRectF = new RectF(
                            watermarkLeft, watermarkTop,
                            watermarkScaledWidth + watermarkLeft, watermarkScaledHeight + watermarkTop
                    );

                    new RectF(0.0F, 0.0F, 0.0F, 0.0F);
                    Strings.resolve("", "");
                    Strings.resolve("", "");

                    RectF baseRect = new RectF(watermarkRectF);
                    RectF mappedWatermarkRect = new RectF(baseRect);
                    // Only the copy is mapped to the screen; baseRect stays in drawable space so
                    // the delete icon can be placed relative to it.
                    this.getAttacher().getImageMatrix().mapRect(mappedWatermarkRect);

                    // The delete icon uses the watermark's scale, so both shrink and grow
                    // together.
                    float deleteScaledWidth = this.getWatermarkDeleteBitmap().getWidth() * watermarkVerticalScale;
                    float deleteScaledHeight = this.getWatermarkDeleteBitmap().getHeight() * watermarkVerticalScale;

                    // The icon sits gapPx × fitScale to the right of the watermark, centred on its
                    // height.
                    float deleteLeft = (float) this.gapPx * this.fitScale + baseRect.right;
                    float deleteTop = (baseRect.height() - deleteScaledHeight) / 2.0F + baseRect.top;

                    this.deleteBounds.set(
                            deleteLeft, deleteTop,
                            deleteScaledWidth + deleteLeft, deleteScaledHeight + deleteTop
                    );
                    // deleteBounds is mapped in place and ends up in screen coordinates, ready for
                    // drawing.
                    this.getAttacher().getImageMatrix().mapRect(this.deleteBounds);

                    canvas.drawBitmap(this.getWatermarkBitmap(), null, mappedWatermarkRect, this.bitmapPaint);
                    canvas.drawBitmap(this.getWatermarkDeleteBitmap(), null, this.deleteBounds, this.bitmapPaint);

                    // drawBounds becomes the screen-space union of the watermark and the delete
                    // icon.
                    this.drawBounds.set(mappedWatermarkRect);
                    this.drawBounds.union(this.deleteBounds);
                } else {
                    // In this branch the view paints only the delete icon; the cached watermark
                    // rect is used only to build drawBounds.
                    RectF watermarkBounds = this.watermarkBounds;
                    if (watermarkBounds != null) {
                        // Copying from the cached base rect each time keeps repeated draws from
                        // compounding the matrix mapping.
                        this.deleteBounds.set(this.deleteBaseBounds);
                        this.getAttacher().getImageMatrix().mapRect(this.deleteBounds);
                        canvas.drawBitmap(this.getWatermarkDeleteBitmap(), null, this.deleteBounds, this.bitmapPaint);

                        this.drawBounds.set(watermarkBounds);
                        this.drawBounds.union(this.deleteBaseBounds);
                        // The union is taken in drawable space and then mapped once to screen
                        // coordinates.
                        this.getAttacher().getImageMatrix().mapRect(this.drawBounds);
                    }
                }
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The content size feeds fitScale, so the scale is recomputed whenever the view is resized
        // with a drawable present.
        Drawable drawable = this.getDrawable();
        if (drawable != null) {
            this.updateScale(drawable);
        }
    }

    public final void setDrawWatermark(boolean value) {
        // Invalidating makes the overlay appear or disappear on the next draw.
        this.drawWatermark = value;
        this.invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // updateScale runs after super so it measures the new drawable; when the drawable is null,
        // fitScale keeps its previous value.
        super.setImageDrawable(drawable);
        if (drawable != null) {
            drawable.getBounds();
        }
        if (drawable != null) {
            this.updateScale(drawable);
        }
    }
}
