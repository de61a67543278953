/*
 * Draws an editable tone curve for one of four channels (0 RGB, 1 red, 2 green, 3 blue) and turns
 * touches into point edits. Each channel keeps its own control points in view pixels, and
 * currentPoints is the same list object as the active channel's list, so edits land in that
 * channel directly. onDraw converts the points to normalized form, fits a Catmull-Rom spline
 * through them and draws it. When pointsChanged is set, onDraw then hands the normalized points to
 * the listener, which it casts to ToneCurveFragment, and to that fragment's presenter. The setup
 * done by setCurveType and runWhenSized needs the view's size, so it waits until onSizeChanged
 * reports non-zero dimensions.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.data.model.filter.CurvePreset;

import unnamed.ColorMath;
import unnamed.CurveChangeListener;
import unnamed.ToneCurveSettings;
import unnamed.ExceptionFactory;
import unnamed.FilterPresenterView;
import unnamed.Logger2;
import unnamed.MiscUtils2;
import unnamed.Strings;
import unnamed.TypedHolder2;
import unnamed.ToneCurveFragment;
import unnamed.ToneCurveUpdateTask;
import unnamed.ViewUtils2;

public class ToneCurveBezierView extends View {
    // Logger tag
    public static final String TAG = Strings.resolve("", "");

    // Geometry constants
    public final float pointRadius;
    /**
     * Half-width of the square touch target around each point; it is also the minimum horizontal
     * gap kept between neighbouring points when inserting or dragging.
     */
    public final float hitRadius;
    public final float thinStrokeWidth;
    public final float thickStrokeWidth;
    /**
     * Spline parameter increment: steps 1 to 49 give t from 0.02 to 0.98 in each segment, and the
     * segment's end point is added separately.
     */
    private final float STEP = 0.02F;

    /**
     * Where the current gesture went down; ACTION_MOVE measures its 10 px drag threshold from
     * here.
     */
    public float touchDownX;
    public float touchDownY;

    /**
     * Pixel y of normalized value 0, set to viewHeight minus pointRadius in onSizeChanged; it
     * stays 0 until the first size change.
     */
    public float bottomY;
    public int viewHeight;
    public int viewWidth;
    /**
     * Left inset, equal to pointRadius once sized; points and curve are kept inside a pointRadius
     * margin on every side.
     */
    public float paddingStart;
    /**
     * Per-channel control points in view pixels; the touch code keeps them in left-to-right order,
     * with the first and last as the curve ends.
     */
    public ArrayList rgbPoints;
    public ArrayList redPoints;
    public ArrayList greenPoints;
    public ArrayList bluePoints;
    /**
     * Active channel: 0 RGB, 1 red, 2 green, 3 blue; any other value has no point list and is only
     * logged.
     */
    public int curveType;
    /**
     * The active channel's own list (or a fresh list when the type is unknown), so adding,
     * removing or replacing points here changes that channel.
     */
    public List currentPoints;
    /**
     * Set by edits and by applyPoints; onDraw clears it and notifies the listener once for each
     * frame in which it is set.
     */
    public boolean pointsChanged;
    /**
     * Index in currentPoints of the touched point, or -1; the point at this index is drawn as a
     * ring.
     */
    public int selectedIndex;
    /**
     * Index of an inner point removed by dragging out of the view, kept so the point can be put
     * back if the finger returns; -1 when none.
     */
    public int removedIndex;
    /**
     * Becomes true once the finger moves more than 10 px from the down position and stays true
     * until the next ACTION_DOWN.
     */
    public boolean isDragging;
    /**
     * Reused between frames; it is reset and rebuilt on each draw.
     */
    public Path curvePath;

    /** Sets the view up for the chosen curve once it has its size (runWhenSized). */
    public Runnable pendingSetupAction;
    /**
     * Run once and cleared by onSizeChanged, before pendingSetupAction, when both dimensions are
     * positive.
     */
    public ToneCurveUpdateTask pendingSizeAction;

    // Painting objects
    public final Paint curvePaint;
    public final Paint guidePaint;
    public final Paint gradientPaint;
    public final Paint pointPaint;
    public int curveColor;

    // listener to notify host when points change
    public CurveChangeListener changeListener;

    /**
     * Colour of the diagonal guide line; the other four are the channel colours chosen by
     * setCurveType.
     */
    public static final int GRID_COLOR = Color.argb(255, 191, 191, 191);
    public static final int WHITE_CURVE_COLOR = Color.rgb(242, 242, 242);
    public static final int RED_CURVE_COLOR = Color.rgb(255, 50, 41);
    public static final int GREEN_CURVE_COLOR = Color.rgb(57, 237, 138);
    public static final int BLUE_CURVE_COLOR = Color.rgb(51, 153, 255);

    /**
     * Only sizes and paints are set here; the view has no dimensions yet, so the point lists stay
     * empty until ensureCurrentPoints runs after sizing or during drawing.
     */
    public ToneCurveBezierView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.curveColor = WHITE_CURVE_COLOR;
        this.rgbPoints = new ArrayList();
        this.redPoints = new ArrayList();
        this.greenPoints = new ArrayList();
        this.bluePoints = new ArrayList();
        this.currentPoints = new ArrayList();
        this.pointsChanged = false;
        this.selectedIndex = -1;
        this.removedIndex = -1;
        this.isDragging = false;
        // Dots are drawn with radius pointRadius / 2, which is 8 dp, while touches are tested 20
        // dp around each point.
        this.hitRadius = ViewUtils2.dpToPx(context, 20.0F);
        this.pointRadius = ViewUtils2.dpToPx(context, 8.0F * 2);
        this.thinStrokeWidth = ViewUtils2.dpToPx(context, 2.0F);
        this.thickStrokeWidth = ViewUtils2.dpToPx(context, 4.0F);
        this.curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.curvePaint.setStrokeWidth(this.thinStrokeWidth);
        this.curvePaint.setStyle(Paint.Style.STROKE);
        this.curvePaint.setFilterBitmap(true);
        this.curvePaint.setDither(true);
        this.guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.guidePaint.setStrokeWidth(this.thinStrokeWidth);
        this.guidePaint.setStyle(Paint.Style.STROKE);
        this.guidePaint.setFilterBitmap(true);
        this.guidePaint.setDither(true);
        this.pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.pointPaint.setStyle(Paint.Style.FILL);
        this.pointPaint.setStrokeWidth(this.thinStrokeWidth);
        // Thick, round-capped stroke for the vertical bar at the left edge, shaded by
        // updateGradient.
        this.gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.gradientPaint.setStyle(Paint.Style.STROKE);
        this.gradientPaint.setStrokeWidth(this.thickStrokeWidth);
        this.gradientPaint.setStrokeCap(Paint.Cap.ROUND);
        this.gradientPaint.setDither(true);
        updateGradient();
    }

    /**
     * Static access to the private getter for code outside this class; it returns null for an
     * unknown curve type.
     */
    public static List curPointListOf(ToneCurveBezierView view) {
        return view.getCurPointList();
    }

    /**
     * Maps curveType to its channel list; any other value is logged and gives null, which
     * ensureCurrentPoints replaces with a fresh list.
     */
    private List<PointF> getCurPointList() {
        int i = this.curveType;
        if (i == 0) {
            return this.rgbPoints;
        }
        if (i == 1) {
            return this.redPoints;
        }
        if (i == 2) {
            return this.greenPoints;
        }
        if (i == 3) {
            return this.bluePoints;
        }
        String str = Strings.resolve("", "") + this.curveType;
        Logger2.log(TAG, str);
        return null;
    }

    /**
     * Clears the selection and stores the setup for the given colour. The setup runs at once if
     * the view already has a size, otherwise onSizeChanged runs it later; only the most recently
     * stored setup is kept.
     */
    public final void runWhenSized(int color) {
        this.selectedIndex = -1;
        this.pendingSetupAction = () -> {
            // the chosen channel's colour, its gradient and its points (the two ends when it has none yet)
            this.curveColor = color;
            this.curvePaint.setColor(color);
            this.pointPaint.setColor(color);
            updateGradient();
            ensureCurrentPoints();
            invalidate();
        };
        if (this.viewWidth > 0 && this.viewHeight > 0) {
            this.pendingSetupAction.run();
            this.pendingSetupAction = null;
        }
    }

    /**
     * Builds the left bar's vertical gradient, running from the current curve colour at the top to
     * a per-channel end colour read through Strings.resolve and Color.parseColor. It depends on
     * bottomY and curveColor, so it runs again after sizing and after each colour change.
     */
    public final void updateGradient() {
        int color;
        int i = this.curveType;
        if (i == 1) {
            color = Color.parseColor(Strings.resolve("", ""));
        } else {
            if (i == 2) {
                color = Color.parseColor(Strings.resolve("", ""));
            } else {
                color = i == 3 ? Color.parseColor(Strings.resolve("", "")) : Color.parseColor(Strings.resolve("", ""));
            }
        }
        float left = this.paddingStart;
        float top = this.pointRadius;
        // The gradient spans pointRadius down to bottomY minus 1.5 pointRadius, and CLAMP holds
        // the end colours beyond that; with pointRadius 40 and height 400 it runs from 40 to 300.
        LinearGradient linearGradient = new LinearGradient(left, top, left, this.bottomY - ((3.0F * top) / 2.0F), this.curveColor, color, Shader.TileMode.CLAMP);
        if (this.gradientPaint != null) {
            this.gradientPaint.setShader(linearGradient);
        }
    }

    /**
     * Turns normalized points into view pixels, flipping y so that 1 is at the top; null or empty
     * input gives null. For y, with height 400 and pointRadius 40, 0.25 becomes 360 - 0.25 × 320 =
     * 280.
     */
    public final ArrayList convertPoints(PointF[] pointFArr) {
        if (pointFArr != null && pointFArr.length != 0) {
            int length = pointFArr.length;
            ArrayList arrayList = new ArrayList(length);
            for (int i = 0; i < length; i++) {
                PointF pointF = pointFArr[i];
                arrayList.add(new PointF(this.paddingStart + MiscUtils2.computeFloatOffset(this.pointRadius, 2.0F, this.viewWidth, pointF.x), this.bottomY - (pointF.y * (this.viewHeight - (2.0F * this.pointRadius)))));
            }
            return arrayList;
        }
        return null;
    }

    /**
     * Inverse of convertPoints: returns new PointF objects with the active points in normalized
     * form, or null when there are none, so changing the array leaves the view's points untouched.
     */
    public PointF[] getCurrentToneCurvePoints() {
        List list = this.currentPoints;
        if (list != null && !list.isEmpty()) {
            int size = this.currentPoints.size();
            PointF[] pointFArr = new PointF[size];
            for (int i = 0; i < size; i++) {
                PointF pointF = (PointF) this.currentPoints.get(i);
                pointFArr[i] = new PointF(ExceptionFactory.computeOffset(this.pointRadius, 2.0F, this.viewWidth, pointF.x - this.paddingStart), ExceptionFactory.computeOffset(this.pointRadius, 2.0F, this.viewHeight, this.bottomY - pointF.y));
            }
            return pointFArr;
        }
        return null;
    }

    /**
     * Replaces the active channel's points with the converted input and requests a redraw, which
     * reports the change. The array must be non-null; an empty array, a failed conversion or an
     * unknown curve type leaves everything as it was.
     */
    public final void applyPoints(PointF[] pointFArr) {
        if (pointFArr.length == 0) {
            return;
        }
        ArrayList arrayList = convertPoints(pointFArr);
        if (arrayList == null) {
            return;
        }
        int i = this.curveType;
        if (i == 0) {
            this.rgbPoints = arrayList;
        } else if (i == 1) {
            this.redPoints = arrayList;
        } else if (i == 2) {
            this.greenPoints = arrayList;
        } else if (i == 3) {
            this.bluePoints = arrayList;
        } else {
            String str = Strings.resolve("", "") + this.curveType;
            Logger2.log(TAG, str);
            return;
        }
        // currentPoints must follow the new list, since the old one no longer belongs to the
        // channel.
        this.currentPoints = getCurPointList();
        this.pointsChanged = true;
        this.selectedIndex = -1;
        invalidate();
    }

    /**
     * Makes currentPoints the active list, and if it holds fewer than two points, resets it to the
     * two ends of the identity diagonal, so a lone point is discarded. The ends come from
     * viewWidth and viewHeight, which is why this runs after sizing or from onDraw.
     */
    public final void ensureCurrentPoints() {
        this.currentPoints = getCurPointList();
        if (this.currentPoints == null) {
            this.currentPoints = new ArrayList();
        } else if (this.currentPoints.size() >= 2) {
            return;
        }
        this.currentPoints.clear();
        this.currentPoints.add(new PointF(this.pointRadius, this.viewHeight - this.pointRadius));
        this.currentPoints.add(new PointF(this.viewWidth - this.pointRadius, this.pointRadius));
    }

    /**
     * Stores the type and schedules that channel's colour setup; values outside 0 to 3 are stored
     * but schedule nothing.
     */
    public final void setCurveType(int i) {
        this.curveType = i;
        if (i != 0) {
            if (i == 1) {
                runWhenSized(RED_CURVE_COLOR);
                return;
            } else if (i == 2) {
                runWhenSized(GREEN_CURVE_COLOR);
                return;
            } else if (i != 3) {
                return;
            } else {
                runWhenSized(BLUE_CURVE_COLOR);
                return;
            }
        }
        runWhenSized(WHITE_CURVE_COLOR);
    }

    public int getCurCurveType() {
        return this.curveType;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until onSizeChanged has supplied a width.
        if (this.viewWidth == 0) {
            return;
        }
        // Vertical bar along the left inset, painted with the channel gradient.
        canvas.drawLine(this.paddingStart, this.pointRadius, this.paddingStart, this.bottomY - this.pointRadius, this.gradientPaint);
        Path path = new Path();
        // Grey diagonal from bottom-left to top-right marks the identity curve.
        path.moveTo(this.pointRadius, this.viewHeight - this.pointRadius);
        path.lineTo(this.viewWidth - this.pointRadius, this.pointRadius);
        this.guidePaint.setColor(GRID_COLOR);
        canvas.drawPath(path, this.guidePaint);
        // Guarantees at least two points, so the normalized array below is non-null and has a
        // first and a last entry.
        if (this.currentPoints == null) {
            this.currentPoints = new ArrayList();
            ensureCurrentPoints();
        } else if (this.currentPoints.size() < 2) {
            ensureCurrentPoints();
        }
        PointF[] currentToneCurvePoints = getCurrentToneCurvePoints();
        ArrayList arrayList = new ArrayList(Arrays.asList(currentToneCurvePoints));
        // Phantom points just outside 0 and 1, at the end points' heights, act as outer
        // neighbours, so each real segment has the four control points the spline needs.
        arrayList.add(0, new PointF(-0.001F, currentToneCurvePoints[0].y));
        arrayList.add(new PointF(1.001F, currentToneCurvePoints[currentToneCurvePoints.length - 1].y));
        ArrayList samples = new ArrayList();
        // Catmull-Rom interpolation over each segment, sampled in normalized coordinates
        for (int i = 1; i < arrayList.size() - 2; i++) {
            float x0 = ((PointF) arrayList.get(i - 1)).x;
            float y0 = ((PointF) arrayList.get(i - 1)).y;
            float x1 = ((PointF) arrayList.get(i)).x;
            float y1 = ((PointF) arrayList.get(i)).y;
            float x2 = ((PointF) arrayList.get(i + 1)).x;
            float y2 = ((PointF) arrayList.get(i + 1)).y;
            float x3 = ((PointF) arrayList.get(i + 2)).x;
            float y3 = ((PointF) arrayList.get(i + 2)).y;
            for (int step = 1; step < 50; step++) {
                float t = step * this.STEP;
                float t2 = t * t;
                float t3 = t2 * t;
                // Halved cubic whose t-squared and t-cubed terms carry the Catmull-Rom
                // coefficients, added to the ColorMath.blend term.
                float curveX = (ColorMath.blend(x2, x0, t, x1 * 2.0F) + (((2.0F * x0)
                        - (x1 * 5.0F) + (x2 * 4.0F) - x3) * t2)
                        + (((3.0F * x1) - x0 - (3.0F * x2) + x3)
                        * t3)) * 0.5F;
                // The same polynomial for y, clamped to 0..1 so overshoot stays inside the plot.
                float curveY = Math.max(0.0F, Math.min(1.0F, (ColorMath.blend(y2, y0, t, y1 * 2.0F)
                        + (((2.0F * y0) - (5.0F * y1) + (4.0F * y2) - y3) * t2)
                        + (((3.0F * y1) - y0 - (3.0F * y2) + y3) * t3)) * 0.5F));
                // Samples whose x lies outside the outer neighbours are dropped, so overshooting x
                // values do not fold the path back on itself.
                if (curveX > x0 && curveX < x3) {
                    samples.add(Float.valueOf(curveX));
                    samples.add(Float.valueOf(curveY));
                }
            }
            // Ends each segment exactly on its right control point.
            samples.add(Float.valueOf(x2));
            samples.add(Float.valueOf(y2));
        }
        if (this.curvePath == null) {
            this.curvePath = new Path();
        } else {
            this.curvePath.reset();
        }
        // Each x,y pair becomes a pixel point: x maps to pointRadius + x × (viewWidth - 2
        // pointRadius), and y is flipped to pointRadius + (1 - y) × (viewHeight - 2 pointRadius).
        // The first pair starts the path and the rest are joined by lines.
        for (int i = 0; i < samples.size() / 2; i++) {
            if (i == 0) {
                Path path2 = this.curvePath;
                float radius = this.pointRadius;
                int index = i * 2;
                path2.moveTo(radius + (((Float) samples.get(index)).floatValue() * (this.viewWidth - (this.pointRadius * 2.0F))), radius + ((1.0F - ((Float) samples.get(index + 1)).floatValue()) * (this.viewHeight - (this.pointRadius * 2.0F))));
            } else {
                Path path3 = this.curvePath;
                float radius = this.pointRadius;
                int index = i * 2;
                path3.lineTo(radius + (((Float) samples.get(index)).floatValue() * (this.viewWidth - (this.pointRadius * 2.0F))), radius + ((1.0F - ((Float) samples.get(index + 1)).floatValue()) * (this.viewHeight - (this.pointRadius * 2.0F))));
            }
        }
        this.curvePaint.setColor(this.curveColor);
        canvas.drawPath(this.curvePath, this.curvePaint);
        for (int i = 0; i < this.currentPoints.size(); i++) {
            PointF pointF = (PointF) this.currentPoints.get(i);
            this.pointPaint.setColor(this.curveColor);
            // The selected point is a ring of radius pointRadius / 2 with a filled dot 1.5 stroke
            // widths smaller inside it; with the constructor's 16 dp and 2 dp sizes that is 8 dp
            // and 5 dp. The style is restored to FILL afterwards.
            if (this.selectedIndex != -1 && i == this.selectedIndex) {
                this.pointPaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(pointF.x, pointF.y, this.pointRadius / 2.0F, this.pointPaint);
                this.pointPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(pointF.x, pointF.y, (this.pointRadius / 2.0F) - ((this.thinStrokeWidth * 3.0F) / 2.0F), this.pointPaint);
            } else {
                canvas.drawCircle(pointF.x, pointF.y, this.pointRadius / 2.0F, this.pointPaint);
            }
        }
        // Changes are reported here, at most once per drawn frame rather than per touch event, and
        // the flag is cleared first; the listener is cast to ToneCurveFragment.
        if (this.pointsChanged && this.changeListener != null) {
            this.pointsChanged = false;
            PointF[] changedPoints = getCurrentToneCurvePoints();
            int type = this.curveType;
            ToneCurveFragment fragment = (ToneCurveFragment) this.changeListener;
            if (changedPoints != null) {
                CurvePreset preset = fragment.getSelectedPreset();
                // For a preset of item type 1, copies of the normalized points are stored in that
                // preset's curve settings under the active channel.
                if (preset != null && preset.getItemType() == 1) {
                    TypedHolder2 curveHolder = fragment.curveHolder;
                    ToneCurveSettings curveSet = curveHolder.getOrCreate(preset);
                    int length = changedPoints.length;
                    PointF[] copiedPoints = new PointF[length];
                    for (int i = 0; i < length; i++) {
                        PointF point = changedPoints[i];
                        copiedPoints[i] = new PointF(point.x, point.y);
                    }
                    if (type == 0) {
                        curveSet.rgbPoints = copiedPoints;
                    } else if (type == 1) {
                        curveSet.redPoints = copiedPoints;
                    } else if (type == 2) {
                        curveSet.greenPoints = copiedPoints;
                    } else if (type == 3) {
                        curveSet.bluePoints = copiedPoints;
                    }
                }
                // The presenter is told the preset's package whenever a preset is selected,
                // whatever its item type.
                if (preset != null) {
                    ((FilterPresenterView) fragment.presenter).onPresetPackageChanged(preset.getPackageId());
                }
            }
            ((FilterPresenterView) fragment.presenter).onToneCurveChanged(changedPoints, type);
            fragment.refreshState();
        }
    }

    /**
     * Records the size, derives the insets and the gradient, then runs any deferred actions once
     * both dimensions are positive. Points already stored in pixels are not rescaled on a resize.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        this.paddingStart = this.pointRadius;
        this.bottomY = this.viewHeight - this.paddingStart;
        updateGradient();
        if (this.viewWidth > 0 && this.viewHeight > 0) {
            if (this.pendingSizeAction != null) {
                this.pendingSizeAction.run();
                this.pendingSizeAction = null;
            }
            if (this.pendingSetupAction != null) {
                this.pendingSetupAction.run();
                this.pendingSetupAction = null;
            }
        }
    }

    /**
     * Returns true for every event so the view receives the whole gesture, and requests a redraw
     * each time; that redraw is what reports changes.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int hitIndex;
        float radius = this.pointRadius;
        float hitSlop = this.hitRadius;
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                this.pointsChanged = false;
                this.isDragging = false;
                this.removedIndex = -1;
                this.touchDownX = x;
                this.touchDownY = y;
                if (this.currentPoints != null && !this.currentPoints.isEmpty()) {
                    int pointCount = this.currentPoints.size();
                    hitIndex = 0;
                    while (true) {
                        if (hitIndex >= pointCount) {
                            hitIndex = -1;
                            break;
                        }
                        PointF pointF = (PointF) this.currentPoints.get(hitIndex);
                        // The hit area is a square of ±hitRadius around each point, and the first
                        // match in list order wins.
                        if (x <= pointF.x + hitSlop && x >= pointF.x - hitSlop && y <= pointF.y + hitSlop && y >= pointF.y - hitSlop) {
                            break;
                        } else {
                            hitIndex++;
                        }
                    }
                } else {
                    hitIndex = -1;
                }
                this.selectedIndex = hitIndex;
                // Touching empty space between two points inserts a new point there
                if (this.selectedIndex == -1 && this.currentPoints.size() < 12) {
                    // An insert needs a gap wider than 2 hitRadius: with points at x 100 and 300
                    // and hitRadius 60, a touch between 160 and 240 inserts at index 1. The new
                    // point's y is clamped to the plot but its x is not, and inserts stop at 12
                    // points.
                    for (int i = 0; i < this.currentPoints.size() - 1; i++) {
                        PointF pointF2 = (PointF) this.currentPoints.get(i + 1);
                        if (x > ((PointF) this.currentPoints.get(i)).x + hitSlop && x < pointF2.x - hitSlop) {
                            this.selectedIndex = i + 1;
                            float f = this.pointRadius;
                            this.currentPoints.add(this.selectedIndex, new PointF(x, Math.max(f, Math.min(y, this.viewHeight - f))));
                            this.pointsChanged = true;
                            break;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.currentPoints != null && !this.currentPoints.isEmpty()) {
                    // A drag starts after more than 10 px of travel on either axis; before that a
                    // move changes nothing, so a plain tap only selects.
                    boolean moved = Math.abs(x - this.touchDownX) > 10.0F || Math.abs(y - this.touchDownY) > 10.0F;
                    if (!this.isDragging) {
                        this.isDragging = moved;
                    }
                    int pointCount = this.currentPoints.size();
                    if (this.isDragging) {
                        // Being beyond the view by more than hitRadius + pointRadius, above or
                        // below, counts as outside.
                        if (y < -(hitSlop + radius) || y > this.viewHeight + hitSlop + radius) {
                            // Dragging far outside the view removes an inner point
                            if (this.selectedIndex > 0 && this.selectedIndex < pointCount - 1) {
                                this.removedIndex = this.selectedIndex;
                                this.currentPoints.remove(this.selectedIndex);
                                this.selectedIndex = -1;
                            }
                        } else {
                            // When the finger comes back inside after a removal, the point is
                            // reinserted at its old index and selected again.
                            if (this.removedIndex > 0 && this.removedIndex < pointCount) {
                                this.selectedIndex = this.removedIndex;
                                this.currentPoints.add(this.removedIndex, new PointF(x, y));
                                this.removedIndex = -1;
                                pointCount = this.currentPoints.size();
                            }
                            if (this.selectedIndex >= 0 && this.selectedIndex < pointCount) {
                                // The finger position is clamped to the plot area inside the
                                // pointRadius margin.
                                if (x < radius) {
                                    x = radius;
                                }
                                float maxX = this.viewWidth - radius;
                                if (x > maxX) {
                                    x = maxX;
                                }
                                if (y < radius) {
                                    y = radius;
                                }
                                float maxY = this.viewHeight - radius;
                                if (y > maxY) {
                                    y = maxY;
                                }
                                // The first point stays on the left edge and the last on the right
                                // edge; only their y follows the finger.
                                float newX = radius;
                                if (this.selectedIndex != 0) {
                                    if (this.selectedIndex == pointCount - 1) {
                                        newX = maxX;
                                    } else {
                                        int prev = this.selectedIndex - 1;
                                        int next = this.selectedIndex + 1;
                                        if (prev >= 0 && prev < pointCount && next >= 0 && next < pointCount && prev < next) {
                                            PointF pointF3 = (PointF) this.currentPoints.get(prev);
                                            PointF pointF4 = (PointF) this.currentPoints.get(next);
                                            // Inner points keep at least hitRadius from both
                                            // neighbours in x: with neighbours at 100 and 300 and
                                            // hitRadius 60, x = 90 becomes 160 and x = 280 becomes
                                            // 240. If the gap is under 2 hitRadius, the upper
                                            // limit wins.
                                            float clampedX = pointF3.x + hitSlop;
                                            if (!(x < clampedX)) {
                                                clampedX = x;
                                            }
                                            newX = pointF4.x - hitSlop;
                                            if (!(clampedX > newX)) {
                                                newX = clampedX;
                                            }
                                        } else {
                                            newX = x;
                                        }
                                    }
                                }
                                // A new PointF replaces the old one in the channel's list.
                                this.currentPoints.set(this.selectedIndex, new PointF(newX, y));
                            }
                        }
                        // Any move during a drag marks a change, including one that only removed a
                        // point.
                        this.pointsChanged = true;
                    }
                }
                break;
            // Up and cancel are not handled, so the last touched point stays selected and is still
            // drawn as a ring.
            default:
                break;
        }
        postInvalidateOnAnimation();
        return true;
    }

    public void setOnChangedListener(CurveChangeListener curveChangeListener) {
        this.changeListener = curveChangeListener;
    }
}
