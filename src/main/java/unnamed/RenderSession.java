package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLContext;

/**
 * Saves the photo of the AI Looks page (AiLooksEditController.startRendering): the page hands it the GL context of its
 * preview, each photo page's makeup layers (levelList of LevelState) and face controls (adjustmentList of
 * FaceControlVars) and the chosen look's filter (shape); ready once they are set. Stand-in for the looks' offscreen GL
 * renderer, which is not in the tree: it writes the editor's photo as it is. Result codes as the other savers:
 * 0 written, 262 nothing to draw.
 */
public final class RenderSession extends ImageSaver {
    public static final String TAG = "RenderSession";
    public static RenderSession instance;
    public EGLContext eglContext;
    public ArrayList levelList;
    public ArrayList adjustmentList;
    public FilterProperty shape;
    public boolean ready;

    public RenderSession(Context context, int targetSize) {
        super(context, targetSize);
    }

    @Override
    public String getOutputPath() {
        return TAG;
    }

    @Override
    public int writeBitmap(Bitmap output, int targetSize) {
        PhotoMaskView photo = EditorUtils.currentPhoto();
        Bitmap source = photo != null ? photo.getBitmap() : null;
        if (!ready || !BitmapUtils.isValid(source)) {
            return 262;
        }
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        new Canvas(output).drawBitmap(source, null, new Rect(0, 0, output.getWidth(), output.getHeight()), paint);
        return 0;
    }
}
