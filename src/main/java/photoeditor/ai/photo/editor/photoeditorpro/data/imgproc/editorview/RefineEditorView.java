/*
 * Displays a photo fitted into the view, draws per-face refinement results over it at an
 * adjustable strength, and lets the user tap to choose one face when several are present.
 * fitMatrix maps image-pixel coordinates to view coordinates: onSizeChanged rebuilds it through
 * computeFitMatrix and then computeFitRect, and choosing a face passes it to an animation that
 * zooms toward that face. setFaceList loads the faces and either picks the only one or enters
 * selection mode, where a touch picks a face and notifies the listener. faceStates holds, per face
 * index, four precomputed result bitmaps and a strength; onDraw and drawFaces both render them
 * through drawFaceStrength.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.AnimatorFactory;
import unnamed.ArgumentChecks;
import unnamed.BitmapUtils;
import unnamed.ClickListenerHost;
import unnamed.MatrixUtils;
import unnamed.DispatchRunnable;
import unnamed.FaceItem;
import unnamed.FaceListener;
import unnamed.FaceRefineFragment;
import unnamed.FaceRenderData;
import unnamed.FitResult;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListHelper;
import unnamed.ListUtils2;
import unnamed.MediaSourceHelper;
import kotlin.Pair;
import unnamed.RangeUtils;
import unnamed.RequestTracker;
import unnamed.ResultUtils;
import unnamed.Strings;
import unnamed.TaggedDelegate;
import unnamed.Observer;
import unnamed.TouchGestureDetector;
import unnamed.ViewUtils;
import unnamed.ViewUtils2;

public final class RefineEditorView extends View {
    public static final int DEFAULT_FACE_INDEX;
    public final Context context;
    public final Matrix baseMatrix;
    /**
     * Image-to-view transform; written by computeFitMatrix, handed to the zoom animation on face
     * selection, and concatenated onto the canvas in onDraw.
     */
    public final Matrix fitMatrix;
    /**
     * Copy of fitMatrix taken each time setFaceList runs.
     */
    public final Matrix savedMatrix;
    /**
     * Bounds of the fitted image in view coordinates, filled by computeFitRect; the zoom on face
     * selection maps the face into this rect.
     */
    public final RectF viewRect;
    public final Matrix previousMatrix;
    /**
     * Shrinks to a square of the selected face's shorter side whenever that side is smaller than
     * its current width.
     */
    public final RectF zoomRect;
    /**
     * Image size used by computeFitMatrix and computeFitRect to derive the fit.
     */
    public final RectF imageRect;
    public final float[] tempPoint;

    /**
     * Full bounds of maskBitmap, set only the first time computeFitRect finds it empty.
     */
    public final RectF maskRect;
    /**
     * Layout of the mask inside viewRect as returned by MediaSourceHelper.computeLayout.
     */
    public final RectF fitRect;
    /**
     * AnimatorSet returned for the latest face-selection zoom.
     */
    public AnimatorSet animator;
    /**
     * Face drawn with selectedColor in selection mode; null highlights none.
     */
    public Integer selectedFaceIndex;
    public final int normalColor;
    public final int selectedColor;
    /**
     * Keyed by index into faces; both draw paths look a face up by the key, so entries whose key
     * has no face are not drawn.
     */
    public final SparseArray<FaceRenderData> faceStates;
    public final ArrayList<FaceItem> faces;
    public final Path circlePath;
    public final Paint bitmapPaint;
    /**
     * onTouchEvent reads its cache field as a TouchGestureDetector and its queue field as an
     * Observer.
     */
    public final RequestTracker gestureDetector;
    /**
     * Index into faces used by getStrength, setStrength and getCurrentFaceData.
     */
    public int currentFaceIndex;
    /**
     * While true, onDraw draws selection arcs and a touch down picks a face instead of only
     * gesturing.
     */
    public boolean faceSelectMode;
    public Bitmap sourceBitmap;
    public Bitmap maskBitmap;
    public int viewWidth;
    public int viewHeight;
    /**
     * Cast to FaceRefineFragment wherever it is called.
     */
    public FaceListener faceListener;
    public final Paint circlePaint;
    /**
     * When true onDraw skips face results; drawFaces ignores it.
     */
    public boolean overlayHidden;
    public final Paint overlayPaint;

    static {
        DEFAULT_FACE_INDEX = 0;
        Strings.decode("", "");
    }

    public RefineEditorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        ArgumentChecks.verify(context, "", "", "", "");
        this.context = context;
        this.baseMatrix = new Matrix();
        this.fitMatrix = new Matrix();
        this.savedMatrix = new Matrix();
        this.viewRect = new RectF();
        this.previousMatrix = new Matrix();
        this.zoomRect = new RectF();
        this.imageRect = new RectF();
        tempPoint = new float[2];
        this.maskRect = new RectF();
        this.fitRect = new RectF();
        new Matrix();
        this.faceStates = new SparseArray<>();
        this.normalColor = Color.parseColor(Strings.decode("", ""));
        // Color used for the arcs of the selected face; normalColor above is used for every other
        // face.
        this.selectedColor = context.getColor(R.color.dp);
        ViewUtils2.dpToPx(context, 15f);
        ViewUtils2.dpToPx(context, 15f);
        this.faces = new ArrayList<>();
        this.circlePath = new Path();
        new Matrix();
        // Flag 2 is Paint.FILTER_BITMAP_FLAG, so scaled face bitmaps are filtered; this paint's
        // alpha and xfermode are changed per draw in drawFaceStrength.
        this.bitmapPaint = new Paint(2);
        // Stroke-only, 3dp, round-ended paint for the selection arcs in onDraw.
        Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(this.normalColor);
        circlePaint.setStrokeWidth(ResultUtils.dpToPx(context, 3f));
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeJoin(Paint.Join.ROUND);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        this.circlePaint = circlePaint;
        this.gestureDetector = new RequestTracker(context, new TaggedDelegate(this));
        // Used for the base photo and as the layer paint in drawFaceStrength.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setStrokeWidth(ViewUtils2.dpToPx(this.context, 1.0f));
        this.overlayPaint = paint;
    }

    /**
     * Renders the source bitmap and every face result onto a canvas of another size, scaled by the
     * width ratio alone and applied to both axes: a 2000-wide canvas and 1000-wide bitmap give
     * scale 2, and each face rect is mapped by the same matrix so results stay aligned. Returns 0
     * after drawing, 263 when the source bitmap is null or recycled.
     */
    public final int drawFaces(Canvas canvas) {
        Bitmap bitmap = sourceBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            Matrix baseMatrix = new Matrix();
            if (canvas.getWidth() != bitmap.getWidth()) {
                float f = (float) canvas.getWidth() / bitmap.getWidth();
                baseMatrix.postScale(f, f);
            }
            canvas.drawBitmap(bitmap, baseMatrix, overlayPaint);

            ArrayList<FaceItem> arrayList = faces;
            List<RectF> faceRects = new ArrayList<>(ListHelper.sizeOrDefault(arrayList, 10));

            for (FaceItem faceItem : arrayList) {
                RectF rectF = new RectF(faceItem.faceRect);
                baseMatrix.mapRect(rectF);
                faceRects.add(rectF);
            }

            SparseArray<FaceRenderData> sparseArray = faceStates;
            int size = sparseArray.size();

            for (int i = 0; i < size; i++) {
                int uid = sparseArray.keyAt(i);
                FaceRenderData faceRenderData = sparseArray.valueAt(i);
                // Keys are used as list positions; a key with no matching face rect yields null
                // and that face is skipped.
                RectF faceRect = (RectF) ListHelper.getOrNull(uid, faceRects);
                if (faceRect != null && faceRenderData.bitmaps != null && faceRenderData.srcRect != null) {
                    drawFaceStrength(canvas, faceRenderData.srcRect, faceRect, faceRenderData.bitmaps, faceRenderData.strength);
                }
            }

            return 0;
        }
        // Non-zero status: no usable source bitmap
        return 263;
    }

    // Blends the two precomputed strength levels (0/25/50/75/100) surrounding the given strength
    public final void drawFaceStrength(Canvas canvas, Rect oriRect, RectF newRect, List<Bitmap> list, int strength) {
        // Exactly four bitmaps are expected, for the 25, 50, 75 and 100 levels; any other count
        // draws nothing.
        if (list.size() != 4) {
            return;
        }

        // Both bitmaps are drawn into a separate layer so the partial-alpha blend composites onto
        // the photo once at restoreToCount.
        int saveCount = canvas.saveLayer(null, overlayPaint);
        Pair<Bitmap, Bitmap> pair;
        // Each branch picks the levels below and above the strength; strength 60 gives (list[1],
        // list[2]), below 25 the lower level is the untouched photo underneath (null), and 100 or
        // more uses only list[3].
        if (strength < 25) {
            pair = new Pair(null, list.get(0));
        } else if (strength < 50) {
            pair = new Pair(list.get(0), list.get(1));
        } else if (strength < 75) {
            pair = new Pair(list.get(1), list.get(2));
        } else if (strength < 100) {
            pair = new Pair(list.get(2), list.get(3));
        } else {
            pair = new Pair(list.get(3), null);
        }

        Bitmap bitmap = pair.getFirst();
        if (BitmapUtils.isValid(bitmap)) {
            bitmapPaint.setAlpha(255);
            Intrinsics.checkNotNull(bitmap);
            canvas.drawBitmap(bitmap, oriRect, newRect, bitmapPaint);
        }
        // Fraction of the way from the lower level to the upper: strength 60 gives 10/25*255 =
        // 102; at exact multiples such as 50 the alpha is 0, so only the lower level shows and the
        // blend has no jump.
        int alpha = (int) ((float) (strength % 25) / 25.0f * 255);
        Bitmap bitmap2 = pair.getSecond();
        if (BitmapUtils.isValid(bitmap2)) {
            bitmapPaint.setAlpha(alpha);
            bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            Intrinsics.checkNotNull(bitmap2);
            canvas.drawBitmap(bitmap2, oriRect, newRect, bitmapPaint);
        }
        // bitmapPaint is shared across calls, so the blend mode is cleared before the next draw.
        bitmapPaint.setXfermode(null);
        canvas.restoreToCount(saveCount);
    }


    /**
     * True when there are no face states, or when every state has a null or empty bitmap list and
     * a strength of 0 or less; any face with bitmaps or a positive strength counts as edited.
     */
    public final boolean hasNoEdits() {
        SparseArray<FaceRenderData> sparseArray = this.faceStates;
        if (sparseArray.size() == 0) {
            return true;
        } else {
            int size = sparseArray.size();

            for (int i = 0; i < size; ++i) {
                sparseArray.keyAt(i);
                FaceRenderData faceRenderData = sparseArray.valueAt(i);
                List<Bitmap> bitmaps = faceRenderData.bitmaps;
                if (bitmaps != null && !bitmaps.isEmpty()) {
                    return false;
                }
                if (faceRenderData.strength > 0) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Enters selection mode, hides the fragment's back button and list while showing the selection
     * tip, redraws, then posts follow-up work to run later on the UI thread.
     */
    public final void startFaceSelection() {
        faceSelectMode = true;
        FaceListener listener = faceListener;
        if (listener != null) {
            FaceRefineFragment fragment = (FaceRefineFragment) listener;
            ViewUtils.setVisible(fragment.backButton, false);
            ViewUtils.setVisible(fragment.getBinding().recyclerView, false);
            ViewUtils.setVisible(fragment.getBinding().selectFaceTip, true);
        }
        invalidate();
        this.post(new DispatchRunnable(this, 14));
    }

    /**
     * Scales the image uniformly by the smaller of the two view/image ratios and centers it. A
     * 2000x1000 image in a 1080x1920 view: scaleX 0.54, scaleY 1.92, scale 0.54, leftover (0,
     * 1380), so the image moves down by 690.
     */
    public final void computeFitMatrix() {
        float mViewWidth = (float) viewWidth;
        float mImageWidth = (float) imageRect.width();
        float mScaleX = mViewWidth / mImageWidth;
        float mViewHeight = (float) viewHeight;
        float mImageHeight = (float) this.imageRect.height();
        float mScaleY = mViewHeight / mImageHeight;
        float mScale = mScaleX > mScaleY ? mScaleY : mScaleX;
        this.fitMatrix.reset();
        this.fitMatrix.setScale(mScale, mScale);
        float dx = (float) viewWidth - (float) this.imageRect.width() * mScale;
        float dy = (float) viewHeight - (float) this.imageRect.height() * mScale;
        this.fitMatrix.postTranslate(dx / 2.0f, dy / 2.0f);
    }

    /**
     * Must run after computeFitMatrix, since it maps the image bounds through fitMatrix; with the
     * example above viewRect becomes (0, 690, 1080, 1230).
     */
    public final void computeFitRect() {
        previousMatrix.set(fitMatrix);
        this.fitMatrix.mapRect(viewRect, new RectF(0.0f, 0.0f, this.imageRect.width(), imageRect.height()));
        // The mask layout is only computed when a valid mask exists and the fitted image has area.
        if (BitmapUtils.isValid(maskBitmap) && !viewRect.isEmpty()) {
            if (maskRect.isEmpty()) {
                Bitmap bitmap = maskBitmap;
                Intrinsics.checkNotNull(bitmap);
                float bitMapWidthF = (float) bitmap.getWidth();
                Bitmap bitmap1 = maskBitmap;
                Intrinsics.checkNotNull(bitmap1);
                int bitMapHeightF = bitmap1.getHeight();
                maskRect.set(0, 0, bitMapWidthF, (float) bitMapHeightF);
            }

            float mWidth = viewRect.width();
            float mHeight = viewRect.height();
            Bitmap bitmap2 = maskBitmap;
            Intrinsics.checkNotNull(bitmap2);
            float bitMapWidthF = (float) bitmap2.getWidth();
            Bitmap bitmap3 = maskBitmap;
            Intrinsics.checkNotNull(bitmap3);
            FitResult compute = MediaSourceHelper.computeLayout(mWidth, mHeight, bitMapWidthF, (float) bitmap3.getHeight(), true);
            fitRect.set(compute.rect);
        }
    }

    /**
     * Crops the current face's rect out of the source bitmap; returns null when there are no faces
     * or no bitmap. currentFaceIndex must be within faces, and a rect reaching past the bitmap
     * edges makes Bitmap.createBitmap throw.
     */
    public final Pair<Bitmap, FaceItem> getCurrentFaceData() {
        ArrayList<FaceItem> faceList = this.faces;
        if (!faceList.isEmpty() && sourceBitmap != null) {
            FaceItem faceItem = faceList.get(currentFaceIndex);
            Intrinsics.checkNotNullExpressionValue(faceItem, "get(...)");
            Bitmap mutableBitmap = sourceBitmap;
            Intrinsics.checkNotNull(mutableBitmap);
            RectF rectF = faceItem.faceRect;
            // faceWidth and faceHeight hold the left and top offsets of the crop; fractions are
            // truncated by the int casts.
            int faceWidth = (int) rectF.left;
            int faceHeight = (int) rectF.top;
            int cropWidth = (int) rectF.width();
            int cropHeight = (int) rectF.height();
            Bitmap faceBitmap = Bitmap.createBitmap(mutableBitmap, faceWidth, faceHeight, cropWidth, cropHeight);
            Intrinsics.checkNotNullExpressionValue(faceBitmap, "createBitmap(...)");
            return new Pair<Bitmap, FaceItem>(faceBitmap, faceItem);
        }
        return null;
    }

    public final int getCurrentFaceIndex() {
        return this.currentFaceIndex;
    }

    /**
     * Without a valid source bitmap the live fitMatrix itself is returned, not a copy.
     */
    public final Matrix getDrawMatrix() {
        Bitmap bitmap = sourceBitmap;
        if (BitmapUtils.isValid(bitmap)) {
            return MatrixUtils.toDrawMatrix(fitMatrix, bitmap.getWidth(), bitmap.getHeight());
        }
        return fitMatrix;
    }

    public final int getFaceCount() {
        return faces.size();
    }

    public final int getStrength() {
        FaceRenderData faceRenderData = faceStates.get(currentFaceIndex);
        // A face with no state reports full strength.
        return faceRenderData != null ? faceRenderData.strength : 100;
    }

    @Override
    public final void onDraw(Canvas canvas) {

        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        if (BitmapUtils.isValid(sourceBitmap)) {
            Bitmap srcBitmap = sourceBitmap;
            Intrinsics.checkNotNull(srcBitmap);
            // The photo is drawn with fitMatrix directly; the concat below then lets face rects,
            // which are in image pixels, be drawn without mapping.
            canvas.drawBitmap(srcBitmap, fitMatrix, overlayPaint);
        }

        canvas.save();
        canvas.concat(fitMatrix);
        if (!overlayHidden) {
            SparseArray<FaceRenderData> sparseArray = faceStates;
            int size = sparseArray.size();

            for (int i = 0; i < size; ++i) {
                int uid = sparseArray.keyAt(i);
                FaceRenderData faceState = sparseArray.valueAt(i);
                if (faceState.bitmaps != null && faceState.srcRect != null) {
                    FaceItem faceItem = (FaceItem) ListHelper.getOrNull(uid, faces);
                    if (faceItem != null) {
                        drawFaceStrength(canvas, faceState.srcRect, faceItem.faceRect, faceState.bitmaps, faceState.strength);
                    }
                }
            }
        }

        if (faceSelectMode) {
            int i = 0;
            for (Object item : faces) {
                int index = i++;
                if (index < 0) {
                    ListUtils2.throwIndexOverflow();
                    throw null;
                }

                FaceItem faceItem = (FaceItem) item;
                if (selectedFaceIndex == null || index != selectedFaceIndex) {
                    circlePaint.setColor(normalColor);
                } else {
                    circlePaint.setColor(selectedColor);
                }

                circlePath.reset();
                RectF c = faceItem.selectRect;
                // Two 70-degree arcs on selectRect, from -15 to 55 and from 105 to 175 degrees
                // (clockwise from the right), mark the face's right and left sides with gaps at
                // top and bottom.
                circlePath.addArc(c.left, c.top, c.right, c.bottom, -15f, 70f);
                circlePath.addArc(c.left, c.top, c.right, c.bottom, 105f, 70f);

                canvas.drawPath(circlePath, circlePaint);
            }
        }

        BitmapUtils.isValid(maskBitmap);

        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes whatever the measure mode, so the view fills what its parent
        // offers.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();
        // Order matters: computeFitRect reads the fitMatrix that computeFitMatrix has just
        // rebuilt.
        this.computeFitMatrix();
        this.computeFitRect();
        this.invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        switch (event.getActionMasked()) {
            // ACTION_DOWN; only in selection mode does it hit-test faces.
            case 0:
                float x = event.getX();
                float y = event.getY();
                if (faceSelectMode) {
                    RectF oldRect = new RectF();
                    // First face whose selection area contains the touch point
                    Integer nearestFaceIndex = null;
                    int i = 0;
                    for (FaceItem item : faces) {
                        int index = i++;
                        if (index < 0) {
                            ListUtils2.throwIndexOverflow();
                            throw null;
                        }
                        // selectRect is in image coordinates, so it is mapped to view coordinates
                        // before testing the touch point.
                        oldRect.set(item.selectRect);
                        fitMatrix.mapRect(oldRect);
                        if (oldRect.contains(x, y)) {
                            nearestFaceIndex = index;
                            break;
                        }
                    }
                    if (nearestFaceIndex != null) {
                        currentFaceIndex = nearestFaceIndex;
                        selectedFaceIndex = nearestFaceIndex;
                        faceSelectMode = false;
                        if (faceListener != null) {
                            FaceItem faceItem = faces.get(nearestFaceIndex);
                            Intrinsics.checkNotNullExpressionValue(faceItem, "get(...)");
                            ((FaceRefineFragment) faceListener).onFaceSelected(nearestFaceIndex, faceItem);
                        }

                        invalidate();
                        // Uses the shorter side of the chosen face, e.g. a 200x300 face gives 200,
                        // to shrink zoomRect.
                        RectF c = (new RectF(((FaceItem) faces.get(nearestFaceIndex)).faceRect));
                        float widthView = c.width();
                        float heightView = c.height();
                        if (widthView > heightView) {
                            widthView = heightView;
                        }

                        if (widthView < zoomRect.width()) {
                            zoomRect.set(0f, 0f, widthView, widthView);
                        }

                        Matrix fromMatrix = new Matrix(fitMatrix);
                        // setRectToRect replaces the copied values entirely, mapping the face rect
                        // onto viewRect with aspect ratio kept and centered.
                        fromMatrix.setRectToRect(c, viewRect, Matrix.ScaleToFit.CENTER);
                        animator = AnimatorFactory.animateMatrix(
                                fitMatrix,
                                fromMatrix,
                                new ClickListenerHost(this, 18)
                        );
                    }
                }
                break;
            // ACTION_UP: when the detector is paused, it is resumed and its observer told the
            // touch ended.
            case 1:
                if (gestureDetector == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(Strings.decode("", ""));
                    throw null;
                }
                if (gestureDetector.paused) {
                    gestureDetector.paused = false;
                    ((Observer) gestureDetector.queue).onTouchEnd();
                }
                break;
        }

        // Without a valid photo the event is not consumed; otherwise every event, including a down
        // that picked a face, also goes to the gesture detector.
        if (!BitmapUtils.isValid(sourceBitmap)) {
            return false;
        }
        if (gestureDetector == null) {
            Intrinsics.throwUninitializedPropertyAccessException(Strings.decode("", ""));
            throw null;
        }
        ((TouchGestureDetector) gestureDetector.cache).onTouchEvent(event);
        return true;
    }

    public final void setEnableDrawWatermark(boolean enable) {
    }

    /**
     * Copies the list into faces after saving fitMatrix. One face is picked at once without
     * selection mode, though currentFaceIndex is only reset when a listener is set; two or more
     * start selection mode; an empty list just clears faces.
     */
    public final void setFaceList(List<FaceItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        savedMatrix.set(fitMatrix);
        faces.clear();
        for (FaceItem item : list) {
            faces.add(item);
        }

        if (list.size() == 1) {
            faceSelectMode = false;
            FaceListener listener = faceListener;
            if (listener != null) {
                currentFaceIndex = 0;
                Intrinsics.checkNotNull(listener);
                FaceItem faceItem = list.get(0);
                ((FaceRefineFragment) listener).onFaceSelected(0, faceItem);
            }
        } else if (list.size() > 1) {
            startFaceSelection();
        }

        invalidate();
    }

    public final void setFaceListener(FaceListener listener) {
        faceListener = listener;
    }

    /**
     * Clamps to 0..100, so 130 stores 100; when the current face has no state nothing is stored,
     * but the view still redraws.
     */
    public final void setStrength(int strength) {
        FaceRenderData faceRenderData = faceStates.get(currentFaceIndex);
        if (faceRenderData != null) {
            faceRenderData.strength = RangeUtils.clamp(strength, 0, 100);
        }
        invalidate();
    }
}
