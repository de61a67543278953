/*
 * Shows a source bitmap inside a resizable frame drawn over a tiled checker background, and turns
 * the frame and image placement into output pixel sizes. loadImage stores a resized copy of the
 * bitmap and calls setupBitmapLayout, which builds the fit, full-fit, proportional, display,
 * center and border matrices from viewWidth and viewHeight, so those must be positive before
 * loading. In free mode, a touch-down picks one of nine frame cells and sets one handle flag. The
 * gesture detector then reaches onScroll and onScale, which either resize or move the frame
 * through dragBorder or pan and zoom the image through displayMatrix. applyProportionalScale
 * switches to proportional mode, where only the image is drawn with proportionalMatrix and touches
 * are refused. getExpandPointList reports the expanded size, the image offset and the upload size,
 * all cut down to the same maxImageSize cap.
 */
package photoeditor.ai.photo.editor.photoeditorpro.activity.ui.expand;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.CropImageActivity;

import unnamed.BitmapUtils2;
import unnamed.UriUtils;
import unnamed.GestureListener;
import unnamed.FormatUtils;
import unnamed.Logger2;
import unnamed.Matrices;
import unnamed.StringBuilders;
import unnamed.Strings;
import unnamed.TouchGestureDetector;

/**
 * Implements GestureListener so the detector built in the constructor can route scroll and scale
 * gestures here; onFling, onGestureStart and onGestureEnd do nothing.
 */
public final class ExpandImageView extends View implements GestureListener {

    public static final int UNSET_MODE = 0;

    public final Context context;
    public final AttributeSet attrs;

    /**
     * Log tag used by most Logger2 calls in this view; the recycle message in loadImage uses its
     * own literal tag.
     */
    public final String tag;

    /**
     * 图片可收缩的least size
     */
    public final float minScale = 0.5f;         //最小缩放倍数
    /**
     * 图片最大放大到1080
     */
    public final int maxImageSize = 1080;

    public final float maxScale = 2.0f;        //图片最大放大到2倍
    /**
     * onScale multiplies this by each accepted factor and refuses any step that would leave the
     * range from minScale to maxScale; setupBitmapLayout resets it to 1.
     */
    public float scale = 1f;            // 当前累计的缩放倍数，初始化为1

    /**
     * Copied from bitmapOrg in setupBitmapLayout; getExpandPoint and getUploadExpandImagePoint
     * return (0, 0) while either side is zero.
     */
    public int bitmapWidth;           // 源图宽度
    public int bitmapHeight;          // 源图高度

    public Bitmap bitmapOrg;           // 源图
    /**
     * dragBorder caps the frame at the bitmap size times this value; it keeps its huge default
     * unless setupBitmapLayout finds the frame larger than the bitmap on both axes.
     */
    public float maxZoom = 999999;           // 扩图框相对源图的最大倍数

    //扩图框的宽高
    public float viewHeight;
    /**
     * Frame size in view pixels, border included; dragBorder changes it as edges move, and
     * setupBitmapLayout fails while either side is not positive.
     */
    public float viewWidth;


    /**
     * The border is subtracted before fitting, and the scale is cut to 80% when frame and image
     * aspect ratios nearly match outside free mode.
     */
    public final Matrix fitMatrix = new Matrix();    //最小的图像尺寸 它可以显示在 ViewFinder 区域内。
    public final Matrix fullFitMatrix = new Matrix(); //最大的图像尺寸，它可以填满 ViewFinder 区域。
    /**
     * Maps bitmap pixels into frame-local space; onScroll and onScale post translations and scales
     * onto it, and onDraw and mapBorderRect apply centerMatrix after it.
     */
    public final Matrix displayMatrix = new Matrix(); //实际使用的矩阵。

    /**
     * Rebuilt by applyProportionalScale as fullFitMatrix scaled about the frame centre; used
     * instead of displayMatrix for drawing and size math while proportional is true.
     */
    public final Matrix proportionalMatrix = new Matrix();//最小的图像尺寸，不带留出的区域
    /**
     * Stored by applyProportionalScale and read back only through getMProportionScale in this
     * view.
     */
    public float proportionScale = 0.75f;

    /**
     * Frame size minus the border on both sides, captured by setupBitmapLayout; getExpandPoint
     * uses it as the area outside proportional mode.
     */
    public float fitWidth;
    public float fitHeight;

    /**
     * Frame size captured by setupBitmapLayout before any later dragBorder changes; getExpandPoint
     * uses it as the area in proportional mode.
     */
    public float savedViewWidth;
    public float savedViewHeight;


    /**
     * Free mode lets touches resize and move the frame, lets two fingers pan and pinch the image,
     * and draws a thirds grid with handles instead of a plain outline.
     */
    public boolean free;
    /**
     * Set to true only by applyProportionalScale; while true, onTouchEvent returns false, onScale
     * does nothing and onDraw draws just the image with no frame.
     */
    public boolean proportional;

    /**
     * Reused by onDraw: filled with the frame rectangle inset by half the border for the checker
     * pass, then stroked as the outline outside free mode.
     */
    public final RectF imageRect = new RectF();

    /**
     * Pure translation that centers the frame inside the measured view; applied to the canvas
     * first in onDraw and to image rects in mapBorderRect.
     */
    public final Matrix centerMatrix = new Matrix();
    /**
     * Starts equal to centerMatrix and picks up the shifts dragBorder makes when a top or left
     * edge moves; maps frame-local rects into view coordinates.
     */
    public final Matrix borderMatrix = new Matrix();
    /**
     * Stroke width of the frame from dimension resources, and also the margin dragBorder keeps
     * between each image edge and the frame edge.
     */
    public final int borderWidth;


    /**
     * Tiled through cornerPaint's shader to fill the frame background behind the image.
     */
    public final Bitmap cornerBitmap;
    public final Paint cornerPaint;
    public final Paint borderPaint;
    public final Paint bitmapPaint;

    public final int guideLength;       // 四边中点把手的长度
    public final int cornerLength;      //外框四角的边框长度

    /**
     * Set to the stored bitmap size; the ratio orgRealWidth / bitmapWidth is the base of every
     * screen-to-output conversion.
     */
    public int orgRealWidth;    //原图的真实宽度
    public int orgRealHeight;       //原图的真实高度


    /**
     * getExpandPointList grows the expanded size to offset plus upload size when that sum exceeds
     * it by no more than this many pixels.
     */
    public final int snapThreshold = 10;   //容差值

    /**
     * Built with this view as listener and fed each touch event by onTouchEvent outside
     * proportional mode.
     */
    public final TouchGestureDetector gestureHelper;

