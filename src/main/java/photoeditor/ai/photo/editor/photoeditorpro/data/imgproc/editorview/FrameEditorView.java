/*
 * Shows a photo inside an optional frame overlay, with an optional alpha mask that cuts the photo
 * and an optional enlarged copy of the photo behind it, and can draw the same layers onto an
 * export canvas. applyFrame stores the new frame name and URI, then posts a DelayedTask carrying
 * the background flag and mask path. reloadFrame loads the overlay, then recomputes the overlay
 * matrix and bounds, the background, the base matrix and the mask in that order, because the later
 * steps read the bounds the first step sets. onSizeChanged reruns the matrix steps for the new
 * size. drawComposite repeats onDraw's layering through computeDrawMatrix.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.WeakHashMap;

import unnamed.Strings;
import unnamed.GestureListener;
import unnamed.GestureCallbackDispatcher;
import unnamed.UriUtils;
import unnamed.DelayedTask;
import unnamed.MultiTypeHolder;
import unnamed.ViewTransitionAdapter;
import unnamed.Logger2;
import unnamed.ViewTask;
import unnamed.BitmapUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ExceptionFactory;
import unnamed.TouchGestureDetector;
import unnamed.LocaleHelper;

public final class FrameEditorView extends View {
    /**
     * Tag for Logger2 messages, set once in the static block.
     */
    public static final String logTag;
    /**
     * Measured view size, copied in onSizeChanged; the matrix methods do nothing until both values
     * are positive.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * The photo drawn under the mask, and the source that updateBackground downsamples.
     */
    public Bitmap baseBitmap;
    public Bitmap overlayBitmap;
    public Uri frameUri;
    /**
     * Decoded as ALPHA_8 in setMaskUri, since the DST_IN paint reads only its alpha.
     */
    public Bitmap maskBitmap;
    /**
     * The last path passed to setMaskUri, used to skip decoding the same mask again.
     */
    public String maskUri;
    public Bitmap backgroundBitmap;
    public int overlayWidth;
    public int overlayHeight;
    /**
     * Whether the blurred-style background layer is requested; onDraw and drawComposite draw it
     * only when this is set and the bitmap is valid.
     */
    public boolean hasBackground;
    public float zoom;
    public final MultiTypeHolder scaleDetector;
    public final TouchGestureDetector gestureDetector;
    public final Paint bitmapPaint;
    public final Paint maskPaint;
    public final Matrix baseMatrix;
    /**
     * Copy of baseMatrix taken at the end of each updateBaseMatrix.
     */
    public final Matrix savedMatrix;
    public final Matrix overlayMatrix;
    /**
     * Compared in applyFrame so that applying the current name again is a no-op.
     */
    public String frameName;
    /**
     * Area in view coordinates covered by the overlay, or the whole view when there is no frame;
     * onDraw clips to it and stretches the mask over it.
     */
    public final RectF bounds;
    /**
     * Source rectangle covering the whole mask bitmap.
     */
    public final Rect maskRect;
    public final Rect spareRect;
    public final Rect spareRect2;
    public final Matrix backgroundMatrix;

    public FrameEditorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.zoom = 1.0f;
        this.baseMatrix = new Matrix();
        this.savedMatrix = new Matrix();
        this.overlayMatrix = new Matrix();
        this.frameName = Strings.decode("", "");
        this.bounds = new RectF();
        this.maskRect = new Rect();
        this.spareRect = new Rect();
        this.spareRect2 = new Rect();
        this.backgroundMatrix = new Matrix();
        ExceptionFactory.verify(context, "", "", "", "");
        GestureCallbackDispatcher gestureListener = new GestureCallbackDispatcher(this, 2);
        ViewTask viewTask = new ViewTask(this, 2);
        ViewTransitionAdapter transitionAdapter = new ViewTransitionAdapter(this, 4);
        this.scaleDetector = new MultiTypeHolder(context, gestureListener);
        TouchGestureDetector detectorNewLoaderWith = UriUtils.newLoaderWith(context, transitionAdapter);
        // The ViewTask is attached to the gesture detector as its rotationHelper.
        detectorNewLoaderWith.rotationHelper = viewTask;
        this.gestureDetector = detectorNewLoaderWith;
        this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // DST_IN keeps the pixels already drawn in the layer, scaled by the mask's alpha, so
        // transparent mask areas erase the photo.
        this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public static void reloadFrame(FrameEditorView frameEditor, boolean showBackground, String maskPath) {
        // Frees the old overlay and mask before decoding new ones, so both sets of bitmaps are
        // never held at once.
        BitmapUtils.recycle(frameEditor.overlayBitmap, frameEditor.maskBitmap);
        try {
            if (frameEditor.frameUri == null) {
                // With no frame the bounds fall back to the whole view.
                frameEditor.bounds.set(0.0f, 1.0f, frameEditor.viewWidth, frameEditor.viewHeight);
            } else {
                Context context = frameEditor.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                frameEditor.overlayBitmap = BitmapUtils.loadBitmap(context, frameEditor.viewWidth, frameEditor.viewHeight, frameEditor.frameUri, Bitmap.Config.ARGB_8888);
            }
            // Fails when there is no valid overlay or the view is not yet measured, leaving bounds
            // as they were.
            if (!frameEditor.updateOverlayMatrix()) {
                Logger2.error(logTag, Strings.decode("", ""));
            }
            // Background and base matrix both read the bounds just set, so they must follow the
            // overlay step.
            frameEditor.updateBackground(showBackground);
            frameEditor.updateBaseMatrix();
            frameEditor.setMaskUri(maskPath);
        } catch (OutOfMemoryError unused) {
            Logger2.error(logTag, Strings.decode("", ""));
        }
    }

    private final void setMaskUri(String str) {
        // Decodes only for a non-empty path, and only when the current mask is not valid or the
        // path has changed.
        if (!TextUtils.isEmpty(str) && (!BitmapUtils.isValid(this.maskBitmap) || !TextUtils.equals(this.maskUri, str))) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ALPHA_8;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            this.maskBitmap = BitmapUtils.decodeBitmap(context, LocaleHelper.toUri(str), options, 2, true);
        }
        if (BitmapUtils.isValid(this.maskBitmap)) {
            Bitmap bitmap = this.maskBitmap;
            Intrinsics.checkNotNull(bitmap);
            int width = bitmap.getWidth();
            Bitmap bitmap2 = this.maskBitmap;
            Intrinsics.checkNotNull(bitmap2);
            // Recorded after every load so the mask is drawn from its full extent.
            this.maskRect.set(0, 0, width, bitmap2.getHeight());
        }
        // Stored even when empty or when decoding failed.
        this.maskUri = str;
    }

    // Maps a matrix in view coordinates onto the canvas, scaled to the view's aspect ratio and centred.
    public final Matrix computeDrawMatrix(Canvas canvas, Matrix matrix, Bitmap bitmap) {
        // Example: a 1080x1440 view (aspect 0.75) on a 3000x3000 canvas takes the first branch,
        // fMax = 3000/1080 ≈ 2.78 and the top offset is -((3000/0.75) - 3000)/2 = -500, so the
        // scaled view is 3000x4000 shifted up by 500 and covers the canvas with its top and bottom
        // cropped.
        RectF rect;
        Matrix matrix2 = new Matrix(matrix);
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        float viewW = (float) this.viewWidth;
        float viewH = (float) this.viewHeight;
        float fMax = 1.0f;
        float viewAspect = viewW / viewH;
        if (((float) width) / ((float) height) > viewAspect) {
            fMax = ((float) width) / viewW;
            rect = new RectF(0.0f, (-((((float) width) / viewAspect) - ((float) height))) / 2, 0.0f, 0.0f);
        } else {
            fMax = ((float) height) / viewH;
            rect = new RectF((-((((float) height) * viewAspect) - ((float) width))) / 2, 0.0f, 0.0f, 0.0f);
        }
        Bitmap bitmap2 = this.baseBitmap;
        // When a bitmap of another size stands in for baseBitmap, pre-scaling by base size over
        // its size lets baseMatrix still apply; a 1000-wide base and a 2000-wide filtered bitmap
        // give 0.5.
        if (BitmapUtils.isValid(bitmap) && BitmapUtils.isValid(bitmap2)) {
            Intrinsics.checkNotNull(bitmap2);
            float width2 = ((float) bitmap2.getWidth()) / ((float) bitmap.getWidth());
            Intrinsics.checkNotNull(bitmap2);
            matrix2.preScale(width2, ((float) bitmap2.getHeight()) / ((float) bitmap.getHeight()), 0.0f, 0.0f);
        }
        matrix2.postScale(fMax, fMax, 0, 0);
        matrix2.postTranslate(rect.left, rect.top);
        return matrix2;
    }

    /**
     * Returns 260 when there is no valid overlay and 0 otherwise; nothing is drawn in either early
     * return.
     */
    public final int drawComposite(Canvas canvas, Bitmap filteredBitmap) {
        Intrinsics.checkNotNullParameter(filteredBitmap, "filteredBitmap");
        if (!BitmapUtils.isValid(this.overlayBitmap)) {
            return 260;
        }
        // One particular frame name ends here with 0 and leaves the canvas untouched.
        if (TextUtils.equals(this.frameName, Strings.decode("", ""))) {
            return 0;
        }
        // Light grey behind everything, matching onDraw's fill for a frame without a background.
        canvas.drawColor(Color.argb(255, 240, 240, 240));
        if (this.hasBackground && BitmapUtils.isValid(this.backgroundBitmap)) {
            Matrix matrixComputeDrawMatrix = computeDrawMatrix(canvas, this.backgroundMatrix, null);
            Bitmap bitmap = this.backgroundBitmap;
            Intrinsics.checkNotNull(bitmap);
            canvas.drawBitmap(bitmap, matrixComputeDrawMatrix, this.bitmapPaint);
        }
        Matrix matrixComputeDrawMatrix2 = computeDrawMatrix(canvas, this.overlayMatrix, null);
        // The overlay's own rectangle mapped to the canvas is the mask destination, the export
        // counterpart of bounds.
        RectF rectF = new RectF(0.0f, 0.0f, this.overlayWidth, this.overlayHeight);
        matrixComputeDrawMatrix2.mapRect(rectF);
        Matrix matrixComputeDrawMatrix3 = computeDrawMatrix(canvas, this.baseMatrix, filteredBitmap);
        // The layer limits the DST_IN mask to the photo, so the background and grey fill stay
        // intact.
        int iSaveLayer = canvas.saveLayer(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), null);
        canvas.drawBitmap(filteredBitmap, matrixComputeDrawMatrix3, this.bitmapPaint);
        if (BitmapUtils.isValid(this.maskBitmap)) {
            Bitmap bitmap2 = this.maskBitmap;
            Intrinsics.checkNotNull(bitmap2);
            canvas.drawBitmap(bitmap2, this.maskRect, rectF, this.maskPaint);
        }
        canvas.restoreToCount(iSaveLayer);
        Bitmap bitmap3 = this.overlayBitmap;
        Intrinsics.checkNotNull(bitmap3);
        // The overlay goes on last so the frame covers the masked photo's edges.
        canvas.drawBitmap(bitmap3, matrixComputeDrawMatrix2, this.bitmapPaint);
        return 0;
    }

    public final void applyFrame(String framePath, String maskPath, String frameName, boolean showBackground) {
        Intrinsics.checkNotNullParameter(frameName, "frameName");
        // A repeated name returns early even if the paths differ, so the frame is not reloaded.
        if (TextUtils.equals(frameName, this.frameName)) {
            return;
        }
        this.zoom = 1.0f;
        this.frameName = frameName;
        // One particular name means no frame, which clears frameUri so reloadFrame uses the whole
        // view.
        this.frameUri = TextUtils.equals(frameName, Strings.decode("", "")) ? null : LocaleHelper.toUri(framePath);
        // Posting defers the reload to the view's message queue instead of running it inside this
        // call.
        post(new DelayedTask(this, showBackground, maskPath, 2));
    }

    public final void updateBackground(boolean showBackground) {
        float fHeight;
        // Rebuilds only when there is no valid background or the requested visibility differs from
        // the current one; otherwise just the flag is updated.
        if (!BitmapUtils.isValid(this.backgroundBitmap) || this.hasBackground ^ showBackground) {
            RectF rectF = this.bounds;
            // Needs a measured view, a request to show, a valid photo and non-empty bounds; if any
            // is missing only hasBackground changes.
            if (this.viewWidth > 0 && this.viewHeight > 0 && showBackground && BitmapUtils.isValid(this.baseBitmap) && !rectF.isEmpty()) {
                Bitmap bitmap = this.baseBitmap;
                Intrinsics.checkNotNull(bitmap);
                if (BitmapUtils.isValid(bitmap)) {
                    try {
                        // Halves the photo through BitmapUtils; after an OutOfMemoryError it runs
                        // the collector and tries once more, then gives up with null.
                        bitmap = BitmapUtils.downsample(bitmap, 2, false);
                    } catch (OutOfMemoryError unused) {
                        System.gc();
                        try {
                            bitmap = BitmapUtils.downsample(bitmap, 2, false);
                        } catch (OutOfMemoryError unused2) {
                            bitmap = null;
                        }
                    }
                } else {
                    bitmap = null;
                }
                this.backgroundBitmap = bitmap;
                // Without a bitmap the flag still records the request, and onDraw skips the layer
                // because the bitmap is not valid.
                if (bitmap == null) {
                    this.hasBackground = showBackground;
                    return;
                }
                float fWidth = rectF.width();
                Bitmap bitmap2 = this.backgroundBitmap;
                Intrinsics.checkNotNull(bitmap2);
                float fWidth2 = fWidth / bitmap2.getWidth();
                float fHeight2 = rectF.height();
                Bitmap bitmap3 = this.backgroundBitmap;
                Intrinsics.checkNotNull(bitmap3);
                float fHeight3 = fHeight2 / bitmap3.getHeight();
                // The background fills the bounds completely
                if (fWidth2 < fHeight3) {
                    // Example: bounds 1000x800 and a 500x500 background give 2.0 and 1.6, so 2.0
                    // is used, the image becomes 1000x1000 and the vertical offset is (800 -
                    // 1000)/2 = -100 plus bounds.top.
                    fHeight = fHeight3;
                } else {
                    fHeight = fWidth2;
                }
                this.backgroundMatrix.reset();
                this.backgroundMatrix.setScale(fHeight, fHeight);
                RectF rectF2 = this.bounds;
                float left = rectF2.left;
                float fWidth4 = rectF2.width();
                Bitmap bitmap6 = this.backgroundBitmap;
                Intrinsics.checkNotNull(bitmap6);
                float fWidth5 = (fWidth4 - (bitmap6.getWidth() * fHeight)) / 2.0f;
                RectF rectF3 = this.bounds;
                float top = rectF3.top;
                float fHeight4 = rectF3.height();
                Bitmap bitmap7 = this.backgroundBitmap;
                Intrinsics.checkNotNull(bitmap7);
                this.backgroundMatrix.postTranslate(fWidth5 + left, ((fHeight4 - (fHeight * bitmap7.getHeight())) / 2.0f) + top);
            }
        }
        this.hasBackground = showBackground;
    }

    public final void updateBaseMatrix() {
        RectF rectF = this.bounds;
        if (BitmapUtils.isValid(this.baseBitmap) && !rectF.isEmpty()) {
            float fWidth = rectF.width();
            Bitmap bitmap = this.baseBitmap;
            Intrinsics.checkNotNull(bitmap);
            float width = fWidth / bitmap.getWidth();
            float fHeight = rectF.height();
            Bitmap bitmap3 = this.baseBitmap;
            Intrinsics.checkNotNull(bitmap3);
            float height = fHeight / bitmap3.getHeight();
            // Without a frame the photo fits inside the bounds, with one it fills them
            if (this.frameUri == null ? width > height : width < height) {
                // Example: bounds 1000x800 and a 2000x1000 photo give 0.5 and 0.8; with a frame
                // 0.8 is used, making it 1600x800 with x offset (1000 - 1600)/2 = -300, while
                // without one 0.5 gives 1000x500 with y offset 150.
                width = height;
            }
            this.baseMatrix.reset();
            this.baseMatrix.setScale(width, width);
            float left = rectF.left;
            float fWidth2 = rectF.width();
            Bitmap bitmap4 = this.baseBitmap;
            Intrinsics.checkNotNull(bitmap4);
            float fWidth3 = (fWidth2 - (((float) bitmap4.getWidth()) * width)) / 2.0f;
            float top = rectF.top;
            float fHeight2 = rectF.height();
            Bitmap bitmap5 = this.baseBitmap;
            Intrinsics.checkNotNull(bitmap5);
            this.baseMatrix.postTranslate(fWidth3 + left, (fHeight2 - (((float) bitmap5.getHeight()) * width)) / 2.0f + top);
            this.savedMatrix.set(this.baseMatrix);
        }
    }

    public final boolean updateOverlayMatrix() {
        if (BitmapUtils.isValid(this.overlayBitmap) && this.viewWidth > 0 && this.viewHeight > 0) {
            Bitmap bitmap = this.overlayBitmap;
            Intrinsics.checkNotNull(bitmap);
            this.overlayWidth = bitmap.getWidth();
            Bitmap bitmap2 = this.overlayBitmap;
            Intrinsics.checkNotNull(bitmap2);
            int height = bitmap2.getHeight();
            this.overlayHeight = height;
            // The 2 extra pixels make the overlay slightly larger than the view. Example: a
            // 1080x1920 view and a 1000x2000 overlay give min(1.082, 0.961) = 0.961, so it becomes
            // 961x1922, centred at x offset 59.5 and y offset -1.
            float fMin = Math.min((this.viewWidth + 2) / ((float) this.overlayWidth), (this.viewHeight + 2) / ((float) height));
            this.overlayMatrix.reset();
            this.overlayMatrix.postScale(fMin, fMin);
            this.overlayMatrix.postTranslate((this.viewWidth / 2.0f) - ((this.overlayWidth * fMin) / 2.0f), (this.viewHeight / 2.0f) - ((this.overlayHeight * fMin) / 2.0f));
            // Bounds become the overlay's rectangle mapped into view coordinates, which the later
            // steps and onDraw use.
            this.bounds.set(0.0f, 1.0f, this.overlayWidth, this.overlayHeight);
            this.overlayMatrix.mapRect(this.bounds);
            return true;
        }
        return false;
    }

    public final String getFrameName() {
        return this.frameName;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        RectF rectF = this.bounds;
        // Clipping keeps every layer inside the frame area; empty bounds leave the canvas
        // unclipped.
        if (!rectF.isEmpty()) {
            canvas.clipRect(rectF);
        }
        if (BitmapUtils.isValid(this.backgroundBitmap) && this.hasBackground) {
            Bitmap bitmap = this.backgroundBitmap;
            Intrinsics.checkNotNull(bitmap);
            canvas.drawBitmap(bitmap, this.backgroundMatrix, this.bitmapPaint);
        } else if (BitmapUtils.isValid(this.overlayBitmap)) {
            canvas.drawColor(Color.argb(255, 240, 240, 240));
        }
        if (BitmapUtils.isValid(this.baseBitmap)) {
            // Same layering as drawComposite: the mask affects only the photo inside this layer.
            int iSaveLayer = canvas.saveLayer(0.0f, 0.0f, getWidth(), getHeight(), null);
            Bitmap bitmap2 = this.baseBitmap;
            Intrinsics.checkNotNull(bitmap2);
            canvas.drawBitmap(bitmap2, this.baseMatrix, this.bitmapPaint);
            if (BitmapUtils.isValid(this.maskBitmap)) {
                Bitmap bitmap3 = this.maskBitmap;
                Intrinsics.checkNotNull(bitmap3);
                canvas.drawBitmap(bitmap3, this.maskRect, rectF, this.maskPaint);
            }
            canvas.restoreToCount(iSaveLayer);
        }
        if (BitmapUtils.isValid(this.overlayBitmap)) {
            Bitmap bitmap4 = this.overlayBitmap;
            Intrinsics.checkNotNull(bitmap4);
            canvas.drawBitmap(bitmap4, this.overlayMatrix, this.bitmapPaint);
        }
    }

    @Override // android.view.View
    public final void onSizeChanged(int w3, int h3, int oldw, int oldh) {
        super.onSizeChanged(w3, h3, oldw, oldh);
        this.viewWidth = getMeasuredWidth();
        this.viewHeight = getMeasuredHeight();
        RectF rectF = this.bounds;
        // Bounds set by a frame are kept; only empty bounds fall back to the whole view.
        if (rectF.isEmpty()) {
            rectF.set(0.0f, 1.0f, this.viewWidth, this.viewHeight);
        }
        // Recomputes every matrix from the new size and redraws.
        updateBaseMatrix();
        updateBackground(this.hasBackground);
        updateOverlayMatrix();
        invalidate();
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        MultiTypeHolder multiTypeHolder = this.scaleDetector;
        Intrinsics.checkNotNull(multiTypeHolder);
        // Every event goes to both detectors, and returning true keeps the rest of the gesture
        // coming to this view.
        multiTypeHolder.onTouchEvent(event);
        TouchGestureDetector touchGestureDetector = this.gestureDetector;
        Intrinsics.checkNotNull(touchGestureDetector);
        touchGestureDetector.onTouchEvent(event);
        // Redraws on the next animation frame so transform changes from the detectors show up.
        postInvalidateOnAnimation();
        return true;
    }

    /**
     * Changes the name without touching frameUri or posting a reload, unlike applyFrame.
     */
    public final void setFrameName(String frameName) {
        Intrinsics.checkNotNullParameter(frameName, "<set-?>");
        this.frameName = frameName;
    }

    static {
        logTag = Strings.decode("", "");
    }
}
