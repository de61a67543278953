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
    public final float hitRadius;
    public final float thinStrokeWidth;
    public final float thickStrokeWidth;
    private final float STEP = 0.02F;

    public float touchDownX;
    public float touchDownY;

    public float bottomY;
    public int viewHeight;
    public int viewWidth;
    public float paddingStart;
    public ArrayList rgbPoints;
    public ArrayList redPoints;
    public ArrayList greenPoints;
    public ArrayList bluePoints;
    public int curveType;
    public List currentPoints;
    public boolean pointsChanged;
    public int selectedIndex;
    public int removedIndex;
    public boolean isDragging;
    public Path curvePath;

    /** Sets the view up for the chosen curve once it has its size (runWhenSized). */
    public Runnable pendingSetupAction;
    public ToneCurveUpdateTask pendingSizeAction;

    // Painting objects
    public final Paint curvePaint;
    public final Paint guidePaint;
    public final Paint gradientPaint;
    public final Paint pointPaint;
    public int curveColor;

    // listener to notify host when points change
    public CurveChangeListener changeListener;

    public static final int GRID_COLOR = Color.argb(255, 191, 191, 191);
    public static final int WHITE_CURVE_COLOR = Color.rgb(242, 242, 242);
    public static final int RED_CURVE_COLOR = Color.rgb(255, 50, 41);
    public static final int GREEN_CURVE_COLOR = Color.rgb(57, 237, 138);
    public static final int BLUE_CURVE_COLOR = Color.rgb(51, 153, 255);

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
        this.hitRadius = ViewUtils2.dpToPx(context, 20.0F);
        this.pointRadius = ViewUtils2.dpToPx(context, 8.0F * 2);
        this.thinStrokeWidth = ViewUtils2.dpToPx(context, 2.0F);
        this.thickStrokeWidth = ViewUtils2.dpToPx(context, 4.0F);
        this.curvePaint = new Paint(1);
        this.curvePaint.setStrokeWidth(this.thinStrokeWidth);
        this.curvePaint.setStyle(Paint.Style.STROKE);
        this.curvePaint.setFilterBitmap(true);
        this.curvePaint.setDither(true);
        this.guidePaint = new Paint(1);
        this.guidePaint.setStrokeWidth(this.thinStrokeWidth);
        this.guidePaint.setStyle(Paint.Style.STROKE);
        this.guidePaint.setFilterBitmap(true);
        this.guidePaint.setDither(true);
        this.pointPaint = new Paint(1);
        this.pointPaint.setStyle(Paint.Style.FILL);
        this.pointPaint.setStrokeWidth(this.thinStrokeWidth);
        this.gradientPaint = new Paint(1);
        this.gradientPaint.setStyle(Paint.Style.STROKE);
        this.gradientPaint.setStrokeWidth(this.thickStrokeWidth);
        this.gradientPaint.setStrokeCap(Paint.Cap.ROUND);
        this.gradientPaint.setDither(true);
        updateGradient();
    }

    public static List curPointListOf(ToneCurveBezierView view) {
        return view.getCurPointList();
    }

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
        float f = this.paddingStart;
        float f2 = this.pointRadius;
        LinearGradient linearGradient = new LinearGradient(f, f2, f, this.bottomY - ((3.0F * f2) / 2.0F), this.curveColor, color, Shader.TileMode.CLAMP);
        if (this.gradientPaint != null) {
            this.gradientPaint.setShader(linearGradient);
        }
    }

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
        this.currentPoints = getCurPointList();
        this.pointsChanged = true;
        this.selectedIndex = -1;
        invalidate();
    }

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
        if (this.viewWidth == 0) {
            return;
        }
        canvas.drawLine(this.paddingStart, this.pointRadius, this.paddingStart, this.bottomY - this.pointRadius, this.gradientPaint);
        Path path = new Path();
        path.moveTo(this.pointRadius, this.viewHeight - this.pointRadius);
        path.lineTo(this.viewWidth - this.pointRadius, this.pointRadius);
        this.guidePaint.setColor(GRID_COLOR);
        canvas.drawPath(path, this.guidePaint);
        if (this.currentPoints == null) {
            this.currentPoints = new ArrayList();
            ensureCurrentPoints();
        } else if (this.currentPoints.size() < 2) {
            ensureCurrentPoints();
        }
        PointF[] currentToneCurvePoints = getCurrentToneCurvePoints();
        ArrayList arrayList = new ArrayList(Arrays.asList(currentToneCurvePoints));
        arrayList.add(0, new PointF(-0.001F, currentToneCurvePoints[0].y));
        arrayList.add(new PointF(1.001F, currentToneCurvePoints[currentToneCurvePoints.length - 1].y));
        ArrayList arrayList2 = new ArrayList();
        // Catmull-Rom interpolation over each segment, sampled in normalized coordinates
        for (int i = 1; i < arrayList.size() - 2; i++) {
            float f = ((PointF) arrayList.get(i - 1)).x;
            float f2 = ((PointF) arrayList.get(i - 1)).y;
            float f3 = ((PointF) arrayList.get(i)).x;
            float f4 = ((PointF) arrayList.get(i)).y;
            float f5 = ((PointF) arrayList.get(i + 1)).x;
            float f6 = ((PointF) arrayList.get(i + 1)).y;
            float f7 = ((PointF) arrayList.get(i + 2)).x;
            float f8 = ((PointF) arrayList.get(i + 2)).y;
            for (int i2 = 1; i2 < 50; i2++) {
                float f9 = i2 * this.STEP;
                float f10 = f9 * f9;
                float f11 = f10 * f9;
                float lerpValue = (ColorMath.blend(f5, f, f9, f3 * 2.0F) + (((2.0F * f)
                        - (f3 * 5.0F) + (f5 * 4.0F) - f7) * f10)
                        + (((3.0F * f3) - f - (3.0F * f5) + f7)
                        * f11)) * 0.5F;
                float min = Math.max(0.0F, Math.min(1.0F, (ColorMath.blend(f6, f2, f9, f4 * 2.0F)
                        + (((2.0F * f2) - (5.0F * f4) + (4.0F * f6) - f8) * f10)
                        + (((3.0F * f4) - f2 - (3.0F * f6) + f8) * f11)) * 0.5F));
                if (lerpValue > f && lerpValue < f7) {
                    arrayList2.add(Float.valueOf(lerpValue));
                    arrayList2.add(Float.valueOf(min));
                }
            }
            arrayList2.add(Float.valueOf(f5));
            arrayList2.add(Float.valueOf(f6));
        }
        if (this.curvePath == null) {
            this.curvePath = new Path();
        } else {
            this.curvePath.reset();
        }
        for (int i3 = 0; i3 < arrayList2.size() / 2; i3++) {
            if (i3 == 0) {
                Path path2 = this.curvePath;
                float f12 = this.pointRadius;
                int index = i3 * 2;
                path2.moveTo(f12 + (((Float) arrayList2.get(index)).floatValue() * (this.viewWidth - (this.pointRadius * 2.0F))), f12 + ((1.0F - ((Float) arrayList2.get(index + 1)).floatValue()) * (this.viewHeight - (this.pointRadius * 2.0F))));
            } else {
                Path path3 = this.curvePath;
                float f14 = this.pointRadius;
                int index = i3 * 2;
                path3.lineTo(f14 + (((Float) arrayList2.get(index)).floatValue() * (this.viewWidth - (this.pointRadius * 2.0F))), f14 + ((1.0F - ((Float) arrayList2.get(index + 1)).floatValue()) * (this.viewHeight - (this.pointRadius * 2.0F))));
            }
        }
        this.curvePaint.setColor(this.curveColor);
        canvas.drawPath(this.curvePath, this.curvePaint);
        for (int i4 = 0; i4 < this.currentPoints.size(); i4++) {
            PointF pointF = (PointF) this.currentPoints.get(i4);
            this.pointPaint.setColor(this.curveColor);
            if (this.selectedIndex != -1 && i4 == this.selectedIndex) {
                this.pointPaint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(pointF.x, pointF.y, this.pointRadius / 2.0F, this.pointPaint);
                this.pointPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(pointF.x, pointF.y, (this.pointRadius / 2.0F) - ((this.thinStrokeWidth * 3.0F) / 2.0F), this.pointPaint);
            } else {
                canvas.drawCircle(pointF.x, pointF.y, this.pointRadius / 2.0F, this.pointPaint);
            }
        }
        if (this.pointsChanged && this.changeListener != null) {
            this.pointsChanged = false;
            PointF[] changedPoints = getCurrentToneCurvePoints();
            int type = this.curveType;
            ToneCurveFragment fragment = (ToneCurveFragment) this.changeListener;
            if (changedPoints != null) {
                CurvePreset preset = fragment.getSelectedPreset();
                if (preset != null && preset.getItemType() == 1) {
                    TypedHolder2 curveHolder = fragment.curveHolder;
                    ToneCurveSettings curveSet = curveHolder.getOrCreate(preset);
                    int length = changedPoints.length;
                    PointF[] copiedPoints = new PointF[length];
                    for (int i5 = 0; i5 < length; i5++) {
                        PointF point = changedPoints[i5];
                        copiedPoints[i5] = new PointF(point.x, point.y);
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
                if (preset != null) {
                    ((FilterPresenterView) fragment.presenter).onPresetPackageChanged(preset.getPackageId());
                }
            }
            ((FilterPresenterView) fragment.presenter).onToneCurveChanged(changedPoints, type);
            fragment.refreshState();
        }
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        this.viewWidth = i;
        this.viewHeight = i2;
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

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int size;
        float x = this.pointRadius;
        float y = this.hitRadius;
        float x2 = motionEvent.getX();
        float y2 = motionEvent.getY();
        switch (motionEvent.getAction() & 255) {
            case 0:
                this.pointsChanged = false;
                this.isDragging = false;
                this.removedIndex = -1;
                this.touchDownX = x2;
                this.touchDownY = y2;
                if (this.currentPoints != null && !this.currentPoints.isEmpty()) {
                    int size2 = this.currentPoints.size();
                    size = 0;
                    while (true) {
                        if (size >= size2) {
                            size = -1;
                            break;
                        }
                        PointF pointF = (PointF) this.currentPoints.get(size);
                        if (x2 <= pointF.x + y && x2 >= pointF.x - y && y2 <= pointF.y + y && y2 >= pointF.y - y) {
                            break;
                        } else {
                            size++;
                        }
                    }
                } else {
                    size = -1;
                }
                this.selectedIndex = size;
                // Touching empty space between two points inserts a new point there
                if (this.selectedIndex == -1 && this.currentPoints.size() < 12) {
                    for (int i = 0; i < this.currentPoints.size() - 1; i++) {
                        PointF pointF2 = (PointF) this.currentPoints.get(i + 1);
                        if (x2 > ((PointF) this.currentPoints.get(i)).x + y && x2 < pointF2.x - y) {
                            this.selectedIndex = i + 1;
                            float f = this.pointRadius;
                            this.currentPoints.add(this.selectedIndex, new PointF(x2, Math.max(f, Math.min(y2, this.viewHeight - f))));
                            this.pointsChanged = true;
                            break;
                        }
                    }
                }
                break;
            case 2:
                if (this.currentPoints != null && !this.currentPoints.isEmpty()) {
                    boolean z = Math.abs(x2 - this.touchDownX) > 10.0F || Math.abs(y2 - this.touchDownY) > 10.0F;
                    if (!this.isDragging) {
                        this.isDragging = z;
                    }
                    int size3 = this.currentPoints.size();
                    if (this.isDragging) {
                        if (y2 < -(y + x) || y2 > this.viewHeight + y + x) {
                            // Dragging far outside the view removes an inner point
                            if (this.selectedIndex > 0 && this.selectedIndex < size3 - 1) {
                                this.removedIndex = this.selectedIndex;
                                this.currentPoints.remove(this.selectedIndex);
                                this.selectedIndex = -1;
                            }
                        } else {
                            if (this.removedIndex > 0 && this.removedIndex < size3) {
                                this.selectedIndex = this.removedIndex;
                                this.currentPoints.add(this.removedIndex, new PointF(x2, y2));
                                this.removedIndex = -1;
                                size3 = this.currentPoints.size();
                            }
                            if (this.selectedIndex >= 0 && this.selectedIndex < size3) {
                                if (x2 < x) {
                                    x2 = x;
                                }
                                float f2 = this.viewWidth - x;
                                if (x2 > f2) {
                                    x2 = f2;
                                }
                                if (y2 < x) {
                                    y2 = x;
                                }
                                float f4 = this.viewHeight - x;
                                if (y2 > f4) {
                                    y2 = f4;
                                }
                                float f3 = x;
                                if (this.selectedIndex != 0) {
                                    if (this.selectedIndex == size3 - 1) {
                                        f3 = f2;
                                    } else {
                                        int i2 = this.selectedIndex - 1;
                                        int i3 = this.selectedIndex + 1;
                                        if (i2 >= 0 && i2 < size3 && i3 >= 0 && i3 < size3 && i2 < i3) {
                                            PointF pointF3 = (PointF) this.currentPoints.get(i2);
                                            PointF pointF4 = (PointF) this.currentPoints.get(i3);
                                            float f5 = pointF3.x + y;
                                            if (!(x2 < f5)) {
                                                f5 = x2;
                                            }
                                            f3 = pointF4.x - y;
                                            if (!(f5 > f3)) {
                                                f3 = f5;
                                            }
                                        } else {
                                            f3 = x2;
                                        }
                                    }
                                }
                                this.currentPoints.set(this.selectedIndex, new PointF(f3, y2));
                            }
                        }
                        this.pointsChanged = true;
                    }
                }
                break;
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
