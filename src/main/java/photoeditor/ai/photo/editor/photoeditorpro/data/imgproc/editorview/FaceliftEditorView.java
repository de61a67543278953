/*
 * A custom Android view that shows a photo fitted to its bounds, lets the user pick one of several
 * detected faces, zooms onto that face, and draws per-face adjustment layers over the photo.
 * setFaceList fills the face list and either selects the single face or enters selection mode; a
 * touch inside a face outline then sets the current index, notifies the listeners and animates the
 * display matrix toward that face. loadFaceBitmaps renders one bitmap per face part on the IO
 * dispatcher and then runs an update on the main dispatcher. blendFacePart reuses one scratch
 * bitmap and canvas and keeps blurred masks in the memory cache, which must be set first. onDraw
 * and drawTo both draw the source bitmap and then each FaceData against the face whose list index
 * equals its key.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.ArgumentChecks;
import unnamed.BitmapMemoryCache;
import unnamed.BitmapUtils;
import unnamed.BuilderUtils;
import unnamed.Checks;
import unnamed.CoroutineHelpers;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.Dimensions;
import unnamed.DisplayUtils;
import unnamed.EndCallback;
import unnamed.EntryIterator;
import unnamed.FaceData;
import unnamed.FaceDataCallback;
import unnamed.FaceDataUpdateTask;
import unnamed.FaceGestureListener;
import unnamed.FaceInfo;
import unnamed.FaceListener;
import unnamed.FacePart;
import unnamed.FitCalculator;
import unnamed.FitResult;
import unnamed.GestureHelper;
import unnamed.IterableUtils;
import kotlin.Lazy;
import unnamed.ListUtils;
import unnamed.LoadFacesContinuation;
import unnamed.Logger;
import unnamed.MatrixAnimator;
import unnamed.MatrixUtils;
import unnamed.MotionDetector;
import unnamed.PartBitmapTask;
import unnamed.PartEntries;
import unnamed.ResultUtils;
import unnamed.ScopeFactory;
import unnamed.SimpleSupplier;
import unnamed.StringBuilders;
import unnamed.StringDecoder;
import unnamed.SuspendCallback;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import unnamed.ValuePair;
import unnamed.ViewCallback;
import unnamed.ViewRunnable;

public final class FaceliftEditorView extends View {
    public static final String TAG = StringDecoder.decode("", "");
    /**
     * Holds the matrix animation started when a face is picked by touch.
     */
    public AnimatorSet animator;
    public BitmapMemoryCache memoryCache;
    /**
     * Called with the current face's FaceData after a face is picked by touch and data exists for
     * it.
     */
    public FaceDataCallback onCurrentDataChanged;
    /**
     * Scratch bitmap and canvas reused by blendFacePart while the face bitmap size stays the same;
     * on a size change the old bitmap is recycled and a new pair is made.
     */
    public Bitmap blendBitmap;
    public Canvas blendCanvas;
    /**
     * Index into faceList and key into faceDataArray; it must lie within faceList whenever that
     * list is non-empty, because getCurrentOriFaceBitmap reads it without a bounds check.
     */
    public int currentFaceIndex;
    /**
     * While true, onDraw draws the face outlines and ACTION_DOWN hit-tests them to pick a face.
     */
    public boolean isSelectingFace;
    public Bitmap sourceBitmap;
    public Bitmap overlayBitmap;
    /**
     * Measured view size, set in onMeasure and onSizeChanged and read by updateDisplayMatrix.
     */
    public int viewWidth;
    public int viewHeight;
    public FaceListener faceListener;
    /**
     * When true, onDraw skips the per-face adjustment layers but still draws the selection
     * outlines.
     */
    public boolean hideAdjustments;
    /**
     * Null until a face is picked by touch; the outline at this index is drawn in
     * selectedOutlineColor.
     */
    public Integer selectedFaceIndex;
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Matrix baseMatrix = new Matrix();
    /**
     * Maps image coordinates to view coordinates; updateDisplayMatrix sets it to a centered fit,
     * and the selection animation then moves it.
     */
    public final Matrix displayMatrix = new Matrix();
    /**
     * Snapshot of displayMatrix taken each time setFaceList is called.
     */
    public final Matrix savedMatrix = new Matrix();
    /**
     * The full image rectangle in view space, computed by updateOverlayRect and used as the zoom
     * target when a face is picked.
     */
    public final RectF imageBounds = new RectF();
    public final Matrix lastMatrix = new Matrix();
    /**
     * Shrinks to a square whose side is the shortest face side seen so far during selection.
     */
    public final RectF minFaceRect = new RectF();
    /**
     * Image size the display matrix fits; only its width and height are used.
     */
    public final RectF imageRect = new RectF();
    public final float[] tempPoint = new float[2];
    public final RectF overlaySrcRect = new RectF();
    public final RectF overlayDstRect = new RectF();
    public final Matrix overlayMatrix = new Matrix();
    /**
     * Per-face adjustment data keyed by the face's index in faceList; keys with no matching face
     * are skipped when drawing.
     */
    public final SparseArray faceDataArray = new SparseArray<>();
    public final int outlineColor = Color.parseColor(StringDecoder.decode("", ""));
    public final int selectedOutlineColor;
    /**
     * Detected faces in list order; a face's position here is the key used in faceDataArray.
     */
    public final ArrayList faceList;
    /**
     * Reused for each face's outline and reset before every use.
     */
    public final Path outlinePath;
    /**
     * Computed once, on first access, and then shared by every cache key blendFacePart builds.
     */
    public final Lazy cacheKeyPrefixLazy;
    public final Paint blendPaint;
    public final Paint outlinePaint;
    public final Context context;
    public final GestureHelper gestureHelper;
    public final CoroutineScope scope;
    public final Paint maskPaint;

    /**
     * Builds the paints, the mask color filter and the gesture helper; the gesture listener gets
     * this view so gestures can act on its matrices.
     */
    public FaceliftEditorView(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        ArgumentChecks.check(context, "", "", "", "");

        // Outline color for the selected face, read from a color resource.
        this.selectedOutlineColor = context.getColor(R.color.dp);
        this.faceList = new ArrayList<>();
        this.outlinePath = new Path();
        this.cacheKeyPrefixLazy = CoroutineHelpers.lazy(new SimpleSupplier(24));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        this.blendPaint = paint;

        // Turns the brightness of the mask into its alpha channel
        ColorMatrix colorMatrix = new ColorMatrix(new float[]{
                1f, 0f, 0f, 0f, 0f,
                0f, 1f, 0f, 0f, 0f,
                0f, 0f, 1f, 0f, 0f,
                1f, 1f, 1f, 0f, -255f});
        // The alpha row gives A = R + G + B - 255, clamped to 0..255: white gives 255, mid gray
        // (128 each) gives 129, and black gives 0, so only bright mask areas keep any opacity.
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);

        Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setColor(this.outlineColor);
        // The outline stroke is 3 dp wide, with rounded joins and caps.
        outlinePaint.setStrokeWidth(DisplayUtils.dp(context, 3f));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeJoin(Paint.Join.ROUND);
        outlinePaint.setStrokeCap(Paint.Cap.ROUND);
        this.outlinePaint = outlinePaint;

        this.context = context;
        Dimensions.dpToPx(context, 15f);
        Dimensions.dpToPx(context, 15f);

        FaceGestureListener gestureListener = new FaceGestureListener(this);
        this.gestureHelper = new GestureHelper(context, gestureListener);
        this.bitmapPaint.setStrokeWidth(Dimensions.dpToPx(this.context, 1f));
        this.scope = ScopeFactory.create();

        // DST_IN keeps the pixels already on the canvas, scaled by the mask alpha the filter
        // derives, so dark mask areas erase the face bitmap and bright areas keep it.
        Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        maskPaint.setColorFilter(colorFilter);
        this.maskPaint = maskPaint;
    }

    /**
     * Cuts a face part out of faceBitmap using a blurred copy of maskBitmap and returns a new
     * ARGB_8888 bitmap; level only feeds the cache key, so each part and level pair caches its own
     * blurred mask.
     */
    public static final Bitmap blendFacePart(final FaceliftEditorView view, final Bitmap faceBitmap, Bitmap maskBitmap,
                                             final FacePart part, final int level) {
        final Bitmap cachedBitmap = view.blendBitmap;
        final Canvas cachedCanvas = view.blendCanvas;
        ValuePair pair = null;
        // A cached pair is reused only when its size matches faceBitmap exactly; otherwise it is
        // recycled and rebuilt below.
        if (cachedBitmap != null && cachedCanvas != null) {
            if (cachedBitmap.getWidth() == faceBitmap.getWidth() && cachedBitmap.getHeight() == faceBitmap.getHeight()) {
                pair = new ValuePair(cachedCanvas, cachedBitmap);
            } else {
                cachedBitmap.recycle();
                view.blendBitmap = null;
                view.blendCanvas = null;
            }
        }
        if (pair == null) {
            final int width = faceBitmap.getWidth();
            final int height = faceBitmap.getHeight();
            final Bitmap.Config config = faceBitmap.getConfig();
            // Falls back to ARGB_8888 when the face bitmap reports no config.
            final Bitmap newBitmap = Bitmap.createBitmap(width, height, config == null ? Bitmap.Config.ARGB_8888 : config);
            final Canvas newCanvas = new Canvas(newBitmap);
            // Flag value 3 is ANTI_ALIAS_FLAG (1) plus FILTER_BITMAP_FLAG (2), so these are added
            // to every paint drawn on this canvas.
            newCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            view.blendBitmap = newBitmap;
            view.blendCanvas = newCanvas;
            pair = new ValuePair(newCanvas, newBitmap);
        }
        final Canvas canvas = (Canvas) pair.first;
        final Bitmap bitmap = (Bitmap) pair.second;
        // The reused bitmap still holds the previous blend, so it is cleared to transparent first.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);

        final String cacheKey = StringBuilders.appendAndBuild("", "",
                StringBuilders.startWith(view.getCacheKeyPrefix()).append(StringDecoder.decode("", "")).append(part), level);
        // Looks up an earlier blurred mask for this part and level; the hit flag is only logged.
        Bitmap cachedMask = view.getMemoryCache().get(cacheKey);
        final boolean hit = cachedMask != null;
        final StringBuilder builder = new StringBuilder();
        BuilderUtils.appendWrapped("", "", cacheKey, builder);
        final String message = builder.append(StringDecoder.decode("", "")).append(hit).toString();
        Logger.debug(TAG, message);

        // If blurring yields null, the raw mask is used as it is and nothing is cached.
        if (!BitmapUtils.isUsable(cachedMask)) {
            // The mask is blurred twice before it is cached
            cachedMask = BitmapUtils.blur(BitmapUtils.blur(maskBitmap, 25), 25);
            if (cachedMask != null) {
                view.getMemoryCache().put(cachedMask, cacheKey);
                maskBitmap = cachedMask;
            }
        } else {
            maskBitmap = cachedMask;
        }
        // Draws the face first and the mask over it, so DST_IN on maskPaint trims the face just
        // drawn.
        canvas.drawBitmap(faceBitmap, 0f, 0f, view.blendPaint);
        canvas.drawBitmap(maskBitmap, 0f, 0f, view.maskPaint);
        // Returns a copy because the scratch bitmap is cleared and redrawn on the next call.
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    /**
     * Static accessor for the lazily built cache key prefix.
     */
    public static final String cacheKeyPrefixOf(final FaceliftEditorView view) {
        return view.getCacheKeyPrefix();
    }

    private final String getCacheKeyPrefix() {
        return (String) this.cacheKeyPrefixLazy.getValue();
    }

    /**
     * Renders the photo and all face layers at the canvas's resolution; returns 263 when there is
     * no usable source bitmap and 0 after drawing.
     */
    public final int drawTo(final Canvas canvas) {
        final Bitmap sourceBitmap = this.sourceBitmap;
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            return 263;
        }

        Matrix matrix = new Matrix();
        // Scale is taken from width alone and applied to both axes; a 540-wide canvas and a
        // 1080-wide bitmap give 0.5 on both.
        if (canvas.getWidth() != sourceBitmap.getWidth()) {
            final float scale = (float) canvas.getWidth() / sourceBitmap.getWidth();
            matrix.postScale(scale, scale);
        }

        Paint paint = this.bitmapPaint;
        canvas.drawBitmap(sourceBitmap, matrix, paint);

        final ArrayList list = this.faceList;
        // Face rectangles are mapped into canvas space in list order, so position i here still
        // matches key i in faceDataArray.
        final ArrayList faceRects = new ArrayList<>(IterableUtils.sizeOrDefault(list, 10));
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            final FaceInfo faceInfo = (FaceInfo) list.get(i);
            final RectF rectF = new RectF(faceInfo.faceRect);
            matrix.mapRect(rectF);
            faceRects.add(rectF);
        }

        final SparseArray sparseArray = this.faceDataArray;
        final int dataCount = sparseArray.size();
        for (int i = 0; i < dataCount; i++) {
            final int key = sparseArray.keyAt(i);
            final FaceData faceData = (FaceData) sparseArray.valueAt(i);
            // A key beyond the face list yields null, and that data is not drawn.
            final RectF faceRect = (RectF) ListUtils.getOrNull(key, faceRects);
            if (faceRect != null) {
                faceData.draw(canvas, faceRect, paint);
            }
        }

        return 0;
    }

    /**
     * True when there is no face data, or when every face has all five levels at zero or below.
     */
    public final boolean isUnadjusted() {
        final SparseArray sparseArray = this.faceDataArray;
        if (sparseArray.size() == 0) {
            return true;
        }
        final int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            sparseArray.keyAt(i);
            final FaceData faceData = (FaceData) sparseArray.valueAt(i);
            if (faceData.firstLevel > 0 || faceData.secondLevel > 0 || faceData.thirdLevel > 0
                    || faceData.fourthLevel > 0 || faceData.fifthLevel > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Enters selection mode, notifies the listener, redraws, and posts a runnable to run later on
     * the UI thread.
     */
    public final void startFaceSelection() {
        this.isSelectingFace = true;
        final FaceListener listener = this.faceListener;
        if (listener != null) {
            listener.onSelectionStarted();
        }
        invalidate();
        post(new ViewRunnable(this, 17));
    }

    /**
     * Fits imageRect inside the view, keeping its aspect ratio and centering it; a 2000x1000 image
     * in a 1080x1920 view gives scales 0.54 and 1.92, takes 0.54, and translates by (0, 690).
     */
    public final void updateDisplayMatrix() {
        final RectF imageRect = this.imageRect;
        float scale = this.viewWidth / imageRect.width();
        final float scaleY = this.viewHeight / imageRect.height();
        if (scale > scaleY) {
            scale = scaleY;
        }
        Matrix matrix = this.displayMatrix;
        matrix.reset();
        matrix.setScale(scale, scale);
        matrix.postTranslate((this.viewWidth - imageRect.width() * scale) / 2.0f,
                (this.viewHeight - imageRect.height() * scale) / 2.0f);
    }

    /**
     * Written as a coroutine state machine: label 0 starts, label 1 resumes after one part bitmap
     * arrives, and label 2 resumes after the main-thread update. It returns COROUTINE_SUSPENDED
     * while waiting, or Unit when finished.
     */
    public final Object loadFaceBitmaps(final SuspendCallback callback) {
        int index = 0;
        LoadFacesContinuation continuation;
        // A set high bit on the label marks a resumed continuation; the bit is removed and the
        // saved state is reused instead of making a new one.
        if (callback instanceof LoadFacesContinuation
                && (((LoadFacesContinuation) callback).label & Integer.MIN_VALUE) != 0) {
            continuation = (LoadFacesContinuation) callback;
            continuation.label = continuation.label - Integer.MIN_VALUE;
        } else {
            continuation = new LoadFacesContinuation(this, callback);
        }
        final Object result = continuation.result;
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = continuation.label;
        final Unit unit = Unit.INSTANCE;
        Iterator iterator;
        FaceData faceData;
        if (label == 0) {
            ResultUtils.throwOnFailure(result);
            faceData = getCurrentFaceData();
            // With no data at the current face index there is nothing to load, so it returns at
            // once.
            if (faceData == null) {
                return unit;
            }
            final PartEntries entries = FacePart.entries;
            iterator = new EntryIterator(entries, 0);
        } else if (label == 1) {
            index = continuation.index;
            final FacePart part = continuation.part;
            iterator = continuation.iterator;
            faceData = continuation.faceData;
            ResultUtils.throwOnFailure(result);
            // On resume, the result is the bitmap for the part saved before suspending.
            faceData.setPartBitmap(part, (Bitmap) result);
        } else if (label == 2) {
            ResultUtils.throwOnFailure(result);
            postInvalidate();
            return unit;
        } else {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }

        // Before each switch to IO, the face data, iterator and part are stored so a resume
        // continues with the next part.
        while (iterator.hasNext()) {
            final FacePart part = (FacePart) iterator.next();
            continuation.faceData = faceData;
            continuation.iterator = iterator;
            continuation.part = part;
            continuation.index = index;
            continuation.label = 1;
            final Object partBitmap = CoroutineHelpers.withContext(Dispatchers.getIO(),
                    new PartBitmapTask(faceData, part, this, null), continuation);
            if (partBitmap == suspended) {
                return suspended;
            }
            faceData.setPartBitmap(part, (Bitmap) partBitmap);
        }

        final MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        final FaceDataUpdateTask updateTask = new FaceDataUpdateTask(this, faceData, null);
        // References are cleared before the last suspension so the continuation no longer holds
        // the face data.
        continuation.faceData = null;
        continuation.iterator = null;
        continuation.part = null;
        continuation.label = 2;
        if (CoroutineHelpers.withContext(mainDispatcher, updateTask, continuation) == suspended) {
            return suspended;
        }
        postInvalidate();
        return unit;
    }

    /**
     * Returns null when no data is stored for the current face index.
     */
    public final FaceData getCurrentFaceData() {
        return (FaceData) this.faceDataArray.get(this.currentFaceIndex);
    }

    public final int getCurrentFaceIndex() {
        return this.currentFaceIndex;
    }

    /**
     * Crops the current face from the source bitmap; coordinates are truncated, so a rect (10.7,
     * 20.2, 110.9, 220.5) gives x 10, y 20, width 100, height 200. The rect must lie inside the
     * bitmap, or createBitmap throws.
     */
    public final Bitmap getCurrentOriFaceBitmap() {
        final ArrayList list = this.faceList;
        if (!list.isEmpty() && this.sourceBitmap != null) {
            final FaceInfo faceInfo = (FaceInfo) list.get(this.currentFaceIndex);
            final Bitmap sourceBitmap = this.sourceBitmap;
            final RectF rect = faceInfo.faceRect;
            return Bitmap.createBitmap(sourceBitmap, (int) rect.left, (int) rect.top, (int) rect.width(), (int) rect.height());
        }
        return null;
    }

    /**
     * With no usable source bitmap, the live displayMatrix itself is returned, so changing it
     * changes what the view draws.
     */
    public final Matrix getDrawMatrix() {
        final Bitmap sourceBitmap = this.sourceBitmap;
        final Matrix matrix = this.displayMatrix;
        if (BitmapUtils.isUsable(sourceBitmap)) {
            return MatrixUtils.scaledMatrix(matrix, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        }
        return matrix;
    }

    public final int getFaceCount() {
        return this.faceList.size();
    }

    /**
     * Throws when no cache has been set with setMemoryCache.
     */
    public final BitmapMemoryCache getMemoryCache() {
        final BitmapMemoryCache cache = this.memoryCache;
        if (cache == null) {
            Checks.throwUninitialized(StringDecoder.decode("", ""));
            throw null;
        }
        return cache;
    }

    public final FaceDataCallback getOnCurrentDataChanged() {
        return this.onCurrentDataChanged;
    }

    /**
     * Records the current display matrix, maps the image rectangle into view space, and then fits
     * the overlay bitmap centered inside that area.
     */
    public final void updateOverlayRect() {
        Matrix matrix = this.lastMatrix;
        Matrix matrix2 = this.displayMatrix;
        matrix.set(matrix2);
        final RectF bounds = this.imageBounds;
        final RectF imageRect = this.imageRect;
        matrix2.mapRect(bounds, new RectF(0.0f, 0.0f, imageRect.width(), imageRect.height()));
        // Without a usable overlay or a non-empty image area, only lastMatrix and imageBounds are
        // updated.
        if (!BitmapUtils.isUsable(this.overlayBitmap) || bounds.isEmpty()) {
            return;
        }
        final RectF srcRect = this.overlaySrcRect;
        // An empty source rect defaults to the whole overlay bitmap.
        if (srcRect.isEmpty()) {
            srcRect.set(0.0f, 0.0f, this.overlayBitmap.getWidth(), this.overlayBitmap.getHeight());
        }
        final FitResult fit = FitCalculator.fitCenter(bounds.width(), bounds.height(), srcRect.width(), srcRect.height(), true);
        final Matrix overlayMatrix = this.overlayMatrix;
        overlayMatrix.reset();
        final float scale = fit.scale;
        overlayMatrix.setScale(scale, scale);
        final RectF fitBounds = fit.bounds;
        // The fit offset is relative to the image area, so the image area's top-left is added to
        // place the overlay in view space.
        overlayMatrix.postTranslate(bounds.left + fitBounds.left, bounds.top + fitBounds.top);
        overlayMatrix.mapRect(this.overlayDstRect, srcRect);
    }

    /**
     * Draws the photo through displayMatrix, then concatenates the same matrix so face layers and
     * outlines can be drawn in image coordinates.
     */
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        final Paint paint = this.bitmapPaint;
        final Matrix matrix = this.displayMatrix;
        if (BitmapUtils.isUsable(this.sourceBitmap)) {
            canvas.drawBitmap(this.sourceBitmap, matrix, paint);
        }

        final int save = canvas.save();
        canvas.concat(matrix);

        try {
            final ArrayList list = this.faceList;
            // Each FaceData is drawn only when a face exists at the index equal to its key.
            if (!this.hideAdjustments) {
                final SparseArray sparseArray = this.faceDataArray;
                final int size = sparseArray.size();
                for (int i = 0; i < size; ++i) {
                    final int key = sparseArray.keyAt(i);
                    final FaceData faceData = (FaceData) sparseArray.valueAt(i);
                    final FaceInfo faceInfo = (FaceInfo) ListUtils.getOrNull(key, list);
                    if (faceInfo != null) {
                        faceData.draw(canvas, faceInfo.faceRect, paint);
                    }
                }
            }

            // Colors are chosen per face before drawing, so only the selected index gets the
            // selected color.
            if (this.isSelectingFace) {
                final Paint outlinePaint = this.outlinePaint;
                final int size = list.size();
                for (int i = 0; i < size; ++i) {
                    final FaceInfo faceInfo = (FaceInfo) list.get(i);
                    final Integer selected = this.selectedFaceIndex;
                    if (selected == null || i != selected.intValue()) {
                        outlinePaint.setColor(this.outlineColor);
                    } else {
                        outlinePaint.setColor(this.selectedOutlineColor);
                    }
                    // Two side arcs mark each detected face
                    final Path path = this.outlinePath;
                    path.reset();
                    final RectF rect = faceInfo.outlineRect;
                    // Arcs start at 0 degrees (3 o'clock) and sweep clockwise; the first covers
                    // -15 to 55 degrees on the right side and the second 105 to 175 degrees on the
                    // left.
                    path.addArc(rect.left, rect.top, rect.right, rect.bottom, -15.0f, 70.0f);
                    path.addArc(rect.left, rect.top, rect.right, rect.bottom, 105.0f, 70.0f);
                    canvas.drawPath(path, outlinePaint);
                }

                final int size1 = list.size();
                for (int i = 0; i < size1; ++i) {
                    final Integer selected = this.selectedFaceIndex;
                    if (selected == null || i != selected.intValue()) {
                        outlinePaint.setColor(this.outlineColor);
                    } else {
                        outlinePaint.setColor(this.selectedOutlineColor);
                    }
                }
            }
        } finally {
            // Restored in finally so an exception while drawing a layer still leaves the canvas
            // unchanged for later drawing.
            canvas.restoreToCount(save);
        }
        BitmapUtils.isUsable(this.overlayBitmap);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        final int height = this.viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        this.setMeasuredDimension(this.viewWidth, height);
    }

    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = this.getMeasuredWidth();
        this.viewHeight = this.getMeasuredHeight();
        this.updateDisplayMatrix();
        this.updateOverlayRect();
        this.invalidate();
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        final int actionMasked = motionEvent.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            final float x = motionEvent.getX();
            final float y = motionEvent.getY();
            if (this.isSelectingFace) {
                final RectF rectF = new RectF();
                final ArrayList list = this.faceList;
                final Matrix matrix = this.displayMatrix;
                Integer hitIndex = null;
                final int size = list.size();
                for (int i = 0; i < size; i++) {
                    rectF.set(((FaceInfo) list.get(i)).outlineRect);
                    matrix.mapRect(rectF);
                    if (rectF.contains(x, y)) {
                        hitIndex = i;
                        break;
                    }
                }
                if (hitIndex != null) {
                    final int n = hitIndex;
                    this.currentFaceIndex = n;
                    this.selectedFaceIndex = hitIndex;
                    this.isSelectingFace = false;
                    final FaceListener listener = this.faceListener;
                    if (listener != null) {
                        listener.onFaceSelected(n, (FaceInfo) list.get(n));
                    }
                    this.invalidate();
                    final RectF faceRect = new RectF(((FaceInfo) list.get(n)).faceRect);
                    float width = faceRect.width();
                    final float height = faceRect.height();
                    // The shorter side of the face rectangle is used, so a 120x90 face gives 90.
                    if (width > height) {
                        width = height;
                    }
                    final RectF minRect = this.minFaceRect;
                    if (width < minRect.width()) {
                        minRect.set(0.0f, 0.0f, width, width);
                    }
                    // Zoom the selected face into the image bounds
                    final Matrix target = new Matrix(matrix);
                    // The target matrix maps the face rectangle, centered and with aspect ratio
                    // kept, onto the image area in view space.
                    target.setRectToRect(faceRect, this.imageBounds, Matrix.ScaleToFit.CENTER);
                    // Animates displayMatrix toward the target, with this view passed to the
                    // callback.
                    this.animator = MatrixAnimator.animate(matrix, target, new ViewCallback(this, 28));
                    final FaceData currentFaceData = getCurrentFaceData();
                    if (currentFaceData != null) {
                        final FaceDataCallback callback = this.onCurrentDataChanged;
                        if (callback != null) {
                            callback.invoke(currentFaceData);
                        }
                    }
                }
            }
        } else if (actionMasked == MotionEvent.ACTION_UP) {
            final GestureHelper helper = this.gestureHelper;
            // Clears the flag before calling onEnd, so the end callback runs once per gesture.
            if (helper.inProgress) {
                helper.inProgress = false;
                ((EndCallback) helper.endCallback).onEnd();
            }
        }

        // Without a usable photo it returns false, so the view receives no further events of that
        // gesture.
        if (!BitmapUtils.isUsable(this.sourceBitmap)) {
            return false;
        }
        ((MotionDetector) this.gestureHelper.detector).handle(motionEvent);
        return true;
    }

    public final void setEnableDrawWatermark(final boolean enabled) {
    }

    /**
     * Replaces the face list; one face is selected at once, more than one starts selection mode,
     * and an empty list only triggers a redraw.
     */
    public final void setFaceList(final List<FaceInfo> list) {
        this.savedMatrix.set(this.displayMatrix);
        final ArrayList faces = this.faceList;
        faces.clear();
        for (FaceInfo faceInfo : list) {
            faces.add(faceInfo);
        }

        if (list.size() == 1) {
            this.isSelectingFace = false;
            // currentFaceIndex is reset to 0 only when a listener is set; otherwise it keeps its
            // old value.
            final FaceListener listener = this.faceListener;
            if (listener != null) {
                this.currentFaceIndex = 0;
                listener.onFaceSelected(0, list.get(0));
            }
        }
        else if (list.size() > 1) {
            startFaceSelection();
        }
        this.invalidate();
    }

    public final void setFaceListener(FaceListener listener) {
        this.faceListener = listener;
    }

    public final void setMemoryCache(BitmapMemoryCache cache) {
        this.memoryCache = cache;
    }

    public final void setOnCurrentDataChanged(FaceDataCallback callback) {
        this.onCurrentDataChanged = callback;
    }
}
