package photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.blemish;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import unnamed.AcneCallback;
import unnamed.AcneListener;
import unnamed.AcneTouchListener;
import unnamed.BitmapUtils;
import unnamed.CircleCursor;

/**
 * The blemish tool's canvas (BlemishFragment): shows the photo fitted to the view, zoomed and moved with two fingers
 * (AcneTouchListener keeps imageMatrix, maskMatrix and drawMatrix in step). One finger shows a magnifier
 * (CircleCursor in a popup) and, when lifted inside the photo, stamps a soft circle on the mask (maskBitmap, photo
 * pixels) that the screen sends for repair; drawCanvas holds the stamps drawn while the repair runs.
 */
public class AcneView extends View {
    /** Radius of the stamp on the screen, in dp at zoom 1. */
    public static final float STAMP_RADIUS_DP = 20.0F;

    public final Matrix imageMatrix = new Matrix();
    public final Matrix maskMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public final Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final RectF imageRect = new RectF();
    public Bitmap image;
    public int imageWidth;
    public int imageHeight;
    /** The stamp mask (photo size): white = keep, the stamped circle = repair. */
    public Bitmap maskBitmap;
    public Canvas maskCanvas;
    /** The stamps shown over the photo while they are repaired (photo size). */
    public Bitmap drawBitmap;
    public Canvas drawCanvas;
    /** The zoom relative to the fitted photo. */
    public float scale = 1.0F;
    public float focusX;
    public float focusY;
    public float touchX;
    public float touchY;
    public boolean showMagnifier;
    /** A finger moves (the magnifier follows, a pinch zooms). */
    public boolean moving;
    /** The screen told about a stamp (BlemishFragment). */
    public AcneListener blemishListener;
    /** The screen told when the view's animation ends (BlemishFragment). */
    public AcneCallback animEndListener;
    public final CircleCursor cursor;
    public final AcneTouchListener touchListener;
    /** The magnifier's popup (the touch listener's), closed by the retouch page when it leaves. */
    public final MagnifierPopup popupHelper = new MagnifierPopup();

    /** Holder of the magnifier popup. */
    public static final class MagnifierPopup {
        public PopupWindow popupWindow;
    }

    public AcneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(Color.BLACK);
        overlayPaint.setAlpha(128);
        cursor = new CircleCursor(context, this);
        touchListener = new AcneTouchListener(context, this, cursor);
        popupHelper.popupWindow = touchListener.popup;
        setOnTouchListener(touchListener);
    }

    public void setOnAcneListener(AcneListener listener) {
        this.blemishListener = listener;
    }

    public void setAnimEndListener(AcneCallback listener) {
        this.animEndListener = listener;
    }

    /** Shows the photo (the repaired one after each stamp); a new size fits it to the view again. */
    public void setImage(Bitmap bitmap) {
        if (!BitmapUtils.isValid(bitmap)) {
            return;
        }
        boolean resized = bitmap.getWidth() != imageWidth || bitmap.getHeight() != imageHeight;
        this.image = bitmap;
        this.imageWidth = bitmap.getWidth();
        this.imageHeight = bitmap.getHeight();
        if (resized || maskBitmap == null) {
            maskBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
            maskCanvas = new Canvas(maskBitmap);
            maskCanvas.drawColor(Color.WHITE);
            drawBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
            drawCanvas = new Canvas(drawBitmap);
            fitImage();
        }
        invalidate();
    }

    /** Fits the photo into the view, centred, at zoom 1; the mask and stamp layers map the same way. */
    public void fitImage() {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0 || imageWidth == 0 || imageHeight == 0) {
            return;
        }
        float fit = Math.min((float) width / imageWidth, (float) height / imageHeight);
        imageMatrix.setScale(fit, fit);
        imageMatrix.postTranslate((width - imageWidth * fit) / 2.0F, (height - imageHeight * fit) / 2.0F);
        maskMatrix.set(imageMatrix);
        drawMatrix.set(imageMatrix);
        scale = 1.0F;
    }

    /** Where the photo is on the screen now; null before it is shown. */
    public RectF getImageRect() {
        if (image == null) {
            return null;
        }
        imageRect.set(0.0F, 0.0F, imageWidth, imageHeight);
        imageMatrix.mapRect(imageRect);
        return imageRect;
    }

    /** The stamp radius in mask pixels: a fixed size on the screen whatever the zoom. */
    public float getMaskCircleRadius() {
        float[] values = new float[9];
        maskMatrix.getValues(values);
        float onScreen = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
        float radius = STAMP_RADIUS_DP * getResources().getDisplayMetrics().density;
        return onScreen > 0.0F ? radius / onScreen : radius;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!BitmapUtils.isValid(image)) {
            return;
        }
        canvas.drawBitmap(image, imageMatrix, imagePaint);
        if (drawBitmap != null) {
            canvas.drawBitmap(drawBitmap, drawMatrix, overlayPaint);
        }
        if (showMagnifier && cursor != null) {
            cursor.invalidate();
        }
    }

    /** Clears the stamps shown while a repair ran. */
    public void clearStamps() {
        if (drawCanvas != null) {
            drawCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }
        invalidate();
    }
}
