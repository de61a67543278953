/*
 * A touch layer over the reshape preview that turns finger strokes and two-finger pinches into
 * mesh deformations, and keeps an undo history of mesh snapshots. In mode 1, single-finger moves
 * are mapped to mesh coordinates with toImageCoords. A MeshData deform, picked by the controller's
 * reshape state mode, is then applied, and the texture view is asked to refresh. With reshapeIndex
 * 2, onPointerEvent records the pinch centre, finger distance and radius, and onMultiTouchMove
 * passes the distance ratio to the callback. On touch up, a gesture that both moved and changed
 * the mesh is stored by saveSnapshot. The constructor saves the first snapshot, so the history
 * starts with the initial mesh.
 */
package photoeditor.ai.photo.editor.photoeditorpro.data.filter.beautify.widget.reshape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.reflect.Array;
import java.util.ArrayList;

import unnamed.BaseTouchView;
import unnamed.DensityUtil;
import unnamed.DimenUtil;
import unnamed.MathUtil;
import unnamed.MeshData;
import unnamed.MeshSnapshot;
import unnamed.ReshapeCallback;
import unnamed.ReshapeController;
import unnamed.TouchCallback;

public class GLReshapeTouchView extends BaseTouchView {
    /**
     * Cast to ReshapeCallback, whose owner is used as a ReshapeController in several methods.
     */
    public TouchCallback callback;
    public final Paint circlePaint;
    public final PointF touchPoint;
    public boolean touching;
    /**
     * 15% of screen width. Example: a 1080 px screen gives 162 px, drawn at 64.8 px when
     * reshapeIndex is 1.
     */
    public final float circleRadius;
    public float fingerDistance;
    public final ArrayList<MeshSnapshot> history = new ArrayList<>();
    /**
     * Cleared on every snapshot.
     */
    public final ArrayList cachedFrames = new ArrayList();
    /**
     * Set when the last deformation step changed the mesh. Together with moved it decides whether
     * a snapshot is saved.
     */
    public boolean needsUpdate;
    public PointF lastPoint = new PointF();
    public int reshapeIndex = 0;
    /**
     * Half the square of the starting finger distance in mesh units.
     */
    public float pinchRadius;
    public PointF pinchCenter = new PointF();

