/*
 * Shows a source photo fitted and centred in the view, with replacement face pieces drawn over the
 * crop rectangles of detected faces. It can also render the same composite at a canvas's own scale
 * through drawFaces. A size change recomputes fitMatrix from viewWidth, viewHeight and imageRect,
 * and then updateMatrix derives displayRect and fits the mask into it. Pieces are keyed by face
 * index, so a piece is drawn only when faces has an entry at that index, and setCurFaceBitmap
 * writes key 0. Touches reach the gesture detector only while the source bitmap is valid.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview;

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
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.ArgumentChecks;
import unnamed.BitmapUtils;
import unnamed.RequestTracker;
import unnamed.FaceItem;
import unnamed.FaceListener;
import unnamed.FitResult;
import unnamed.MediaSourceHelper;
import unnamed.ListHelper;
import unnamed.MatrixUtils;
import unnamed.Piece;
import unnamed.RetakeGestureCallback;
import unnamed.ScreenUtils;
import unnamed.Strings;
import unnamed.Observer;
import unnamed.TouchGestureDetector;

public final class RetakeEditorView extends View {
    /**
     * Photo being edited; onDraw skips it and drawFaces returns 263 while it is null or recycled.
     */
    public Bitmap sourceBitmap;
    public Bitmap maskBitmap;
    public int viewWidth;
    public int viewHeight;
    public FaceListener faceListener;
    public boolean hideFaces;
    public final Matrix tempMatrix = new Matrix();
    public final Matrix fitMatrix = new Matrix();
    public final Matrix savedMatrix = new Matrix();
    public final RectF displayRect = new RectF();
    public final Matrix prevMatrix = new Matrix();
    public final RectF viewRect = new RectF();
    public final RectF imageRect = new RectF();
    public final float[] pointBuffer = new float[2];
    public final RectF maskRect = new RectF();
    public final RectF maskFitRect = new RectF();
    /**
     * Keyed by position in faces; an entry is drawn only if its Piece has both a bitmap and a
     * srcRect.
     */
    public final SparseArray<Piece> pieces;
    /**
     * Each cropRect is in source-bitmap pixels: onDraw draws it under fitMatrix, drawFaces scales
     * it to the export canvas.
     */
    public final ArrayList<FaceItem> faces;
    public final Context context;
    /**
     * onTouchEvent uses its paused flag and queue on ACTION_UP, and forwards every event to its
     * cache as a TouchGestureDetector.
     */
    public final RequestTracker gestureDetector;
    public final Paint paint;

    static {
        Strings.resolve("", "");
    }

    public RetakeEditorView(Context context, AttributeSet set) {
        super(context, set, 0);
        ArgumentChecks.verify(context, "", "", "", "");
        new Matrix();
        pieces = new SparseArray<>();
        int parseColor = Color.parseColor(Strings.resolve("", ""));
        context.getColor(R.color.dp);
        faces = new ArrayList<>();
        new Path();
        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(parseColor);
        strokePaint.setStrokeWidth(ScreenUtils.dp2px(context, 3.0F));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.context = context;
        ScreenUtils.dp2px(context, 15.0F);
        ScreenUtils.dp2px(context, 15.0F);
        // The callback is given this view so gesture results can act on its state.
        RetakeGestureCallback callback = new RetakeGestureCallback(this);
        gestureDetector = new RequestTracker(context, callback);
        // FILTER_BITMAP_FLAG smooths scaled bitmaps; both draw paths share this paint.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setStrokeWidth(ScreenUtils.dp2px(this.context, 1.0F));
    }

    // Draws the source bitmap and the face pieces scaled to the canvas; returns 263 when there is no usable source bitmap.
    public final int drawFaces(Canvas canvas) {
        Bitmap source = this.sourceBitmap;
        if (source != null && !source.isRecycled()) {
            Matrix matrix = new Matrix();
            // One factor taken from the widths is used for both axes, so the height follows it: a
            // 1000 px wide source on a 500 px canvas gets 0.5, mapping a crop rect
            // (100,100,300,300) to (50,50,150,150).
            if (canvas.getWidth() != source.getWidth()) {
                float scale = (float) canvas.getWidth() / source.getWidth();
                matrix.postScale(scale, scale);
            }
            canvas.drawBitmap(source, matrix, this.paint);
            ArrayList<FaceItem> faces = this.faces;
            // mappedRects keeps the same order as faces, so a piece key indexes both.
            ArrayList<RectF> mappedRects = new ArrayList<>(ListHelper.sizeOrDefault(faces, 10));
            int size = faces.size();
            int i = 0;
            while (i < size) {
                FaceItem face = faces.get(i);
                i++;
                RectF rect = new RectF(face.cropRect);
                matrix.mapRect(rect);
                mappedRects.add(rect);
            }
            SparseArray<Piece> pieces = this.pieces;
            int pieceCount = pieces.size();
            for (int index = 0; index < pieceCount; index++) {
                int keyAt = pieces.keyAt(index);
                Piece piece = pieces.valueAt(index);
                // A piece whose key has no mapped rect is skipped.
                RectF rect = ListHelper.getOrNull(keyAt, mappedRects);
                if (rect != null) {
                    Bitmap pieceBitmap = piece.bitmap;
                    if (pieceBitmap != null) {
                        Rect srcRect = piece.srcRect;
                        if (srcRect != null) {
                            canvas.drawBitmap(pieceBitmap, srcRect, rect, this.paint);
                        }
                    }
                }
            }
            return 0;
        }
        return 263;
    }

    /**
     * Uniform fit-and-centre: the smaller of the two axis ratios wins. For a 1080x1920 view and a
     * 2000x1000 image the ratios are 0.54 and 1.92, so the scale is 0.54, the drawn height is 540
     * and the translation is (0, 690). imageRect must already hold the image size; an empty rect
     * would give infinite scales.
     */
    public final void updateFitMatrix() {
        float width = viewWidth;
        RectF imageRect = this.imageRect;
        float scale = width / imageRect.width();
        float scaleY = viewHeight / imageRect.height();
        if (scale > scaleY) {
            scale = scaleY;
        }
        Matrix fitMatrix = this.fitMatrix;
        fitMatrix.reset();
        fitMatrix.setScale(scale, scale);
        fitMatrix.postTranslate((viewWidth - imageRect.width() * scale) / 2.0F, (viewHeight - imageRect.height() * scale) / 2.0F);
    }

    /**
     * Call after updateFitMatrix, because it reads fitMatrix. prevMatrix keeps a copy of it and
     * displayRect receives the image's on-screen bounds.
     */
    public final void updateMatrix() {
        Matrix prevMatrix = this.prevMatrix;
        Matrix fitMatrix = this.fitMatrix;
        prevMatrix.set(fitMatrix);
        RectF displayRect = this.displayRect;
        RectF imageRect = this.imageRect;
        fitMatrix.mapRect(displayRect, new RectF(0.0F, 0.0F, imageRect.width(), imageRect.height()));
        // Nothing to lay out without a valid mask or a visible image.
        if (!BitmapUtils.isValid(this.maskBitmap) || displayRect.isEmpty()) {
            return;
        }
        RectF maskRect = this.maskRect;
        // maskRect is filled with the full mask size only the first time; later calls keep
        // whatever it holds.
        if (maskRect.isEmpty()) {
            float maskWidth = maskBitmap.getWidth();
            maskRect.set(0.0F, 0.0F, maskWidth, maskBitmap.getHeight());
        }
        float width = displayRect.width();
        float height = displayRect.height();
        float maskWidth = maskBitmap.getWidth();
        FitResult fit = MediaSourceHelper.computeLayout(width, height, maskWidth, maskBitmap.getHeight(), true);
        maskFitRect.set(fit.rect);
    }

    /**
     * Always 0, the same key setCurFaceBitmap writes.
     */
    public final int getCurrentFaceIndex() {
        return 0;
    }

    /**
     * Cuts the first face's crop out of the source in pixel coordinates, truncating to ints;
     * Bitmap.createBitmap throws if the rect reaches outside the source.
     */
    public final Bitmap getCurrentOriFaceBitmap() {
        ArrayList<FaceItem> faces = this.faces;
        if (!faces.isEmpty() && this.sourceBitmap != null) {
            FaceItem face = faces.get(0);
            Bitmap source = this.sourceBitmap;
            RectF rect = face.cropRect;
            return Bitmap.createBitmap(source, (int) rect.left, (int) rect.top, (int) rect.width(), (int) rect.height());
        }
        return null;
    }

    /**
     * With a valid source, MatrixUtils derives the matrix from fitMatrix and the bitmap size;
     * otherwise fitMatrix itself is returned.
     */
    public final Matrix getDrawMatrix() {
        Bitmap source = this.sourceBitmap;
        boolean valid = BitmapUtils.isValid(source);
        Matrix fitMatrix = this.fitMatrix;
        if (valid) {
            return MatrixUtils.toDrawMatrix(fitMatrix, source.getWidth(), source.getHeight());
        }
        return fitMatrix;
    }

    public final int getFaceCount() {
        return faces.size();
    }

    /**
     * Returns faceRect of the first face, not the cropRect used for drawing; null when there are
     * no faces or no source.
     */
    public final RectF getFaceRectF() {
        ArrayList<FaceItem> faces = this.faces;
        if (!faces.isEmpty() && sourceBitmap != null) {
            return faces.get(0).faceRect;
        }
        return null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean valid = BitmapUtils.isValid(this.sourceBitmap);
        Matrix fitMatrix = this.fitMatrix;
        if (valid) {
            canvas.drawBitmap(this.sourceBitmap, fitMatrix, this.paint);
        }
        canvas.save();
        // After concat, pieces can be drawn straight into cropRect in source coordinates.
        canvas.concat(fitMatrix);
        // hideFaces shows the unedited photo by skipping every piece.
        if (!hideFaces) {
            SparseArray<Piece> pieces = this.pieces;
            int size = pieces.size();
            for (int i = 0; i < size; i++) {
                int keyAt = pieces.keyAt(i);
                Piece piece = pieces.valueAt(i);
                if (piece.bitmap != null) {
                    Rect srcRect = piece.srcRect;
                    if (srcRect != null) {
                        // Here the key indexes faces directly, since the canvas is already in
                        // source coordinates.
                        FaceItem face = ListHelper.getOrNull(keyAt, faces);
                        if (face != null) {
                            Paint paint = this.paint;
                            RectF rect = face.cropRect;
                            canvas.drawBitmap(piece.bitmap, srcRect, rect, paint);
                        }
                    }
                }
            }
        }
        BitmapUtils.isValid(maskBitmap);
        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes as they are, whatever the measure mode.
        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(viewWidth, height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fit before mask layout, because updateMatrix reads the new fitMatrix.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        updateFitMatrix();
        updateMatrix();
        invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int actionMasked = event.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            // On lift, a paused detector is resumed and its queue told the touch ended; this runs
            // even when there is no bitmap.
            if (actionMasked == MotionEvent.ACTION_UP) {
                RequestTracker detector = this.gestureDetector;
                if (detector.paused) {
                    detector.paused = false;
                    ((Observer) detector.queue).onTouchEnd();
                }
            }
        } else {
            event.getX();
            event.getY();
        }
        // Returning false without a photo declines the gesture, so Android stops delivering its
        // later events.
        if (!BitmapUtils.isValid(sourceBitmap)) {
            return false;
        }
        RequestTracker detector = this.gestureDetector;
        ((TouchGestureDetector) detector.cache).onTouchEvent(event);
        return true;
    }

    public final void setCurFaceBitmap(Bitmap bitmap) {
        // Replaces the piece of the first face.
        pieces.put(0, new Piece(bitmap));
        invalidate();
    }

    public final void setEnableDrawWatermark(boolean enabled) {}

    public final void setFaceList(List<FaceItem> list) {
        // savedMatrix records the fit in effect when these faces arrive.
        savedMatrix.set(fitMatrix);
        ArrayList<FaceItem> faces = this.faces;
        faces.clear();
        for (FaceItem face : list) {
            faces.add(face);
        }
        // One face is selected at once, several are reported together, and an empty list triggers
        // no callback.
        if (list.size() == 1) {
            FaceListener listener = this.faceListener;
            if (listener != null) {
                listener.onFaceSelected(0, list.get(0));
            }
        } else if (list.size() > 1) {
            FaceListener listener = this.faceListener;
            if (listener != null) {
                listener.onMultipleFaces();
            }
        }
        invalidate();
    }

    public final void setFaceListener(FaceListener faceListener) {
        this.faceListener = faceListener;
    }
}
