package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * The shape the cutout editor cuts the photo with (CutoutBgEditorView.setShapeRes): the shape of a drawable resource
 * placed over a view of viewWidth x viewHeight showing an image of imageWidth x imageHeight. shapeRatio is how much
 * of the shorter side it covers at first; initRect, when given, is where it starts; flipX/flipY mirror it; the
 * editor scales it by userScale x scaleMultiplier of its base scale. baseMatrix keeps the first placement.
 */
public final class ShapeMask extends ShapeElement {
    public static final String TAG = Strings.decode("", "");

    public final int viewWidth;
    public final int viewHeight;
    public final int imageWidth;
    public final int imageHeight;
    public final float shapeRatio;
    public final RectF initRect;
    public final boolean flipX;
    public final boolean flipY;
    public final float userScale;
    public float scaleMultiplier = 1.0F;
    public float baseScale = 1.0F;
    public final PointF originCenter = new PointF();
    public Matrix baseMatrix = new Matrix();

    public ShapeMask(Context context, int shapeRes, int viewWidth, int viewHeight, int imageWidth, int imageHeight,
                     float shapeRatio, RectF initRect, boolean flipX, boolean flipY, float userScale) {
        this.shapeSource = ShapeSource.load(context, shapeRes);
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.shapeRatio = shapeRatio;
        this.initRect = initRect;
        this.flipX = flipX;
        this.flipY = flipY;
        this.userScale = userScale;
    }
}
