/*
 * Displays a bitmap fitted and centred in the view. In crop state it dims everything outside
 * cropBounds, outlines it, and reports through CropStateListener how the crop relates to the
 * detected faces. setBitmap sets imageBounds, recomputes fitMatrix, maps the whole image into
 * cropBounds, evaluates the crop state, loads the icon and compare bitmaps, and places compareRect
 * near the crop's bottom-left. Face rects from setFaceList are mapped to view coordinates through
 * the fitMatrix of that moment, and syncMatrices moves them when the fit changes. Holding
 * compareRect shows originBitmap under originFitMatrix until the finger lifts; other touches go to
 * the gesture detector.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.aiface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

import unnamed.BitmapUtils;
import unnamed.CropState;
import unnamed.CropStateListener;
import unnamed.ViewUtils2;
import unnamed.FitResult;
import unnamed.MediaSourceHelper;
import unnamed.UriUtils;
import unnamed.GestureCallback;
import unnamed.MatrixUtils;
import unnamed.ScreenUtils;
import unnamed.TouchGestureDetector;

public class FaceEditorView extends View {
    public Bitmap iconBitmap;
    public Bitmap compareBitmap;
    public boolean showCompare;
    public CropStateListener cropStateListener;
    public float viewWidth;
    public float viewHeight;
    public Bitmap bitmap;
    public Bitmap originBitmap;
    /**
     * Compared with twice the x-scale, so a fit scale of 0.5 or less counts as scaled down.
     */
    public final float scaleLimit;
    /**
     * Scratch array for Matrix.getValues; index 0 is the x-scale.
     */
    public final float[] matrixValues;
    public final RectF intersectRect;
    /**
     * In view coordinates, mapped through the matrix that savedMatrix holds.
     */
    public final ArrayList<RectF> faceRects;
    /**
     * The fit the face rects were mapped with; syncMatrices inverts it to get back to image
     * pixels.
     */
    public final Matrix savedMatrix;
    public final Matrix inverse;
    /**
     * Crop area in view coordinates; setBitmap and onSizeChanged reset it to the whole fitted
     * image.
     */
    public final RectF cropBounds;
    public final RectF minCropSize;
    /**
     * Bitmap size at the origin; updateFitMatrix divides by its width and height.
     */
    public final RectF imageBounds;
    public final RectF viewBounds;
    public final Matrix fitMatrix;
    /**
     * Fit for originBitmap, updated only while bitmap is that same object, so comparing keeps the
     * original's placement after bitmap is replaced.
     */
    public final Matrix originFitMatrix;
    public final RectF iconRect;
    public final float compareMarginX;
    public final float compareMarginBottom;
    public final RectF compareRect;
    public final Matrix compareMatrix;
    public final Paint bitmapPaint;
    public boolean inCropState;
    public final boolean enableWatermark;
    public final float[] pointBuffer;
    public final Matrix tempMatrix;
    public final Paint borderPaint;
    /**
     * Color painted over the area outside the crop.
     */
    public final int maskColor;
    public final TouchGestureDetector gestureDetector;
    public final RectF focusRect;

    public FaceEditorView(Context context, AttributeSet set) {
        super(context, set, 0);
        scaleLimit = 1.0F;
        matrixValues = new float[9];
        this.intersectRect = new RectF();
        faceRects = new ArrayList<>();
        savedMatrix = new Matrix();
        inverse = new Matrix();
        new Matrix();
        cropBounds = new RectF();
        minCropSize = new RectF();
        imageBounds = new RectF();
        viewBounds = new RectF();
        fitMatrix = new Matrix();
        originFitMatrix = new Matrix();
        new Matrix();
        iconRect = new RectF();
        ScreenUtils.dp2px(context, 15.0F);
        ScreenUtils.dp2px(context, 15.0F);
        compareMarginX = ScreenUtils.dp2px(context, 15.0F);
        compareMarginBottom = ScreenUtils.dp2px(context, 14.0F);
        compareRect = new RectF();
        compareMatrix = new Matrix();
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Starts in crop state, so the first draw shows the mask and the first setBitmap reports a
        // state.
        inCropState = true;
        enableWatermark = true;
        pointBuffer = new float[2];
        tempMatrix = new Matrix();
        float strokeWidth = ViewUtils2.dpToPx(context, 1.0F);
        borderPaint = new Paint();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        maskColor = context.getColor(R.color.bw);
        GestureCallback callback = new GestureCallback(this, 13);
        // Receives every touch event except those of a compare press.
        gestureDetector = new TouchGestureDetector(context, callback);
        this.focusRect = new RectF();
    }

    // Draws the bitmap scaled to the canvas; returns 263 when there is no usable bitmap.
    public final int drawToCanvas(Canvas canvas) {
        Bitmap bitmap = this.bitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            Matrix matrix = new Matrix();
            // Same single width-based factor for both axes as in the export of the other editor
            // view.
            if (canvas.getWidth() != this.bitmap.getWidth()) {
                float scale = (float) canvas.getWidth() / this.bitmap.getWidth();
                matrix.postScale(scale, scale);
            }
            canvas.drawBitmap(this.bitmap, matrix, bitmapPaint);
            return 0;
        }
        return 263;
    }

    public final void updateFitMatrix() {
        float viewWidth = this.viewWidth;
        // Before layout the view size is zero, so fitMatrix is left alone; onSizeChanged
        // recomputes it later.
        if (viewWidth != 0.0F && viewHeight != 0.0F) {
            RectF imageBounds = this.imageBounds;
            float min = Math.min(viewWidth / imageBounds.width(), viewHeight / imageBounds.height());
            Matrix fitMatrix = this.fitMatrix;
            fitMatrix.reset();
            fitMatrix.setScale(min, min);
            fitMatrix.postTranslate((this.viewWidth - imageBounds.width() * min) / 2.0F, (viewHeight - imageBounds.height() * min) / 2.0F);
            // Reference comparison: only while the original is displayed does originFitMatrix
            // follow the fit.
            if (bitmap == originBitmap) {
                originFitMatrix.set(fitMatrix);
            }
        }
    }

    // Reports how the crop area relates to the detected faces.
    public final void updateCropState() {
        // Outside crop state nothing is reported.
        if (inCropState) {
            ArrayList<RectF> faceRects = this.faceRects;
            int size = faceRects.size();
            int largerCount = 0;
            int insideCount = 0;
            int i = 0;
            while (i < size) {
                RectF face = faceRects.get(i);
                i++;
                float faceArea = UriUtils.rectArea(face);
                RectF cropBounds = this.cropBounds;
                if (faceArea > UriUtils.rectArea(cropBounds)) {
                    largerCount++;
                }
                RectF intersect = this.intersectRect;
                // A face counts as inside when it overlaps the crop, the overlap is not the whole
                // crop, and more than 70% of the face is covered. A 100x100 face with an 80x100
                // overlap gives 0.8 and counts, while a 60x100 overlap gives 0.6 and does not. A
                // face that contains the entire crop is never counted.
                if (intersect.setIntersect(cropBounds, face) && !intersect.equals(cropBounds) && UriUtils.rectArea(intersect) / UriUtils.rectArea(face) > 0.7F) {
                    insideCount++;
                }
            }
            Matrix fitMatrix = this.fitMatrix;
            float[] values = this.matrixValues;
            fitMatrix.getValues(values);
            CropStateListener listener = this.cropStateListener;
            // Checks run in priority order: every face larger than the crop, then no face inside,
            // then a small scale, else VALID. With no faces, 0 equals 0, so CROP_TOO_SMALL is
            // reported. Without a listener nothing is reported.
            if (largerCount == faceRects.size()) {
                if (listener != null) {
                    listener.onCropStateChanged(CropState.CROP_TOO_SMALL);
                    return;
                }
            } else if (insideCount == 0) {
                if (listener != null) {
                    listener.onCropStateChanged(CropState.NO_FACE_IN_CROP);
                    return;
                }
            } else if (values[0] * 2.0F <= scaleLimit) {
                if (listener != null) {
                    listener.onCropStateChanged(CropState.IMAGE_SCALED_DOWN);
                    return;
                }
            } else if (listener != null) {
                listener.onCropStateChanged(CropState.VALID);
            }
        }
    }

    // Moves the face rects from the saved matrix to the current fit matrix.
    public final void syncMatrices() {
        Matrix savedMatrix = this.savedMatrix;
        Matrix inverse = this.inverse;
        // Inverting savedMatrix takes each rect back to image pixels before the current fit is
        // applied. With a saved scale of 0.5 and a new one of 0.25 (translations left out),
        // (50,50,100,100) becomes (100,100,200,200) and then (25,25,50,50).
        savedMatrix.invert(inverse);
        ArrayList<RectF> faceRects = this.faceRects;
        int size = faceRects.size();
        int i = 0;
        Matrix fitMatrix;
        while (true) {
            fitMatrix = this.fitMatrix;
            if (i >= size) {
                break;
            }
            RectF face = faceRects.get(i);
            i++;
            inverse.mapRect(face);
            fitMatrix.mapRect(face);
        }
        // Afterwards savedMatrix equals the fit, so a repeat call leaves the rects unchanged until
        // the fit moves.
        savedMatrix.set(fitMatrix);
    }

    public Matrix getDrawMatrix() {
        boolean valid = BitmapUtils.isValid(bitmap);
        Matrix fitMatrix = this.fitMatrix;
        if (valid) {
            return MatrixUtils.toDrawMatrix(fitMatrix, bitmap.getWidth(), bitmap.getHeight());
        }
        return fitMatrix;
    }

    public boolean getInCropState() {
        return inCropState;
    }

    /**
     * bitmap must have been set, or this throws a NullPointerException.
     */
    public Point getSrcBmpPoint() {
        return new Point(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        boolean compare = showCompare;
        Paint paint = this.bitmapPaint;
        // Comparing falls back to the edited bitmap when originBitmap is not valid.
        if (compare && BitmapUtils.isValid(originBitmap)) {
            canvas.drawBitmap(originBitmap, originFitMatrix, paint);
        } else if (BitmapUtils.isValid(bitmap)) {
            canvas.drawBitmap(bitmap, fitMatrix, paint);
        }
        if (inCropState) {
            canvas.save();
            // The DIFFERENCE clip paints maskColor only outside the crop; restore comes before the
            // border so the outline is not clipped away.
            Region.Op op = Region.Op.DIFFERENCE;
            RectF cropBounds = this.cropBounds;
            canvas.clipRect(cropBounds, op);
            canvas.drawColor(maskColor);
            canvas.restore();
            canvas.drawRect(cropBounds, borderPaint);
            return;
        }
        BitmapUtils.isValid(iconBitmap);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getMeasuredWidth();
        float height = viewHeight = getMeasuredHeight();
        RectF viewBounds = this.viewBounds;
        viewBounds.set(0.0F, 0.0F, viewWidth, height);
        // focusRect is the largest centred square: a 1080x1920 view gives half 540 and
        // (0,420,1080,1500).
        float half = Math.min(viewWidth, viewHeight) / 2.0F;
        float left = viewBounds.centerX() - half;
        float top = viewBounds.centerY() - half;
        float right = viewBounds.centerX() + half;
        float bottom = viewBounds.centerY() + half;
        focusRect.set(left, top, right, bottom);
        updateFitMatrix();
        Matrix fitMatrix = this.fitMatrix;
        RectF imageBounds = this.imageBounds;
        RectF imageRect = new RectF(0.0F, 0.0F, imageBounds.width(), imageBounds.height());
        // Any adjusted crop is replaced by the whole fitted image on each size change.
        fitMatrix.mapRect(cropBounds, imageRect);
        updateCropState();
        invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            // Both regions are tested on press; an icon tap still goes on to the detector.
            if (iconRect.contains(x, y)) {
                CropStateListener listener = this.cropStateListener;
                if (listener != null) {
                    listener.onIconClick();
                }
            }
            if (compareRect.contains(x, y)) {
                showCompare = true;
                invalidate();
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && showCompare) {
            showCompare = false;
            invalidate();
            return true;
        }
        if (!showCompare) {
            // the detector reports the drag / pinch and their end to the view's GestureCallback
            TouchGestureDetector detector = this.gestureDetector;
            detector.onTouchEvent(event);
        }
        // Always true, so the view keeps getting the rest of each gesture.
        return true;
    }

    public final void setBitmap(Bitmap bitmap) {
        // A null bitmap is ignored and the previous one is kept.
        if (bitmap == null) {
            return;
        }
        this.bitmap = bitmap;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        RectF imageBounds = this.imageBounds;
        imageBounds.set(0.0F, 0.0F, width, height);
        // The minimum crop side is the longer image side divided by 15: a 3000x2000 image gives
        // 200x200.
        float minSize = Math.max(width, height) / 15.0F;
        minCropSize.set(0.0F, 0.0F, minSize, minSize);
        updateFitMatrix();
        Matrix fitMatrix = this.fitMatrix;
        RectF imageRect = new RectF(0.0F, 0.0F, imageBounds.width(), imageBounds.height());
        RectF cropBounds = this.cropBounds;
        // Resets the crop to the whole image on screen before the state check.
        fitMatrix.mapRect(cropBounds, imageRect);
        updateCropState();
        // Each decoration is decoded once and reused while it stays valid.
        if (!BitmapUtils.isValid(iconBitmap)) {
            iconBitmap = BitmapUtils.decodeResource(getContext().getResources(), R.drawable.a0x);
        }
        if (!BitmapUtils.isValid(compareBitmap)) {
            compareBitmap = BitmapUtils.decodeResource(getContext().getResources(), R.drawable.oa);
        }
        // The icon is placed only outside crop state, fitted into the crop and shifted to its
        // top-left corner.
        if (!inCropState && BitmapUtils.isValid(iconBitmap) && !cropBounds.isEmpty()) {
            FitResult fit = MediaSourceHelper.computeLayout(cropBounds.width(), cropBounds.height(), iconBitmap.getWidth(), iconBitmap.getHeight(), true);
            RectF iconRect = this.iconRect;
            iconRect.set(fit.rect);
            iconRect.offset(cropBounds.left, cropBounds.top);
        }
        // Scales the compare button to 40dp wide and places it compareMarginX from the view's left
        // edge, with its bottom compareMarginBottom above the crop's bottom. A 60 px bitmap with
        // 40dp = 120 px gets scale 2.
        float scale = (float) ScreenUtils.dp2px(getContext(), 40.0F) / compareBitmap.getWidth();
        Matrix matrix = compareMatrix;
        matrix.reset();
        matrix.setScale(scale, scale);
        float top = cropBounds.bottom - compareBitmap.getHeight() * scale - compareMarginBottom;
        matrix.postTranslate(compareMarginX, top);
        RectF compareBitmapRect = new RectF(0.0F, 0.0F, compareBitmap.getWidth(), compareBitmap.getHeight());
        matrix.mapRect(compareRect, compareBitmapRect);
        invalidate();
    }

    public final void setCropStateListener(CropStateListener listener) {
        this.cropStateListener = listener;
    }

    public void setEnableDrawWatermark(boolean enabled) {}

    public final void setFaceList(List<RectF> list) {
        Matrix savedMatrix = this.savedMatrix;
        Matrix fitMatrix = this.fitMatrix;
        // Remembers the fit used for the mapping below, so syncMatrices can undo it.
        savedMatrix.set(fitMatrix);
        ArrayList<RectF> faceRects = this.faceRects;
        faceRects.clear();
        for (RectF face : list) {
            // Copies each rect so the mapping below does not change the caller's objects.
            faceRects.add(new RectF(face));
        }
        int size = faceRects.size();
        int i = 0;
        while (i < size) {
            RectF face = faceRects.get(i);
            i++;
            // Image pixels to view coordinates; the crop state is not re-evaluated until the next
            // setBitmap or size change.
            fitMatrix.mapRect(face);
        }
    }

    public void setInCropState(boolean inCropState) {
        // Neither redraws nor re-evaluates; the new state shows on the next draw and applies from
        // the next setBitmap.
        this.inCropState = inCropState;
    }

    public final void setOriginBitmap(Bitmap originBitmap) {
        // originFitMatrix follows only while bitmap is this same object.
        this.originBitmap = originBitmap;
    }

    public void setShowCompare(boolean show) {
        showCompare = show;
        invalidate();
    }
}
