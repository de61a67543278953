/*
 * Draws a ShapedDrawable shape with a rectangle cut out of it. setClipRect updates the rectangle
 * in the ClipDrawableState, and drawShape leaves it out with clipOutRect.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class ClipDrawable extends ShapedDrawable {

   public static final int INSET_NONE;

   public ClipDrawableState state;

   static {
      INSET_NONE = 0;
   }

   public ClipDrawable(ClipDrawableState shapeState) {
      super(shapeState);
      this.state = shapeState;
   }

   @Override
   public void drawShape(Canvas canvas) {
      // An empty rectangle, such as all zeros, means the shape is drawn without clipping. save and
      // restore keep the cut-out from affecting later drawing on this canvas.
      if(state.clipBounds.isEmpty()) {
         super.drawShape(canvas);
      } else {
         canvas.save();
         canvas.clipOutRect(state.clipBounds);
         super.drawShape(canvas);
         canvas.restore();
      }
   }

   @Override
   public Drawable mutate() {
      ClipDrawableState copy = new ClipDrawableState(state);
      state = copy;
      return this;
   }

   public void setClipRect(float left, float top, float right, float bottom) {
      RectF bounds = state.clipBounds;
      // Invalidates only when an edge changes, so setting the same coordinates again causes no
      // redraw.
      if(left != bounds.left || top != bounds.top || right != bounds.right || bottom != bounds.bottom) {
         bounds.set(left, top, right, bottom);
         this.invalidateSelf();
      }

   }
}
