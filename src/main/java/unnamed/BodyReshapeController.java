/*
 * Drives a body-reshape editing tool: it keeps the position and size of the handles for modes 1 to
 * 11, picks the handle under a touch, moves or resizes handles inside given bounds, and turns the
 * active mode's handle geometry into displacements of a 126×126 mesh. The mesh lives in static
 * grids on MeshWarper: originGrid is read-only input, sourceGrid receives the displaced points,
 * and the resulting triangle vertices go to the texture view. The mode field picks the handles
 * that selectHandle, placeHandles and applyWarp work on. reloadResources must set previewHost
 * before updateLayout runs. updateLayout builds warpMatrix, whose translation and scale applyWarp
 * reads, and modes 8 and 10 of applyWarp call updateLayout back.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.body.GLBodyReshapeTouchView;
import photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape.ReshapeTextureView;

public final class BodyReshapeController {
   /**
    * Tag used by the Log.e calls in copyGrid and applyWarp.
    */
   public static final String logTag = Strings.decode("", "");
   /**
    * Canvas size in canvas units; getImageBounds clamps to it, placeHandles derives maxRadius from
    * it, and updateLayout starts its container size from it.
    */
   public int canvasWidth;
   public int canvasHeight;
   /**
    * Copies of the canvas size, made by updateLayout before any stretch is applied.
    */
   public int layoutWidth;
   public int layoutHeight;
   /**
    * Vertical stretch amount written by mode 10 of applyWarp; updateLayout grows the container by
    * it, and a value of zero leaves the container at canvas size.
    */
   public float pendingShift;
   /**
    * Last strength per mode, stored as tenths truncated to int, so a strength of 0.57 is kept as 5
    * and replayed as 0.5 when applyWarp runs with saveStrength false.
    */
   public int strengthMode3;
   public int strengthMode6;
   public float unusedMarginLeft;
   public int strengthMode4;
   public float unusedMarginTop;
   public int strengthMode5;
   public float unusedMarginRight;
   public int strengthMode2;
   public float unusedMarginBottom;
   public int strengthMode9;
   /**
    * Largest container width allowed by the portrait branch of updateLayout.
    */
   public int maxWidth;
   public int strengthMode7;
   /**
    * Largest container height allowed by the landscape branch of updateLayout.
    */
   public int maxHeight;
   public int strengthMode11;
   public int strengthMode10;
   /**
    * Horizontal offset written by updateLayout; it is zero for any finite scale because its source
    * is multiplied by zero.
    */
   public float offsetX;
   public int strengthMode8;
   /**
    * Vertical offset written by updateLayout: pendingShift scaled by displayMatrix over
    * displayScale.
    */
   public float offsetY;
   /**
    * Receives the mesh vertices at the end of applyWarp; when null, the mesh is still computed but
    * nothing is rendered.
    */
   public ReshapeTextureView textureView;
   /**
    * Set true once mode 4 has placed its handle and cleared by the placement of modes 0 to 3 and 6
    * to 11; mode 5 leaves it untouched.
    */
   public boolean handle4Moved;
   /**
    * Set true once mode 5 has placed its handle and cleared by the placement of modes 0 to 3 and 6
    * to 11; mode 4 leaves it untouched.
    */
   public boolean handle5Moved;
   /**
    * Width of cornerBitmap divided by displayScale, set in reloadResources only when the bitmap is
    * valid.
    */
   public float cornerBitmapWidth;
   /**
    * Width of handleBitmap divided by displayScale; reloadResources gives the base and draw widths
    * the same value.
    */
   public float handleBitmapBaseWidth;
   /**
    * Last touch coordinates, recorded by selectHandle before it hit-tests.
    */
   public float lastTouchX;
   public float handleBitmapDrawWidth;
   public float lastTouchY;
   /**
    * Set to 1 by selectHandle in mode 1, where the whole view acts as one handle.
    */
   public int dragState;
   /**
    * Obtained from EditorUtils.currentPhoto in reloadResources; updateLayout writes the container
    * size and warp matrix into it without a null check, so reloadResources must run first.
    */
   public PhotoMaskView previewHost;
   /**
    * Numeric id of the handle picked by selectHandle; resizeEllipse and resizeCircle branch on it
    * to choose which radius or offset to change. It keeps its old value when a touch hits nothing.
    */
   public int activeHandle;
   /**
    * Radii of the circular handles, kept between minRadius and the current bound by resizeCircle;
    * zHandleRadius is resized by resizeEllipse and also used as half the height of the mode 4
    * pair.
    */
   public float xHandleRadius;
   public float yHandleRadius;
   public float zHandleRadius;
   public float aHandleRadius;
   /**
    * Sizes that resizeEllipse changes for active handles 8, 25 and 35, each clamped to [minRadius,
    * maxSize].
    */
   public float handle8Offset;
   public float handle25Offset;
   public float handle27Offset;
   public float handle28Offset;
   /**
    * Horizontal and vertical spans of the mode 2 region, in view units; applyWarp maps them to
    * normalized image distances.
    */
   public float bHandleRange;
   public float bHandleSize;
   /**
    * Spans of the mode 6 and mode 11 regions; both modes read this same pair.
    */
   public float cHandleRange;
   public float cHandleSize;
   /**
    * Radius of the mode 9 handle (active handle 10 in resizeCircle); the next field is the mode 7
    * radius (active handle 31).
    */
   public float dHandleRadius;
   public float eHandleRadius;
   /**
    * Mode 10 value used both as the vertical shift of the default handle position in placeHandles
    * and as the half-width measured by applyWarp.
    */
   public float fHandleOffset;
   /**
    * Radius of the mode 8 handle, read by applyWarp to size the narrowing band.
    */
   public float gHandleRadius;
   public float handle35Offset;
   /**
    * Cleared by reloadResources.
    */
   public boolean dirty;
   /**
    * Current tool, 0 to 11; 0 places nothing, and any value without a case in applyWarp only
    * pushes the unchanged mesh.
    */
   public int mode = 0;
   /**
    * Upper bound for handle sizes during a resize; placeHandles replaces it per mode, for example
    * with a canvas of 1000 by 800 it becomes 400 (half the short side), 250 (quarter width) or 500
    * (half the long side).
    */
   public int maxRadius = 150;
   /**
    * Lower bound that every resize branch clamps to.
    */
   public int minRadius = 25;
   /**
    * Handle centers in view units, one per handle family; placeHandles sets them and applyWarp
    * converts them to normalized image points.
    */
   public final PointF xHandlePos = new PointF();
   public final PointF yHandlePos = new PointF();
   public final PointF zHandlePos = new PointF();
   public final PointF aHandlePos = new PointF();
   public final PointF bHandlePos = new PointF();
   public final PointF cHandlePos = new PointF();
   public final PointF dHandlePos = new PointF();
   public final PointF eHandlePos = new PointF();
   public final PointF fHandlePos = new PointF();
   public final PointF gHandlePos = new PointF();
   public final PointF hHandlePos = new PointF();
   public final PointF iHandlePos = new PointF();
   public final PointF jHandlePos = new PointF();
   /**
    * White stroke paints for drawing handle outlines; their widths are reset relative to
    * displayScale in reloadResources.
    */
   public final Paint thickStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
   public final Paint thinStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
   /**
    * Flag value 1 is Paint.ANTI_ALIAS_FLAG.
    */
   public final TextPaint labelPaint = new TextPaint(1);
   /**
    * Hit areas tested by selectHandle; the test order per mode decides which area wins where they
    * overlap.
    */
   public final RectF outerHitRect = new RectF();
   public final RectF innerHitRect = new RectF();
   public final RectF centerHitRect = new RectF();
   public final Matrix imageMatrix = new Matrix();
   public final Matrix inverseMatrix = new Matrix();
   public final Matrix tempMatrix = new Matrix();
   public final Matrix baseMatrix = new Matrix();
   /**
    * Side hit areas of the rectangular modes 2, 6 and 11; only the ones listed under a mode in
    * selectHandle are checked for it.
    */
   public final RectF hitRectLeft = new RectF();
   public final RectF hitRectRight = new RectF();
   public final RectF hitRectTopLeft = new RectF();
   public final RectF hitRectTop = new RectF();
   public final RectF hitRectBottomLeft = new RectF();
   public final RectF hitRectBottom = new RectF();
   public final RectF hitRectUpperRight = new RectF();
   public final RectF hitRectLowerRight = new RectF();
   public final RectF hitRectInnerLeft = new RectF();
   public final RectF hitRectInnerTop = new RectF();
   public final RectF hitRectInnerRight = new RectF();
   public final RectF hitRectInnerBottom = new RectF();
   public boolean enabled = true;
   /**
    * displayMatrix scaled by the fit factor and shifted by centerOffset in updateLayout; applyWarp
    * reads its translate (indices 2 and 5) and scale (indices 0 and 4) values.
    */
   public final Matrix warpMatrix = new Matrix();
   /**
    * Base matrix that updateLayout scales shifts by and copies into warpMatrix.
    */
   public final Matrix displayMatrix = new Matrix();
   /**
    * updateLayout does nothing while this is false.
    */
   public boolean layoutPending = true;
   /**
    * Divisor that converts view pixels to canvas units throughout; fixed at 1 in the constructor.
    */
   public final float displayScale;
   /**
    * Filled with the pixel bounds of labelText at construction.
    */
   public final Rect labelBounds;
   public PointF lastPoint;
   public boolean pressed;
   public float touchSlop;
   /**
    * Vertical translation, in canvas units, applied to the preview matrix; it keeps its last value
    * when pendingShift is zero.
    */
   public float centerOffset;
   /**
    * Source of resources, fonts and dp conversions for all sizing here.
    */
   public final Context context;
   public final GLBodyReshapeTouchView touchView;
   /**
    * Handle images decoded at construction; reloadResources decodes again only the ones that are
    * null.
    */
   public Bitmap cornerBitmap;
   public Bitmap handleBitmap;
   public Bitmap bottomBitmap;
   public Bitmap resetBitmap;
   /**
    * Stroke and radius sizes in pixels from dp values; reloadResources replaces the radii with
    * values divided by displayScale.
    */
   public final float strokeWidthPx;
   public float handleRadiusPx;
   public float cornerRadiusPx;
   /**
    * Main radius is seven handle radii, so 5 dp gives 35 dp.
    */
   public float mainRadiusPx;
   /**
    * Label offset of 47 dp converted to pixels.
    */
   public final float labelOffsetPx;
   /**
    * Localized label text, measured once into labelBounds.
    */
   public final String labelText;

   public BodyReshapeController(GLBodyReshapeTouchView touchView) {
      displayScale = 1.0F;
      labelBounds = new Rect();
      lastPoint = new PointF();
      pressed = false;
      touchSlop = 4.0F;
      centerOffset = 0.0F;
      AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
      context = ContextHolder.getContext();
      this.touchView = touchView;
      thickStrokePaint.setDither(true);
      thickStrokePaint.setColor(Color.WHITE);
      thickStrokePaint.setFilterBitmap(true);
      Paint.Style style = Paint.Style.STROKE;
      thickStrokePaint.setStyle(style);
      // The thick stroke is 3 dp here but reloadResources later sets it to 1.8 dp over
      // displayScale.
      thickStrokePaint.setStrokeWidth(ViewUtils2.dpToPx(context, 3.0F));
      thinStrokePaint.setDither(true);
      thinStrokePaint.setColor(Color.WHITE);
      thinStrokePaint.setFilterBitmap(true);
      thinStrokePaint.setStyle(style);
      thinStrokePaint.setStrokeWidth(ViewUtils2.dpToPx(context, 2.0F));
      labelPaint.setColor(Color.WHITE);
      labelPaint.setTextSize(ViewUtils2.spToPx(context, 15));
      labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
      // If the font cannot be loaded the error is logged and the paint keeps its default typeface,
      // so construction still completes.
      try {
         labelPaint.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, R.font.c));
      } catch (Exception e) {
         Logger2.error(Strings.decode("", ""), Strings.decode("", ""), e);
      }
      cornerBitmap = BitmapUtils.decodeResource(context.getResources(), R.drawable.w5);
      handleBitmap = BitmapUtils.decodeResource(context.getResources(), R.drawable.vv);
      bottomBitmap = BitmapUtils.decodeResource(context.getResources(), R.drawable.vs);
      resetBitmap = BitmapUtils.decodeResource(context.getResources(), R.drawable.vt);
      strokeWidthPx = ViewUtils2.dpToPx(context, 2.0F);
      // These radii are in raw pixels; reloadResources recomputes them divided by displayScale.
      handleRadiusPx = ViewUtils2.dpToPx(context, 5.0F);
      cornerRadiusPx = ViewUtils2.dpToPx(context, 16.0F);
      mainRadiusPx = handleRadiusPx * 7.0F;
      labelOffsetPx = ViewUtils2.dpToPx(context, 47.0F);
      ViewUtils2.dpToPx(context, 62.0F);
      labelText = context.getString(R.string.a5b);
      // Measures the label once so its size is known without re-measuring while drawing.
      labelPaint.getTextBounds(labelText, 0, labelText.length(), labelBounds);
   }

   // Moves the point so that a circle of the returned (possibly reduced) radius stays inside the bounds.
   public static float clampToBounds(PointF point, float radius, RectF bounds) {
      // A null point is left alone and the radius is returned unchanged.
      if (point == null) {
         return radius;
      } else {
         // A circle cannot be wider than the smaller side, so the radius is capped at half of it;
         // zero or negative bounds return the radius unchanged.
         float limit = Math.min(bounds.width(), bounds.height()) / 2.0F;
         if (limit <= 0.0F) {
            return radius;
         } else {
            radius = Math.min(radius, limit);
            // The extra 0.5 keeps the circle half a unit inside the edge. Example: bounds 0..100
            // by 0..200 and radius 80 give radius 50, x range 50.5..49.5 and y range 50.5..149.5.
            float minX = bounds.left + radius + 0.5F;
            float maxX = bounds.right - radius - 0.5F;
            float minY = bounds.top + radius + 0.5F;
            float maxY = bounds.bottom - radius - 0.5F;
            // When the allowed range is empty, as in the x range of the example, the point is
            // centered on that axis, so x becomes 50.
            if (maxX < minX) {
               point.x = bounds.centerX();
            } else {
               point.x = Math.max(minX, Math.min(point.x, maxX));
            }

            if (maxY < minY) {
               point.y = bounds.centerY();
            } else {
               point.y = Math.max(minY, Math.min(point.y, maxY));
            }

            return radius;
         }
      }
   }

   /**
    * Deep-copies a grid that must be at least 126×126 with two floats per cell into a new array; a
    * cell whose copy throws OutOfMemoryError is logged and stays at zero.
    */
   public static float[][][] copyGrid(float[][][] grid) {
      float[][][] copy = new float[126][126][2];

      for (int row = 0; row < 126; ++row) {
         for (int col = 0; col < 126; ++col) {
            try {
               System.arraycopy(grid[row][col], 0, copy[row][col], 0, 2);
            } catch (OutOfMemoryError e) {
               String message = Strings.decode("", "");
               Log.e(BodyReshapeController.logTag, message);
            }
         }
      }

      return copy;
   }

   // Resizes the host container to fit the stretched image and updates the preview matrix.
   public final void updateLayout() {
      // The stretch and fit below work in canvas units and are turned into view pixels by
      // displayScale at the end.
      if (this.layoutPending) {
         View view = this.touchView;
         if (view != null) {
            Matrix matrix = this.displayMatrix;
            float shiftX = Matrices.getScale(matrix) * 0.0F;
            float scale = this.displayScale;
            this.offsetX = shiftX / scale;
            float shift = this.pendingShift;
            // Stretch amount in canvas units: pendingShift times the display matrix scale, divided
            // by displayScale.
            float scaledShift = Matrices.getScale(matrix) * shift / scale;
            this.offsetY = scaledShift;
            int width = this.canvasWidth;
            this.layoutWidth = width;
            int height = this.canvasHeight;
            this.layoutHeight = height;
            // With no stretch the fit factor stays 1, so the container is the canvas size and the
            // preview matrix is the display matrix.
            float fitScale = 1.0F;
            // Portrait canvas: the height is kept and the width shrinks by height/(height+shift).
            // Example: 600×1000 with shift 200 gives fitScale 1000/1200 ≈ 0.833 and width 500; if
            // maxWidth is 800 the width becomes 500 and centerOffset 100·0.833 ≈ 83.3.
            if (height > width) {
               if (this.pendingShift != 0.0F) {
                  float heightF = height;
                  fitScale = heightF / (heightF + scaledShift);
                  float widthF = width;
                  float fittedWidth = widthF * fitScale;
                  width = this.maxWidth;
                  float maxWidthF = width;
                  // When the fitted width would reach maxWidth, the width is held at maxWidth and
                  // the height is adjusted instead.
                  if (fittedWidth >= maxWidthF) {
                     height += (int) (scaledShift - (widthF * heightF / maxWidthF - heightF));
                  } else {
                     width = (int) fittedWidth;
                  }

                  this.centerOffset = scaledShift / 2.0F * fitScale;
               }
            } else if (this.pendingShift != 0.0F) {
               int grownHeight = (int) (height + scaledShift);
               int heightLimit = this.maxHeight;
               if (grownHeight >= heightLimit) {
                  fitScale = (float) heightLimit / ((int) (scaledShift - (heightLimit - height)) + heightLimit);
                  width = (int) (width * fitScale);
                  height = heightLimit;
               } else {
                  height = grownHeight;
               }

               this.centerOffset = scaledShift / 2.0F * fitScale;
            }

            // Container size in view pixels.
            int targetWidth = (int) (width * scale);
            int targetHeight = (int) (height * scale);
            // The container resized is the touch view's grandparent; without one, neither the
            // container nor the preview matrix changes.
            if (view.getParent().getParent() != null) {
               ViewGroup.LayoutParams layoutParams = ((ViewGroup) view.getParent().getParent()).getLayoutParams();
               layoutParams.width = targetWidth;
               layoutParams.height = targetHeight;
               ((ViewGroup) view.getParent().getParent()).setLayoutParams(layoutParams);
               // The preview host mirrors the container size so its drawing area matches the
               // resized layout.
               PhotoMaskView host = this.previewHost;
               host.containerWidth = targetWidth;
               host.containerHeight = targetHeight;
               host.setViewWidth(targetWidth);
               this.previewHost.viewHeight = targetHeight;
               // The order matters: copy the display matrix, then scale by fitScale, then
               // translate down by centerOffset, so the stretched image stays centered in the
               // taller container.
               Matrix warp = this.warpMatrix;
               warp.set(matrix);
               warp.postScale(fitScale, fitScale);
               warp.postTranslate(0.0F * scale, this.centerOffset * scale);
               this.previewHost.matrix.set(warp);
            }
         }
      }
   }

   // Area of the view covered by the fitted image, in canvas units.
   public final RectF getImageBounds() {
      GLBodyReshapeTouchView view = this.touchView;

      try {
         // Each size is at least 1 so the fit ratio never divides by zero.
         float viewWidth = Math.max(1.0F, (float) view.getWidth());
         float viewHeight = Math.max(1.0F, (float) view.getHeight());
         float imgWidth = Math.max(1.0F, (float) view.getImgWidth());
         float imgHeight = Math.max(1.0F, (float) view.getImgHeight());
         // Fit-center: the smaller ratio makes the whole image fit, leaving margins on one axis.
         // Example: view 1080×1920 and image 1000×1000 give fit 1.08, a 1080×1080 image and
         // marginY 420, so the result is (0, 420, 1080, 1500) when displayScale is 1 and the
         // canvas is large enough.
         float fit = Math.min(viewWidth / imgWidth, viewHeight / imgHeight);
         float fittedWidth = imgWidth * fit;
         float fittedHeight = imgHeight * fit;
         float marginX = (viewWidth - fittedWidth) * 0.5F;
         float marginY = (viewHeight - fittedHeight) * 0.5F;
         float left = Math.max(0.0F, Math.min(marginX / this.displayScale, (float) this.canvasWidth));
         float top = Math.max(0.0F, Math.min(marginY / this.displayScale, (float) this.canvasHeight));
         float right = Math.max(0.0F, Math.min((marginX + fittedWidth) / this.displayScale, (float) this.canvasWidth));
         float bottom = Math.max(0.0F, Math.min((marginY + fittedHeight) / this.displayScale, (float) this.canvasHeight));
         // A rectangle that collapses after clamping to the canvas falls through to the
         // full-canvas result.
         if (right > left && bottom > top) {
            return new RectF(left, top, right, bottom);
         }
      } catch (Throwable e) {
      }

      // Also the result when any call above throws, for example a null view.
      return new RectF(0.0F, 0.0F, (float) this.canvasWidth, (float) this.canvasHeight);
   }

   // Maps a view point to image coordinates normalized to 0..1.
   public final PointF toImagePoint(PointF point) {
      GLBodyReshapeTouchView view = this.touchView;
      // Without a touch view there is no transform, so null is returned.
      if (view == null) {
         return null;
      } else {
         float x = point.x;
         float y = point.y;
         // A zero-size surface means the transform may not be computed yet, so it is rebuilt
         // before inverseMatrix is used.
         if (view.surfaceWidth == 0 || view.surfaceHeight == 0) {
            view.updateTransform();
         }

         float[] points = new float[]{x, y};
         // The inverse matrix gives image pixels; dividing by the image size normalizes them.
         // Example: a point that maps to (250, 500) in a 1000×1000 image returns (0.25, 0.5).
         view.inverseMatrix.mapPoints(points);
         float imgWidth = Math.max(1.0F, (float) view.getImgWidth());
         float imgHeight = Math.max(1.0F, (float) view.getImgHeight());
         return new PointF(points[0] / imgWidth, points[1] / imgHeight);
      }
   }

   public final void reloadResources() {
      // Only bitmaps that are null are decoded again; existing ones are kept.
      Bitmap corner = this.cornerBitmap;
      Context context = this.context;
      if (corner == null) {
         this.cornerBitmap = BitmapUtils.decodeResource(context.getResources(), R.drawable.w5);
      }

      if (this.handleBitmap == null) {
         this.handleBitmap = BitmapUtils.decodeResource(context.getResources(), R.drawable.vv);
      }

      if (this.bottomBitmap == null) {
         this.bottomBitmap = BitmapUtils.decodeResource(context.getResources(), R.drawable.vs);
      }

      if (this.resetBitmap == null) {
         this.resetBitmap = BitmapUtils.decodeResource(context.getResources(), R.drawable.vt);
      }

      // previewHost must be set here before updateLayout runs, since updateLayout writes into it.
      this.previewHost = EditorUtils.currentPhoto();
      this.dirty = false;
      // Every size is divided by displayScale so that, once drawn through the display scale, it
      // keeps its dp size on screen.
      float handleRadius = ViewUtils2.dpToPx(context, 5.0F);
      float scale = this.displayScale;
      this.handleRadiusPx = handleRadius / scale;
      this.cornerRadiusPx = ViewUtils2.dpToPx(context, 16.0F) / scale;
      this.mainRadiusPx = this.handleRadiusPx * 7.0F;
      this.thinStrokePaint.setStrokeWidth(ViewUtils2.dpToPx(context, 2.0F) / scale);
      this.thickStrokePaint.setStrokeWidth(ViewUtils2.dpToPx(context, 1.8F) / scale);
      this.labelPaint.setTextSize(ViewUtils2.spToPx(context, 15) / scale);
      // Bitmap widths are updated only for valid bitmaps; otherwise the previous widths remain.
      if (BitmapUtils.isValid(this.cornerBitmap)) {
         this.cornerBitmapWidth = (float) this.cornerBitmap.getWidth() / scale;
      }

      if (BitmapUtils.isValid(this.handleBitmap)) {
         this.handleBitmapDrawWidth = this.handleBitmapBaseWidth = (float) this.handleBitmap.getWidth() / scale;
      }
   }

   /**
    * Moves the x handle by (dx, dy), shortening the step so its circle stays within 0..boundWidth
    * and 0..boundHeight. Example: x 30, radius 20, dx −15 gives 30−20−15 = −5 ≤ 0, so dx becomes
    * −10 and the circle's left edge lands on 0.
    */
   public final void moveXHandle(float dx, float dy, float boundWidth, float boundHeight) {
      PointF position = this.xHandlePos;
      float x = position.x;
      float radius = this.xHandleRadius;
      // The test uses ≤ and ≥, so a step that would exactly touch an edge is still replaced by the
      // step to that edge.
      if (x - radius + dx <= 0.0F) {
         dx = radius - x;
      } else if (x + radius + dx >= boundWidth) {
         dx = boundWidth - radius - x;
      }

      float y = position.y;
      if (y - radius + dy <= 0.0F) {
         dy = radius - y;
      } else if (y + radius + dy >= boundHeight) {
         dy = boundHeight - radius - y;
      }

      position.offset(dx, dy);
   }

   /**
    * Same clamped move as moveXHandle, applied to the y handle with its own radius.
    */
   public final void moveYHandle(float dx, float dy, float boundWidth, float boundHeight) {
      PointF position = this.yHandlePos;
      float x = position.x;
      float radius = this.yHandleRadius;
      if (x - radius + dx <= 0.0F) {
         dx = radius - x;
      } else if (x + radius + dx >= boundWidth) {
         dx = boundWidth - radius - x;
      }

      float y = position.y;
      if (y - radius + dy <= 0.0F) {
         dy = radius - y;
      } else if (y + radius + dy >= boundHeight) {
         dy = boundHeight - radius - y;
      }

      position.offset(dx, dy);
   }

   /**
    * Clamps the z handle to a box 2.5 radii wide and 1.25 radii high on each side of its center,
    * matching the two side-by-side lobes that mode 4 warps. Example: radius 40 keeps the center at
    * least 100 from the left and right edges and 50 from the top and bottom.
    */
   public final void moveZHandle(float dx, float dy, float boundWidth, float boundHeight) {
      PointF position = this.zHandlePos;
      float x = position.x;
      float radius = this.zHandleRadius;
      if (x - radius * 5.0F / 4.0F * 2.0F + dx <= 0.0F) {
         dx = radius * 5.0F / 4.0F * 2.0F - x;
      } else if (radius * 5.0F / 4.0F * 2.0F + x + dx >= boundWidth) {
         dx = boundWidth - radius * 5.0F / 4.0F * 2.0F - x;
      }

      float y = position.y;
      if (y - radius * 5.0F / 4.0F + dy <= 0.0F) {
         dy = radius * 5.0F / 4.0F - y;
      } else if (radius * 5.0F / 4.0F + y + dy >= boundHeight) {
         dy = boundHeight - radius * 5.0F / 4.0F - y;
      }

      position.offset(dx, dy);
   }

   // Resizes the active elliptic (2:1) handle by the drag distance along its diagonal.
   public final boolean resizeEllipse(PointF current, PointF previous, PointF center, float radius, float boundWidth, float boundHeight) {
      float centerX = center.x;
      float centerY = center.y;
      // The ellipse is twice as wide as high, so horizontal room counts half. Example: center
      // (300, 200) in 1000×800 gives min(150, 350, 200, 600) = 150, then capped by maxRadius.
      float limit = Math.min(Math.min(centerX / 2.0F, (boundWidth - centerX) / 2.0F), Math.min(centerY, boundHeight - centerY));
      float maxSize = Math.min(this.maxRadius, limit);
      float currentX = current.x;
      float originX = center.x;
      // Only drags in the lower-right quadrant of the center resize; any other touch returns false
      // and changes nothing.
      if (currentX > originX) {
         float currentY = current.y;
         float originY = center.y;
         if (currentY > originY) {
            float dx = currentX - originX;
            float dy = currentY - originY;
            float previousDx = previous.x - originX;
            float previousDy = previous.y - originY;
            float distanceSq = dy * dy + dx * dx;
            int max = this.maxRadius;
            // Drags farther than twice maxRadius from the center (distance squared over 4·max²)
            // are ignored.
            if (!(distanceSq > max * 4 * max)) {
               // The reference line runs from (cx−2r, cy−r) to (cx+2r, cy+r), the diagonal of the
               // ellipse's bounding box.
               float halfWidth = radius * 2.0F;
               PointF lineStart = new PointF(center.x - halfWidth, center.y - radius);
               PointF lineEnd = new PointF(center.x + halfWidth, center.y + radius);
               double previousOffset = Matrices.distanceToLine(lineStart, lineEnd, previous);
               double currentOffset = Matrices.distanceToLine(lineStart, lineEnd, current);
               // By Pythagoras, sqrt(distance² − offset²) is the length of the touch's projection
               // along that diagonal; delta is how much that projection grew since the previous
               // point.
               float delta = (float) (Math.sqrt(distanceSq - currentOffset * currentOffset) - Math.sqrt(previousDy * previousDy + previousDx * previousDx - previousOffset * previousOffset));
               // A NaN delta, which comes from a negative value under a square root, is skipped
               // and the method returns false.
               if (!Float.isNaN(delta)) {
                  int handle = this.activeHandle;
                  // For handles 8, 25 and 35, half of delta is added and the result is clamped to
                  // [minRadius, maxSize].
                  if (handle == 8) {
                     float size = delta / 2.0F + this.handle8Offset;
                     this.handle8Offset = size;
                     if (size > maxSize) {
                        this.handle8Offset = maxSize;
                     } else {
                        float min = this.minRadius;
                        if (size < min) {
                           this.handle8Offset = min;
                        }
                     }
                  } else if (handle == 25) {
                     float size = delta / 2.0F + this.handle25Offset;
                     this.handle25Offset = size;
                     if (size > maxSize) {
                        this.handle25Offset = maxSize;
                     } else {
                        float min = this.minRadius;
                        if (size < min) {
                           this.handle25Offset = min;
                        }
                     }
                  } else if (handle == 35) {
                     float size = delta / 2.0F + this.handle35Offset;
                     this.handle35Offset = size;
                     if (size > maxSize) {
                        this.handle35Offset = maxSize;
                     } else {
                        float min = this.minRadius;
                        if (size < min) {
                           this.handle35Offset = min;
                        }
                     }
                  } else {
                     // Any other handle resizes zHandleRadius, whose lobes reach 5/4 of the
                     // radius, so the cap is 4/5 of maxSize; maxSize 100 caps it at 80.
                     float size = delta / 2.0F + this.zHandleRadius;
                     this.zHandleRadius = size;
                     if (size * 5.0F / 4.0F > maxSize) {
                        this.zHandleRadius = maxSize * 4.0F / 5.0F;
                     } else {
                        float min = this.minRadius;
                        if (size < min) {
                           this.zHandleRadius = min;
                        }
                     }
                  }

                  return true;
               }
            }
         }
      }

      return false;
   }

   // Resizes the active circular handle by the drag distance along its diagonal.
   public final boolean resizeCircle(PointF current, PointF previous, PointF center, float radius, float boundWidth, float boundHeight) {
      float centerX = center.x;
      float centerY = center.y;
      // A circle may reach only as far as the nearest bound from its center.
      float limit = Math.min(Math.min(centerX, boundWidth - centerX), Math.min(centerY, boundHeight - centerY));
      float maxSize = Math.min(this.maxRadius, limit);
      boolean mirrored;
      // Handle 3 is mirrored: it grows from the lower-left quadrant along the diagonal from
      // upper-right to lower-left.
      if (this.activeHandle == 3) {
         mirrored = true;
      } else {
         mirrored = false;
      }

      if (mirrored ? current.x < center.x && current.y > center.y : current.x > center.x && current.y > center.y) {
         float originX = center.x;
         float dx = current.x - originX;
         float originY = center.y;
         float dy = current.y - originY;
         float previousDx = previous.x - originX;
         float previousDy = previous.y - originY;
         float distanceSq = dy * dy + dx * dx;
         int max = this.maxRadius;
         // Drags farther than maxRadius from the center are ignored.
         if (!(distanceSq > max * max)) {
            PointF lineStart;
            if (mirrored) {
               lineStart = new PointF(center.x + radius, center.y - radius);
            } else {
               lineStart = new PointF(center.x - radius, center.y - radius);
            }

            PointF lineEnd;
            if (mirrored) {
               lineEnd = new PointF(center.x - radius, center.y + radius);
            } else {
               lineEnd = new PointF(center.x + radius, center.y + radius);
            }

            // Projection growth along the diagonal as in resizeEllipse, but the full delta is
            // added. Example: center (100, 100), previous (130, 130), current (140, 140) lie on
            // the diagonal, so delta = 56.57 − 42.43 ≈ 14.14.
            double previousOffset = Matrices.distanceToLine(lineStart, lineEnd, previous);
            double currentOffset = Matrices.distanceToLine(lineStart, lineEnd, current);
            float delta = (float) (Math.sqrt(distanceSq - currentOffset * currentOffset) - Math.sqrt(previousDy * previousDy + previousDx * previousDx - previousOffset * previousOffset));
            if (!Float.isNaN(delta)) {
               // Handle 3 changes xHandleRadius; handles 10, 31 and 22 change the d, e and a
               // radii; every other id changes yHandleRadius. Each is clamped to [minRadius,
               // maxSize].
               if (mirrored) {
                  float size = this.xHandleRadius + delta;
                  this.xHandleRadius = size;
                  if (size > maxSize) {
                     this.xHandleRadius = maxSize;
                     return true;
                  }

                  float min = this.minRadius;
                  if (size < min) {
                     this.xHandleRadius = min;
                     return true;
                  }
               } else {
                  int handle = this.activeHandle;
                  if (handle == 10) {
                     float size = this.dHandleRadius + delta;
                     this.dHandleRadius = size;
                     if (size > maxSize) {
                        this.dHandleRadius = maxSize;
                        return true;
                     }

                     float min = this.minRadius;
                     if (size < min) {
                        this.dHandleRadius = min;
                        return true;
                     }
                  } else if (handle == 31) {
                     float size = this.eHandleRadius + delta;
                     this.eHandleRadius = size;
                     if (size > maxSize) {
                        this.eHandleRadius = maxSize;
                        return true;
                     }

                     float min = this.minRadius;
                     if (size < min) {
                        this.eHandleRadius = min;
                        return true;
                     }
                  } else if (handle == 22) {
                     float size = this.aHandleRadius + delta;
                     this.aHandleRadius = size;
                     if (size > maxSize) {
                        this.aHandleRadius = maxSize;
                        return true;
                     }

                     float min = this.minRadius;
                     if (size < min) {
                        this.aHandleRadius = min;
                        return true;
                     }
                  } else {
                     float size = this.yHandleRadius + delta;
                     this.yHandleRadius = size;
                     if (size > maxSize) {
                        this.yHandleRadius = maxSize;
                        return true;
                     }

                     float min = this.minRadius;
                     if (size < min) {
                        this.yHandleRadius = min;
                     }
                  }
               }

               // Returns true whenever a size was applied, clamped or not.
               return true;
            }
         }
      }

      return false;
   }

   // Picks the handle under the touch point for the current mode.
   public final void selectHandle(PointF point) {
      float x = point.x;
      float y = point.y;
      // The touch is recorded before testing so later drag steps can compare against it.
      this.lastTouchX = x;
      this.lastTouchY = y;
      int mode = this.mode;
      RectF centerRect = this.centerHitRect;
      RectF outerRect = this.outerHitRect;
      RectF innerRect = this.innerHitRect;
      // For each mode the hit areas are tested in a fixed order and the first match sets the id;
      // if none match, activeHandle keeps its previous value.
      switch (mode) {
      // Mode 1 needs no hit test: any touch selects handle 23 and starts a drag.
      case 1:
         this.dragState = 1;
         this.activeHandle = 23;
         return;
      case 2:
         if (innerRect.contains(x, y)) {
            this.activeHandle = 8;
            return;
         }

         if (this.hitRectLeft.contains(x, y)) {
            this.activeHandle = 17;
            return;
         }

         if (this.hitRectTop.contains(x, y)) {
            this.activeHandle = 18;
            return;
         }

         if (this.hitRectUpperRight.contains(x, y)) {
            this.activeHandle = 19;
            return;
         }

         if (this.hitRectLowerRight.contains(x, y)) {
            this.activeHandle = 20;
            return;
         }

         if (outerRect.contains(x, y)) {
            this.activeHandle = 7;
         }
         break;
      case 3: {
         if (innerRect.contains(x, y)) {
            this.activeHandle = 3;
            return;
         }

         if (centerRect.contains(x, y)) {
            this.activeHandle = 4;
            return;
         }

         // Circular handles are tested by distance to their center, strictly less than the radius,
         // and only after the rectangular areas fail.
         PointF left = this.xHandlePos;
         if (MathUtils.distance(x, y, left.x, left.y) < this.xHandleRadius) {
            this.activeHandle = 1;
            return;
         }

         PointF right = this.yHandlePos;
         if (MathUtils.distance(x, y, right.x, right.y) < this.yHandleRadius) {
            this.activeHandle = 2;
            return;
         }
         break;
      }
      case 4:
         if (innerRect.contains(x, y)) {
            this.activeHandle = 6;
            return;
         }

         if (outerRect.contains(x, y)) {
            this.activeHandle = 5;
            return;
         }
         break;
      case 5: {
         if (centerRect.contains(x, y)) {
            this.activeHandle = 22;
            return;
         }

         PointF handle = this.aHandlePos;
         if (MathUtils.distance(x, y, handle.x, handle.y) < this.aHandleRadius) {
            this.activeHandle = 21;
            return;
         }
         break;
      }
      case 6:
         if (innerRect.contains(x, y)) {
            this.activeHandle = 25;
            return;
         }

         if (this.hitRectTopLeft.contains(x, y)) {
            this.activeHandle = 26;
            return;
         }

         if (this.hitRectBottomLeft.contains(x, y)) {
            this.activeHandle = 27;
            return;
         }

         if (this.hitRectInnerTop.contains(x, y)) {
            this.activeHandle = 28;
            return;
         }

         if (this.hitRectInnerRight.contains(x, y)) {
            this.activeHandle = 29;
            return;
         }

         if (outerRect.contains(x, y)) {
            this.activeHandle = 24;
            return;
         }
         break;
      case 7: {
         if (centerRect.contains(x, y)) {
            this.activeHandle = 31;
            return;
         }

         PointF handle = this.eHandlePos;
         if (MathUtils.distance(x, y, handle.x, handle.y) < this.eHandleRadius) {
            this.activeHandle = 30;
            return;
         }
         break;
      }
      case 8:
         if (innerRect.contains(x, y)) {
            this.activeHandle = 15;
            return;
         }

         if (centerRect.contains(x, y)) {
            this.activeHandle = 16;
            return;
         }

         if (outerRect.contains(x, y)) {
            this.activeHandle = 14;
            return;
         }
         break;
      case 9: {
         if (centerRect.contains(x, y)) {
            this.activeHandle = 10;
            return;
         }

         PointF handle = this.dHandlePos;
         if (MathUtils.distance(x, y, handle.x, handle.y) < this.dHandleRadius) {
            this.activeHandle = 9;
            return;
         }
         break;
      }
      case 10:
         if (innerRect.contains(x, y)) {
            this.activeHandle = 12;
            return;
         }

         if (centerRect.contains(x, y)) {
            this.activeHandle = 13;
            return;
         }

         if (outerRect.contains(x, y)) {
            this.activeHandle = 11;
            return;
         }
         break;
      case 11:
         if (innerRect.contains(x, y)) {
            this.activeHandle = 35;
            return;
         }

         if (this.hitRectRight.contains(x, y)) {
            this.activeHandle = 36;
            return;
         }

         if (this.hitRectBottom.contains(x, y)) {
            this.activeHandle = 37;
            return;
         }

         if (this.hitRectInnerLeft.contains(x, y)) {
            this.activeHandle = 38;
            return;
         }

         if (this.hitRectInnerBottom.contains(x, y)) {
            this.activeHandle = 39;
            return;
         }

         if (outerRect.contains(x, y)) {
            this.activeHandle = 34;
            return;
         }
         break;
      default:
         break;
      }
   }

   // Places the handles of the current mode, at the given point or at a default spot.
   public final void placeHandles(PointF point) {
      // Handles given an explicit point are mapped through the view's transform matrix; otherwise
      // they go to a spot within the image bounds.
      GLBodyReshapeTouchView view = this.touchView;
      Matrix transformMatrix = view.getTransformMatrix();
      RectF bounds = this.getImageBounds();
      int mode = this.mode;
      switch (mode) {
      case 0:
         this.handle4Moved = false;
         this.handle5Moved = false;
         break;
      case 1:
         // Each mode resets maxRadius before placing, so resize limits follow the mode's handle
         // shape.
         this.maxRadius = Math.min(this.canvasWidth, this.canvasHeight) / 2;
         this.handle4Moved = false;
         this.handle5Moved = false;
         break;
      case 2: {
         this.maxRadius = this.canvasWidth / 4;
         PointF handle = this.bHandlePos;
         if (point != null) {
            float[] points = new float[]{point.x, point.y};
            transformMatrix.mapPoints(points);
            handle.set(points[0], points[1]);
         } else {
            // Default for modes 2, 6 and 11 is horizontally centered at 3/5 of the image height.
            // Example: bounds (0, 420, 1080, 1500) give (540, 420 + 648) = (540, 1068).
            float centerX = bounds.centerX();
            float top = bounds.top;
            handle.set(centerX, bounds.height() * 3.0F / 5.0F + top);
         }

         this.handle4Moved = false;
         this.handle5Moved = false;
         break;
      }
      case 3: {
         this.maxRadius = Math.min(this.canvasWidth, this.canvasHeight) / 2;
         PointF left = this.xHandlePos;
         // The two mode 3 circles sit on either side of the image center, each moved out by its
         // own radius plus a 20-unit gap.
         float leftX = bounds.centerX() - this.xHandleRadius;
         float gap = 20.0F / this.displayScale;
         left.set(leftX - gap, bounds.centerY());
         this.yHandlePos.set(bounds.centerX() + this.yHandleRadius + gap, bounds.centerY());
         this.handle4Moved = false;
         this.handle5Moved = false;
         break;
      }
      case 4: {
         this.maxRadius = this.canvasWidth / 4;
         if (mode == 5 && this.handle4Moved) {
            break;
         }

         PointF handle = this.zHandlePos;
         if (point != null) {
            float[] points = new float[]{point.x, point.y};
            transformMatrix.mapPoints(points);
            handle.set(points[0], points[1]);
         } else {
            float centerX = bounds.centerX();
            float top = bounds.top;
            handle.set(centerX, bounds.height() * 3.0F / 4.0F + top);
         }

         // clampToBounds may move the handle and shrink the radius so the circle fits inside the
         // image bounds.
         this.zHandleRadius = clampToBounds(handle, this.zHandleRadius, bounds);
         // Marks that mode 4 has placed its handle; mode 5 does the same with handle5Moved.
         this.handle4Moved = true;
         break;
      }
      case 5: {
         this.maxRadius = Math.min(this.canvasWidth, this.canvasHeight) / 2;
         if (this.mode == 4 && this.handle5Moved) {
            break;
         }

         PointF handle = this.aHandlePos;
         if (point != null) {
            float[] points = new float[]{point.x, point.y};
            transformMatrix.mapPoints(points);
            handle.set(points[0], points[1]);
         } else {
            float centerX = bounds.centerX();
            float top = bounds.top;
            // Default for modes 4 and 5 is horizontally centered at 3/4 of the image height.
            handle.set(centerX, bounds.height() * 3.0F / 4.0F + top);
         }

         this.aHandleRadius = clampToBounds(handle, this.aHandleRadius, bounds);
         this.handle5Moved = true;
         break;
      }
      case 6: {
         this.maxRadius = this.canvasWidth / 4;
         PointF handle = this.cHandlePos;
         if (point != null) {
            float[] points = new float[]{point.x, point.y};
            transformMatrix.mapPoints(points);
            handle.set(points[0], points[1]);
         } else {
            float centerX = bounds.centerX();
            float top = bounds.top;
            handle.set(centerX, bounds.height() * 3.0F / 5.0F + top);
         }

         this.handle4Moved = false;
         this.handle5Moved = false;
         break;
      }
      case 7:
         this.maxRadius = Math.min(this.canvasWidth, this.canvasHeight) / 2;
         this.eHandlePos.set(bounds.centerX(), bounds.centerY());
         this.handle4Moved = false;
         this.handle5Moved = false;
         break;
      case 8: {
         this.maxRadius = Math.max(this.canvasWidth, this.canvasHeight) / 2;
         PointF handle = this.gHandlePos;
         handle.set(bounds.centerX(), bounds.centerY());
         // Modes 8 and 10 center their handle and copy the same point into a second position
         // field.
         this.jHandlePos.set(handle);
         this.handle4Moved = false;
         this.handle5Moved = false;
         break;
      }
      case 9: {
         this.maxRadius = Math.min(this.canvasWidth, this.canvasHeight) / 2;
         PointF handle = this.dHandlePos;
         float centerX = bounds.centerX();
         float top = bounds.top;
         // Mode 9 defaults to 1/4 of the image height and is clamped inside the bounds like modes
         // 4 and 5.
         handle.set(centerX, bounds.height() / 4.0F + top);
         this.dHandleRadius = clampToBounds(handle, this.dHandleRadius, bounds);
         this.handle4Moved = false;
         this.handle5Moved = false;
         break;
      }
      case 10: {
         this.maxRadius = Math.max(this.canvasWidth, this.canvasHeight) / 2;
         PointF handle = this.fHandlePos;
         handle.set(bounds.centerX(), bounds.centerY() + this.fHandleOffset);
         this.iHandlePos.set(handle);
         this.handle4Moved = false;
         this.handle5Moved = false;
         break;
      }
      case 11: {
         this.maxRadius = this.canvasWidth / 4;
         PointF handle = this.hHandlePos;
         if (point != null) {
            float[] points = new float[]{point.x, point.y};
            transformMatrix.mapPoints(points);
            handle.set(points[0], points[1]);
         } else {
            float centerX = bounds.centerX();
            float top = bounds.top;
            handle.set(centerX, bounds.height() * 3.0F / 5.0F + top);
         }

         this.handle4Moved = false;
         this.handle5Moved = false;
         break;
      }
      default:
         break;
      }

      // Redraws the touch view so the new handle positions show.
      view.invalidate();
   }

   // Recomputes the warped mesh for the current mode and pushes it to the texture view.
   public final void applyWarp(float strength, boolean saveStrength, boolean refreshSource) {
      PointF bPos = this.bHandlePos;
      PointF yPos = this.yHandlePos;
      PointF xPos = this.xHandlePos;
      PointF zPos = this.zHandlePos;
      PointF aPos = this.aHandlePos;
      // Refreshing resets sourceGrid to a copy of originGrid, so displacements left by an earlier
      // mode or call are discarded; each mode below rewrites only the cells it affects.
      if (refreshSource) {
         try {
            float[][][] origin = MeshWarper.originGrid;
            if (origin != null) {
               MeshWarper.sourceGrid = copyGrid(origin);
            }
         } catch (OutOfMemoryError e) {
            String message = Strings.decode("", "");
            Log.e(BodyReshapeController.logTag, message);
         }
      }

      // Without both grids nothing is computed and nothing is pushed to the texture view.
      if (MeshWarper.sourceGrid != null && MeshWarper.originGrid != null) {
         float[] values = Matrices.getValues(this.warpMatrix);
         float translateX = values[2];
         float translateY = values[5];
         float scaleX = values[0];
         float scaleY = values[4];
         switch (this.mode) {
         case 2: {
            // saveStrength stores the new strength; otherwise the stored value for the mode is
            // replayed, so redrawing keeps the last strength.
            if (saveStrength) {
               this.strengthMode2 = (int) (strength * 10.0F);
            } else {
               strength = (float) this.strengthMode2 * 0.1F;
            }

            String editorTag = EditorUtils.logTag;
            EditorManager.getInstance();
            float handleY = bPos.y;
            float rangeX = this.bHandleRange;
            float handleX = bPos.x;
            float rangeY = this.bHandleSize;
            // Handle geometry is converted to normalized image coordinates so it can be compared
            // with grid points.
            PointF center = this.toImagePoint(new PointF(bPos.x, bPos.y));
            float spanX = PathUtils2.distance(this.toImagePoint(new PointF(0.0F, handleY)), this.toImagePoint(new PointF(rangeX, handleY)));
            float spanY = PathUtils2.distance(this.toImagePoint(new PointF(handleX, 0.0F)), this.toImagePoint(new PointF(handleX, rangeY)));

            // Rows and columns 0 and 125 are skipped so the mesh border stays fixed.
            for (int row = 1; row < 125; ++row) {
               for (int col = 1; col < 125; ++col) {
                  float[] origin = MeshWarper.originGrid[row][col];
                  float px = (origin[0] + translateX) * scaleX;
                  float py = (origin[1] + translateY) * scaleY;
                  float centerX = center.x;
                  float halfX = spanX / 2.0F;
                  // Only grid points inside a spanX by spanY rectangle centered on the handle
                  // move.
                  if (px > centerX - halfX && px < centerX + halfX) {
                     float centerY = center.y;
                     float halfY = spanY / 2.0F;
                     float top = centerY - halfY;
                     if (py > top && py < centerY + halfY) {
                        // Points are pulled toward the center line by their horizontal distance;
                        // past 3/8 of the span the pull tapers linearly to zero at the edge.
                        // Example: spanX 0.4 gives halfX 0.2 and inner 0.15, so offset 0.18
                        // becomes 0.02/0.05·0.15 = 0.06.
                        float offset = centerX - px;
                        float inner = spanX * 3.0F / 8.0F;
                        float falloff;
                        if (offset > inner) {
                           falloff = halfX - offset;
                           offset = falloff / (halfX - inner) * inner;
                        } else if (offset < -inner) {
                           falloff = -(offset + halfX);
                           offset = falloff / (halfX - inner) * inner;
                        }

                        float amount = offset * strength * 0.05F;
                        // The sine over the vertical span is zero at the top and bottom and peaks
                        // mid-height, so the effect fades out vertically; only x is changed.
                        float shift = (float) Math.sin(3.141592653589793 / spanY * (py - top)) * amount;
                        MeshWarper.sourceGrid[row][col][0] = MeshWarper.originGrid[row][col][0] + shift;
                     }
                  }
               }
            }

            // Rebuilds the GL vertex data from sourceGrid; the same step ends every mode.
            MeshWarper.updateGlGrid();
            break;
         }
         case 3: {
            if (saveStrength) {
               this.strengthMode3 = (int) (strength * 10.0F);
            } else {
               strength = (float) this.strengthMode3 * 0.1F;
            }

            String editorTag = EditorUtils.logTag;
            EditorManager.getInstance();
            float leftX = xPos.x;
            float leftRadius = this.xHandleRadius;
            float leftY = xPos.y;
            PointF leftCenter = this.toImagePoint(new PointF(xPos.x, xPos.y));
            // Sizes are half the normalized width across each circle's diameter.
            float leftSize = PathUtils2.distance(this.toImagePoint(new PointF(leftX - leftRadius, leftY)), this.toImagePoint(new PointF(leftX + leftRadius, leftY))) / 2.0F;
            float rightX = yPos.x;
            float rightRadius = this.yHandleRadius;
            float rightY = yPos.y;
            PointF rightCenter = this.toImagePoint(new PointF(yPos.x, yPos.y));
            float rightSize = PathUtils2.distance(this.toImagePoint(new PointF(rightX - rightRadius, rightY)), this.toImagePoint(new PointF(rightX + rightRadius, rightY))) / 2.0F;

            for (int row = 1; row < 125; ++row) {
               for (int col = 1; col < 125; ++col) {
                  float[] origin = MeshWarper.originGrid[row][col];
                  float leftDx = origin[0] - leftCenter.x;
                  float leftDy = origin[1] - leftCenter.y;
                  float[] point = MeshWarper.originGrid[row][col];
                  float leftDistanceSq = MeshWarper.aspectDistanceSq(new PointF(point[0], point[1]), leftCenter);
                  // Bulge: a point inside the circle moves away from the center by its offset
                  // times (1 − d²/size²)·strength·0.1, so at d² = size²/4 and strength 1 the
                  // factor is 0.075; negative strength pulls inward.
                  if (Math.sqrt(leftDistanceSq) < leftSize) {
                     double factor = (1.0F - leftDistanceSq / (leftSize * leftSize)) * strength * 0.1;
                     MeshWarper.sourceGrid[row][col][0] = (float) (MeshWarper.originGrid[row][col][0] + leftDx * factor);
                     MeshWarper.sourceGrid[row][col][1] = (float) (MeshWarper.originGrid[row][col][1] + factor * leftDy);
                  }

                  float[] transformed = MeshWarper.originGrid[row][col];
                  float rightDx = (transformed[0] + translateX) * scaleX - rightCenter.x;
                  float rightDy = (transformed[1] + translateY) * scaleY - rightCenter.y;
                  float[] rightPoint = MeshWarper.originGrid[row][col];
                  // The right circle is applied after the left, so where the circles overlap a
                  // cell keeps the right circle's result.
                  float rightDistanceSq = MeshWarper.aspectDistanceSq(new PointF(rightPoint[0], rightPoint[1]), rightCenter);
                  if (Math.sqrt(rightDistanceSq) < rightSize) {
                     double factor = (1.0F - rightDistanceSq / (rightSize * rightSize)) * strength * 0.1;
                     MeshWarper.sourceGrid[row][col][0] = (float) (MeshWarper.originGrid[row][col][0] + rightDx * factor);
                     MeshWarper.sourceGrid[row][col][1] = (float) (MeshWarper.originGrid[row][col][1] + factor * rightDy);
                  }
               }
            }

            MeshWarper.updateGlGrid();
            break;
         }
         case 4: {
            if (saveStrength) {
               this.strengthMode4 = (int) (strength * 10.0F);
            } else {
               strength = (float) this.strengthMode4 * 0.1F;
            }

            String editorTag = EditorUtils.logTag;
            EditorManager.getInstance();
            float handleX = zPos.x;
            float radius = this.zHandleRadius;
            float handleY = zPos.y;
            PointF center = this.toImagePoint(new PointF(zPos.x, zPos.y));
            float size = PathUtils2.distance(this.toImagePoint(new PointF(handleX - radius, handleY)), this.toImagePoint(new PointF(handleX + radius, handleY))) / 2.0F;

            for (int row = 1; row < 125; ++row) {
               for (int col = 1; col < 125; ++col) {
                  float doubleSize = size * 2.0F;
                  float[] point = MeshWarper.originGrid[row][col];
                  PointF gridPoint = new PointF(point[0], point[1]);
                  // Two lobes of radius size sit 5/4 size left and right of the handle center; the
                  // left lobe moves points left and the right lobe moves them right.
                  float sideOffset = 5.0F * size / 4.0F;
                  float leftDistanceSq = MeshWarper.aspectDistanceSq(gridPoint, new PointF(center.x - sideOffset, center.y));
                  double leftDistance = Math.sqrt(leftDistanceSq);
                  double sizeD = size;
                  if (leftDistance < sizeD) {
                     // With f = size² − d², the shift is strength·2·size·f²/(4·size² + f)²; at a
                     // lobe center f = size², so the term is 1/25 and the shift is
                     // strength·2·size/25.
                     float falloff = size * size - leftDistanceSq;
                     float denominator = doubleSize * doubleSize + falloff;
                     MeshWarper.sourceGrid[row][col][0] = (float) (MeshWarper.originGrid[row][col][0]
                             - strength * 2.0 * sizeD * (falloff * falloff / (denominator * denominator)));
                  }

                  float[] rightPoint = MeshWarper.originGrid[row][col];
                  float rightDistanceSq = MeshWarper.aspectDistanceSq(new PointF(rightPoint[0], rightPoint[1]),
                          new PointF(center.x + sideOffset, center.y));
                  if (Math.sqrt(rightDistanceSq) < sizeD) {
                     float falloff = size * size - rightDistanceSq;
                     float denominator = doubleSize * doubleSize + falloff;
                     MeshWarper.sourceGrid[row][col][0] = (float) (MeshWarper.originGrid[row][col][0]
                             + strength * 2.0 * sizeD * (falloff * falloff / (denominator * denominator)));
                  }
               }
            }

            MeshWarper.updateGlGrid();
            break;
         }
         case 5: {
            if (saveStrength) {
               this.strengthMode5 = (int) (strength * 10.0F);
            } else {
               strength = (float) this.strengthMode5 * 0.1F;
            }

            String editorTag = EditorUtils.logTag;
            EditorManager.getInstance();
            float handleX = aPos.x;
            float radius = this.aHandleRadius;
            float handleY = aPos.y;
            PointF center = this.toImagePoint(new PointF(aPos.x, aPos.y));
            float size = PathUtils2.distance(this.toImagePoint(new PointF(handleX - radius, handleY)), this.toImagePoint(new PointF(handleX + radius, handleY))) / 2.0F;

            for (int row = 1; row < 125; ++row) {
               for (int col = 1; col < 125; ++col) {
                  float[] origin = MeshWarper.originGrid[row][col];
                  // Same bulge as mode 3 with a single circle, measured from the warp-transformed
                  // grid point.
                  float dx = (origin[0] + translateX) * scaleX - center.x;
                  float dy = (origin[1] + translateY) * scaleY - center.y;
                  float[] point = MeshWarper.originGrid[row][col];
                  float distanceSq = MeshWarper.aspectDistanceSq(new PointF(point[0], point[1]), center);
                  if (Math.sqrt(distanceSq) < size) {
                     double factor = (1.0F - distanceSq / (size * size)) * strength * 0.1;
                     MeshWarper.sourceGrid[row][col][0] = (float) (MeshWarper.originGrid[row][col][0] + dx * factor);
                     MeshWarper.sourceGrid[row][col][1] = (float) (MeshWarper.originGrid[row][col][1] + factor * dy);
                  }
               }
            }

            MeshWarper.updateGlGrid();
            break;
         }
         case 6: {
            if (saveStrength) {
               this.strengthMode6 = (int) (strength * 10.0F);
            } else {
               strength = (float) this.strengthMode6 * 0.1F;
            }

            String editorTag = EditorUtils.logTag;
            EditorManager.getInstance();
            PointF handle = this.cHandlePos;
            float handleY = handle.y;
            float rangeX = this.cHandleRange;
            float handleX = handle.x;
            float rangeY = this.cHandleSize;
            PointF center = this.toImagePoint(new PointF(handle.x, handle.y));
            float spanX = PathUtils2.distance(this.toImagePoint(new PointF(0.0F, handleY)), this.toImagePoint(new PointF(rangeX, handleY)));
            float spanY = PathUtils2.distance(this.toImagePoint(new PointF(handleX, 0.0F)), this.toImagePoint(new PointF(handleX, rangeY)));

            // Same tapered horizontal pull as mode 2, using the c handle and its spans.
            for (int row = 1; row < 125; ++row) {
               for (int col = 1; col < 125; ++col) {
                  float[] origin = MeshWarper.originGrid[row][col];
                  float px = (origin[0] + translateX) * scaleX;
                  float py = (origin[1] + translateY) * scaleY;
                  float centerX = center.x;
                  float halfX = spanX / 2.0F;
                  if (px > centerX - halfX && px < centerX + halfX) {
                     float centerY = center.y;
                     float halfY = spanY / 2.0F;
                     float top = centerY - halfY;
                     if (py > top && py < centerY + halfY) {
                        float offset = centerX - px;
                        float inner = spanX * 3.0F / 8.0F;
                        float falloff;
                        if (offset > inner) {
                           falloff = halfX - offset;
                           offset = falloff / (halfX - inner) * inner;
                        } else if (offset < -inner) {
                           falloff = -(offset + halfX);
                           offset = falloff / (halfX - inner) * inner;
                        }

                        float amount = offset * strength * 0.05F;
                        float shift = (float) Math.sin(3.141592653589793 / spanY * (py - top)) * amount;
                        MeshWarper.sourceGrid[row][col][0] = MeshWarper.originGrid[row][col][0] + shift;
                     }
                  }
               }
            }

            MeshWarper.updateGlGrid();
            break;
         }
         case 7: {
            if (saveStrength) {
               this.strengthMode7 = (int) (strength * 10.0F);
            } else {
               strength = (float) this.strengthMode7 * 0.1F;
            }

            String editorTag = EditorUtils.logTag;
            EditorManager.getInstance();
            PointF handle = this.eHandlePos;
            float handleX = handle.x;
            float radius = this.eHandleRadius;
            float handleY = handle.y;
            PointF center = this.toImagePoint(new PointF(handle.x, handle.y));
            float size = PathUtils2.distance(this.toImagePoint(new PointF(handleX - radius, handleY)), this.toImagePoint(new PointF(handleX + radius, handleY))) / 2.0F;

            for (int row = 1; row < 125; ++row) {
               for (int col = 1; col < 125; ++col) {
                  float[] origin = MeshWarper.originGrid[row][col];
                  float dx = origin[0] - center.x;
                  float dy = origin[1] - center.y;
                  float[] point = MeshWarper.originGrid[row][col];
                  float distanceSq = MeshWarper.aspectDistanceSq(new PointF(point[0], point[1]), center);
                  // The factor (h − |d² − h|)/size² with h = size²/2 is zero at the center and at
                  // the edge and peaks at d² = h with 0.5·strength·0.03; points move toward the
                  // center by that fraction of their offset.
                  if (Math.sqrt(distanceSq) < size) {
                     float sizeSq = size * size;
                     float halfSizeSq = sizeSq / 2.0F;
                     double factor = (double) (halfSizeSq - Math.abs(distanceSq - halfSizeSq)) / sizeSq * strength * 0.03;
                     MeshWarper.sourceGrid[row][col][0] = (float) (MeshWarper.originGrid[row][col][0] - dx * factor);
                     MeshWarper.sourceGrid[row][col][1] = (float) (MeshWarper.originGrid[row][col][1] - factor * dy);
                  }
               }
            }

            MeshWarper.updateGlGrid();
            break;
         }
         case 8: {
            if (saveStrength) {
               this.strengthMode8 = (int) (strength * 10.0F);
            } else {
               strength = (float) this.strengthMode8 * 0.1F;
            }

            String editorTag = EditorUtils.logTag;
            EditorManager.getInstance();
            PointF handle = this.gHandlePos;
            float handleX = handle.x;
            float radius = this.gHandleRadius;
            float handleY = handle.y;
            PointF center = this.toImagePoint(new PointF(handle.x, handle.y));
            float size = PathUtils2.distance(this.toImagePoint(new PointF(handleX - radius, handleY)), this.toImagePoint(new PointF(handleX + radius, handleY))) / 2.0F;
            // Narrowing amount in normalized units. Example: strength 1 and size 0.25 give shift
            // 0.02.
            double shift = strength * 2.0F * size / 25.0F;

            for (int row = 1; row < 125; ++row) {
               for (int col = 1; col < 125; ++col) {
                  MeshWarper.sourceGrid[row][col][0] = MeshWarper.originGrid[row][col][0];
                  float[] target = MeshWarper.sourceGrid[row][col];
                  float value = target[0];
                  float centerX = center.x;
                  // Points left of the band move right by shift/2, points right of it move left,
                  // and inside the band the move is linear, matching shift/2 at both edges, so the
                  // band is squeezed toward its center.
                  if (value < centerX - size) {
                     target[0] = (float) (shift / 2.0 + MeshWarper.originGrid[row][col][0]);
                  } else if (value > centerX + size) {
                     target[0] = (float) (MeshWarper.originGrid[row][col][0] - shift / 2.0);
                  } else {
                     float originX = MeshWarper.originGrid[row][col][0];
                     target[0] = (float) (originX - (originX - centerX) / (size * 2.0F) * shift);
                  }
               }
            }

            // Lays the container out again before the grid is pushed to GL.
            this.updateLayout();
            MeshWarper.updateGlGrid();
            break;
         }
         case 9: {
            if (saveStrength) {
               this.strengthMode9 = (int) (strength * 10.0F);
            } else {
               strength = (float) this.strengthMode9 * 0.1F;
            }

            String editorTag = EditorUtils.logTag;
            EditorManager.getInstance();
            PointF handle = this.dHandlePos;
            float handleX = handle.x;
            float radius = this.dHandleRadius;
            float handleY = handle.y;
            PointF center = this.toImagePoint(new PointF(handle.x, handle.y));
            float size = PathUtils2.distance(this.toImagePoint(new PointF(handleX - radius, handleY)), this.toImagePoint(new PointF(handleX + radius, handleY))) / 2.0F;

            for (int row = 1; row < 125; ++row) {
               for (int col = 1; col < 125; ++col) {
                  float[] origin = MeshWarper.originGrid[row][col];
                  float dx = origin[0] - center.x;
                  float dy = origin[1] - center.y;
                  float[] point = MeshWarper.originGrid[row][col];
                  float distanceSq = MeshWarper.aspectDistanceSq(new PointF(point[0], point[1]), center);
                  if (Math.sqrt(distanceSq) < size) {
                     float sizeSq = size * size;
                     float halfSizeSq = sizeSq / 2.0F;
                     double factor = (double) (halfSizeSq - Math.abs(distanceSq - halfSizeSq)) / sizeSq * strength * 0.03;
                     MeshWarper.sourceGrid[row][col][0] = (float) (MeshWarper.originGrid[row][col][0] - dx * factor);
                     MeshWarper.sourceGrid[row][col][1] = (float) (MeshWarper.originGrid[row][col][1] - factor * dy);
                  }
               }
            }

            MeshWarper.updateGlGrid();
            break;
         }
         case 10: {
            if (saveStrength) {
               this.strengthMode10 = (int) (strength * 10.0F);
            } else {
               strength = (float) this.strengthMode10 * 0.1F;
            }

            String editorTag = EditorUtils.logTag;
            EditorManager.getInstance();
            PointF handle = this.fHandlePos;
            float handleX = handle.x;
            float offset = this.fHandleOffset;
            float handleY = handle.y;
            PointF center = this.toImagePoint(new PointF(handle.x, handle.y));
            float size = PathUtils2.distance(this.toImagePoint(new PointF(handleX - offset, handleY)), this.toImagePoint(new PointF(handleX + offset, handleY))) / 2.0F;
            // Stretch amount in normalized units, kept in pendingShift so updateLayout can grow
            // the container to match.
            double shift = strength * 2.0F * size / 25.0F;
            this.pendingShift = (float) shift;

            for (int row = 1; row < 125; ++row) {
               for (int col = 1; col < 125; ++col) {
                  MeshWarper.sourceGrid[row][col][1] = MeshWarper.originGrid[row][col][1];
                  float[] target = MeshWarper.sourceGrid[row][col];
                  float value = target[1];
                  float centerY = center.y;
                  // Points above the band move up by shift/2, points below move down, and inside
                  // the band they spread linearly from the center, so the band stretches
                  // vertically.
                  if (value < centerY - size) {
                     target[1] = (float) (MeshWarper.originGrid[row][col][1] - shift / 2.0);
                  } else if (value > centerY + size) {
                     target[1] = (float) (shift / 2.0 + MeshWarper.originGrid[row][col][1]);
                  } else {
                     float originY = MeshWarper.originGrid[row][col][1];
                     target[1] = (float) ((originY - centerY) / (size * 2.0F) * shift + originY);
                  }
               }
            }

            MeshWarper.updateGlGrid();
            // Here the grid is pushed before the layout is updated, so the container adjusts to
            // the new pendingShift.
            this.updateLayout();
            break;
         }
         case 11: {
            if (saveStrength) {
               this.strengthMode11 = (int) (strength * 10.0F);
            } else {
               strength = (float) this.strengthMode11 * 0.1F;
            }

            String editorTag = EditorUtils.logTag;
            EditorManager.getInstance();
            PointF handle = this.hHandlePos;
            float handleY = handle.y;
            // Mode 11 places its tapered pull at the h handle but reuses the c handle spans.
            float rangeX = this.cHandleRange;
            float handleX = handle.x;
            float rangeY = this.cHandleSize;
            PointF center = this.toImagePoint(new PointF(handle.x, handle.y));
            float spanX = PathUtils2.distance(this.toImagePoint(new PointF(0.0F, handleY)), this.toImagePoint(new PointF(rangeX, handleY)));
            float spanY = PathUtils2.distance(this.toImagePoint(new PointF(handleX, 0.0F)), this.toImagePoint(new PointF(handleX, rangeY)));

            for (int row = 1; row < 125; ++row) {
               for (int col = 1; col < 125; ++col) {
                  float[] origin = MeshWarper.originGrid[row][col];
                  float px = (origin[0] + translateX) * scaleX;
                  float py = (origin[1] + translateY) * scaleY;
                  float centerX = center.x;
                  float halfX = spanX / 2.0F;
                  if (px > centerX - halfX && px < centerX + halfX) {
                     float centerY = center.y;
                     float halfY = spanY / 2.0F;
                     float top = centerY - halfY;
                     if (py > top && py < centerY + halfY) {
                        float offset = centerX - px;
                        float inner = spanX * 3.0F / 8.0F;
                        float falloff;
                        if (offset > inner) {
                           falloff = halfX - offset;
                           offset = falloff / (halfX - inner) * inner;
                        } else if (offset < -inner) {
                           falloff = -(offset + halfX);
                           offset = falloff / (halfX - inner) * inner;
                        }

                        float amount = offset * strength * 0.05F;
                        float shift = (float) Math.sin(3.141592653589793 / spanY * (py - top)) * amount;
                        MeshWarper.sourceGrid[row][col][0] = MeshWarper.originGrid[row][col][0] + shift;
                     }
                  }
               }
            }

            MeshWarper.updateGlGrid();
            break;
         }
         default:
            break;
         }

         // The triangle vertices are pushed for every mode once both grids exist, including modes
         // with no case above, and a render is requested.
         ReshapeTextureView view = this.textureView;
         if (view != null) {
            view.setVertexData(MeshWarper.triangleVerts);
            this.textureView.requestRender();
         }
      }
   }
}
