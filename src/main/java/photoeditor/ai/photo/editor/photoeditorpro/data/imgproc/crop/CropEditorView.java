/*
 * Shows a bitmap under a dimmed mask with a clear crop window, an optional grid and a border, and
 * lets the crop be moved, zoomed, rotated, flipped, tilted and set to an aspect ratio. Where the
 * bitmap is drawn comes from a chain of matrices. The canvas first applies baseMatrix, and
 * setDisplayMatrix then composes imageMatrix, the Camera tilt in cameraMatrix and a centering
 * shift into displayMatrix. cropBounds stays in view coordinates and is fitted inside
 * overlayBounds. Aspect changes, flips, quarter turns and fit-to-crop run on shared, reused
 * ValueAnimators whose listeners write the values back. applyCropTransform and calcCropMatrix use
 * CvaUtils polygon searches to keep the tilted image covering the crop, and updateCropInfo and
 * getCropFilter report the result in bitmap terms.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.crop;

import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.CropImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.utils.CvaUtils;

import unnamed.BitmapUtils;
import unnamed.ColorMath;
import unnamed.CropAnimationListener;
import unnamed.CropAreaListener;
import unnamed.CropState;
import unnamed.CropUpdateListener;
import unnamed.DragHandler;
import unnamed.DropdownRunnable;
import unnamed.ExceptionFactory;
import unnamed.CropGestureListener;
import unnamed.GestureListener;
import unnamed.ListUtils;
import unnamed.Logger2;
import unnamed.Matrices;
import unnamed.MatrixEvaluator;
import unnamed.MultiTypeHolder;
import unnamed.PolygonUtils;
import unnamed.ProgressCallback;
import unnamed.RectFEvaluator;
import unnamed.Strings;
import unnamed.TouchGestureDetector;
import unnamed.ViewAnimatorListener;
import unnamed.ViewUtils2;

public class CropEditorView extends View {
  public static final String TAG = Strings.decode("", "");
  public static final String PROPERTY_MATRIX = Strings.decode("", "");
  public static final String PROPERTY_ROTATE = Strings.decode("", "");
  public static final String PROPERTY_SCALE = Strings.decode("", "");
  public static final String PROPERTY_RECT = Strings.decode("", "");
  /**
   * Grid division counts, indexed by gridIndex in onDraw; 0 draws no grid and n draws n-1 lines
   * each way (3 gives a rule-of-thirds grid).
   */
  public static final int[] J0 = {0, 3, 6, 8};

  public MultiTypeHolder touchTracker;
  /**
   * Degrees last passed to setRotateDegree; getRotateDegree adds rotationOffset, and isTransformed
   * treats any value that is not a multiple of 90 as a free rotation.
   */
  public float rotation;
  public int aspectX;
  public int aspectY;
  /**
   * Subtracted from the requested degree in setRotateDegree, so rotation is applied relative to
   * savedMatrix rather than added to the current image matrix.
   */
  public float baseRotation;
  public int rotationOffset;
  /**
   * Tilt angles in degrees, fed with flipped sign to Camera.rotate by updateCameraMatrix.
   */
  public float skewH;
  public float skewV;
  // the crop screen's flips and turns move the crop window with the photo (CropAnimationTask); nothing
  // switches it on
  public boolean animatorSetMode;
  public AnimatorSet matrixAnimatorSet;
  public ValueAnimator matrixAnimator;
  public ValueAnimator rotateAnimator;
  public Bitmap bitmap;
  /**
   * Starting matrix that setRotateDegree restores before each rotation step; it must be set first
   * or that method throws IllegalStateException.
   */
  public Matrix savedMatrix;
  public DragHandler dragHandler;
  public TouchGestureDetector scaleHandler;
  public ValueAnimator rectAnimator;
  public PropertyValuesHolder matrixValues;
  public PropertyValuesHolder scaleValues;
  public PropertyValuesHolder rotateValues;
  public PropertyValuesHolder rectValues;
  public CropAreaListener cropListener;

  /**
   * Kept above 5 by setCropMinSize.
   */
  public int minCropSize = 50;

  /**
   * Shared scratch matrix, overwritten by setAspect, rotate90 and animateCropTo, so its contents
   * only hold until the next of those calls.
   */
  public final Matrix scratchMatrix = new Matrix();
  public final Matrix inverseMatrix = new Matrix();
  /**
   * Applied to the whole canvas before anything else in onDraw, so it moves the image, mask and
   * crop window together.
   */
  public final Matrix baseMatrix = new Matrix();
  /**
   * Places the bitmap in view coordinates; the matrix animators, setRotateDegree and
   * applyCropTransform all write to it.
   */
  public final Matrix imageMatrix = new Matrix();
  /**
   * Perspective tilt from Camera, applied to the bitmap before imageMatrix by setDisplayMatrix;
   * resetMatrices clears it.
   */
  public final Matrix cameraMatrix = new Matrix();
  /**
   * The full bitmap-to-view matrix rebuilt by setDisplayMatrix; onDraw rebuilds it from
   * imageMatrix on every frame.
   */
  public final Matrix displayMatrix = new Matrix();

  /**
   * The fit-to-overlay matrix set in resetMatrices, used as the reference scale when measuring how
   * far the image has been zoomed.
   */
  public final Matrix initialImageMatrix = new Matrix();
  /**
   * Snapshot of imageMatrix from resetMatrices; getCropFilter compares against it, with
   * savedCameraMatrix, to detect an untouched image.
   */
  public final Matrix savedImageMatrix = new Matrix();

  public final Matrix savedCameraMatrix = new Matrix();
  /**
   * Reference crop edges for the "nothing changed" test in getCropFilter.
   */
  public final RectF initialBounds = new RectF();
  public final RectF rotatedBounds = new RectF();
  public final Rect layoutBounds = new Rect();
  /**
   * The bitmap's own rectangle in bitmap pixels; setBitmap sets right and bottom to its size.
   */
  public final RectF imageBounds = new RectF();

  /**
   * Result matrix that calcCropMatrix returns and applyCropTransform also fills; it is a single
   * field, so each call overwrites the last result.
   */
  public final Matrix cropMatrix = new Matrix();
  public final Rect cropRect = new Rect();
  public final Rect borderRect = new Rect();
  /**
   * Region the crop window is fitted into with ScaleToFit.CENTER; set once from the layout in
   * onLayout or explicitly by setOverlayAlignBounds.
   */
  public final RectF overlayBounds = new RectF();
  public final RectF auxBounds = new RectF();
  public final RectF auxBounds2 = new RectF();
  public float[] cornerPoints = new float[8];

  /**
   * Reference rectangle for the Camera fit and cameraScale, and the denominator that turns view
   * sizes into bitmap pixels in updateCropInfo.
   */
  public final RectF baseBounds = new RectF();
  /**
   * The crop window in view coordinates; the mask is cleared, the grid drawn and the border placed
   * from it in onDraw.
   */
  public final RectF cropBounds = new RectF();
  public final RectF lastCropBounds = new RectF();
  public final Rect integerCropRect = new Rect();
  /**
   * Scratch rectangle reused by setAspect, getCropFilter, updateCropInfo and setRotateDegree for
   * the crop mapped into image space or its pixel size.
   */
  public final RectF cropFilterRect = new RectF();
  /** Scratch rectangles of a crop-window drag (the resize handler). */
  public final RectF mappedBounds = new RectF();
  public final RectF scratchBounds = new RectF();
  public final RectF tempRect = new RectF();
  /**
   * Touch area: an ACTION_DOWN outside it sets touchMode to OUTSIDE and the gesture is refused.
   */
  public final RectF touchBounds = new RectF();
  public String selectedRatio = Strings.decode("", "");
  public final Camera camera = new Camera();
  /**
   * Set when an aspect change needs the size readout updated; scheduleRefresh and
   * applyCropTransform clear it after acting.
   */
  public boolean needsRefresh = false;
  /**
   * Chooses which handlers get touch events; onTouchEvent resets it to ALL on each ACTION_DOWN.
   */
  public CropState touchMode = CropState.ALL;
  /**
   * Out-parameter of calcOverflowOffset in setAspect.
   */
  public final PointF touchOffset = new PointF();

  public final PorterDuffXfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

  /**
   * Source and mapped corner arrays for the Camera matrix in updateCameraMatrix; mappedCorners
   * receives cameraMatrix applied to cornerSource.
   */
  public final float[] mappedCorners = new float[8];
  public final float[] cornerSource = new float[8];
  public final RectF fitRect = new RectF();
  public final Matrix fitMatrix = new Matrix();
  /**
   * Ratio of bitmap size to baseBounds; 0 means not yet computed, and setDisplayMatrix or
   * updateCameraMatrix fills it on first use.
   */
  public float cameraScale = 0;
  /**
   * Index into J0; the default 1 gives 3 divisions.
   */
  public int gridIndex = 1;
  public boolean showBorder = true;

  public final CropAnimationListener matrixEndListener = new CropAnimationListener(this, 0);
  public final CropAnimationListener rotateEndListener = new CropAnimationListener(this, 1);
  public final ViewAnimatorListener matrixUpdateListener = new ViewAnimatorListener(this, 2);
  public final CropUpdateListener rotateUpdateListener = new CropUpdateListener(this, 0);
  public final CropUpdateListener rectUpdateListener = new CropUpdateListener(this, 1);

  /**
   * Scales the Camera z location in updateCameraMatrix; with 1.0 the location is z = -16.
   */
  public final float cameraDepth = 1.0f;
  public final GestureListener scaleUpdateListener = new CropGestureListener(this);

  public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
  public final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
  public final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

  public final Drawable borderDrawable;

  public final int overlayColor;

  public final int gridStrokeWidth;

  /**
   * 20dp gap between the view edges and overlayBounds, applied in onLayout.
   */
  public final int insetPadding;

  public final int edgeTouchSize;

  public final int cornerTouchSize;

  /**
   * 2dp by which the border drawable extends past cropBounds on every side.
   */
  public final float handleOffset;

  /**
   * Converts the fixed dp sizes to pixels once, loads the border drawable and mask colour, and
   * builds the drag, scale and gesture detectors the touch path feeds.
   */
  public CropEditorView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    new Rect();
    gridStrokeWidth = ViewUtils2.dpToPx(context, 0.5f);
    gridPaint.setStrokeWidth(gridStrokeWidth);
    gridPaint.setColor(Color.WHITE);
    gridPaint.setStyle(Paint.Style.STROKE);
    setBackground(null);
    borderDrawable = context.getResources().getDrawable(R.drawable.j0);
    overlayColor = context.getResources().getColor(R.color.ap);
    insetPadding = ViewUtils2.dpToPx(context, 20.0f);
    edgeTouchSize = ViewUtils2.dpToPx(context, 25.0f);
    cornerTouchSize = ViewUtils2.dpToPx(context, 40.0f);
    handleOffset = ViewUtils2.dpToPx(context, 2.0f);
    dragHandler = new DragHandler(this);
    scaleHandler = new TouchGestureDetector(context, scaleUpdateListener);
    touchTracker = new MultiTypeHolder(context, new android.view.GestureDetector.SimpleOnGestureListener());
  }

  /**
   * Returns the factor that would shrink inner to fit outer, never below 1. For example, outer
   * 100x100 and inner 200x150 give max(2, 1.5) = 2. The height ratio is only taken when inner is
   * taller than outer.
   */
  public static float calcCoverScale(@NonNull RectF outer, @NonNull RectF inner) {
    float scaleX = 1f;
    float scaleY;

    if (inner.width() > outer.width()) {
      scaleX = (inner.width() / outer.width());
    }
    if (inner.height() > outer.height()) {
      scaleY = (inner.height() / outer.height());
      return Math.max(scaleX, scaleY);
    }
    return scaleX;
  }

  /**
   * Writes into out how far outer sticks past bounds: negative when past the left or top edge,
   * positive when past the right or bottom edge, and zero on an axis that fits. For example,
   * bounds 0..100 and outer.left = -10 give out.x = -10.
   */
  public static void calcOverflowOffset(
          @NonNull RectF bounds, @NonNull RectF outer, @NonNull PointF out) {

    if (bounds.contains(outer)) {
      out.x = 0;
      out.y = 0;
      return;
    }

    final float dx;
    final float dy;

    // Top is tested before bottom and left before right, so if outer overhangs both sides on one
    // axis, only the top or left overhang is reported.
    if (outer.top < bounds.top) {
      dy = outer.top - bounds.top;
    } else if (outer.bottom > bounds.bottom) {
      dy = outer.bottom - bounds.bottom;
    } else {
      dy = 0;
    }
    if (outer.left < bounds.left) {
      dx = outer.left - bounds.left;
    } else if (outer.right > bounds.right) {
      dx = outer.right - bounds.right;
    } else {
      dx = 0;
    }

    out.x = dx;
    out.y = dy;
  }

  /**
   * Animates the crop window and image together so the current crop is scaled up, centred inside
   * overlayBounds, over the 150ms matrix and rect animators.
   */
  public final void animateCropTo(CropAnimationListener crop, boolean post) {
    Matrix fromMatrix = new Matrix(imageMatrix);
    Matrix toMatrix = new Matrix(imageMatrix);

    RectF fromRect = new RectF(cropBounds);
    RectF toRect = new RectF();

    // The same centre-fit matrix maps the crop rect to its target and is appended to the image
    // matrix, so image and crop stay aligned through the animation.
    scratchMatrix.setRectToRect(cropBounds, overlayBounds, Matrix.ScaleToFit.CENTER);
    scratchMatrix.mapRect(toRect, cropBounds);
    toMatrix.postConcat(scratchMatrix);

    setupMatrixAnimator(fromMatrix, toMatrix, post);
    setupRectAnimator(fromRect, toRect);

    startAnimatorSet(matrixAnimator, rectAnimator, crop);

    matrixAnimatorSet.start();
  }

  /**
   * Changes the crop window to aspectX:aspectY about its centre. It shrinks the window to fit the
   * overlay if needed, zooms and shifts the image so it still covers the window, then animates
   * both into a centre fit of the overlay.
   */
  public final void setAspect(int aspectX, int aspectY) {
    if (aspectX != 0
        && aspectY != -1
        && aspectX * 1.0 / aspectY == this.aspectX * 1.0 / this.aspectY) {
      return;
    }

    // Ends running animations first so they jump to their final values and the new target is
    // computed from a settled cropBounds and imageMatrix.
    if (rectAnimator != null && rectAnimator.isStarted()) {
      rectAnimator.end();
    }
    if (matrixAnimator != null && matrixAnimator.isStarted()) {
      matrixAnimator.end();
    }
    if (rotateAnimator != null && rotateAnimator.isStarted()) {
      rotateAnimator.end();
    }
    if (matrixAnimatorSet != null && matrixAnimatorSet.isStarted()) {
      matrixAnimatorSet.end();
    }

    this.aspectX = aspectX;
    this.aspectY = aspectY;

    // A zero side stores the values and keeps the current window, which getAspectRatio then treats
    // as a free ratio.
    if (aspectX == 0 || aspectY == 0) {
      return;
    }

    float currentRatio = this.cropBounds.width() / this.cropBounds.height();
    float targetRatio = (float) aspectX / aspectY;

    // 高宽比没有实质变换
    if (Math.abs(currentRatio - targetRatio) <= Float.MIN_NORMAL) {
      return;
    }

    RectF target = new RectF(this.cropBounds);

    // Grows the short side. For a 400x200 crop (ratio 2) going to 1:1, height = (400/1 - 200)/2 =
    // 100 is added above and below, giving 400x400.
    if (currentRatio > targetRatio) { // w/h > aspectX/aspectY
      float height = (target.width() / targetRatio - target.height()) / 2;
      target.top = target.top - height;
      target.bottom = target.bottom + height;
    } else { // h/w >= aspectY/aspectX
      float width = (target.height() * targetRatio - target.width()) / 2;
      target.left = target.left - width;
      target.right = target.right + width;
    }

    // If the grown window no longer fits the overlay it is shrunk about its centre. A 400x400
    // target in a 360-wide overlay is scaled by 1/(400/360), to 360x360.
    RectF o = overlayBounds;
    if (!o.contains(target)) {
      float scale = calcCoverScale(o, target);

      Matrix inverse = new Matrix();
      inverse.postScale(1 / scale, 1 / scale, target.centerX(), target.centerY());
      inverse.mapRect(target);
    }

    Matrix prev = new Matrix(imageMatrix);
    Matrix next = new Matrix(imageMatrix);

    // 将当前所选区域变换为 image 的局部坐标系
    imageMatrix.invert(inverseMatrix);
    inverseMatrix.mapRect(cropFilterRect, target);

    // 将 cropFilterRect 进行缩放， 以满足不小于 image 尺寸
    float scale = calcCoverScale(imageBounds, cropFilterRect);
    next.preScale(scale, scale, cropFilterRect.centerX(), cropFilterRect.centerY());
    // The same scale about the same centre is applied to imageBounds, so rotatedBounds is the
    // enlarged image in image-local coordinates for the overflow test below.
    scratchMatrix.setScale(scale, scale, cropFilterRect.centerX(), cropFilterRect.centerY());
    scratchMatrix.mapRect(rotatedBounds, imageBounds);

    // 适配缩放
    calcOverflowOffset(rotatedBounds, cropFilterRect, touchOffset);

    PointF o2 = touchOffset;
    next.preTranslate(o2.x, o2.y);

    // Finally fits the target into the overlay, appending that fit to the image matrix and
    // applying it to the target rect so both animate to matching places.
    scratchMatrix.setRectToRect(target, o, Matrix.ScaleToFit.CENTER);
    next.postConcat(scratchMatrix);
    scratchMatrix.mapRect(target);

    // Asks for the size readout to be refreshed after the crop settles, through applyCropTransform
    // or scheduleRefresh.
    needsRefresh = true;

    setupRectAnimator(new RectF(this.cropBounds), target);
    setupMatrixAnimator(prev, next, false);
    startAnimatorSet(matrixAnimator, rectAnimator, new CropAnimationListener(this, 4));

    matrixAnimatorSet.start();
  }

  /**
   * Animates a mirror of the image about the crop centre. When horizontal is true the y axis is
   * negated, otherwise the x axis.
   */
  public final void flip(boolean horizontal) {
    Matrix start = new Matrix(imageMatrix);
    Matrix end = new Matrix(imageMatrix);

    float sx = horizontal ? 1 : -1;
    float sy = horizontal ? -1 : 1;
    float px = cropBounds.centerX();
    float py = cropBounds.centerY();
    end.postScale(sx, sy, px, py);
    setupMatrixAnimator(start, end, true);
    matrixAnimator.start();
  }

  /**
   * Starts a 100ms animation of a ±90° turn about the crop centre together with the scale that
   * keeps the turned crop inside the overlay; rotateUpdateListener and rotateEndListener apply the
   * values.
   */
  public final void rotate90(boolean clockwise) {
    float toDegree;
    if (clockwise) {
      toDegree = 90f;
    } else {
      toDegree = -90f;
    }

    scratchMatrix.setRotate(toDegree, cropBounds.centerX(), cropBounds.centerY());
    scratchMatrix.mapRect(rotatedBounds, cropBounds);
    // For example, a 400x300 crop turns into a 300x400 box; in a 500x500 overlay the scale is
    // min(500/300, 500/400) = 1.25.
    float scale = Math.min((overlayBounds.width()) / rotatedBounds.width(), (overlayBounds.height()) / rotatedBounds.height());

    // The animator and its holders are built once and reused; each call only resets the end
    // values.
    if (rotateAnimator == null) {
      rotateAnimator = new ValueAnimator();
      rotateValues = PropertyValuesHolder.ofFloat(PROPERTY_ROTATE, 0, 0);
      scaleValues = PropertyValuesHolder.ofFloat(PROPERTY_SCALE, 0, 0);
      rotateAnimator.addUpdateListener(rotateUpdateListener);
      rotateAnimator.addListener(rotateEndListener);
    }

    rotateAnimator.setDuration(100);
    rotateValues.setFloatValues(0, toDegree);
    scaleValues.setFloatValues(1, scale);

    rotateAnimator.setValues(rotateValues, scaleValues);
    rotateAnimator.start();
  }

  /**
   * Finds the zoom that makes the tilted image cover the crop. It maps the bitmap corners through
   * displayMatrix, asks CvaUtils for the largest rect with the crop's aspect ratio inside that
   * quad, and returns a scale that enlarges the image until that rect is as wide as the crop.
   */
  public final Matrix calcCropMatrix() {
    cornerPoints =
        new float[] {
            0f, 0f, imageBounds.width(), 0f, imageBounds.width(), imageBounds.height(), 0f, imageBounds.height(),
        };

    // displayMatrix must already hold the candidate matrix (applyCropTransform sets it first),
    // since the corners are mapped through it.
    displayMatrix.mapPoints(cornerPoints);

    float minX = 0;
    float maxX = 0;
    float minY = 0;
    float maxY = 0;

    float minOverflowX = 0;
    float minOverflowY = 0;

    for (int i = 0; i < cornerPoints.length; i++) {
      if (i % 2 == 0) { // x
        if (cornerPoints[i] < 0) {
          minOverflowX = Math.min(minOverflowX, cornerPoints[i]);
        }
        if (i == 0) {
          minX = cornerPoints[i];
          maxX = cornerPoints[i];
        } else {
          minX = Math.min(minX, cornerPoints[i]);
          maxX = Math.max(maxX, cornerPoints[i]);
        }
      } else { // y
        if (cornerPoints[i] < 0) {
          minOverflowY = Math.min(minOverflowY, cornerPoints[i]);
        }
        if (i == 1) {
          minY = cornerPoints[i];
          maxY = cornerPoints[i];
        } else {
          minY = Math.min(minY, cornerPoints[i]);
          maxY = Math.max(maxY, cornerPoints[i]);
        }
      }
    }

    float borderWidth = maxX - minX;
    float borderHeight = maxY - minY;
    long t1 = System.currentTimeMillis();

    // The quad is passed as four x,y pairs in the order top-left, top-right, bottom-right,
    // bottom-left of the bitmap.
    Rect rect =
        CvaUtils.INSTANCE.calMaxRectInPolygon(
            cornerPoints, cropBounds.width() / cropBounds.height(), (int) cropBounds.width());
    cropRect.set(rect);
    StringBuilder sb1 = new StringBuilder();
    sb1.append(Strings.decode("", ""));
    ListUtils.append(cornerPoints[0], "", "", sb1);
    ListUtils.append(cornerPoints[1], "", "", sb1);
    ListUtils.append(cornerPoints[2], "", "", sb1);
    ListUtils.append(cornerPoints[3], "", "", sb1);
    ListUtils.append(cornerPoints[4], "", "", sb1);
    ListUtils.append(cornerPoints[5], "", "", sb1);
    ListUtils.append(cornerPoints[6], "", "", sb1);
    ListUtils.append(cornerPoints[7], "", "", sb1);
    ListUtils.append(cropBounds.left, "", "", sb1);
    sb1.append(cropBounds.top);
    sb1.append(Strings.decode("", ""));
    sb1.append(cropBounds.width());
    sb1.append(Strings.decode("", ""));
    sb1.append(cropBounds.height());
    sb1.append(Strings.decode("", ""));
    ColorMath.append(sb1, cropRect.left, "", "");
    String message = ColorMath.appendAndGet(sb1.append(cropRect.top).append(Strings.decode("", "")).append(cropRect.width())
        .append(Strings.decode("", "")).append(cropRect.height()), "", "");
    Logger2.log(TAG, message);
    StringBuilder sb2 = new StringBuilder();
    sb2.append(Strings.decode("", ""));
    sb2.append(cropBounds);
    sb2.append(Strings.decode("", ""));
    sb2.append(cropRect);
    ExceptionFactory.append(borderWidth, "", "", sb2);
    Logger2.log(TAG, sb2.append(Strings.decode("", "")).append(borderHeight).toString());
    long t6 = System.currentTimeMillis();
    Logger2.log(TAG, Strings.decode("", "") + (t6 - t1));

    Matrix moveMatrix = cropMatrix;
    moveMatrix.reset();

    // Only scales up: a crop of width 400 and a found rect of width 320 give 400/320 = 1.25 about
    // the quad's bounding-box centre. An empty result or one already as wide as the crop leaves
    // cropMatrix as identity.
    if (cropRect.width() > 0 && cropRect.width() < cropBounds.width()) {
      float scale = cropBounds.width() / cropRect.width();
      Logger2.log(TAG, Strings.decode("", "") + scale);
      moveMatrix.postScale(scale, scale, borderWidth / 2 + minX, borderHeight / 2 + minY);
    }
    return moveMatrix;
  }

  /**
   * Adjusts the image so it covers the crop window after a tilt or crop change. It zooms with
   * calcCropMatrix, then shifts with CvaUtils so the crop lies inside the image quad, and either
   * animates to the result or applies it at once.
   */
  public final void applyCropTransform(boolean animate) {
    Matrix m1 = imageMatrix;
    float newScale = Matrices.getScale(m1);
    float prevScale = Matrices.getScale(initialImageMatrix);
    // 放大比例
    if (prevScale > 0 && (newScale / prevScale) > 2.5f) {
      scheduleRefresh();
      return;
    }

    long t1 = System.currentTimeMillis();
    // m1 is imageMatrix itself, so m2 keeps the starting matrix for the animation before target is
    // built from it.
    Matrix m2 = new Matrix(m1);
    Matrix target = new Matrix(m1);
    // 尽可能填充在裁剪框内
    // 每个顶点到边框的距离
    final float padding = 0;
    target.postConcat(calcCropMatrix());
    setDisplayMatrix(target);
    Logger2.log(
        TAG,
        Strings.decode("", "") + String.valueOf(target) + Strings.decode("", "") + displayMatrix);

    // The corners are mapped again because the zoom just applied to displayMatrix moves them.
    cornerPoints =
        new float[] {
            0f, 0f, imageBounds.width(), 0f, imageBounds.width(), imageBounds.height(), 0f, imageBounds.height(),
        };

    displayMatrix.mapPoints(cornerPoints);

    float minX = 0;
    float maxX = 0;
    float minY = 0;
    float maxY = 0;

    float minOverflowX = 0;
    float minOverflowY = 0;

    for (int i = 0; i < cornerPoints.length; i++) {
      if (i % 2 == 0) { // x
        if (cornerPoints[i] < 0) {
          minOverflowX = Math.min(minOverflowX, cornerPoints[i]);
        }
        if (i == 0) {
          minX = cornerPoints[i];
          maxX = cornerPoints[i];
        } else {
          minX = Math.min(minX, cornerPoints[i]);
          maxX = Math.max(maxX, cornerPoints[i]);
        }
      } else { // y
        if (cornerPoints[i] < 0) {
          minOverflowY = Math.min(minOverflowY, cornerPoints[i]);
        }
        if (i == 1) {
          minY = cornerPoints[i];
          maxY = cornerPoints[i];
        } else {
          minY = Math.min(minY, cornerPoints[i]);
          maxY = Math.max(maxY, cornerPoints[i]);
        }
      }
    }

    float borderWidth = maxX - minX;
    float borderHeight = maxY - minY;
    // The crop rect rounded inward (ceil on left and top, floor on right and bottom), so the
    // integer rect never extends past cropBounds.
    Rect moveRect = integerCropRect;
    moveRect.set(
        (int) Math.ceil(cropBounds.left + padding),
        (int) Math.ceil(cropBounds.top + padding),
        (int) Math.floor(cropBounds.right - padding),
        (int) Math.floor(cropBounds.bottom - padding));
    StringBuilder sb1 = new StringBuilder();
    sb1.append(Strings.decode("", ""));
    ListUtils.append(cornerPoints[0], "", "", sb1);
    ListUtils.append(cornerPoints[1], "", "", sb1);
    ListUtils.append(cornerPoints[2], "", "", sb1);
    ListUtils.append(cornerPoints[3], "", "", sb1);
    ListUtils.append(cornerPoints[4], "", "", sb1);
    ListUtils.append(cornerPoints[5], "", "", sb1);
    ListUtils.append(cornerPoints[6], "", "", sb1);
    ListUtils.append(cornerPoints[7], "", "", sb1);
    ColorMath.append(sb1, moveRect.left, "", "");
    Logger2.log(
        TAG,
        sb1.append(moveRect.top).append(Strings.decode("", "")).append(moveRect.width())
            .append(Strings.decode("", "")).append(moveRect.height()).append(Strings.decode("", "")).toString());

    long t2 = System.currentTimeMillis();
    // A result with positive width is the crop position moved inside the quad; the image is then
    // translated by the opposite difference so the quad moves under the crop instead.
    Rect moveOffset = CvaUtils.INSTANCE.calRectMoveIntoPolygon(cornerPoints, moveRect);
    long t3 = System.currentTimeMillis();
    Logger2.log(TAG, Strings.decode("", "") + (t3 - t2));

    StringBuilder sb3 = new StringBuilder();
    sb3.append(Strings.decode("", ""));
    ListUtils.append(cornerPoints[0], "", "", sb3);
    ListUtils.append(cornerPoints[1], "", "", sb3);
    ListUtils.append(cornerPoints[2], "", "", sb3);
    ListUtils.append(cornerPoints[3], "", "", sb3);
    ListUtils.append(cornerPoints[4], "", "", sb3);
    ListUtils.append(cornerPoints[5], "", "", sb3);
    ListUtils.append(cornerPoints[6], "", "", sb3);
    ListUtils.append(cornerPoints[7], "", "", sb3);
    ColorMath.append(sb3, moveRect.left, "", "");
    sb3.append(moveRect.top);
    sb3.append(Strings.decode("", ""));
    sb3.append(moveRect.width());
    sb3.append(Strings.decode("", ""));
    sb3.append(moveRect.height());
    sb3.append(Strings.decode("", ""));
    ColorMath.append(sb3, moveOffset.left, "", "");
    Logger2.log(TAG, sb3.append(moveOffset.top)
        .append(Strings.decode("", "")).append(moveOffset.width())
        .append(Strings.decode("", "")).append(moveOffset.height()).append(Strings.decode("", "")).toString());

    final float transX;
    final float transY;
    StringBuilder sb4 = new StringBuilder();
    sb4.append(Strings.decode("", ""));
    sb4.append(moveRect);
    sb4.append(Strings.decode("", ""));
    sb4.append(moveOffset);
    ExceptionFactory.append(borderWidth, "", "", sb4);
    Logger2.log(TAG, sb4.append(Strings.decode("", "")).append(borderHeight).toString());
    Matrix mcropMatrix = this.cropMatrix;
    mcropMatrix.reset();
    if (moveOffset.width() > 0) {
      transX = moveRect.left - moveOffset.left;
      transY = moveRect.top - moveOffset.top;
      StringBuilder sb5 = new StringBuilder();
      ExceptionFactory.append(transX, "", "", sb5);
      Logger2.log(TAG, sb5.append(Strings.decode("", "")).append(transY).toString());
      mcropMatrix.postTranslate(transX, transY);
    } else {
      Logger2.log(TAG, Strings.decode("", ""));
      calcCropMatrix();
    }
    target.postConcat(mcropMatrix);
    setDisplayMatrix(target);
    Logger2.log(
        TAG,
        Strings.decode("", "") + target + Strings.decode("", "") + displayMatrix);
    long t4 = System.currentTimeMillis();
    Logger2.log(TAG, Strings.decode("", "") + (t4 - t1));

    // With animation the matrix animator carries imageMatrix from m2 to target and its end
    // listener runs; otherwise imageMatrix is set directly and the pending size refresh runs here.
    if (animate) {
      setupMatrixAnimator(m2, target, true);
      matrixAnimator.start();
      return;
    }
    m1.set(target);
    if (needsRefresh) {
      updateCropInfo();
      needsRefresh = false;
    }
    invalidate();
  }

  /**
   * True for a free rotation or any tilt. For example, 180° with no skew gives false, 45° gives
   * true.
   */
  public final boolean isTransformed() {
    return (rotation % 90.0f != 0 || skewH != 0 || skewV != 0);
  }

  /**
   * Prefers the explicit aspect, then the crop window's own ratio, and falls back to 1.0 when the
   * crop has no width or height so no division by zero happens.
   */
  public double getAspectRatio() {
    if (aspectX != 0 && aspectY != 0) {
      return aspectX * 1.0 / aspectY;
    }

    if (cropBounds.width() == 0 || cropBounds.height() == 0) {
      return 1.0;
    }
    return (double) cropBounds.width() / cropBounds.height();
  }

  /**
   * Falls back to the crop width cut to an int, then to 50, when no explicit aspect is set;
   * getAspectY does the same for height.
   */
  public int getAspectX() {
    if (aspectX != 0) {
      return aspectX;
    }
    if (cropBounds.width() != 0) {
      return (int) cropBounds.width();
    }

    return 50;
  }

  public int getAspectY() {
    if (aspectY != 0) {
      return aspectY;
    }
    if (cropBounds.height() != 0) {
      return (int) cropBounds.height();
    }

    return 50;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  /**
   * Packs the crop state into a ProgressCallback for applying it to the bitmap. An unchanged image
   * and crop give a default ProgressCallback, and a crop that maps to an empty rect in image space
   * gives null.
   */
  public ProgressCallback getCropFilter() {
    Matrix saved = imageMatrix;
    // 图像位置未发生变化, 也无需操作裁剪区域
    if (saved.equals(savedImageMatrix)
        && cameraMatrix.equals(savedCameraMatrix)
        && Math.abs(this.cropBounds.left - initialBounds.left) < 1
        && Math.abs(this.cropBounds.top - initialBounds.top) < 1
        && Math.abs(this.cropBounds.right - initialBounds.right) < 1
        && Math.abs(this.cropBounds.bottom - initialBounds.bottom) < 1) {
      return new ProgressCallback();
    }
    Matrix inverse = inverseMatrix;
    saved.invert(inverse);
    RectF crop = cropFilterRect;
    inverse.mapRect(crop, cropBounds);

    if (crop.isEmpty()) {
      return null;
    }

    Rect r = new Rect();
    crop.round(r);

    RectF image = imageBounds;
    float imgWidth = image.width();
    float imgHeight = image.height();
    // The callback carries the view-space crop, image bounds, baseBounds, both tilts and a copy of
    // imageMatrix, so the receiver can redo the mapping itself.
    ProgressCallback params = new ProgressCallback(selectedRatio);
    params.cropRect.set(this.cropBounds);
    params.imageBounds.set(image);
    params.boundsRect.set(this.baseBounds);
    params.verticalTilt = skewV;
    params.horizontalTilt = skewH;
    params.matrix.set(saved);

    return params;
  }

  /**
   * Returns the live cropBounds field, so changes to the returned rect change the view's crop.
   */
  public RectF getCroppedSize() {
    return cropBounds;
  }

  public float getRotateDegree() {
    return rotation + rotationOffset;
  }

  /**
   * The image rectangle through imageMatrix only, without the Camera tilt or baseMatrix.
   */
  public RectF getSampleSize() {
    RectF box = new RectF(imageBounds);
    imageMatrix.mapRect(box);
    return box;
  }

  /**
   * Turns the crop window's view size into bitmap pixels and pushes it to the listener. For a
   * 2000px-wide bitmap over a 1000px baseBounds (prevScale 2), zoomed 2x from the fit (saved 2), a
   * 400px-wide crop is 400 / 2 * 2 = 400px.
   */
  public final void updateCropInfo() {
    RectF base = baseBounds;
    RectF image = imageBounds;
    float prevScale = 1;
    if (image.isEmpty() || base.isEmpty()) {
      // do nothing
    } else {
      // Empty rects keep the factor at 1 rather than dividing by zero.
      prevScale = image.width() / base.width();
    }

    float initial = Matrices.getScale(initialImageMatrix);
    float saved = 1;
    if (initial != 0) {
      saved = Matrices.getScale(imageMatrix) / initial;
    }

    RectF filter = cropFilterRect;
    RectF crop = cropBounds;
    filter.set(0, 0, crop.width() / saved * prevScale, crop.height() / saved * prevScale);

    CropAreaListener listener = cropListener;
    if (listener != null) {
      // The listener must be a CropImageActivity; any other CropAreaListener fails this cast.
      // Width and height are clamped to 50 up to the activity's maxWidth and maxHeight before
      // display.
      CropImageActivity cropImageActivity = (CropImageActivity) listener;
      cropImageActivity.cropWidth =
          Math.round(Math.max(50f, Math.min(cropImageActivity.maxWidth, filter.width())));
      cropImageActivity.cropHeight =
          Math.round(Math.max(50f, Math.min(cropImageActivity.maxHeight, filter.height())));
      cropImageActivity.updateSizeText(cropImageActivity.cropWidth, true);
      cropImageActivity.updateSizeText(cropImageActivity.cropHeight, false);
      if (cropImageActivity.resetButton != null && cropImageActivity.resetButton.getVisibility() == View.VISIBLE) {
        cropImageActivity.updateResetVisibility();
      }
    }
  }

  /**
   * Posts a task 100ms later only when a refresh is pending, and clears the flag so repeated calls
   * do not queue more.
   */
  public final void scheduleRefresh() {
    if (needsRefresh) {
      postDelayed(new DropdownRunnable(this, 17), 100);
      needsRefresh = false;
    }
  }

  /**
   * Fits the whole bitmap into the overlay, drops any tilt, and starts the crop window as exactly
   * the fitted image. It also takes the snapshots that getCropFilter compares against.
   */
  public final void resetMatrices() {
    imageMatrix.setRectToRect(imageBounds, overlayBounds, Matrix.ScaleToFit.CENTER);
    cameraMatrix.reset();
    initialImageMatrix.setRectToRect(imageBounds, overlayBounds, Matrix.ScaleToFit.CENTER);
    imageMatrix.mapRect(cropBounds, imageBounds);
    lastCropBounds.set(cropBounds);
    savedImageMatrix.set(imageMatrix);
  }

  /**
   * The AnimatorSet is built once with the animators passed on the first call; later calls rely on
   * setupMatrixAnimator and setupRectAnimator reusing those same animator objects. Each call sets
   * a 150ms duration and adds the given listener.
   */
  public final void startAnimatorSet(
          ValueAnimator matrix, ValueAnimator rect, CropAnimationListener listener) {
    if (matrixAnimatorSet == null) {
      matrixAnimatorSet = new AnimatorSet();
      matrixAnimatorSet.playTogether(matrix, rect);
    }
    matrixAnimatorSet.setDuration(150);

    if (listener != null) {
      matrixAnimatorSet.addListener(listener);
    }
  }

  /**
   * task must create matrixAnimatorSet (through startAnimatorSet) before it is started here; when
   * animate is false, end() jumps at once to the final values.
   */
  public final void runAnimation(Runnable task, boolean animate) {
    task.run();
    matrixAnimatorSet.start();
    if (!animate) {
      matrixAnimatorSet.end();
    }
  }

  /**
   * Reuses one ValueAnimator with a MatrixEvaluator, changing only the from and to values on each
   * call.
   */
  public final void setupMatrixAnimator(Matrix from, Matrix to, boolean post) {
    if (matrixAnimator == null) {
      matrixAnimator = new ValueAnimator();

      matrixValues = PropertyValuesHolder.ofObject(PROPERTY_MATRIX, new MatrixEvaluator(), from, to);
      matrixAnimator.setObjectValues(matrixValues);
      matrixAnimator.addUpdateListener(matrixUpdateListener);
    }

    // removeAllListeners drops the end listener but leaves the update listener, which is held
    // separately, so the matrix still reaches imageMatrix through matrixUpdateListener.
    if (post) {
      matrixAnimator.addListener(matrixEndListener);
    } else {
      matrixAnimator.removeAllListeners();
    }

    matrixValues.setObjectValues(from, to);
    matrixAnimator.setDuration(150);
    matrixAnimator.setValues(matrixValues);
  }

  /**
   * Reuses one 150ms rect animator; its evaluator writes into a single reused RectF, and
   * rectUpdateListener applies the frames.
   */
  public final void setupRectAnimator(RectF from, RectF to) {
    if (rectAnimator == null) {
      rectAnimator = new ValueAnimator();
      RectFEvaluator evaluator = new RectFEvaluator(2);
      evaluator.reuseRect = new RectF();

      rectValues = PropertyValuesHolder.ofObject(PROPERTY_RECT, evaluator, from, to);
      rectAnimator.addUpdateListener(rectUpdateListener);
    }
    rectAnimator.setDuration(150);
    rectValues.setObjectValues(from, to);
    rectAnimator.setValues(rectValues);
  }

  @Override
  public final void onDraw(@NonNull Canvas canvas) {
    super.onDraw(canvas);

    if (!BitmapUtils.isValid(bitmap)) {
      return;
    }

    // Concatenated before everything else, so the image, mask and crop window share one outer
    // transform.
    canvas.concat(this.baseMatrix);

    // Rebuilding displayMatrix here keeps it in step with imageMatrix and cameraMatrix on every
    // frame, including animation frames.
    setDisplayMatrix(this.imageMatrix);

    canvas.save();
    canvas.concat(displayMatrix);
    canvas.drawBitmap(bitmap, 0, 0, this.bitmapPaint);
    canvas.restore();

    // 覆盖浮层
    int saved = canvas.saveLayer(-getWidth(), -getHeight(), getWidth() * 2, getHeight() * 2, null, 31);

    Paint painter = this.clearPaint;
    painter.setXfermode(null);

    // 遮罩颜色
    canvas.drawColor(overlayColor);

    // 清除裁剪区域
    painter.setColor(0xFF000000);
    painter.setXfermode(clearXfermode);
    // CLEAR mode erases the mask inside the crop rect, so the bitmap drawn earlier shows through
    // only there.
    canvas.drawRect(cropBounds, painter);

    // 网格
    int divisions = J0[gridIndex];
    Paint p2 = this.gridPaint;
    if (divisions != 0) {
      float gridWidth = cropBounds.right - cropBounds.left;
      float div1 = gridWidth / divisions;
      float grideHeight = cropBounds.bottom - cropBounds.top;
      float div2 = grideHeight / divisions;
      float y;
      float x;
      for (int i = 1; i < divisions; i++) {
        y = i * div2 + cropBounds.top;
        canvas.drawLine(cropBounds.left, y, cropBounds.right, y, p2);

        x = cropBounds.left + i * div1;
        canvas.drawLine(x, cropBounds.top, x, cropBounds.bottom, p2);
      }
    }

    // 边框
    if (showBorder) {
      int borderLeft = Math.round(cropBounds.left - handleOffset);
      int borderTop = Math.round(cropBounds.top - handleOffset);
      int borderRight = Math.round(cropBounds.right + handleOffset);
      int borderBottom = Math.round(cropBounds.bottom + handleOffset);
      borderRect.set(borderLeft, borderTop, borderRight, borderBottom);
      Drawable border = borderDrawable;
      border.setBounds(borderRect);
      border.draw(canvas);
    } else {
      canvas.drawRect(cropBounds, p2);
    }

    canvas.restoreToCount(saved);
  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);

    RectF overlay = overlayBounds;
    if (overlay.isEmpty()) {
      Rect rect = layoutBounds;
      rect.left = left;
      rect.top = top;
      rect.right = right;
      rect.bottom = bottom;
      int offset = insetPadding;
      overlay.left = (float) left + offset;
      overlay.top = (float) top + offset;
      overlay.right = (float) right - offset;
      overlay.bottom = (float) bottom - offset;

      resetMatrices();
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int paddingWidth = getPaddingLeft() + getPaddingRight();
    int paddingHeight = getPaddingTop() + getPaddingBottom();
    int contentWidth = paddingWidth;
    if (bitmap != null) {
      contentWidth += bitmap.getWidth();
    }
    int contentHeight = paddingHeight;

    if (bitmap != null) {
      contentHeight += bitmap.getHeight();
    }

    int width = Math.max(contentWidth, getSuggestedMinimumWidth());
    int height = Math.max(contentHeight, getSuggestedMinimumHeight());
    int measuredWidth = View.resolveSizeAndState(width, widthMeasureSpec, 0);
    int measuredHeight = View.resolveSizeAndState(height, heightMeasureSpec, 0);
    setMeasuredDimension(measuredWidth, measuredHeight);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    // Action 0 is ACTION_DOWN; returning false for a down outside touchBounds means the view gets
    // no further events of that gesture.
    if (event.getAction() == 0) {
      touchMode = CropState.ALL;
      if (!touchBounds.contains(event.getX(), event.getY())) {
        this.touchMode = CropState.OUTSIDE;
      }
    }
    // Every event reaches touchTracker, whatever the mode.
    this.touchTracker.onTouchEvent(event);
    switch (this.touchMode) {
      case ALL -> {
        if ((matrixAnimator != null) && matrixAnimator.isStarted()) {
          matrixAnimator.cancel();
        }
        DragHandler theDragHandler = this.dragHandler;
        DragHandler.onCropTouch(theDragHandler, event);
        TouchGestureDetector theScaleHandler = this.scaleHandler;
        theScaleHandler.onTouchEvent(event);
        return true;
      }
      case DRAG -> {
        DragHandler theDragHandler = this.dragHandler;
        DragHandler.onCropTouch(theDragHandler, event);
        return true;
      }
      case SCALE -> {
        TouchGestureDetector theScaleHandler = this.scaleHandler;
        theScaleHandler.onTouchEvent(event);
        return true;
      }
      case OUTSIDE -> {
        return false;
      }
      default -> {
        return true;
      }
    }
  }

  /**
   * Builds cameraMatrix from the two tilt angles with Camera. When a bitmap is set, it then
   * rescales the tilted quad so a rect of the bitmap's aspect inside it fills baseBounds, and
   * converts the result to bitmap-pixel scale.
   */
  public final void updateCameraMatrix() {
    Camera camera = this.camera;
    camera.save();
    // z = -8 * 2 * cameraDepth, which is -16 with the default depth of 1.
    camera.setLocation(0, 0, -8 * 2 * cameraDepth);
    camera.rotate(-skewV, -skewH, 0);
    Matrix cameraMat = cameraMatrix;
    camera.getMatrix(cameraMat);
    camera.restore();

    Bitmap bmp = bitmap;
    if (bmp != null) {
      float aspect = (float) bmp.getWidth() / bitmap.getHeight();
      float cameraScale = this.cameraScale;
      RectF base = baseBounds;
      // Computed once, as the smaller of the bitmap-to-baseBounds ratios, so the whole bitmap fits
      // baseBounds.
      if (cameraScale == 0) {
        this.cameraScale = Math.min(bitmap.getWidth() / base.width(), bitmap.getHeight() / base.height());
      }
      float[] fourPoints = cornerSource;
      float[] points = mappedCorners;
      cameraMat.mapPoints(points, fourPoints);

      // Forces each mapped corner into its own quadrant around the origin: top-left negative x and
      // y, top-right positive x and negative y, bottom-right positive both, bottom-left negative x
      // and positive y.
      if (points[0] > 0) {
        points[0] = -points[0];
      }
      // y轴
      if (points[1] > 0) {
        points[1] = -points[1];
      }
      if (points[2] < 0) {
        points[2] = -points[2];
      }
      // y轴
      if (points[3] > 0) {
        points[3] = -points[3];
      }
      if (points[4] < 0) {
        points[4] = -points[4];
      }
      if (points[5] < 0) {
        points[5] = -points[5];
      }
      if (points[6] > 0) {
        points[6] = -points[6];
      }
      if (points[7] < 0) {
        points[7] = -points[7];
      }

      // PolygonUtils.fitRect picks a rect of the bitmap's aspect from the corrected quad, and
      // setRectToRect then maps it onto baseBounds with a centre fit.
      RectF backFit = this.fitRect;
      PolygonUtils.fitRect(backFit, points, aspect);
      Matrix cameraFit = fitMatrix;
      cameraFit.setRectToRect(backFit, base, Matrix.ScaleToFit.CENTER);
      cameraMat.postConcat(cameraFit);
      // The shift to the baseBounds origin and the cameraScale factor turn the fitted result into
      // bitmap-pixel units, which setDisplayMatrix expects.
      cameraMat.postTranslate(-base.left, -base.top);

      float vx = this.cameraScale;
      cameraMat.postScale(vx, vx);
    }
  }

  /**
   * Composes displayMatrix as target after cameraMatrix after a shift that moves the centre of the
   * bitmap-sized region to the origin. The Camera tilt therefore pivots around the image centre.
   * For example, baseBounds 1000x800 with cameraScale 2 gives a shift of (-1000, -800).
   */
  public final void setDisplayMatrix(Matrix target) {
    Matrix m = displayMatrix;
    m.set(target);
    m.preConcat(cameraMatrix);

    float cameraScale = this.cameraScale;
    RectF base = baseBounds;
    // The bitmap must be set when cameraScale is still 0, because this line reads its size.
    if (cameraScale == 0) {
      this.cameraScale = Math.min(bitmap.getWidth() / base.width(), bitmap.getHeight() / base.height());
    }

    float vx = -base.width() / 2;
    float vy = -base.height() / 2;
    m.preTranslate(vx * this.cameraScale, vy * this.cameraScale);
  }

  /**
   * Stores the bitmap, sets imageBounds to its size (zero for null), then refits every matrix and
   * the crop window to the new image.
   */
  public void setBitmap(Bitmap b) {
    bitmap = b;

    RectF image = imageBounds;
    if (b == null) {
      image.right = 0;
      image.bottom = 0;
    } else {
      image.right = b.getWidth();
      image.bottom = b.getHeight();
      BitmapUtils.scale(b
          , 1.5f
          , 1.5f
          , false);
    }
    resetMatrices();
    invalidate();
  }

  /**
   * Values of 5 or less are ignored and the previous minimum stays.
   */
  public void setCropMinSize(int v) {
    if (v > 5) {
      minCropSize = v;
    }
  }

  public void setDebugView(AppCompatImageView imageView) {
  }

  public void setOnCropAreaChangeListener(CropAreaListener listener) {
    this.cropListener = listener;
  }

  /**
   * Replaces the overlay and refits at once; because the overlay is then non-empty, onLayout will
   * not overwrite it.
   */
  public void setOverlayAlignBounds(@NonNull RectF bounds) {
    overlayBounds.set(bounds);
    resetMatrices();
    invalidate();
  }

  /**
   * Rotates the image about the crop centre starting from savedMatrix, then zooms it about the
   * crop's image-space centre just enough that the crop's axis-aligned bounds stay inside the
   * image.
   */
  public void setRotateDegree(float degree) {
    Matrix base = savedMatrix;
    if (base == null) {
      throw new IllegalStateException(Strings.decode("", ""));
    }
    Matrix m = this.imageMatrix;
    m.set(base);
    // For example, savedMatrix taken at baseRotation 10° and a request of 25° rotates by 15°.
    float offset = degree - baseRotation;
    RectF crop = cropBounds;
    m.postRotate(offset, crop.centerX(), crop.centerY());
    rotation = degree;

    Matrix inverse = inverseMatrix;
    m.invert(inverse);
    RectF cfRect = cropFilterRect;
    inverse.mapRect(cfRect, crop);

    float maxScale = 1f;

    // 根据每一条边的宽度占到 cropFilterRect.width() 的 1/2, 配合中点的坐标位置计算缩放倍数

    if (cfRect.left < 0) {
      maxScale = Math.max(maxScale, (cfRect.width() / 2) / cfRect.centerX());
    }
    RectF image = imageBounds;
    if (cfRect.right > image.right) {
      float div = image.right - cfRect.centerX();
      maxScale = Math.max(maxScale, (cfRect.width() / 2) / div);
    }
    if (cfRect.top < 0) {
      maxScale = Math.max(maxScale, (cfRect.height() / 2) / cfRect.centerY());
    }
    if (cfRect.bottom > image.bottom) {
      float div = image.bottom - cfRect.centerY();
      maxScale = Math.max(maxScale, (cfRect.height() / 2) / div);
    }

    // The scale is applied before the rotation in image space about the crop's centre, so the crop
    // window keeps its place on screen.
    m.preScale(maxScale, maxScale, cfRect.centerX(), cfRect.centerY());

    // The zoom changes the crop's size in bitmap pixels, so the readout is refreshed on every
    // rotation step.
    updateCropInfo();
    invalidate();
  }

  public void setSelectedRatio(String ratio) {
    this.selectedRatio = ratio;
  }

  public void setShowBorder(boolean show) {
    if (showBorder != show) {
      showBorder = show;
      invalidate();
    }
  }

  /**
   * Each tilt change rebuilds cameraMatrix and redraws; setTransformV does the same for the
   * vertical tilt.
   */
  public void setTransformH(float v) {
    skewH = v;
    updateCameraMatrix();
    invalidate();
  }

  public void setTransformV(float v) {
    skewV = v;
    updateCameraMatrix();
    invalidate();
  }
}
