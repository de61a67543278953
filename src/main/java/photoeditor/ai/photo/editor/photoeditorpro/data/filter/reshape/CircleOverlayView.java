/*
 * Draws a circle with four handles over an image region and reports to the reshape screen when
 * each drag ends. setImageBounds must be called first: while the bounds are empty, onDraw draws
 * nothing and onTouchEvent declines touches. A drag that starts within 1.5 handle radii of a
 * handle resizes the circle, and any other drag moves its centre, clamped to the bounds. Both
 * kinds of drag reposition the handles through updateHandlePositions. On finger up or cancel, the
 * listener's fragment gets its seek bar reset to zero and a snapshot of the mesh grid.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;

import unnamed.CircleOverlayHandler;
import unnamed.CircleOverlayListener;
import unnamed.ColorCompat;
import unnamed.ExceptionFactory;
import unnamed.MeshWarper;
import unnamed.ReshapeFragment;
import unnamed.ViewUtils2;

public final class CircleOverlayView extends View
{
    /**
     * Outlines the circle with a 2dp stroke, while fillPaint fills the handle dots in the same
     * colour.
     */
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final PointF center;
    /**
     * Handle points in a fixed order: top, right, bottom, left; activeHandle is an index into this
     * array.
     */
    public final PointF[] handles;
    /**
     * Dot radius of 5dp; a touch within 1.5 times this (7.5dp) grabs a handle.
     */
    public final float handleRadius;
    /**
     * Index of the handle being dragged, or -1 when the drag moves the whole circle.
     */
    public int activeHandle;
    /**
     * Last touch position in view pixels; ACTION_MOVE turns the change since then into a centre
     * offset.
     */
    public float lastTouchX;
    public float lastTouchY;

    public CircleOverlayListener listener;

    /**
     * Circle radius in view pixels. It is floored at 0 after a handle drag, and setImageBounds
     * sets it to a quarter of the shorter side of the bounds.
     */
    public float radius;
    /**
     * Bounding rect for the displayed image. All overlays are clipped to
     * these bounds so that the user can only manipulate what is visible.
     */
    public final RectF imageBounds;

    public CircleOverlayView(Context context, AttributeSet attrs)
    {
        super(context, attrs, 0);
        ExceptionFactory.checkParameter(context, "CG8GdDR4dA==", "vbIVkzvy", "CG8GdDR4dA==", "YAZn2c4y");
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setColor(ColorCompat.getColor(context, R.color.dp));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(ViewUtils2.dpToPx(context, 2.0F));
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setColor(ColorCompat.getColor(context, R.color.dp));
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.center = new PointF();
        this.handles = new PointF[]{new PointF(), new PointF(), new PointF(), new PointF()};
        this.handleRadius = ViewUtils2.dpToPx(context, 5.0F);
        this.activeHandle = -1;
        this.imageBounds = new RectF();
    }

    public final float getRadius()
    {
        return this.radius;
    }

    public final CircleOverlayListener getListener()
    {
        return this.listener;
    }

    public final void setListener(CircleOverlayListener listener)
    {
        this.listener = listener;
    }

    /**
     * Returns a new PointF holding the same view-space centre that onDraw uses.
     */
    public final PointF getCenterInImageCoordinates()
    {
        return new PointF(this.center.x, this.center.y);
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (imageBounds.isEmpty())
            return;

        // Saving first lets restoreToCount remove the clip even if a draw call throws.
        int save = canvas.save();
        canvas.clipRect(imageBounds);

        try
        {
            canvas.drawCircle(center.x, center.y, radius, strokePaint);

            for (PointF h : handles)
            {
                canvas.drawCircle(h.x, h.y, handleRadius, fillPaint);
            }
        }
        finally
        {
            canvas.restoreToCount(save);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        // Returning false while no bounds are set lets the touch fall through to views beneath.
        if (imageBounds.isEmpty())
            return false;

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            {
                this.lastTouchX = x;
                this.lastTouchY = y;
                // Each down starts as a move drag; the loop then picks the first handle, in array
                // order, that is close enough.
                this.activeHandle = -1;

                for (int i = 0; i < this.handles.length; i++)
                {
                    // Euclidean distance from the touch to handle i.
                    double distToHandle = Math.sqrt(Math.pow(x - this.handles[i].x, 2.0) + Math.pow(y - this.handles[i].y, 2.0));
                    if (distToHandle < this.handleRadius * 1.5)
                    {
                        this.activeHandle = i;
                        break;
                    }
                }
                // Consuming the down makes the view receive the following move and up events.
                return true;
            }
            case MotionEvent.ACTION_MOVE:
            {
                float dx = x - this.lastTouchX;
                float dy = y - this.lastTouchY;

                // Example of the clamp: with bounds left 0 and right 500, a centre at x 490 and dx
                // 20 gives 510, which is clamped to 500.
                if (this.activeHandle == -1)
                {
                    // Move the entire circle.
                    float newX = this.center.x + dx;
                    float newY = this.center.y + dy;

                    // Constrain the center within the image bounds.
                    if (newX > imageBounds.right)
                        newX = imageBounds.right;
                    // The right side is applied first and the left side second, so if the bounds
                    // were inverted the left edge would win.
                    this.center.x = imageBounds.left < newX ? newX : imageBounds.left;
                    if (newY > imageBounds.bottom)
                        newY = imageBounds.bottom;
                    this.center.y = imageBounds.top < newY ? newY : imageBounds.top;
                }
                else
                {
                    // Scale by dragging a handle.
                    switch (this.activeHandle)
                    {
                        case 0: // top
                            // The radius becomes the finger's distance from the centre along the
                            // handle's axis. For example, centre y 300 with the finger at y 220 on
                            // the top handle gives 80.
                            this.radius = this.center.y - y;
                            break;
                        case 1: // right
                            this.radius = x - this.center.x;
                            break;
                        case 2: // bottom
                            this.radius = y - this.center.y;
                            break;
                        case 3: // left
                            this.radius = this.center.x - x;
                            break;
                    }
                    // Dragging a handle past the centre gives a negative value, which is raised to
                    // 0.
                    this.radius = Math.max(0.0F, this.radius);
                }

                // Both centre and radius affect the handles, so they are recomputed after either
                // kind of drag.
                this.updateHandlePositions();
                this.invalidate();

                // Stored after the update so the next move uses the change since this event rather
                // than since the down.
                this.lastTouchX = x;
                this.lastTouchY = y;
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            {
                this.activeHandle = -1;
                // Once the drag ends, reset the seek bar and snapshot the current mesh.
                CircleOverlayListener l = this.listener;
                // Without a listener, the end of the drag is not reported.
                if (l != null)
                {
                    getCenterInImageCoordinates();
                    getRadius();
                    // Requires the listener to be a CircleOverlayHandler whose fragment is a
                    // ReshapeFragment; the casts throw for any other type.
                    CircleOverlayHandler handler = (CircleOverlayHandler) l;
                    ReshapeFragment fragment = (ReshapeFragment) handler.fragment;
                    IndicatorSeekBar seekBar = fragment.seekBar;
                    if (seekBar != null)
                        seekBar.setSeekBarCurrent(0);
                    // The snapshot is a copy of MeshWarper.sourceGrid made by copyMaskArray, and
                    // it is null when the fragment has no touch view.
                    fragment.gridSnapshot = fragment.touchView != null ? GLReshapeTouchView.copyMaskArray(MeshWarper.sourceGrid) : null;
                }
                return true;
            }
            default:
                // Other actions, including second-pointer events, get the default View handling.
                return super.onTouchEvent(event);
        }
    }

    /**
     * Set the bounding rect of the displayed image. The overlay will be
     * initialised at the centre of this rect.
     */
    public final void setImageBounds(RectF bounds)
    {
        // The bounds are stored even when empty, which turns drawing and touch off. A non-empty
        // rect also recentres and resizes the circle; for example, 800x600 bounds give a radius of
        // 150.
        imageBounds.set(bounds);

        if (bounds.width() > 0f && bounds.height() > 0f)
        {
            center.set(bounds.centerX(), bounds.centerY());
            radius = (Math.min(bounds.width(), bounds.height())) / 4.0f;
            updateHandlePositions();
            invalidate();
        }
    }

    /**
     * Places the four handles on the circle's top, right, bottom and left points. It must run
     * after any change to the centre or the radius.
     */
    public final void updateHandlePositions()
    {
        handles[0].set(center.x, center.y - radius);           // top
        handles[1].set(center.x + radius, center.y);           // right
        handles[2].set(center.x, center.y + radius);           // bottom
        handles[3].set(center.x - radius, center.y);           // left
    }
}
