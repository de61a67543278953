/*
 * Draws a debug overlay for a MotionLayout: the motion path in points, circles at its start and
 * end, and diamond markers at key frames. Each marker is labelled with its perpendicular distance
 * from the start-end line, its position as a fraction of the start-end bounding box, or its
 * position relative to the layout. Callers fill points, path, count, keyFrames and keyFrameFloats
 * before calling drawAll. drawMode selects which guides and labels appear; mode 4 chooses per key
 * frame from keyFrames.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class MotionPathDrawer {
   /**
    * Flat x,y pairs; the first pair is the start and the last pair is the end. The helpers read
    * both ends without a length check.
    */
   public float[] points;
   public Path path;
   /**
    * Number of leading keyFrames entries that mode 4 inspects when choosing guides.
    */
   public int count;
   public final MotionLayout layout;
   public final Rect textBounds;
   public final int mode;
   public final Paint linePaint;
   public final Paint circlePaint;
   public final Paint dashedPaint;
   public final Paint textPaint;
   public final float[] rectPoints;
   public final Paint pathPaint;
   /**
    * Marker positions as x,y pairs, so the marker for position i is stored at 2i and 2i+1; there
    * is room for 50 pairs.
    */
   public final float[] keyFrameFloats;
   /**
    * Label mode for each key frame: 1 is distance from the line, 0 is percent of the box, 2 is
    * absolute position.
    */
   public final int[] keyFrames;

   public MotionPathDrawer(MotionLayout layout) {
      this.layout = layout;
      textBounds = new Rect();
      mode = 1;
      linePaint = new Paint();
      linePaint.setAntiAlias(true);
      linePaint.setColor(-21965);
      linePaint.setStrokeWidth(2.0F);
      Paint.Style style = Paint.Style.STROKE;
      linePaint.setStyle(style);
      circlePaint = new Paint();
      circlePaint.setAntiAlias(true);
      circlePaint.setColor(-2067046);
      circlePaint.setStrokeWidth(2.0F);
      circlePaint.setStyle(style);
      dashedPaint = new Paint();
      dashedPaint.setAntiAlias(true);
      dashedPaint.setColor(-13391360);
      dashedPaint.setStrokeWidth(2.0F);
      dashedPaint.setStyle(style);
      textPaint = new Paint();
      textPaint.setAntiAlias(true);
      textPaint.setColor(-13391360);
      // Text size is 12 scaled by display density, so labels keep their physical size; for
      // example, density 2.0 gives 24 px.
      textPaint.setTextSize(this.layout.getContext().getResources().getDisplayMetrics().density * 12.0F);
      rectPoints = new float[8];
      pathPaint = new Paint();
      pathPaint.setAntiAlias(true);
      // Guide lines use a dash pattern of 4 px drawn, then 8 px skipped.
      dashedPaint.setPathEffect(new DashPathEffect(new float[]{4.0F, 8.0F}, 0.0F));
      keyFrameFloats = new float[100];
      keyFrames = new int[50];
   }

   public final void drawAll(Canvas canvas, int drawMode, int keyFrameCount, MotionFrame frame) {
      int[] keyFrames = this.keyFrames;
      // In mode 4 a guide is drawn only if some key frame needs it: the straight start-end line
      // for distance frames, and the box edges for percent frames.
      if (drawMode == 4) {
         boolean hasPathMode = false;
         boolean hasPercentMode = false;
         for (int index = 0; index < count; index++) {
            int keyFrameMode = keyFrames[index];
            if (keyFrameMode == 1) {
               hasPathMode = true;
            }
            if (keyFrameMode == 0) {
               hasPercentMode = true;
            }
         }
         if (hasPathMode) {
            float[] points = this.points;
            canvas.drawLine(points[0], points[1], points[points.length - 2], points[points.length - 1], dashedPaint);
         }
         if (hasPercentMode) {
            drawBoundingBox(canvas);
         }
      }
      if (drawMode == 2) {
         float[] points = this.points;
         canvas.drawLine(points[0], points[1], points[points.length - 2], points[points.length - 1], dashedPaint);
      }
      if (drawMode == 3) {
         drawBoundingBox(canvas);
      }
      // The path itself is drawn in every mode; drawLines takes each run of four floats as one
      // separate segment.
      canvas.drawLines(this.points, linePaint);
      View view = frame.view;
      int width;
      int height;
      // The animated view's size feeds the absolute labels; without a view both values are 0.
      if (view != null) {
         width = view.getWidth();
         height = frame.view.getHeight();
      } else {
         width = 0;
         height = 0;
      }
      // Draw a diamond marker with labels at every inner key frame.
      for (int index = 1; index < keyFrameCount - 1; index++) {
         // Marker positions start at index 1, but their modes are read from keyFrames at index -
         // 1. In mode 4 a key frame whose mode is 0 gets no marker; all other modes mark every
         // inner position.
         if (drawMode != 4 || keyFrames[index - 1] != 0) {
            int pointIndex = index * 2;
            float x = keyFrameFloats[pointIndex];
            float y = keyFrameFloats[pointIndex + 1];
            path.reset();
            // Diamond with half-width 10 centred on (x, y), traced bottom, right, top, left.
            path.moveTo(x, y + 10.0F);
            path.lineTo(x + 10.0F, y);
            path.lineTo(x, y - 10.0F);
            path.lineTo(x - 10.0F, y);
            path.close();
            int keyFrameIndex = index - 1;
            KeyFrame keyFrame = (KeyFrame) frame.keyFrames.get(keyFrameIndex);
            Paint pathPaint = this.pathPaint;
            // Mode 4 labels each marker by its own key-frame mode; modes 2, 3 and 6 label every
            // marker the same way.
            if (drawMode == 4) {
               int keyFrameMode = keyFrames[keyFrameIndex];
               if (keyFrameMode == 1) {
                  drawPathDistance(canvas, x, y);
               } else if (keyFrameMode == 0) {
                  drawPercentLabels(canvas, x, y);
               } else if (keyFrameMode == 2) {
                  drawAbsoluteLabels(canvas, x, y, width, height);
               }
               canvas.drawPath(path, pathPaint);
            }
            if (drawMode == 2) {
               drawPathDistance(canvas, x, y);
            }
            if (drawMode == 3) {
               drawPercentLabels(canvas, x, y);
            }
            if (drawMode == 6) {
               drawAbsoluteLabels(canvas, x, y, width, height);
            }
            canvas.drawPath(path, pathPaint);
         }
      }
      float[] points = this.points;
      // The start and end circles, radius 8, are drawn only when points holds at least one pair.
      if (points.length > 1) {
         canvas.drawCircle(points[0], points[1], 8.0F, circlePaint);
         canvas.drawCircle(points[points.length - 2], points[points.length - 1], 8.0F, circlePaint);
      }
   }

   /**
    * Draws two edges of the box spanned by start and end: the horizontal edge at the larger y, and
    * the vertical edge at the smaller x.
    */
   public final void drawBoundingBox(Canvas canvas) {
      float[] points = this.points;
      float startX = points[0];
      float startY = points[1];
      float endX = points[points.length - 2];
      float endY = points[points.length - 1];
      float minX = Math.min(startX, endX);
      float maxY = Math.max(startY, endY);
      float maxX = Math.max(startX, endX);
      float maxY2 = Math.max(startY, endY);
      Paint dashedPaint = this.dashedPaint;
      canvas.drawLine(minX, maxY, maxX, maxY2, dashedPaint);
      canvas.drawLine(Math.min(startX, endX), Math.min(startY, endY), Math.min(startX, endX), Math.max(startY, endY), dashedPaint);
   }

   /**
    * Labels the point by its offset from the box's left and bottom edges, as fractions of the
    * box's width and height rounded to two decimals. Dashed lines run from the point to those
    * edges. For example, start (100,400), end (300,200) and point (150,300) give dx 50 over width
    * 200, so 25.5 is truncated to 25 and shown as 0.25; dy 100 over height 200 gives 0.5.
    */
   public final void drawPercentLabels(Canvas canvas, float x, float y) {
      float[] points = this.points;
      float startX = points[0];
      float startY = points[1];
      float endX = points[points.length - 2];
      float endY = points[points.length - 1];
      float minX = Math.min(startX, endX);
      float maxY = Math.max(startY, endY);
      float dx = x - Math.min(startX, endX);
      float dy = Math.max(startY, endY) - y;
      // Adding 0.5 before the int cast rounds to the nearest hundredth. A zero-width box divides
      // by zero in float, and the cast turns the resulting Infinity or NaN into Integer.MAX_VALUE
      // or 0 rather than throwing.
      String xText = "" + (int) (dx * 100.0F / Math.abs(endX - startX) + 0.5) / 100.0F;
      Paint textPaint = this.textPaint;
      textPaint.getTextBounds(xText, 0, xText.length(), this.textBounds);
      Rect textBounds = this.textBounds;
      // The x label is centred over the horizontal dashed segment, 20 px above the point.
      canvas.drawText(xText, dx / 2.0F - textBounds.width() / 2 + minX, y - 20.0F, textPaint);
      float lineEndX = Math.min(startX, endX);
      Paint dashedPaint = this.dashedPaint;
      canvas.drawLine(x, y, lineEndX, y, dashedPaint);
      String yText = "" + (int) (dy * 100.0F / Math.abs(endY - startY) + 0.5) / 100.0F;
      textPaint.getTextBounds(yText, 0, yText.length(), this.textBounds);
      // The y label sits 5 px right of the point, centred on the vertical dashed segment.
      canvas.drawText(yText, x + 5.0F, maxY - (dy / 2.0F - textBounds.height() / 2), textPaint);
      canvas.drawLine(x, y, x, Math.max(startY, endY), dashedPaint);
   }

   /**
    * Labels the point with its perpendicular distance from the start-end line, as a fraction of
    * that line's length truncated to two decimals (no rounding term), and draws the perpendicular
    * dashed. For example, start (0,0), end (100,0) and point (50,20) give t 0.5, projection (50,0)
    * and distance 20, shown as 0.2.
    */
   public final void drawPathDistance(Canvas canvas, float x, float y) {
      float[] points = this.points;
      float startX = points[0];
      float startY = points[1];
      float endX = points[points.length - 2];
      float endY = points[points.length - 1];
      float pathLength = (float) Math.hypot(startX - endX, startY - endY);
      float dx = endX - startX;
      float dy = endY - startY;
      // Projection of the point onto the start-end line.
      float t = ((y - startY) * dy + (x - startX) * dx) / (pathLength * pathLength);
      float projectedX = dx * t + startX;
      float projectedY = t * dy + startY;
      Path linePath = new Path();
      linePath.moveTo(x, y);
      linePath.lineTo(projectedX, projectedY);
      float distance = (float) Math.hypot(projectedX - x, projectedY - y);
      String text = "" + (int) (distance * 100.0F / pathLength) / 100.0F;
      Paint textPaint = this.textPaint;
      textPaint.getTextBounds(text, 0, text.length(), textBounds);
      // The text runs along the perpendicular, centred on it and offset 20 px to one side.
      canvas.drawTextOnPath(text, linePath, distance / 2.0F - textBounds.width() / 2, -20.0F, textPaint);
      canvas.drawLine(x, y, projectedX, projectedY, dashedPaint);
   }

   /**
    * Labels the point by its position within the layout, as a fraction of the room the view can
    * move through: (x - viewWidth/2) / (layoutWidth - viewWidth), rounded to two decimals, and the
    * same for y. For example, layout width 1000, view width 200 and x 500 give 400*100/800 = 50,
    * shown as 0.5. viewWidth/2 uses integer division.
    */
   public final void drawAbsoluteLabels(Canvas canvas, float x, float y, int viewWidth, int viewHeight) {
      float scaledX = (x - viewWidth / 2) * 100.0F;
      View layout = this.layout;
      String xText = "" + (int) (scaledX / (layout.getWidth() - viewWidth) + 0.5) / 100.0F;
      Paint textPaint = this.textPaint;
      textPaint.getTextBounds(xText, 0, xText.length(), this.textBounds);
      Rect textBounds = this.textBounds;
      canvas.drawText(xText, x / 2.0F - textBounds.width() / 2 + 0.0F, y - 20.0F, textPaint);
      // Math.min(0, 1) is 0, so the horizontal dashed line runs to the left edge; the vertical one
      // below ends at y = Math.max(0, 1), which is 1.
      float lineEndX = Math.min(0.0F, 1.0F);
      Paint dashedPaint = this.dashedPaint;
      canvas.drawLine(x, y, lineEndX, y, dashedPaint);
      String yText = "" + (int) ((y - viewHeight / 2) * 100.0F / (layout.getHeight() - viewHeight) + 0.5) / 100.0F;
      textPaint.getTextBounds(yText, 0, yText.length(), this.textBounds);
      canvas.drawText(yText, x + 5.0F, 0.0F - (y / 2.0F - textBounds.height() / 2), textPaint);
      canvas.drawLine(x, y, x, Math.max(0.0F, 1.0F), dashedPaint);
   }
}
