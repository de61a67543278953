/*
 * A View that shows a source photo fit-centered, draws per-face replacement bitmaps over the
 * faces, and lets the user choose one face by tapping when several are present. setFaceList fills
 * faces. A single face is selected at once. Several faces turn on arc markers and tap hit testing
 * in onTouchEvent, which records the chosen index, notifies the FaceListener and animates
 * drawMatrix to zoom into that face. drawMatrix maps image coordinates to view pixels and is
 * rebuilt by fitDrawMatrix whenever the size changes. Replacement bitmaps are stored per face
 * index through setCurFaceBitmap, and drawFaceBitmaps repeats the composite on any canvas, scaled
 * to that canvas's width.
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
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.AnimatorFactory;
import unnamed.BitmapUtils;
import unnamed.ClickListenerHost;
import unnamed.MatrixUtils;
import unnamed.DispatchRunnable4;
import unnamed.FaceBitmap;
import unnamed.FaceItem;
import unnamed.FaceListener;
import unnamed.FitResult;
import unnamed.RequestTracker;
import unnamed.ListHelper;
import unnamed.MediaSourceHelper;
import unnamed.ResultUtils;
import unnamed.Strings;
import unnamed.TaggedDelegate;
import unnamed.Observer;
import unnamed.TouchGestureDetector;
import unnamed.ViewUtils2;

public final class ImpressionEditorView extends View {
    public static final int DEFAULT_FLAGS;
    /**
     * Keyed by index into faces; an entry whose key has no matching face is skipped when drawing,
     * both on screen and in drawFaceBitmaps.
     */
    public final SparseArray<FaceBitmap> faceBitmaps;
    public FaceListener faceListener;
    public final Context context;
    /**
     * Index into faces used by getCurrentOriFaceBitmap and setCurFaceBitmap; it is assigned by a
     * tap in multi-face mode, or set to 0 by setFaceList when one face arrives and a listener is
     * set.
     */
    public int currentFaceIndex;
    public Bitmap resultBitmap;

    /**
     * When true, onDraw skips the face bitmap overlays and shows only the source photo with any
     * markers.
     */
    public boolean faceBitmapsHidden;
    public Bitmap sourceBitmap;
    public final RequestTracker gestureDetector;
    public final int normalColor = Color.parseColor(Strings.decode("", ""));
    public final int selectedColor;
    public final Paint outlinePaint;
    public int viewWidth;
    public int viewHeight;
    public final Matrix scratchMatrix = new Matrix();
    /**
     * Maps image coordinates to view pixels; face bounds and arcRect are in image coordinates, so
     * onDraw concatenates it and onTouchEvent maps arcRect through it for hit testing.
     */
    public final Matrix drawMatrix = new Matrix();
    public final Matrix savedMatrix = new Matrix();
    public final RectF displayRect = new RectF();
    public final Matrix previousMatrix = new Matrix();
    public final RectF minFaceRect = new RectF();
    public final ArrayList<FaceItem> faces = new ArrayList<>();
    public final RectF imageRect = new RectF();
    /**
     * True while the user must pick among several faces; it enables arc drawing and tap hit
     * testing and is cleared once a face is tapped.
     */
    public boolean multipleFaces;
    /**
     * Null means no face is highlighted; otherwise the index whose arcs use selectedColor.
     */
    public Integer selectedIndex;
    public final float[] tempPoint = new float[2];
    public final Path arcPath = new Path();
    public final RectF bitmapRect = new RectF();
    public final RectF fittedRect = new RectF();
    public final Paint bitmapPaint;
    public AnimatorSet animatorSet;

    static {
        DEFAULT_FLAGS = 0;
        Strings.decode("", "");
    }

    public ImpressionEditorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        new Matrix();
        this.faceBitmaps = new SparseArray<>();

        this.selectedColor = context.getColor(R.color.dp);
        new Matrix();

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(this.normalColor);
        paint.setStrokeWidth(ResultUtils.dpToPx(context, 3.0f));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.outlinePaint = paint;
        this.context = context;
        ViewUtils2.dpToPx(context, 15.0F);
        ViewUtils2.dpToPx(context, 15.0F);
        TaggedDelegate delegate = new TaggedDelegate(this);
        // Every touch event is forwarded to this tracker's cache detector, and its queue is told
        // about the end of a touch on ACTION_UP.
        this.gestureDetector = new RequestTracker(context, delegate);

        this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.bitmapPaint.setStrokeWidth(ViewUtils2.dpToPx(this.context, 1.0f));
    }

    /**
     * Uniform fit-center: the smaller of the two ratios is kept so the whole image fits, then the
     * leftover space is split evenly. Example: a 1080x1920 view and a 2000x1000 image give ratios
     * 0.54 and 1.92, so the scale is 0.54, the image becomes 1080x540, and the translation is (0,
     * 690). An empty imageRect divides by zero.
     */
    public final void fitDrawMatrix() {
        float scaleX = this.viewWidth / this.imageRect.width();
        float scaleY = this.viewHeight / this.imageRect.height();
        if (scaleX > scaleY) {
            scaleX = scaleY;
        }
        this.drawMatrix.reset();
        this.drawMatrix.setScale(scaleX, scaleX);
        this.drawMatrix.postTranslate((this.viewWidth - (this.imageRect.width() * scaleX)) / 2.0f, (this.viewHeight - (this.imageRect.height() * scaleX)) / 2.0f);
    }

    /**
     * Snapshots drawMatrix, computes displayRect as the image's on-screen bounds, then fits
     * resultBitmap inside it into fittedRect; this is skipped when there is no valid result or the
     * image has no on-screen area, and bitmapRect is filled only the first time.
     */
    public final void updateFittedRect() {
        Matrix matrix = this.drawMatrix;
        this.previousMatrix.set(matrix);
        matrix.mapRect(this.displayRect, new RectF(0.0f, 0.0f, this.imageRect.width(), this.imageRect.height()));
        if (BitmapUtils.isValid(this.resultBitmap) && !this.displayRect.isEmpty()) {
            if (this.bitmapRect.isEmpty()) {
                RectF rectF3 = this.bitmapRect;
                Bitmap bitmap = this.resultBitmap;
                float width = bitmap.getWidth();
                Bitmap bitmap2 = this.resultBitmap;
                rectF3.set(0.0f, 0.0f, width, bitmap2.getHeight());
            }
            RectF rectF4 = this.displayRect;
            float width2 = rectF4.width();
            float height = rectF4.height();
            Bitmap bitmap3 = this.resultBitmap;
            float width3 = bitmap3.getWidth();
            Bitmap bitmap4 = this.resultBitmap;
            FitResult fitcenterSize = MediaSourceHelper.computeLayout(width2, height, width3, bitmap4.getHeight(), true);
            this.fittedRect.set(fitcenterSize.rect);
        }
    }

    public final int getCurrentFaceIndex() {
        return this.currentFaceIndex;
    }

    /**
     * Crops the current face's bounds, truncated to int, out of the source; returns null when
     * there are no faces or no source, and Bitmap.createBitmap throws if the bounds reach outside
     * the bitmap.
     */
    public final Bitmap getCurrentOriFaceBitmap() {
        if (!this.faces.isEmpty() && this.sourceBitmap != null) {
            FaceItem faceItem = this.faces.get(this.currentFaceIndex);
            Bitmap bitmap = this.sourceBitmap;
            RectF rectF = faceItem.bounds;
            return Bitmap.createBitmap(bitmap, (int) rectF.left, (int) rectF.top, (int) rectF.width(), (int) rectF.height());
        }
        return null;
    }

    /**
     * With a valid source the matrix comes from MatrixUtils with the bitmap size; otherwise the
     * field itself is returned, so a caller that changes it changes what the view draws.
     */
    public final Matrix getDrawMatrix() {
        Bitmap bitmap = this.sourceBitmap;
        boolean valid = BitmapUtils.isValid(bitmap);
        Matrix matrix = this.drawMatrix;
        if (valid) {
            return MatrixUtils.toDrawMatrix(matrix, bitmap.getWidth(), bitmap.getHeight());
        }
        return matrix;
    }

    public final int getFaceCount() {
        return this.faces.size();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Matrix matrix = this.drawMatrix;
        if (BitmapUtils.isValid(this.sourceBitmap)) {
            canvas.drawBitmap(this.sourceBitmap, matrix, this.bitmapPaint);
        }
        // Overlays and arcs are drawn after the concat, so they use the same image coordinates as
        // face bounds and land on the photo.
        canvas.save();
        canvas.concat(matrix);
        boolean hidden = this.faceBitmapsHidden;
        ArrayList<FaceItem> arrayList = this.faces;
        if (!hidden) {
            SparseArray<FaceBitmap> sparseArray = this.faceBitmaps;
            int size = sparseArray.size();
            for (int i = 0; i < size; i++) {
                int keyAt = sparseArray.keyAt(i);
                FaceBitmap valueAt = sparseArray.valueAt(i);
                if (valueAt.bitmap != null) {
                    Rect rect = valueAt.rect;
                    if (rect != null) {
                        FaceItem faceItem = (FaceItem) ListHelper.getOrNull(keyAt, arrayList);
                        if (faceItem != null) {
                            // Each overlay's source rect is stretched into its face's bounds.
                            canvas.drawBitmap(valueAt.bitmap, rect, faceItem.bounds, this.bitmapPaint);
                        }
                    }
                }
            }
        }
        if (this.multipleFaces) {
            Paint paint = this.outlinePaint;
            int index = 0;
            // Two arcs mark each detected face; the selected one gets the highlight color.
            for (FaceItem faceItem : arrayList) {
                Integer num = this.selectedIndex;
                if (num == null || index != num.intValue()) {
                    paint.setColor(this.normalColor);
                } else {
                    paint.setColor(this.selectedColor);
                }
                Path path = this.arcPath;
                path.reset();
                RectF rectF = faceItem.arcRect;
                // Angles are in degrees, clockwise from the 3 o'clock position: the first arc
                // spans -15 to 55 on the right and the second spans 105 to 175 on the left,
                // leaving gaps at the top and bottom.
                path.addArc(rectF.left, rectF.top, rectF.right, rectF.bottom, -15.0f, 70.0f);
                path.addArc(rectF.left, rectF.top, rectF.right, rectF.bottom, 105.0f, 70.0f);
                canvas.drawPath(path, paint);
                index++;
            }
            int count = arrayList.size();
            for (int i = 0; i < count; i++) {
                Integer num = this.selectedIndex;
                if (num == null || i != num.intValue()) {
                    paint.setColor(this.normalColor);
                } else {
                    paint.setColor(this.selectedColor);
                }
            }
        }
        // Undoes the concat so later drawing is back in view pixels.
        canvas.restore();
        BitmapUtils.isValid(this.resultBitmap);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are used as given, whatever the measure mode.
        this.viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(this.viewWidth, this.viewHeight);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = getMeasuredWidth();
        this.viewHeight = getMeasuredHeight();
        // fitDrawMatrix must run first because updateFittedRect maps the image through the new
        // drawMatrix.
        fitDrawMatrix();
        updateFittedRect();
        invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            // ACTION_DOWN: only in multi-face mode does a tap pick a face.
            case 0:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                if (this.multipleFaces) {
                    RectF rectF = new RectF();
                    ArrayList<FaceItem> arrayList = this.faces;
                    Iterator<FaceItem> it = arrayList.iterator();
                    Matrix matrix = this.drawMatrix;
                    int index = 0;
                    Integer num = null;
                    while (it.hasNext()) {
                        FaceItem next = it.next();
                        // Each arcRect is mapped into view pixels; the first face in list order
                        // whose rect contains the touch wins, even if later faces overlap.
                        rectF.set(next.arcRect);
                        matrix.mapRect(rectF);
                        if (rectF.contains(x, y)) {
                            num = Integer.valueOf(index);
                            break;
                        }
                        index++;
                    }
                    if (num != null) {
                        int intValue = num.intValue();
                        this.currentFaceIndex = intValue;
                        this.selectedIndex = num;
                        // Leaving multi-face mode stops the arcs from drawing and stops later taps
                        // from picking again.
                        this.multipleFaces = false;
                        FaceListener faceListener = this.faceListener;
                        if (faceListener != null) {
                            FaceItem faceItem = arrayList.get(intValue);
                            faceListener.onFaceSelected(intValue, faceItem);
                        }
                        invalidate();
                        RectF rectF2 = new RectF(arrayList.get(intValue).bounds);
                        float width = rectF2.width();
                        float height = rectF2.height();
                        // minFaceRect can only shrink, to a square of the face's shorter side;
                        // e.g. a 120x80 face with minFaceRect 200 wide sets it to 80x80.
                        float minSide = width > height ? height : width;
                        RectF rectF3 = this.minFaceRect;
                        if (minSide < rectF3.width()) {
                            rectF3.set(0.0f, 0.0f, minSide, minSide);
                        }
                        Matrix matrix2 = new Matrix(matrix);
                        // The target matrix fits the face bounds into displayRect with CENTER, so
                        // the face zooms to fill the image's on-screen area; drawMatrix is
                        // animated from its current value to it.
                        matrix2.setRectToRect(rectF2, this.displayRect, Matrix.ScaleToFit.CENTER);
                        this.animatorSet = AnimatorFactory.animateMatrix(matrix, matrix2, new ClickListenerHost(this, 9));
                    }
                }
                break;
            // ACTION_UP: a paused tracker is resumed and its queue is told that the touch ended.
            case 1:
                RequestTracker gestureHelper = this.gestureDetector;
                if (gestureHelper.paused) {
                    gestureHelper.paused = false;
                    ((Observer) gestureHelper.queue).onTouchEnd();
                }
                break;
            default:
                break;
        }
        // Without a valid source, returning false from ACTION_DOWN means the view gets no further
        // events of that gesture.
        if (!BitmapUtils.isValid(this.sourceBitmap)) {
            return false;
        }
        ((TouchGestureDetector) this.gestureDetector.cache).onTouchEvent(motionEvent);
        return true;
    }

    public final void setCurFaceBitmap(Bitmap bitmap) {
        // Replaces any earlier overlay for the same face index.
        this.faceBitmaps.put(this.currentFaceIndex, new FaceBitmap(bitmap));
        invalidate();
    }

    public final void setEnableDrawWatermark(boolean enable) {
    }

    public final void setFaceList(List<FaceItem> list) {
        // drawMatrix is saved before the list changes. An empty list changes only the contents;
        // multipleFaces and currentFaceIndex keep their old values.
        this.savedMatrix.set(this.drawMatrix);
        ArrayList<FaceItem> arrayList = this.faces;
        arrayList.clear();
        Iterator<FaceItem> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        if (list.size() == 1) {
            this.multipleFaces = false;
            FaceListener faceListener = this.faceListener;
            if (faceListener != null) {
                // currentFaceIndex is reset only when a listener is set; otherwise it keeps its
                // previous value.
                this.currentFaceIndex = 0;
                faceListener.onFaceSelected(0, list.get(0));
            }
        } else if (list.size() > 1) {
            this.multipleFaces = true;
            FaceListener faceListener2 = this.faceListener;
            if (faceListener2 != null) {
                faceListener2.onMultipleFaces();
            }
            invalidate();
            post(new DispatchRunnable4(this, 15));
        }
        invalidate();
    }

    public final void setFaceListener(FaceListener faceListener) {
        this.faceListener = faceListener;
    }

    // Returns 263 when there is no usable source bitmap, 0 otherwise.
    public final int drawFaceBitmaps(Canvas canvas) {
        // Renders the source plus overlays onto the given canvas, independent of the view's zoom.
        Bitmap bitmap = this.sourceBitmap;
        if (bitmap == null || bitmap.isRecycled()) {
            return 263;
        }
        // Uniform scale by the width ratio only, e.g. a 1000-wide canvas and a 4000-wide bitmap
        // give 0.25; face bounds go through the same matrix so overlays line up with the scaled
        // source.
        Matrix matrix = new Matrix();
        if (canvas.getWidth() != bitmap.getWidth()) {
            float width = (float) canvas.getWidth() / bitmap.getWidth();
            matrix.postScale(width, width);
        }
        canvas.drawBitmap(bitmap, matrix, this.bitmapPaint);
        ArrayList<RectF> arrayList = new ArrayList<>(ListHelper.sizeOrDefault(this.faces, 10));
        for (FaceItem faceItem : this.faces) {
            RectF rectF = new RectF(faceItem.bounds);
            matrix.mapRect(rectF);
            arrayList.add(rectF);
        }
        SparseArray<FaceBitmap> sparseArray = this.faceBitmaps;
        int size = sparseArray.size();
        for (int i = 0; i < size; i++) {
            int keyAt = sparseArray.keyAt(i);
            FaceBitmap valueAt = sparseArray.valueAt(i);
            // Faces and overlays are paired by index; an overlay whose index is past the end of
            // the list is dropped.
            Object orNull = ListHelper.getOrNull(keyAt, arrayList);
            if (orNull != null) {
                RectF rectF2 = (RectF) orNull;
                Bitmap bitmap2 = valueAt.bitmap;
                if (bitmap2 != null) {
                    Rect rect = valueAt.rect;
                    if (rect != null) {
                        canvas.drawBitmap(bitmap2, rect, rectF2, this.bitmapPaint);
                    }
                }
            }
        }
        return 0;
    }
}