    public GLReshapeTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.circlePaint.setStyle(Style.STROKE);
        this.circlePaint.setColor(Color.WHITE);
        this.circlePaint.setAntiAlias(true);
        Paint paint = this.circlePaint;
        float density = DensityUtil.density(getContext());
        float factor = 2.0F;
        float strokeWidth = density * factor;
        paint.setStrokeWidth(strokeWidth);
        this.touchPoint = new PointF();
        this.circleRadius = (float)DimenUtil.screenWidth(getContext()) * 0.15F;
        this.dirty = false;
        // The callback is still null here, so this first snapshot triggers no preview refresh.
        this.saveSnapshot();
    }

    @Override
    public final void onTouchReset() {
        this.touching = false;
        this.invalidate();
        this.lastX = 0.0F;
        this.lastY = 0.0F;
    }

    @Override
    public final void onTouchDown(float x, float y) {
        // The start point of the next deformation segment, in mesh coordinates.
        if (!this.locked) {
            PointF touchPos = new PointF(x, y);
            toImageCoords(touchPos);
            this.lastPoint = touchPos;
        }
    }

    @Override
    public final void onTouchMove(float x, float y) {
        if (!this.locked) {
            this.touching = true;
            this.touchPoint.set(x, y);
            float dx = x - this.lastX;
            float dy = y - this.lastY;
            switch (this.mode) {
                case 1:
                    // A move under 4 px on both axes is skipped. lastX and lastY advance only when
                    // a step is taken, so small moves add up until they pass the threshold.
                    if (Math.abs(dx) >= 4 || Math.abs(dy) >= 4) {
                        this.lastX = x;
                        this.lastY = y;
                        this.invalidate();
                        PointF startPos = this.lastPoint;
                        PointF touchedPos = new PointF(x, y);
                        toImageCoords(touchedPos);
                        ReshapeController controller = (ReshapeController) ((ReshapeCallback) this.callback).owner;
                        // Deform strength scales with zoom. Example: zoom 1.5 gives a touch scale
                        // of 6.
                        MeshData.touchScale = controller.textureView.zoom * 4.0F;
                        int reshapeMode = controller.reshapeState.mode;
                        boolean changed;
                        // modes 0 and 1 ignore strokes starting within 0.08 of x = 0 or y = 1
                        if (reshapeMode == 0) {
                            // Example: a start x of 0.05, or a start y of 0.95 (0.05 from 1), is
                            // ignored.
                            if (Math.abs(startPos.x) >= 0.08F && Math.abs(startPos.y - 1.0F) >= 0.08F) {
                                MeshData.deformPush(startPos, touchedPos);
                                changed = true;
                            } else {
                                changed = false;
                            }
                        } else if (reshapeMode == 1) {
                            if (Math.abs(startPos.x) >= 0.08F && Math.abs(startPos.y - 1.0F) >= 0.08F) {
                                MeshData.deformFine(startPos, touchedPos);
                                changed = true;
                            } else {
                                changed = false;
                            }
                        } else if (reshapeMode == 3) {
                            MeshData.deformFree(startPos, touchedPos);
                            changed = true;
                        } else {
                            changed = false;
                        }

                        ReshapeTextureView reshapeTextureView = controller.textureView;
                        if (reshapeTextureView != null) {
                            reshapeTextureView.requestRefresh();
                        }

                        // Reflects only the latest step, so an ignored final step clears an
                        // earlier change.
                        this.needsUpdate = changed;
                        // The next segment starts where this one ended, so a stroke is applied as
                        // a chain of short segments.
                        this.lastPoint = new PointF(x, y);
                        toImageCoords(this.lastPoint);
                        this.moved = true;
                    }
                    break;
                default:
            }
        }

    }

    @Override
    public final void onMultiTouchMove(MotionEvent event) {
        try {
            if (this.reshapeIndex == 2 && !this.locked) {
                PointF point0 = new PointF(event.getX(0), event.getY(0));
                toImageCoords(point0);
                PointF point1 = new PointF(event.getX(1), event.getY(1));
                toImageCoords(point1);
                float distance = MathUtil.distance(point0, point1);
                // Ratio of the current to the previous distance. Example: 0.20 to 0.22 gives 1.1.
                // Storing the new distance makes each callback get an incremental scale.
                float scale = distance / this.fingerDistance;
                this.fingerDistance = distance;
                ((ReshapeCallback) this.callback).onPinchScale(this.pinchCenter, scale, this.pinchRadius);
                this.moved = true;
                this.needsUpdate = true;
            }
        } catch (Exception e) {
            // a missing second pointer ends the pinch silently
        }
    }

    @Override
    public final boolean canScroll() {
        return false;
    }

    public void setCallback(TouchCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onTouchUp() {
        this.touching = false;
        // Both flags must be set, so a tap or a stroke that changed nothing adds no history entry.
        if (this.moved && this.needsUpdate) {
            this.saveSnapshot();
            this.needsUpdate = false;
        }

        this.invalidate();
        this.lastX = 0.0F;
        this.lastY = 0.0F;
    }

    public final void saveSnapshot() {
        // the first snapshot is kept, the oldest one after it is dropped
        if (this.history.size() > 20) {
            this.history.remove(1);
        }

        this.history.add(new MeshSnapshot(this.copyMask(MeshData.baseMesh)));
        // Cached frames no longer match the new mesh, so they are dropped.
        this.cachedFrames.clear();
        if (this.callback != null) {
            ReshapeController controller = (ReshapeController) ((ReshapeCallback) this.callback).owner;
            // The preview is refreshed only when the controller has a touch view.
            if (controller.touchView != null) {
                controller.refreshPreview();
            }
        }

    }

    // deep copy of a 126 x 126 mesh of (x, y) points
    public final float[][][] copyMask(float[][][] source) {
        // Builds a fresh [126][126][2] float array. The source must have at least that shape, or
        // the copy throws.
        float[][][] copy = (float[][][]) Array.newInstance(Float.TYPE, new int[]{126, 126, 2});

        for (int row = 0; row < 126; ++row) {
            for (int col = 0; col < 126; ++col) {
                float[] target = copy[row][col];
                float[] from = source[row][col];
                System.arraycopy(from, 0, target, 0, 2);
            }
        }

        return copy;
    }

    @Override
    public final boolean onPointerEvent(MotionEvent motionEvent) {
        try {
            this.touching = false;
            this.invalidate();
            // Starts a pinch. Example: fingers 0.4 apart in mesh units give a pinch radius of
            // 0.08.
            if (this.reshapeIndex == 2) {
                float x0 = motionEvent.getX(0);
                float y0 = motionEvent.getY(0);
                float x1 = motionEvent.getX(1);
                float y1 = motionEvent.getY(1);
                PointF center = MathUtil.midpoint(x0, y0, x1, y1);
                toImageCoords(center);
                this.pinchCenter = center;
                PointF point0 = new PointF(x0, y0);
                toImageCoords(point0);
                PointF point1 = new PointF(x1, y1);
                toImageCoords(point1);
                this.fingerDistance = MathUtil.distance(point0, point1);
                this.pinchRadius = this.fingerDistance * this.fingerDistance / 2;
                return false;
            } else {
                // A second finger landing after a stroke that changed the mesh saves that stroke
                // before the gesture becomes multi-touch.
                if (this.moved && motionEvent.getPointerCount() == 2 && this.needsUpdate) {
                    this.saveSnapshot();
                    this.needsUpdate = false;
                }
                return true;
            }
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        switch (this.reshapeIndex) {
            case 0:
            case 1:
            case 3:
                // touching is cleared after drawing, so the brush circle shows only until the next
                // redraw without a new move. The case then falls through to case 2, which does
                // nothing.
                if (this.touching) {
                    PointF pos = this.touchPoint;
                    float radius = this.reshapeIndex == 1 ? this.circleRadius * 0.4F : this.circleRadius;
                    canvas.drawCircle(pos.x, pos.y, radius, this.circlePaint);
                    this.touching = false;
                }
            case 2:
            default:
        }
    }

    // maps a view point into mesh coordinates, with y flipped
    public final void toImageCoords(PointF point) {
        // Worked example: width 1000, insetX 100, ratioX 1, zoom 1 and originX 500 give a scale of
        // 800, and x 100 maps to 0 while x 900 maps to 1.
        float baseScale = (float)this.getWidth() - 2.0F * this.textureView.insetX;
        float scale = baseScale / this.textureView.ratioX;
        float coord = point.x;
        float origin = this.textureView.originX;
        float half = (float)this.getWidth() / 2.0F;
        float inset = this.textureView.insetX;
        float unzoomed = (coord - (origin - (half - inset) * this.textureView.zoom)) / this.textureView.zoom;
        point.x = unzoomed / scale / this.textureView.ratioX;
        coord = point.y;
        origin = this.textureView.originY;
        half = (float)this.getHeight() / 2.0F;
        inset = this.textureView.insetY;
        unzoomed = (coord - (origin - (half - inset) * this.textureView.zoom)) / this.textureView.zoom;
        // The y axis uses the width-based scale with ratioY and is flipped, so larger view y gives
        // smaller mesh y.
        point.y = 1.0F - unzoomed / scale / this.textureView.ratioY;
    }

    public void setReshapeIndex(int reshapeIndex) {
        this.reshapeIndex = reshapeIndex;
    }

    public void setForbiddenTouch(boolean forbiddenTouch) {
        this.forbiddenTouch = forbiddenTouch;
    }
}
