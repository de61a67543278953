/*
 * Draws a stroked circle with four filled handles over an image rectangle, and lets the user drag
 * the circle or resize it by a handle. setImageBounds must get a non-empty rectangle before
 * anything is drawn or any touch is handled. It centres the circle and sets the radius to a
 * quarter of the shorter side. Each move changes the centre or the radius, then updateHandles
 * moves the handles and the view redraws. On finger up or cancel, the listener's controller has
 * its seek bar reset to zero and takes a copy of the current base mesh as its backup.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.filter.beautify.widget.reshape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;

import unnamed.ColorCompat;
import unnamed.DimenUtil;
import unnamed.MeshData;
import unnamed.ReshapeController;
import unnamed.ReshapeListener;
import unnamed.ReshapeListenerImpl;

public final class CircleOverlayView extends View {
   public final RectF imageBounds;
   public final Paint strokePaint;
   public final Paint fillPaint;
   public final PointF center;
   /**
    * Four handle points, whose indices 0 to 3 match the values activeHandle can take.
    */
   public final PointF[] handles;
   public final float handleRadius;
   /**
    * -1 means no handle is grabbed, so a drag moves the centre instead of the radius.
    */
   public int activeHandle;
   public float radius;
   /**
    * Last touch position, used to turn each move into a delta for dragging the centre.
    */
   public float lastX;
   public float lastY;
   public ReshapeListener listener;

   public CircleOverlayView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
      this.imageBounds = new RectF();
      this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.center = new PointF();
      PointF[] newHandles = new PointF[4];
      int index = 0;

      // Fills the four handle points, then on the fifth pass sets the final fields: a 5 dp handle
      // radius and a 2 dp stroke, with both paints using the same colour resource.
      do {
         if (index >= 4) {
            this.handles = newHandles;
            this.handleRadius = DimenUtil.dpToPx(context, 5.0F);
            this.activeHandle = -1;
            this.strokePaint.setColor(ColorCompat.getColor(context, 2131099810));
            this.strokePaint.setStyle(Style.STROKE);
            this.strokePaint.setStrokeWidth(DimenUtil.dpToPx(context, 2.0F));
            this.fillPaint.setColor(ColorCompat.getColor(context, 2131099810));
            this.fillPaint.setStyle(Style.FILL);
            return;
         }

         newHandles[index] = new PointF();
         ++index;
      } while (true);
   }

   public final ReshapeListener getListener() {
      return this.listener;
   }

   public final void setListener(ReshapeListener listener) {
      this.listener = listener;
   }

   public final void setImageBounds(RectF bounds) {
      this.imageBounds.set(bounds);
      // A zero-size rectangle is stored, but centre and radius stay as they were and no redraw
      // happens. Example: bounds (0, 0, 800, 600) give centre (400, 300) and radius 150.
      if (bounds.width() > 0.0F && bounds.height() > 0.0F) {
         this.center.set(bounds.centerX(), bounds.centerY());
         float size = Math.min(bounds.width(), bounds.height());
         this.radius = size / 4.0F;
         this.updateHandles();
         this.invalidate();
      }
   }

   public final float getRadius() {
      return this.radius;
   }

   // handles sit on the circle at top, right, bottom and left
   public final void updateHandles() {
      this.handles[0].set(this.center.x, this.center.y - this.radius);
      this.handles[1].set(this.center.x + this.radius, this.center.y);
      this.handles[2].set(this.center.x, this.center.y + this.radius);
      this.handles[3].set(this.center.x - this.radius, this.center.y);
   }

   public final PointF getCenterInImageCoordinates() {
      return new PointF(this.center.x, this.center.y);
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      RectF bounds = this.imageBounds;
      if (!bounds.isEmpty()) {
         // Clipping hides any part of the circle outside the image, and restoreToCount in finally
         // keeps the canvas save stack balanced even if drawing throws.
         int save = canvas.save();
         canvas.clipRect(bounds);

         try {
            canvas.drawCircle(this.center.x, this.center.y, this.radius, this.strokePaint);

            for (PointF handle : this.handles) {
               canvas.drawCircle(handle.x, handle.y, this.handleRadius, this.fillPaint);
            }
         } finally {
            canvas.restoreToCount(save);
         }
      }
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      if (this.imageBounds.isEmpty()) {
         return false;
      } else {
         float x = event.getX();
         float y = event.getY();
         switch(event.getAction()) {
         // ACTION_DOWN. Example: with a 10 px handle radius the grab zone is 15 px, and where
         // zones overlap the first handle in top, right, bottom, left order wins.
         case 0:
            this.lastX = x;
            this.lastY = y;
            int foundHandle = -1;
            int index = 0;

            // a touch within 1.5 handle radii grabs that handle, otherwise the circle is moved
            for (PointF handle : this.handles) {
               double distX = (double)(x - handle.x);
               double distY = (double)(y - handle.y);
               double dist = Math.sqrt(Math.pow(distX, 2.0) + Math.pow(distY, 2.0));
               if (dist < (double)this.handleRadius * 1.5) {
                  foundHandle = index;
                  break;
               }

               ++index;
            }

            this.activeHandle = foundHandle;
            return true;
         // ACTION_UP and ACTION_CANCEL both end the gesture.
         case 1:
         case 3:
            this.activeHandle = -1;
            ReshapeListener currentListener = this.listener;
            if (currentListener != null) {
               // Relies on the listener being a ReshapeListenerImpl whose owner is a
               // ReshapeController.
               ReshapeController controller = (ReshapeController) ((ReshapeListenerImpl) currentListener).owner;
               IndicatorSeekBar seekBar = controller.seekBar;
               if (seekBar != null) {
                  seekBar.setSeekBarCurrent(0);
               }

               GLReshapeTouchView touchView = controller.touchView;
               // Without a touch view the backup becomes null.
               controller.meshBackup = touchView != null ? touchView.copyMask(MeshData.baseMesh) : null;
            }

            return true;
         // ACTION_MOVE.
         case 2:
            float dx = x - this.lastX;
            float dy = y - this.lastY;
            if (this.activeHandle == -1) {
               this.center.x = this.center.x + dx;
               this.center.y = this.center.y + dy;
               // Only the centre is clamped inside the bounds, so the circle itself can reach past
               // them, where the clip in onDraw hides it.
               this.center.x = Math.max(this.imageBounds.left, Math.min(this.center.x, this.imageBounds.right));
               this.center.y = Math.max(this.imageBounds.top, Math.min(this.center.y, this.imageBounds.bottom));
            } else {
               // The radius is set from the finger's absolute distance along the handle's axis,
               // not from a delta. Example: centre y 300 and the top handle dragged to y 220 gives
               // radius 80. Dragging past the centre gives a negative value, which is clamped to
               // 0.
               switch(this.activeHandle) {
               case 0:
                  this.radius = this.center.y - y;
                  break;
               case 1:
                  this.radius = x - this.center.x;
                  break;
               case 2:
                  this.radius = y - this.center.y;
                  break;
               case 3:
                  this.radius = this.center.x - x;
               }
               this.radius = Math.max(0.0F, this.radius);
            }

            this.updateHandles();
            this.invalidate();
            // Stored after each move so the next delta counts only new motion.
            this.lastX = x;
            this.lastY = y;
            return true;
         }

         // Any other action, such as a second pointer going down, gets the default View handling.
         return super.onTouchEvent(event);
      }
   }
}