    /**
     * onTouchEvent clears all nine handle flags on each free-mode ACTION_DOWN and sets exactly
     * one; dragBorder reads them in a fixed order to choose which edges move.
     */
    public boolean leftTop;

    public boolean rightTop;

    public boolean leftBottom;

    public boolean rightBottom;

    public boolean top;

    public boolean bottom;

    public boolean left;

    public boolean right;

    /**
     * Set when the touch lands outside the eight outer cells; dragBorder then moves the whole
     * frame without resizing it.
     */
    public boolean drag;

    /**
     * Its updateExpandButton is called when a free-mode touch ends or is cancelled; null is
     * allowed and skipped.
     */
    public CropImageActivity touchCallback;

    /**
     * Reads dimensions and the checker bitmap from resources and configures the paints:
     * borderPaint as a white stroke of borderWidth, cornerPaint with a shader that repeats the
     * checker bitmap.
     */
    public ExpandImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        tag = Strings.decode("", "");
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        // Rotation handling is turned off by clearing the detector's rotation helper before it is
        // kept.
        TouchGestureDetector detector = UriUtils.newLoaderWith(getContext(), this);
        detector.rotationHelper = null;
        gestureHelper = detector;
        borderWidth = getResources().getDimensionPixelSize(R.dimen.expand_border_width);
        cornerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.expand_checker_bg);
        cornerPaint = new Paint();
        cornerPaint.setAntiAlias(true);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        if (borderPaint != null) {
            borderPaint.setColor(Color.WHITE);
        }
        if (borderPaint != null) {
            borderPaint.setStyle(Paint.Style.STROKE);
        }
        if (borderPaint != null) {
            borderPaint.setStrokeWidth(borderWidth);
        }
        if (cornerPaint != null) {
            // REPEAT on both axes tiles the checker over the frame rectangle whatever its size.
            Shader.TileMode mode = Shader.TileMode.REPEAT;
            cornerPaint.setShader(new BitmapShader(cornerBitmap, mode, mode));
        }
        guideLength = getResources().getDimensionPixelSize(R.dimen.expand_guide_length);
        cornerLength = getResources().getDimensionPixelSize(R.dimen.expand_corner_length);
    }

    public final CropImageActivity getTouchCallback() {
        return this.touchCallback;
    }

    public final void setTouchCallback(CropImageActivity callback) {
        this.touchCallback = callback;
    }

    public final void setChange(boolean change) {
    }

    public final float getMProportionScale() {
        return this.proportionScale;
    }

    public final void setMProportionScale(float proportionScale) {
        this.proportionScale = proportionScale;
    }

    public final int getMOrgRealWidth() {
        return this.orgRealWidth;
    }

    public final void setMOrgRealWidth(int orgRealWidth) {
        this.orgRealWidth = orgRealWidth;
    }

    public final int getMOrgRealHeight() {
        return this.orgRealHeight;
    }

    public final void setMOrgRealHeight(int orgRealHeight) {
        this.orgRealHeight = orgRealHeight;
    }

    public final void setFree(boolean free) {
        this.free = free;
    }

    public final void setLeftTop(boolean leftTop) {
        this.leftTop = leftTop;
    }

    public final void setRightTop(boolean rightTop) {
        this.rightTop = rightTop;
    }

    public final void setLeftBottom(boolean leftBottom) {
        this.leftBottom = leftBottom;
    }

    public final void setRightBottom(boolean rightBottom) {
        this.rightBottom = rightBottom;
    }

    public final void setTop(boolean top) {
        this.top = top;
    }

    public final void setBottom(boolean bottom) {
        this.bottom = bottom;
    }

    public final void setLeft(boolean left) {
        this.left = left;
    }

    public final void setRight(boolean right) {
        this.right = right;
    }

    public final void setDrag(boolean drag) {
        this.drag = drag;
    }



    /**
     * Maps the full bitmap bounds through the given image matrix and then centerMatrix, giving the
     * image rectangle in view coordinates, the same space as getBorderRectF, so the two can be
     * compared directly.
     */
    public final RectF mapBorderRect(Matrix matrix) {
        RectF rect = new RectF(0.0F, 0.0F, (float) bitmapWidth, (float) bitmapHeight);
        matrix.mapRect(rect);
        centerMatrix.mapRect(rect);
        return rect;
    }

    /**
     * Frame rectangle in view coordinates: the frame-local rectangle from (0, 0) to (viewWidth,
     * viewHeight) mapped through borderMatrix.
     */
    private RectF getBorderRectF() {
        RectF rect = new RectF(0.0F, 0.0F, viewWidth, viewHeight);
        borderMatrix.mapRect(rect);
        return rect;
    }

    /**
     * Moves or resizes the frame by (x, y) according to the active handle flag. Each branch clamps
     * the delta in order: the frame may not exceed the bitmap size times maxZoom, the moving edge
     * must stay at least borderWidth outside the matching image edge, and then it must stay inside
     * the measured view. Moving a left or top edge also shifts borderMatrix, so the opposite edge
     * stays where it is.
     */
    public final void dragBorder(float x, float y) {
        float dx = x;
        float dy = y;
        // Both rects are taken before any change, so every clamp compares against the frame's
        // current position.
        RectF imageBorderRect = mapBorderRect(displayMatrix);
        RectF drawBorderRect = getBorderRectF();
        Logger2.log(tag, Strings.decode("", "") + imageBorderRect + Strings.decode("", "") + drawBorderRect);
        float newX;
        float minDx;
        float maxY;
        float minDY;
        // Top-left corner: positive dx and dy shrink the frame. Example: frame left 50, image left
        // 100, borderWidth 10 and dx 60 give 110 > 90, so dx becomes 40 and the edge stops 10 px
        // outside the image.
        if (leftTop) {
            minDx = bitmapWidth * maxZoom;
            maxY = bitmapHeight * maxZoom;
            // The width after the move is viewWidth - dx, so dx is raised until that width is at
            // most bitmapWidth * maxZoom; the same holds for the height.
            if (viewWidth - dx > minDx) dx = viewWidth - minDx;
            if (viewHeight - dy > maxY) dy = viewHeight - maxY;

            newX = 0;
            minDY = 0;
            if (drawBorderRect.left + dx > imageBorderRect.left - borderWidth)
                dx = imageBorderRect.left - borderWidth - drawBorderRect.left;
            if (drawBorderRect.top + dy > imageBorderRect.top - borderWidth)
                dy = imageBorderRect.top - borderWidth - drawBorderRect.top;
            if (drawBorderRect.left + dx < newX) {
                dx = newX - drawBorderRect.left;
            } else if (drawBorderRect.right + dx > (float)getMeasuredWidth()) {
                dx = (float)getMeasuredWidth() - drawBorderRect.right;
            }

            if (drawBorderRect.top + dy < minDY) {
                dy = minDY - drawBorderRect.top;
            } else if (drawBorderRect.top + dy > (float)getMeasuredHeight()) {
                dy = (float)getMeasuredHeight() - drawBorderRect.top;
            }

            // Size changes by the opposite of the delta while borderMatrix moves by it, which
            // keeps the right and bottom edges fixed.
            viewWidth = viewWidth - dx;
            viewHeight = viewHeight - dy;
            borderMatrix.postTranslate(dx, dy);
        } else if (!rightTop) {
            // Bottom-left corner: the left edge follows dx and the bottom edge follows dy; only
            // the x shift goes into borderMatrix because the top edge stays.
            if (leftBottom) {
                minDx = bitmapWidth * maxZoom;
                maxY = bitmapHeight * maxZoom;

                if (viewWidth - dx > minDx) dx = viewWidth - minDx;
                if (viewHeight + dy > maxY) dy = maxY - viewHeight;
                newX = 0;
                minDY = 0;

                if (drawBorderRect.left + dx > imageBorderRect.left - borderWidth)
                    dx = imageBorderRect.left - borderWidth - drawBorderRect.left;
                // The bottom edge must stay at least borderWidth below the image bottom, so a
                // negative dy that would cross it is raised.
                if (drawBorderRect.bottom + dy < imageBorderRect.bottom + borderWidth)
                    dy = (imageBorderRect.bottom + borderWidth) - drawBorderRect.bottom;
                if (drawBorderRect.left + dx < newX) {
                    dx = newX - drawBorderRect.left;
                } else if (drawBorderRect.right + dx > (float)getMeasuredWidth()) {
                    dx = (float) getMeasuredWidth() - drawBorderRect.right;
                }
                if (drawBorderRect.bottom + dy > (float)getMeasuredHeight()) {
                    dy = (float) getMeasuredHeight() - drawBorderRect.bottom;
                }

                viewWidth = viewWidth - dx;
                viewHeight = viewHeight + dy;
                borderMatrix.postTranslate(dx, 0f);
            } else if (rightBottom) {
                minDx = bitmapWidth * maxZoom;
                maxY = bitmapHeight * maxZoom;
                if (viewWidth + dx > minDx) dx = minDx - viewWidth;
                if (viewHeight + dy > maxY) dy = maxY - viewHeight;
                if (drawBorderRect.right + dx < imageBorderRect.right + borderWidth)
                    dx = imageBorderRect.right + borderWidth - drawBorderRect.right;
                if (drawBorderRect.bottom + dy < imageBorderRect.bottom + borderWidth)
                    dy = (imageBorderRect.bottom + borderWidth) - drawBorderRect.bottom;

                if (drawBorderRect.right + dx > (float)getMeasuredWidth()) {
                    dx = (float) getMeasuredWidth() - drawBorderRect.right;
                }
                if (drawBorderRect.bottom + dy > (float)getMeasuredHeight()) {
                    dy = (float) getMeasuredHeight() - drawBorderRect.bottom;
                }

                viewWidth = viewWidth + dx;
                viewHeight = viewHeight + dy;
            } else if (top) {
                maxY = bitmapHeight * maxZoom;
                if (viewHeight - dy > maxY) dy = viewHeight - maxY;
                if (drawBorderRect.top + dy > imageBorderRect.top - borderWidth)
                    dy = (imageBorderRect.top - borderWidth) - drawBorderRect.top;
                if (drawBorderRect.top + dy < 0f) dy = 0f - drawBorderRect.top;
                viewHeight = viewHeight - dy;
                borderMatrix.postTranslate(0f, dy);
            } else if (bottom) {
                maxY = bitmapHeight * maxZoom;

                if (viewHeight + dy > maxY) dy = maxY - viewHeight;
                if (drawBorderRect.bottom + dy < imageBorderRect.bottom + borderWidth)
                    dy = (imageBorderRect.bottom + borderWidth) - drawBorderRect.bottom;
                if (drawBorderRect.bottom + dy > (float)getMeasuredHeight()) {
                    dy = (float) getMeasuredHeight() - drawBorderRect.bottom;
                }

                viewHeight = viewHeight + dy;
            } else if (left) {
                minDx = bitmapWidth * maxZoom;
                if (viewWidth - dx > minDx) dx = viewWidth - minDx;
                if (drawBorderRect.left + dx > imageBorderRect.left - borderWidth)
                    dx = imageBorderRect.left - borderWidth - drawBorderRect.left;
                if (drawBorderRect.left + dx < 0f) dx = 0f - drawBorderRect.left;
                viewWidth = viewWidth - dx;
                borderMatrix.postTranslate(dx, 0f);
            } else if (right) {
                minDx = bitmapWidth * maxZoom;
                if (viewWidth + dx > minDx) dx = minDx - viewWidth;
                if (drawBorderRect.right + dx < imageBorderRect.right + borderWidth)
                    dx = imageBorderRect.right + borderWidth - drawBorderRect.right;
                if (drawBorderRect.right + dx > (float)getMeasuredWidth()) {
                    dx = (float) getMeasuredWidth() - drawBorderRect.right;
                }

                viewWidth = viewWidth + dx;
            } else if (drag) {
                if (drawBorderRect.left + dx > imageBorderRect.left - borderWidth)
                    dx = imageBorderRect.left - borderWidth - drawBorderRect.left;
                if (drawBorderRect.right + dx < imageBorderRect.right + borderWidth)
                    dx = imageBorderRect.right + borderWidth - drawBorderRect.right;
                if (drawBorderRect.top + dy > imageBorderRect.top - borderWidth)
                    dy = imageBorderRect.top - borderWidth - drawBorderRect.top;
                if (drawBorderRect.bottom + dy < imageBorderRect.bottom + borderWidth)
                    dy = imageBorderRect.bottom + borderWidth - drawBorderRect.bottom;

                if (drawBorderRect.left + dx < 0f) {
                    dx = 0f - drawBorderRect.left;
                } else if (drawBorderRect.right + dx > (float)getMeasuredWidth()) {
                    dx = (float) getMeasuredWidth() - drawBorderRect.right;
                }

                if (drawBorderRect.top + dy < 0) {
                    dy = 0f - drawBorderRect.top;
                } else if (drawBorderRect.bottom + dy > (float)getMeasuredHeight()) {
                    dy = (float) getMeasuredHeight() - drawBorderRect.bottom;
                }

                borderMatrix.postTranslate(dx, dy);
            }
        } else {
            // Top-right corner: width grows with dx and height shrinks with dy, and only the
            // vertical shift goes into borderMatrix so the left edge stays put.
            minDx = bitmapWidth * maxZoom;
            maxY = bitmapHeight * maxZoom;
            if (viewWidth + dx > minDx) dx = minDx - viewWidth;
            if (viewHeight - dy > maxY) dy = viewHeight - maxY;
            if (drawBorderRect.right + dx < imageBorderRect.right + borderWidth)
                dx = imageBorderRect.right + borderWidth - drawBorderRect.right;
            if (drawBorderRect.top + dy > imageBorderRect.top - borderWidth)
                dy = imageBorderRect.top - borderWidth - drawBorderRect.top;
            if (drawBorderRect.right + dx > (float)getMeasuredWidth()) {
                dx = (float) getMeasuredWidth() - drawBorderRect.right;
            }

            if (drawBorderRect.top + dy < 0f) {
                dy = 0f - drawBorderRect.top;
            } else if (drawBorderRect.top + dy > (float)getMeasuredHeight()) {
                dy = (float) getMeasuredHeight() - drawBorderRect.top;
            }

            viewWidth = viewWidth + dx;
            viewHeight = viewHeight - dy;
            borderMatrix.postTranslate(0f, dy);
        }

        // The next onDraw reads the new viewWidth, viewHeight and borderMatrix to place the frame.
        postInvalidate();
    }

    public final Bitmap getBitmapOrg() {
        return this.bitmapOrg;
    }

    /**
     * Output size of the expanded image: the frame's inner size, with the border removed outside
     * proportional mode, converted to source pixels and cut down so the longer side is at most
     * maxImageSize. Example: inner 800x600, orgRealWidth 2000, bitmapWidth 1000 and a matrix scale
     * of 0.5 give factor 4 and 3200x2400; ratio 1080/3200 = 0.3375 then gives 1080x810.
     */
    public final Point getExpandPoint() {
        int border = 0;
        if (this.bitmapWidth != 0 && this.bitmapHeight != 0) {
            float areaWidth;
            float areaHeight;
            if (this.proportional) {
                areaWidth = this.savedViewWidth;
                areaHeight = this.savedViewHeight;
            } else {
                areaWidth = this.fitWidth;
                areaHeight = this.fitHeight;
                border = this.borderWidth;
            }

            float innerWidth = this.viewWidth - (float) (border * 2);
            float innerHeight = this.viewHeight - (float) (border * 2);
            float screenMinScale = Math.min(areaHeight / (float) this.bitmapHeight, areaWidth / (float) this.bitmapWidth);
            Matrix matrix = this.proportional ? this.proportionalMatrix : this.displayMatrix;
            float matrixScale = Matrices.getScale(matrix);
            // orgRealWidth / bitmapWidth undoes the resize made in loadImage, and dividing by the
            // scale Matrices.getScale reports for the matrix in use undoes the on-screen zoom.
            float screenToRealScale = (float) this.orgRealWidth / (float) this.bitmapWidth / matrixScale;
            StringBuilder builder = new StringBuilder();
            StringBuilders.appendInt("", "", builder, this.bitmapWidth);
            StringBuilders.appendInt("", "", builder, this.bitmapHeight);
            StringBuilders.appendInt("", "", builder, this.orgRealWidth);
            String sizeText = StringBuilders.appendIntAndBuild("", "", builder, this.orgRealHeight);
            Logger2.log(tag, sizeText);
            StringBuilder builder1 = new StringBuilder();
            FormatUtils.appendFloat(innerWidth, "", "", builder1);
            Logger2.log(tag, builder1.append(Strings.decode("", "")).append(innerHeight).toString());
            Logger2.log(tag, Strings.decode("", "") + screenMinScale);
            Logger2.log(tag, Strings.decode("", "") + screenToRealScale);
            float realWidth = innerWidth * screenToRealScale;
            float realHeight = innerHeight * screenToRealScale;
            StringBuilder builder2 = new StringBuilder();
            FormatUtils.appendFloat(realWidth, "", "", builder2);
            Logger2.log(tag, builder2.append(Strings.decode("", "")).append(realHeight).toString());
            float maxSize = (float) this.maxImageSize;
            // A size that already fits is returned rounded; otherwise the longer side is pinned to
            // exactly maxImageSize and the other side is scaled by the same ratio, and equal sides
            // both become maxImageSize.
            if (!(realWidth > maxSize) && !(realHeight > maxSize)) {
                return new Point(Strings.roundToInt(realWidth), Strings.roundToInt(realHeight));
            }
            float ratio;
            if (realWidth > realHeight) {
                ratio = maxSize / realWidth;
            } else {
                ratio = maxSize / realHeight;
            }

            if (realWidth > realHeight) {
                return new Point(this.maxImageSize, Strings.roundToInt(realHeight * ratio));
            }
            return new Point(Strings.roundToInt(realWidth * ratio), this.maxImageSize);
        }
        // Returned until setupBitmapLayout has set a non-zero bitmap size.
        return new Point(0, 0);
    }

    /**
     * 依次返回扩展后的尺寸、原图在扩展图中的偏移和上传图的尺寸
     */
    public final List<Point> getExpandPointList() {
        // All three points come from the same state, so they share one screen-to-output factor and
        // one maxImageSize ratio.
        List<Point> list = new ArrayList<>();
        Point expandImagePoint = this.getExpandPoint();
        Point realExpandImagePoint = this.getRealExpandImagePoint();
        Point uploadExpandImagePoint = this.getUploadExpandImagePoint();
        // Negative offsets are clamped so the reported image position is never less than 0 on
        // either axis.
        if (realExpandImagePoint.x < 0) {
            realExpandImagePoint.x = 0;
        }

        if (realExpandImagePoint.y < 0) {
            realExpandImagePoint.y = 0;
        }

        // 偏移加原图尺寸只略大于扩展尺寸时，用它代替扩展尺寸
        int sumX = realExpandImagePoint.x + uploadExpandImagePoint.x;
        // Example: expanded width 1080, offset 40 and upload width 1045 give 1085, which is within
        // 10 of 1080, so the expanded width becomes 1085 and holds the whole image.
        if (sumX > expandImagePoint.x && sumX <= expandImagePoint.x + snapThreshold) {
            expandImagePoint.x = sumX;
        }

        int sumY = realExpandImagePoint.y + uploadExpandImagePoint.y;
        if (sumY > expandImagePoint.y && sumY <= expandImagePoint.y + snapThreshold) {
            expandImagePoint.y = sumY;
        }

        list.add(expandImagePoint);
        list.add(realExpandImagePoint);
        list.add(uploadExpandImagePoint);

        return list;
    }

    /**
     * Stores a bitmap only while bitmapOrg is not valid, resizing it against the frame; once one
     * is stored, later calls skip straight to setupBitmapLayout with the stored copy. Returns
     * false for an invalid input or a failed resize.
     */
    public final boolean loadImage(Bitmap bitmap) {
        if (!BitmapUtils2.isValid(bitmap)) {
            Logger2.log(this.tag, Strings.decode("", ""));
            return false;
        }
        if (!BitmapUtils2.isValid(this.bitmapOrg) && bitmap != null) {
            Matrix matrix = new Matrix();
            // The target is the frame size truncated to ints, so viewWidth and viewHeight must be
            // set before the first load.
            int targetWidth = (int) this.viewWidth;
            int targetHeight = (int) this.viewHeight;

            if (!matrix.isIdentity() || bitmap.getWidth() != targetWidth || bitmap.getHeight() != targetHeight) {
                Matrix scaleMatrix = new Matrix(matrix);
                float matrixScale = Matrices.getScale(scaleMatrix);
                float scaledWidth = (float) bitmap.getWidth() * matrixScale;
                float scaledHeight = (float) bitmap.getHeight() * matrixScale;
                // The longer frame side over the longer bitmap side. Example: frame 900x600,
                // bitmap 3000x2000 and a matrix scale of 1 give 0.3, so the copy is 900x600; the
                // division is done in float.
                float fitScale = Math.max(targetWidth, targetHeight) / Math.max(scaledWidth, scaledHeight);
                scaleMatrix.postScale(fitScale, fitScale);
                int sampleSize = 1;

                // 生成失败时逐步缩小后重试
                while (true) {
                    Bitmap result;
                    try {
                        while (true) {
                            result = BitmapUtils2.transformBitmap(bitmap, scaleMatrix);
                            if (result != null || sampleSize >= 4) {
                                break;
                            }
                            // Each retry shrinks the matrix further by 1/sampleSize, so the first
                            // retry is at 1/2 and the next at a further 1/4, 1/8 in all.
                            sampleSize *= 2;
                            float step = 1.0F / ((float) sampleSize);
                            scaleMatrix.postScale(step, step);
                        }
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        sampleSize *= 2;
                        float step = 1.0F / ((float) sampleSize);
                        scaleMatrix.postScale(step, step);
                        continue;
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        result = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                        sampleSize *= 2;
                        float step = 1.0F / ((float) sampleSize);
                        scaleMatrix.postScale(step, step);
                        continue;
                    }

                    // The input is recycled whenever the result differs from it, including a null
                    // result, so callers must not use the passed bitmap after loadImage.
                    if (bitmap != result) {
                        Logger2.log("ImageUtils", "Recycle bitmap in createBitmap(bitmap, matrix, width,height)");
                        bitmap.recycle();
                    }

                    bitmap = result;
                    break;
                }
            }

            if (bitmap == null) {
                Logger2.log(this.tag, Strings.decode("", ""));
                return false;
            }

            // orgRealWidth and orgRealHeight record the stored copy's size, not the passed
            // bitmap's, and every output size is measured against them.
            this.bitmapOrg = bitmap;
            StringBuilder builder = new StringBuilder();
            StringBuilders.appendInt("", "", builder, bitmap.getWidth());
            StringBuilders.appendAndLog("", "", builder, bitmap.getHeight(), this.tag);
            this.orgRealWidth = bitmap.getWidth();
            this.orgRealHeight = bitmap.getHeight();
        }

        return this.setupBitmapLayout();
    }

    /**
     * Rebuilds every matrix from the stored bitmap and the current frame size and resets the zoom,
     * discarding earlier pans, zooms, frame moves and proportional scaling. Returns false when no
     * valid bitmap is stored, the frame size is not positive, or the bitmap has a zero side.
     */
    public final boolean setupBitmapLayout() {
        if (BitmapUtils2.isValid(this.bitmapOrg) && this.viewWidth > 0.0F && this.viewHeight > 0.0F) {
            this.scale = 1f;
            bitmapWidth = bitmapOrg.getWidth();
            bitmapHeight = bitmapOrg.getHeight();
            if (this.bitmapWidth != 0 && this.bitmapHeight != 0) {
                // Example: frame 900x600 and bitmap 300x300 give min(3, 2) = 2 > 1, so maxZoom
                // becomes 6 and the frame may grow to 1800 px before the view bounds apply.
                if (Math.min(this.viewWidth / (float) this.bitmapWidth, this.viewHeight / (float) this.bitmapHeight) > 1.0F) {
                    maxZoom = Math.min(this.viewWidth / (float) this.bitmapWidth, this.viewHeight / (float) this.bitmapHeight) * 3f;
                }

                // 自由模式下扩图框按原图比例调整
                if (this.free) {
                    // Example: bitmap 1200x800 (ratio 1.5) with frame width 900 gives height 600;
                    // if the measured height were 500, the height becomes 500 and the width 750.
                    double ratio = (double) this.bitmapWidth / this.bitmapHeight;
                    this.viewHeight = (float) (this.viewWidth / ratio);
                    if (this.viewHeight > (float) getMeasuredHeight()) {
                        this.viewHeight = (float) getMeasuredHeight();
                        this.viewWidth = (float) (this.viewHeight * ratio);
                    }
                }

                float innerWidth = this.viewWidth - (float) (borderWidth * 2);
                float innerHeight = this.viewHeight - (float) (borderWidth * 2);
                fitWidth = innerWidth;
                fitHeight = innerHeight;
                savedViewWidth = this.viewWidth;
                savedViewHeight = this.viewHeight;

                // fitScale fits the image inside the frame minus its border and fullScale fits it
                // to the whole frame; each takes the smaller axis ratio so the whole image stays
                // visible.
                float fitScale = Math.min(innerHeight / (float) bitmapHeight, innerWidth / (float) bitmapWidth);
                float fullScale = Math.min(this.viewHeight / (float) this.bitmapHeight, this.viewWidth / (float) this.bitmapWidth);

                // 扩图框与图片比例接近时，把图片再缩小一些
                if (Math.abs(this.viewWidth / this.viewHeight - (float) this.bitmapWidth / (float) this.bitmapHeight) < 0.07F && !this.free) {
                    fitScale *= 0.8F;
                }

                Matrix matrix = this.fitMatrix;  //最小收缩大小
                matrix.reset();
                matrix.postScale(fitScale, fitScale);
                // Centers the scaled image in the frame: half the frame minus half the scaled
                // bitmap on each axis.
                matrix.postTranslate(this.viewWidth / 2.0F - (float) this.bitmapWidth * fitScale / 2.0F, this.viewHeight / 2.0F - (float) this.bitmapHeight * fitScale / 2.0F);
                matrix = this.fullFitMatrix;
                matrix.reset();
                matrix.postScale(fullScale, fullScale);
                // 充满后根据图片大小移动到中间
                matrix.postTranslate(this.viewWidth / 2.0F - (float) this.bitmapWidth * fullScale / 2.0F, this.viewHeight / 2.0F - (float) this.bitmapHeight * fullScale / 2.0F);
                matrix = this.proportionalMatrix;
                matrix.reset();
                matrix.set(this.fullFitMatrix);

                matrix = this.displayMatrix;
                matrix.reset();
                matrix.set(this.fitMatrix);
                int measuredWidth = this.getMeasuredWidth();
                int measuredHeight = this.getMeasuredHeight();
                matrix = this.centerMatrix;
                matrix.reset();
                // Reads the measured view size, so the view must be measured before layout for the
                // frame to land in the middle.
                matrix.postTranslate(((float) measuredWidth - this.viewWidth) / 2.0F, ((float) measuredHeight - this.viewHeight) / 2.0F);
                matrix = this.borderMatrix;
                matrix.reset();
                matrix.set(this.centerMatrix);

                // 通过左上、右下两次拖动让扩图框贴合图片
                if (this.free && !this.proportional) {
                    this.rightTop = false;
                    this.leftBottom = false;
                    this.rightBottom = false;
                    this.top = false;
                    this.bottom = false;
                    this.left = false;
                    this.right = false;
                    this.drag = false;
                    this.leftTop = true;
                    this.dragBorder(100.0F, 100.0F);
                    this.leftTop = false;
                    this.rightBottom = true;
                    this.dragBorder(-100.0F, -100.0F);
                }

                return true;
            } else {
                StringBuilder builder = new StringBuilder();
                StringBuilders.appendInt("", "", builder, this.bitmapWidth);
                StringBuilders.appendAndLog("", "", builder, this.bitmapHeight, this.tag);
                return false;
            }
        } else {
            Logger2.log(this.tag, Strings.decode("", ""));
            return false;
        }
    }

    /**
     * Size at which the source image is uploaded: orgRealWidth x orgRealHeight unchanged while the
     * expanded size fits maxImageSize, otherwise scaled by the same ratio getExpandPoint uses and
     * truncated. Example: with ratio 0.3375, 2000x1500 becomes 675x506.
     */
    public final Point getUploadExpandImagePoint() {
        if (this.bitmapWidth != 0 && this.bitmapHeight != 0) {
            int border;
            if (this.proportional) {
                border = 0;
            } else {
                border = this.borderWidth;
            }

            float innerWidth = this.viewWidth - (float) (border * 2);
            float innerHeight = this.viewHeight - (float) (border * 2);
            Math.min(innerHeight / (float) this.bitmapHeight, innerWidth / (float) this.bitmapWidth);
            Matrix matrix = this.proportional ? this.proportionalMatrix : this.displayMatrix;
            float matrixScale = Matrices.getScale(matrix);
            float screenToRealScale = (float) this.orgRealWidth / (float) this.bitmapWidth / matrixScale;
            float realWidth = innerWidth * screenToRealScale;
            float realHeight = innerHeight * screenToRealScale;
            float maxSize = (float) this.maxImageSize;
            if (!(realWidth > maxSize) && !(realHeight > maxSize)) {
                return new Point(this.orgRealWidth, this.orgRealHeight);
            }
            float ratio;
            if (realWidth > realHeight) {
                ratio = maxSize / realWidth;
            } else {
                ratio = maxSize / realHeight;
            }

            return new Point((int) (this.orgRealWidth * ratio), (int) (this.orgRealHeight * ratio));
        } else {
            return new Point(0, 0);
        }
    }


    /**
     * Offset of the source image inside the expanded output: the image rect's left and top
     * relative to the frame, converted with the same factor and cap as getExpandPoint and
     * truncated toward zero.
     */
    public final Point getRealExpandImagePoint() {
        RectF imageRectF;
        int border;
        if (this.proportional) {
            imageRectF = this.getProportionalImageRectF();
            border = 0;
        } else {
            border = this.borderWidth;
            // Outside proportional mode the offset comes from getRatioImageRectF; in proportional
            // mode it comes from the image bounds under proportionalMatrix.
            imageRectF = this.getRatioImageRectF();
        }

        float innerWidth = this.viewWidth - (float) (border * 2);
        float innerHeight = this.viewHeight - (float) (border * 2);
        Math.min((float) this.orgRealHeight / (float) this.bitmapHeight, this.fitWidth / (float) this.bitmapWidth);
        Matrix matrix = this.proportional ? this.proportionalMatrix : this.displayMatrix;
        float screenToRealScale = (float) this.orgRealWidth / (float) this.bitmapWidth / Matrices.getScale(matrix);
        float realWidth = innerWidth * screenToRealScale;
        float realHeight = innerHeight * screenToRealScale;
        float maxSize = (float) this.maxImageSize;
        if (!(realWidth > maxSize) && !(realHeight > maxSize)) {
            return new Point((int) (imageRectF.left * screenToRealScale), (int) (imageRectF.top * screenToRealScale));
        }
        float ratio;
        if (realWidth > realHeight) {
            ratio = maxSize / realWidth;
        } else {
            ratio = maxSize / realHeight;
        }

        // Example: image left 100 in the frame with factor 4 gives 400, and with ratio 0.3375 that
        // becomes 135.
        return new Point((int) (imageRectF.left * screenToRealScale * ratio), (int) (imageRectF.top * screenToRealScale * ratio));
    }


    /**
     * Image rectangle relative to the frame's top-left, grown outward by borderWidth on every
     * side; both input rects are in view coordinates, so subtracting the frame origin gives
     * frame-relative values.
     */
    public final RectF getRatioImageRectF() {
        RectF imageBorderRect = mapBorderRect(this.displayMatrix);
        RectF drawBorderRect = getBorderRectF();
        return new RectF(
                imageBorderRect.left - drawBorderRect.left - (float) this.borderWidth,
                imageBorderRect.top - drawBorderRect.top - (float) this.borderWidth,
                imageBorderRect.right - drawBorderRect.left + (float) this.borderWidth,
                imageBorderRect.bottom - drawBorderRect.top + (float) this.borderWidth
        );
    }

    /**
     * Image bounds under proportionalMatrix, in frame-local coordinates, with no centerMatrix
     * applied.
     */
    public final RectF getProportionalImageRectF() {
        RectF imageBorderRect = new RectF(0.0F, 0.0F, (float) this.bitmapWidth, (float) this.bitmapHeight);
        this.proportionalMatrix.mapRect(imageBorderRect);
        return imageBorderRect;
    }

    /**
     * Rebuilds proportionalMatrix as fullFitMatrix scaled by scaleFactor about the frame centre
     * and enters proportional mode. Example: a 800x600 frame and factor 0.75 shrink the full-fit
     * image to 75% around (400, 300). setupBitmapLayout must have built fullFitMatrix first.
     */
    public final void applyProportionalScale(float scaleFactor) {
        this.proportionScale = scaleFactor;
        Matrix matrix = this.proportionalMatrix;
        matrix.reset();
        matrix.set(this.fullFitMatrix);
        matrix.postScale(scaleFactor, scaleFactor, this.viewWidth / 2.0F, this.viewHeight / 2.0F);
        this.proportional = true;
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (BitmapUtils2.isValid(this.bitmapOrg)) {
            canvas.setMatrix(this.centerMatrix);
            if (BitmapUtils2.isValid(this.cornerBitmap)) {
                canvas.save();
                canvas.setMatrix(this.borderMatrix);
                float halfBorder = (float) this.borderWidth / 2.0F;
                RectF rect = this.imageRect;
                // Inset by half the border on each side; the fill uses cornerPaint and its checker
                // shader.
                rect.set(halfBorder, halfBorder, this.viewWidth - halfBorder, this.viewHeight - halfBorder);
                canvas.drawRoundRect(rect, 0.0F, 0.0F, this.cornerPaint);
                canvas.restore();
            }

            if (!this.proportional) {
                if (BitmapUtils2.isValid(this.bitmapOrg)) {
                    // drawBitmap with displayMatrix is applied on top of the centerMatrix canvas,
                    // the same mapping mapBorderRect uses for hit and clamp tests.
                    canvas.drawBitmap(this.bitmapOrg, this.displayMatrix, this.bitmapPaint);
                }

                canvas.save();
                canvas.setMatrix(this.borderMatrix);
                float width = this.viewWidth;
                float height = this.viewHeight;
                Paint paint = this.borderPaint;
                if (this.free) {
                    // Splits the inner frame into thirds, the same cells onTouchEvent uses to pick
                    // a handle.
                    float cellWidth = (width - (float) (2 * this.borderWidth)) / 3.0F;
                    float cellHeight = (height - (float) (2 * this.borderWidth)) / 3.0F;
                    //绘制矩形边框 外框线
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth((float) this.borderWidth / 2.0F);
                    canvas.drawRect(0.0F, 0.0F, width, height, paint);

                    // 绘制里面的三等分格线
                    paint.setStrokeWidth((float) this.borderWidth / 4);
                    paint.setStyle(Paint.Style.FILL);
                    // Alpha 204 draws the grid at 80% opacity; it goes back to 255 before the
                    // handles.
                    paint.setAlpha(204);
                    canvas.drawLine(0.0F, cellHeight, width, cellHeight, paint);
                    float line = cellHeight * 2.0F;
                    canvas.drawLine(0.0F, line, width, line, paint);
                    canvas.drawLine(cellWidth, 0.0F, cellWidth, height, paint);
                    line = cellWidth * 2.0F;
                    canvas.drawLine(line, 0.0F, line, height, paint);

                    // 四角的把手
                    paint.setStrokeWidth((float) this.borderWidth / 1.3F);
                    paint.setAlpha(255);
                    // Each corner gets two bars, cornerLength long and borderWidth thick, forming
                    // an L shape.
                    canvas.drawRect(0.0F, 0.0F, (float) this.cornerLength, (float) this.borderWidth, paint);
                    canvas.drawRect(0.0F, 0.0F, (float) this.borderWidth, (float) this.cornerLength, paint);
                    canvas.drawRect(width - this.cornerLength, 0.0F, width, (float) this.borderWidth, paint);
                    canvas.drawRect(width - this.borderWidth, 0.0F, width, (float) this.cornerLength, paint);
                    canvas.drawRect(0.0F, height - this.borderWidth, (float) this.cornerLength, height, paint);
                    canvas.drawRect(0.0F, height - this.cornerLength, (float) this.borderWidth, height, paint);
                    canvas.drawRect(width - this.cornerLength, height - this.borderWidth, width, height, paint);
                    canvas.drawRect(width - this.borderWidth, height - this.cornerLength, width, height, paint);

                    // 四边中点的把手
                    float handleLength = (float) this.guideLength;
                    // Mid-edge handles are guideLength long and centered on each side.
                    float handleLeft = (width - handleLength) / 2.0F;
                    float handleTop = (height - handleLength) / 2.0F;
                    canvas.drawRect(handleLeft, 0.0F, handleLeft + handleLength, (float) this.borderWidth, paint);
                    canvas.drawRect(handleLeft, height - this.borderWidth, handleLeft + this.guideLength, height, paint);
                    canvas.drawRect(0.0F, handleTop, (float) this.borderWidth, handleTop + this.guideLength, paint);
                    canvas.drawRect(width - this.borderWidth, handleTop, width, handleTop + this.guideLength, paint);
                } else {
                    // Outside free mode the frame is a plain borderWidth stroke along imageRect,
                    // as last filled by the checker pass.
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth((float) this.borderWidth);
                    paint.setAlpha(255);
                    canvas.drawRect(this.imageRect, paint);
                }

                canvas.restore();
                return;
            }

            // Proportional mode draws only the image, through proportionalMatrix on top of
            // centerMatrix, with no frame.
            if (BitmapUtils2.isValid(this.bitmapOrg)) {
                canvas.drawBitmap(this.bitmapOrg, this.proportionalMatrix, this.bitmapPaint);
            }
        }
    }

    @Override
    public final void onGestureStart() {
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!proportional) {
            if (this.free) {
                float touchX = event.getX();
                float touchY = event.getY();
                Logger2.log(this.tag, Strings.decode("", ""));
                float width = this.viewWidth;
                float height = this.viewHeight;
                float cellWidth = (width - (float) (2 * this.borderWidth)) / 3.0F;
                float cellHeight = (height - (float) (2 * this.borderWidth)) / 3.0F;
                // 把扩图框分成九宫格，按下的格子决定拖动方式
                RectF leftTopRect = new RectF(0.0F, 0.0F, cellWidth, cellHeight);
                RectF rightTopRect = new RectF(2.0F * cellWidth, 0.0F, width, cellHeight);
                RectF leftBottomRect = new RectF(0.0F, 2.0F * cellHeight, cellWidth, height);
                RectF rightBottomRect = new RectF(2.0F * cellWidth, 2.0F * cellHeight, width, height);
                RectF topRect = new RectF(cellWidth, 0.0F, 2.0F * cellWidth, cellHeight);
                RectF bottomRect = new RectF(cellWidth, 2.0F * cellHeight, 2.0F * cellWidth, height);
                RectF leftRect = new RectF(0.0F, cellHeight, cellWidth, 2.0F * cellHeight);
                RectF rightRect = new RectF(2.0F * cellWidth, cellHeight, width, 2.0F * cellHeight);
                RectF centerRect = new RectF(cellWidth, cellHeight, 2.0F * cellWidth, 2.0F * cellHeight);
                // Cells are built in frame-local coordinates and mapped through borderMatrix so
                // they compare with view-space touch points.
                this.borderMatrix.mapRect(leftTopRect);
                this.borderMatrix.mapRect(rightTopRect);
                this.borderMatrix.mapRect(leftBottomRect);
                this.borderMatrix.mapRect(rightBottomRect);
                this.borderMatrix.mapRect(topRect);
                this.borderMatrix.mapRect(bottomRect);
                this.borderMatrix.mapRect(leftRect);
                this.borderMatrix.mapRect(rightRect);
                this.borderMatrix.mapRect(centerRect);
                int action = event.getAction();
                // 0 is ACTION_DOWN: flags are cleared and the first matching cell wins, and any
                // point outside the eight outer cells, including one outside the frame, selects
                // drag.
                if (action == 0) {
                    this.leftTop = false;
                    this.rightTop = false;
                    this.leftBottom = false;
                    this.rightBottom = false;
                    this.top = false;
                    this.left = false;
                    this.right = false;
                    this.bottom = false;
                    this.drag = false;
                    if (leftTopRect.contains(touchX, touchY)) {
                        this.leftTop = true;
                    } else if (rightTopRect.contains(touchX, touchY)) {
                        this.rightTop = true;
                    } else if (leftBottomRect.contains(touchX, touchY)) {
                        this.leftBottom = true;
                    } else if (rightBottomRect.contains(touchX, touchY)) {
                        this.rightBottom = true;
                    } else if (topRect.contains(touchX, touchY)) {
                        this.top = true;
                    } else if (bottomRect.contains(touchX, touchY)) {
                        this.bottom = true;
                    } else if (leftRect.contains(touchX, touchY)) {
                        this.left = true;
                    } else if (rightRect.contains(touchX, touchY)) {
                        this.right = true;
                    } else {
                        this.drag = true;
                    }
                }

                action = event.getAction();
                // 1 is ACTION_UP and 3 is ACTION_CANCEL.
                if (action == 1 || action == 3) {
                    CropImageActivity callback = this.touchCallback;
                    if (callback != null) {
                        ((CropImageActivity) callback).updateExpandButton();
                    }
                }
            }

            Boolean handled;
            if (this.gestureHelper != null) {
                this.gestureHelper.onTouchEvent(event);
                handled = Boolean.TRUE;
            } else {
                handled = null;
            }

            if (handled != null) {
                return handled;
            }
        }

        return false;
    }

    public final Context getMContext() {
        return this.context;
    }

    public final AttributeSet getAttrs() {
        return this.attrs;
    }

    @Override
    public final void onScroll(MotionEvent event, float byX, float byY) {
        Matrix displayMatrix = this.displayMatrix;
        if (this.free) {
            if (event.getPointerCount() == 2) {
                Matrix moved = new Matrix(displayMatrix);
                moved.postTranslate(byX, byY);
                RectF imageBorderRect = this.mapBorderRect(moved);
                RectF drawBorderRect = this.getBorderRectF();
                // 移动后图片仍在扩图框内才生效
                if (!(imageBorderRect.left < drawBorderRect.left) && !(imageBorderRect.right > drawBorderRect.right)
                        && !(imageBorderRect.top < drawBorderRect.top) && !(imageBorderRect.bottom > drawBorderRect.bottom)) {
                    displayMatrix.postTranslate(byX, byY);
                    this.invalidate();
                    return;
                }

                Logger2.log(this.tag, Strings.decode("", "") + imageBorderRect + Strings.decode("", "") + drawBorderRect);
                return;
            }
            this.dragBorder(byX, byY);
            return;
        }

        RectF bitmapRect = new RectF(0.0F, 0.0F, (float) this.bitmapWidth, (float) this.bitmapHeight);
        displayMatrix.mapRect(bitmapRect);
        float maxRight = this.viewWidth - (float) (2 * this.borderWidth);
        float maxBottom = this.viewHeight - (float) (2 * this.borderWidth);
        if (bitmapRect.left + byX - (float) this.borderWidth < 0.0F) {
            byX = -bitmapRect.left + (float) this.borderWidth;
        } else if (bitmapRect.right + byX + (float) this.borderWidth > maxRight) {
            byX = maxRight - bitmapRect.right + (float) this.borderWidth;
        }

        if (bitmapRect.top + byY - (float) this.borderWidth < 0.0F) {
            byY = -bitmapRect.top + (float) this.borderWidth;
        } else if (bitmapRect.bottom + byY + (float) this.borderWidth > maxBottom) {
            byY = maxBottom - bitmapRect.bottom + (float) this.borderWidth;
        }
        displayMatrix.postTranslate(byX, byY);
        this.invalidate();
    }

    @Override
    public final void onScale(MotionEvent event, float factor, float focusX, float focusY) {
        if (this.free && !this.proportional) {
            float newScale = this.scale * factor;
            // 处理缩放相关
            if (!(newScale > this.maxScale) && !(newScale < this.minScale)) {
                // Subtracting centerMatrix's offset moves the view-space focus into
                // displayMatrix's frame-local space. Example: measured width 1080, frame 900 and
                // focus 540 give pivot 450.
                float pivotX = focusX - ((float) this.getMeasuredWidth() - this.viewWidth) / 2.0F;
                float pivotY = focusY - ((float) this.getMeasuredHeight() - this.viewHeight) / 2.0F;

                Matrix displayMatrix = this.displayMatrix;
                // The trial runs on a copy, so a refused scale leaves displayMatrix untouched.
                Matrix dst = new Matrix(displayMatrix);
                dst.postScale(factor, factor, pivotX, pivotY);
                RectF imageBorderRect = this.mapBorderRect(dst);
                RectF drawBorderRect = this.getBorderRectF();
                // 缩放后图片仍在扩图框内才生效
                if (!(imageBorderRect.left < drawBorderRect.left) && !(imageBorderRect.right > drawBorderRect.right)
                        && !(imageBorderRect.top < drawBorderRect.top) && !(imageBorderRect.bottom > drawBorderRect.bottom)) {
                    displayMatrix.postScale(factor, factor, pivotX, pivotY);
                    this.scale *= factor;
                    this.postInvalidate();
                    return;
                }

                Logger2.log(this.tag, Strings.decode("", "") + imageBorderRect + Strings.decode("", "") + drawBorderRect);
            }
        }
    }


    @Override
    public final void onFling(float velocityX, float velocityY) {
    }

    @Override
    public final void onGestureEnd() {
    }
}
