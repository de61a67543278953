/*
 * Runs a 400 ms animated zoom on a decorative canvas item and posts itself again on each frame
 * until progress reaches 1. Each frame copies the item's bounds and scales both the item state and
 * those bounds about their centre by a factor interpolated from the start and end scales. It then
 * writes the scaled bounds back and redraws both views. On the first frame only, it shifts the
 * item so it sits centred in the host view.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.graphicsitems.ItemView;

public final class ZoomToFitTask extends AnimatedViewTask
{
    public static final String LOG_TAG = Strings.decrypt("", "");

    /**
     * Guards the one-time centring, so later frames skip the offset.
     */
    public boolean centered;
    public BlurredPathLayer canvasState;
    public PhotoMaskView itemInfo;
    public ItemView itemView;
    /**
     * matrix and bounds are reused on every frame and must be assigned before run starts, since
     * run dereferences them without a null check.
     */
    public Matrix matrix;
    public RectF bounds;

    public ZoomToFitTask(View view, float beginOpacity, float endOpacity, float beginScale, float endScale)
    {
        super(view, beginOpacity, endOpacity, beginScale, endScale);
    }

    @Override
    public final int getDuration()
    {
        return 400;
    }

    @Override
    public final void run()
    {
        BlurredPathLayer canvasState = this.canvasState;
        if(ItemTypes.isDecorItem(canvasState))
        {
            View v = view;
            if(v != null)
            {
                ItemView itemView = this.itemView;
                if(itemView != null)
                {
                    PhotoMaskView itemInfo = this.itemInfo;
                    if(ItemTypes.isPhotoItem(itemInfo))
                    {
                        Matrix matrix = this.matrix;
                        // Resetting means the matrix holds only this frame's scale, not scales
                        // left over from earlier frames.
                        matrix.reset();
                        RectF bounds = this.bounds;
                        bounds.set(canvasState.bounds);
                        float frac = getProgress();
                        float scale = ColorMath.interpolate(endScale, startScale, frac, startScale) / canvasState.getScale();

                        // On the first frame, center the item inside the host view
                        if(!centered)
                        {
                            centered = true;
                            // Example: a host 1080 wide and an item 600 wide give transX = 240,
                            // which centres the item horizontally.
                            float transX = (v.getWidth() - itemView.getWidth()) / 2f;
                            float transY = (v.getHeight() - itemView.getHeight()) / 2f;
                            StringBuilder builder = new StringBuilder();
                            ExceptionFactory.appendLabeled(transX, "", "", builder);
                            String log = builder.append(Strings.decrypt("", "")).append(transY).toString();
                            Logger2.debug(LOG_TAG, log);
                            // The bounds and the transform matrix get the same offset so they stay
                            // in step.
                            bounds.offset(transX, transY);
                            canvasState.transformMatrix.postTranslate(transX, transY);
                            Logger2.debug(LOG_TAG, Strings.decrypt("", "") + bounds + Strings.decrypt("", "") + itemInfo.getShapeBounds());
                        }
                        float focusX = bounds.centerX();
                        float focusY = bounds.centerY();
                        // The state and the local matrix are scaled about the same centre, so the
                        // mapped bounds match the state's new geometry.
                        canvasState.scaleAround(scale, focusX, focusY);
                        matrix.postScale(scale, scale, focusX, focusY);
                        RectF mappedBounds = new RectF();
                        matrix.mapRect(mappedBounds, bounds);
                        bounds.set(mappedBounds);
                        // Storing the mapped bounds back lets the next frame start from them.
                        canvasState.bounds.set(mappedBounds);
                        v.invalidate();
                        itemView.invalidate();

                        // While progress is below 1 the task runs again on the next animation
                        // frame; at 1 it stops.
                        if(frac < 1f)
                            v.postOnAnimation(this);
                    }
                }
            }
        }
    }
}
