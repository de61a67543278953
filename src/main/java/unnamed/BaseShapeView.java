/*
 * Provides the shared base for editable shape items: a stroke paint, a draw filter, dp-based size
 * values and a random ID for each instance. saveState and restoreState carry stroke width, margin,
 * border width, selection and the anchor point through a Bundle. clone gives each copy its own
 * bounds and a new ID.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;

import java.util.UUID;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public abstract class BaseShapeView extends EditItem {
  public RectF bounds = new RectF();
  public boolean dirty = false;

  public final PaintFlagsDrawFilter drawFilter;

  public final Paint strokePaint;

  public final boolean antiAlias;
  public boolean locked = false;
  public boolean drawing = false;

  public int margin;
  public int strokeWidth;
  public int borderWidth;
  public int anchorX;
  public int anchorY;
  public String uniqueId = UUID.randomUUID().toString();

  public BaseShapeView() {
    new PointF();
    new RectF();
    // The filter clears no paint flags and adds anti-alias, bitmap filtering and dither to
    // whatever a canvas draws with it.
    drawFilter = new PaintFlagsDrawFilter(0,
      Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    antiAlias = true;

    AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
    appContext = TransitionUtils.getAppContext();
    // Flag 3 combines ANTI_ALIAS_FLAG (1) and FILTER_BITMAP_FLAG (2).
    strokePaint = new Paint(3);
    strokePaint.setColor(-855310);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(strokeWidth);
    strokePaint.setAntiAlias(true);
    ViewUtils2.dp(appContext, 30.0F);
    this.margin = ViewUtils2.dp(appContext, 5.0F);

    this.margin = ViewUtils2.dp(appContext, 5.0F);
    // The sizes are converted from dp, so their pixel values depend on the device density.
    this.strokeWidth = ViewUtils2.dp(appContext, 1.5F);
    this.borderWidth = ViewUtils2.dp(appContext, 2.0F);

  }

  @Override
  public void restoreState(int index, Bundle bundle) {
    super.restoreState(index, bundle);
    this.strokeWidth = bundle.getInt(Strings.j("", ""));
    this.margin = bundle.getInt(Strings.j("", ""));
    this.borderWidth = bundle.getInt(Strings.j("", ""));
    this.selected = bundle.getBoolean(Strings.j("", ""), false);
    this.anchorX = bundle.getInt(Strings.j("", ""));
    this.anchorY = bundle.getInt(Strings.j("", ""));
  }

  @Override
  public void saveState(int index, Bundle bundle) {
    super.saveState(index, bundle);
    bundle.putInt(Strings.j("", ""), this.strokeWidth);
    bundle.putInt(Strings.j("", ""), this.margin);
    bundle.putInt(Strings.j("", ""), this.borderWidth);
    bundle.putBoolean(Strings.j("", ""), this.selected);
    bundle.putInt(Strings.j("", ""), this.anchorX);
    bundle.putInt(Strings.j("", ""), this.anchorY);
  }

  @Override
  public BaseShapeView clone() throws CloneNotSupportedException {
    // Object.clone copies fields shallowly. bounds is replaced because getClipBounds overwrites
    // it, and uniqueId is regenerated so copies stay distinct. strokePaint and drawFilter remain
    // shared.
    BaseShapeView copy = (BaseShapeView) super.clone();
    copy.bounds = new RectF();
    copy.uniqueId = UUID.randomUUID().toString();
    return copy;
  }

  public RectF getClipBounds() {
    // Each call overwrites the same RectF, so a caller that keeps the result sees it change on
    // later calls.
    bounds.set(0.0F, 0.0F, width, height);
    return this.bounds;
  }

  public void resetDrawingFlag(boolean flag) {
    // Clears drawing whatever value is passed in.
    this.drawing = false;
  }
}
