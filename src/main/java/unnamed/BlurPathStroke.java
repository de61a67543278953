/*
 * Draws a stroke path, optionally with a blurred glow layer under it, and styles its paints from a
 * brush mode, width, color and alpha. applyStyle is the one place that writes the style fields and
 * sets up the main paint. setMode and setStrokeColor pass the stored values back in, changing only
 * the ones they take. drawStroke reads those fields and draws any glow layer before the main
 * paint.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public final class BlurPathStroke extends StrokeData {
  public android.graphics.Paint blurPaint;
  public int strokeColor = -65536;
  public int strokeAlpha = 255;

  static {
    Strings.join("", "");
  }

  public final void drawStroke(Canvas canvas) {
    if (isEmpty()) {
      return;
    }
    // The glow layer is drawn first so the main paint lands on top of it; erasers never get one.
    if (this.drawMode == BrushType.BLUR && !this.eraser) {
      // Built lazily when applyStyle has not built it, with a blur radius of half the width, so
      // width 20 gives radius 10.
      if (this.blurPaint == null) {
        android.graphics.Paint paint = new android.graphics.Paint(3);
        this.blurPaint = paint;
        paint.setColor(this.strokeColor);
        this.blurPaint.setAlpha(this.strokeAlpha);
        this.blurPaint.setMaskFilter(
            new BlurMaskFilter(this.strokeWidth / 2.0f, BlurMaskFilter.Blur.NORMAL));
        this.blurPaint.setStrokeWidth(this.strokeWidth);
      }
      canvas.drawPath(this, this.blurPaint);
    }
    canvas.drawPath(this, this.paint);
  }

  public final void setMode(BrushType drawMode, float strokeWidth) {
    applyStyle(
        drawMode, strokeWidth, this.strokeColor, this.strokeAlpha, this.eraser);
  }

  public final void applyStyle(BrushType drawMode, float strokeWidth, int strokeColor, int strokeAlpha, boolean isEraser) {
    // A null mode falls back to NORMAL before ordinal() is called on it.
    if (drawMode == null) {
      drawMode = BrushType.NORMAL;
    }
    this.drawMode = drawMode;
    this.strokeWidth = strokeWidth;
    this.strokeColor = strokeColor;
    this.strokeAlpha = strokeAlpha;
    this.eraser = isEraser;
    android.graphics.Paint mainPaint = this.paint;
    mainPaint.setStyle(Paint.Style.STROKE);
    mainPaint.setStrokeCap(Paint.Cap.ROUND);
    mainPaint.setStrokeJoin(Paint.Join.ROUND);
    if (isEraser) {
      mainPaint.setColor(0);
      mainPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
    } else {
      // Ordinals with no case keep the color and alpha from earlier calls.
      switch (drawMode.ordinal()) {
        case 5:
          mainPaint.setColor(this.strokeColor);
          mainPaint.setAlpha(this.strokeAlpha);
          break;
        // Ordinal 6 pairs a full-width blurred colored layer with a thin white core. At width 16
        // this gives blur radius 8 and core width 4.
        case 6:
          android.graphics.Paint glowLayer = new android.graphics.Paint(3);
          this.blurPaint = glowLayer;
          glowLayer.setColor(this.strokeColor);
          this.blurPaint.setAlpha(this.strokeAlpha);
          this.blurPaint.setStyle(Paint.Style.STROKE);
          this.blurPaint.setStrokeJoin(Paint.Join.ROUND);
          this.blurPaint.setStrokeCap(Paint.Cap.ROUND);
          // The blur filter is skipped when the width is zero or negative.
          if (this.strokeWidth > 0.0f) {
            this.blurPaint.setMaskFilter(
                new BlurMaskFilter(this.strokeWidth / 2.0f, BlurMaskFilter.Blur.NORMAL));
          }
          this.blurPaint.setStrokeWidth(this.strokeWidth);
          mainPaint.setColor(-1);
          mainPaint.setAlpha(255);
          mainPaint.setStyle(Paint.Style.STROKE);
          mainPaint.setStrokeJoin(Paint.Join.ROUND);
          mainPaint.setStrokeCap(Paint.Cap.ROUND);
          mainPaint.setStrokeWidth(this.strokeWidth / 4.0f);
          // This returns early so the shared tail below does not reset the core to the full width.
          return;
        case 7:
          mainPaint.setColor(this.strokeColor);
          mainPaint.setAlpha(this.strokeAlpha);
          break;
        case 8:
          mainPaint.setColor(this.strokeColor);
          mainPaint.setAlpha(this.strokeAlpha);
          // Dash and gap scale with the width: width 10 gives dash 20, gap 22 and phase 2.5.
          float lineLength = this.strokeWidth;
          mainPaint.setPathEffect(
              new DashPathEffect(
                  new float[] {lineLength * 2.0f, lineLength * 2.2f}, lineLength / 4.0f));
          break;
        case 9:
          mainPaint.setColor(this.strokeColor);
          mainPaint.setAlpha(this.strokeAlpha);
          mainPaint.setStrokeJoin(Paint.Join.MITER);
          mainPaint.setStyle(Paint.Style.FILL_AND_STROKE);
          break;
      }
    }
    // Every path except ordinal 6 ends here and applies the full stroke width.
    mainPaint.setStrokeJoin(Paint.Join.ROUND);
    mainPaint.setStrokeCap(Paint.Cap.ROUND);
    mainPaint.setStrokeWidth(this.strokeWidth);
  }

  public final void setStrokeColor(int color) {
    // An empty path ignores the call, so the new color is not stored either.
    if (isEmpty()) {
      return;
    }
    applyStyle(
        this.drawMode, this.strokeWidth, color, this.strokeAlpha, this.eraser);
  }
}
