/*
 * Custom view that draws two short arcs beside each face and reports which face a tap lands on.
 * setFaceList stores the faces and marks the fit as stale. The next onDraw fits the first face's
 * image size into the view, keeping the aspect ratio and centring it, and uses that one drawMatrix
 * for every face. onTouchEvent maps each face rect through the same matrix to hit-test a press.
 * Movement past the touch slop, a cancel or a second pointer clears the selection, and release
 * passes the remaining index, or -1, to the listener.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.filter.beautify.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import unnamed.FaceInfo2;
import unnamed.ResultUtils;
import unnamed.Strings;
import unnamed.FaceTouchListener;

public class OutlineView extends View {

    /**
     * Static, so it is shared by every OutlineView and overwritten by each constructor with the
     * window touch slop of that view's context.
     */
    public static float touchSlop;
    public SparseArray faceList;
    public boolean needAdjust;
    public FaceTouchListener onTouchUpListener;
    /**
     * Index of the face under the current press, or -1 when no face is hit or the press was
     * cancelled.
     */
    public int selectedIndex;
    public float downX, downY;
    public final Path outlinePath;
    public final Paint paint;
    /**
     * Maps face rects from image coordinates to view pixels; it is rebuilt only while needAdjust
     * is set and the view has a nonzero size.
     */
    public final Matrix drawMatrix;
    public final RectF bounds;

    public OutlineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.outlinePath = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.drawMatrix = new Matrix();
        this.bounds = new RectF();
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth(ResultUtils.dpToPx(this.getContext(), 3.0F));
        this.paint.setColor(Color.parseColor(Strings.decode("", "")));
        touchSlop = (float) ViewConfiguration.get(this.getContext()).getScaledWindowTouchSlop();
        selectedIndex = -1;
    }

    public Matrix getDrawMatrix() {
        return this.drawMatrix;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a non-empty face list is set.
        if (this.faceList != null && this.faceList.size() > 0) {
            if (this.needAdjust) {
                FaceInfo2 firstFace = (FaceInfo2) this.faceList.get(0);
                int height = this.getHeight();
                int width = this.getWidth();
                // With a zero width or height, needAdjust stays true, so the fit is tried again on
                // a later draw.
                if (width != 0 && height != 0) {
                    int imageWidth = firstFace.imageWidth;
                    int imageHeight = firstFace.imageHeight;
                    float scaledHeight;
                    float scaledWidth;
                    // Fit the image into the view, keeping its aspect ratio, and centre it.
                    if ((float) imageWidth / (float) imageHeight > (float) width / (float) height) {
                        scaledWidth = (float) width;
                        scaledHeight = (float) Math.ceil((double) ((float) width * (float) imageHeight / (float) imageWidth));
                    } else {
                        scaledHeight = (float) height;
                        scaledWidth = (float) Math.ceil((double) ((float) height * (float) imageWidth / (float) imageHeight));
                    }

                    // Continuing the example, scale = min(1000/4000, 750/3000) = 0.25 and the
                    // translation is ((1000-1000)/2, (1000-750)/2) = (0, 125), which centres the
                    // image vertically; taking the minimum guards against the ceil rounding making
                    // one axis slightly larger.
                    float scale = Math.min(scaledWidth / (float) imageWidth, scaledHeight / (float) imageHeight);
                    this.drawMatrix.reset();
                    this.drawMatrix.postScale(scale, scale);
                    this.drawMatrix.postTranslate(((float) width - (float) imageWidth * scale) / 2.0F, ((float) height - (float) imageHeight * scale) / 2.0F);
                    this.needAdjust = false;
                }
            }

            // save and restore keep the concatenated matrix from affecting later drawing on this
            // canvas.
            canvas.save();
            canvas.concat(this.drawMatrix);

            for (int index = 0; index < this.faceList.size(); ++index) {
                FaceInfo2 face = (FaceInfo2) faceList.get(index);
                Path path = outlinePath;
                // One Path is reset and refilled for each face, so the loop allocates no new
                // paths.
                path.reset();

                bounds.set(face.rect);
                // Each side is inset by a twelfth: a 120x120 face rect gives a 100x100 oval for
                // the arcs.
                float insetX = bounds.width() / 12.0F;
                float insetY = bounds.height() / 12.0F;
                // Two arcs, one on each side of the inset face bounds.
                RectF rect = bounds;
                // Angles run clockwise from three o'clock: this arc sweeps -15 to 55 degrees on
                // the right, the next 105 to 175 degrees on the lower left.
                path.addArc(rect.left + insetX, rect.top + insetY, rect.right - insetX, rect.bottom - insetY, -15.0F, 70.0F);
                rect = bounds;
                path.addArc(rect.left + insetX, rect.top + insetY, rect.right - insetX, rect.bottom - insetY, 105.0F, 70.0F);
                canvas.drawPath(outlinePath, paint);
            }

            canvas.restore();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        int hitIndex;
        switch (action) {
        case MotionEvent.ACTION_DOWN:
            float x;
            downX = event.getX();
            downY = event.getY();
            int temp;
            x = downX;
            hitIndex = -1;
            if (this.faceList != null && this.faceList.size() > 0) {
                RectF result = new RectF();

                // Find the face whose on-screen bounds contain the touch point.
                for (temp = 0; temp < this.faceList.size(); ++temp) {
                    result.set(((FaceInfo2) this.faceList.get(temp)).rect);
                    // Face rects are in image coordinates, so each is mapped to view coordinates
                    // before the test; where rects overlap, the first in list order wins.
                    this.drawMatrix.mapRect(result);
                    if (result.contains(x, downY)) {
                        hitIndex = temp;
                        break;
                    }
                }
            }

            selectedIndex = hitIndex;
            break;
        case MotionEvent.ACTION_UP:
            if (this.faceList != null && this.faceList.size() > 0) {
                for (int index = 0; index < this.faceList.size(); ++index) {
                    ((FaceInfo2) this.faceList.get(index)).getClass();
                }
            }

            downX = 0.0F;
            downY = 0.0F;
            if (onTouchUpListener != null) {
                // The listener receives -1 when the press missed every face or the selection was
                // cleared by movement, cancel or a second pointer.
                onTouchUpListener.onFaceSelected(selectedIndex);
            }
            break;
        case MotionEvent.ACTION_MOVE:
            float tempX, tempY;
            tempX = event.getX();
            tempY = event.getY();
            // Moving at least touchSlop on either axis from the press point counts as a drag, not
            // a tap.
            if ((Math.abs(tempX - downX) >= touchSlop) || Math.abs(tempY - downY) >= touchSlop) {
                selectedIndex = -1;
            }
            break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_POINTER_DOWN:
            selectedIndex = -1;
        }
        // Returning true for every event keeps this view receiving the whole gesture, including
        // the ACTION_UP that fires the listener.
        return true;
    }

    public void setFaceList(SparseArray<FaceInfo2> faceList) {
        this.faceList = faceList;
        // No invalidate is called here; the new fit is computed on the next draw, whatever
        // triggers it.
        this.needAdjust = true;
    }

    public void setNeedAdjust(boolean needAdjust) {
        this.needAdjust = needAdjust;
        // Unlike setFaceList, this requests a redraw, so passing true recomputes the fit at once.
        this.invalidate();
    }

    public void setOnTouchUpEvent(FaceTouchListener listener) {
        this.onTouchUpListener = listener;
    }
}
