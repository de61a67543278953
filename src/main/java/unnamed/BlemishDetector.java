package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.blemish.AcneView;

/**
 * Saves the blemish page's result (AcneFragment): the retouched picture that its acne view ({@code targetView})
 * shows, drawn at the output size. Result codes as the other savers: 0 written, 262 nothing could be drawn.
 */
public final class BlemishDetector extends ImageSaver {
    public static final String TAG = Strings.decode("", "");
    public static BlemishDetector instance;
    public AcneView targetView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public BlemishDetector(Context context, int targetSize) {
        super(context, targetSize);
    }

    @Override
    public String getOutputPath() {
        return TAG;
    }

    @Override
    public int writeBitmap(Bitmap bitmap, int targetSize) {
        synchronized (BlemishDetector.class) {
            if (isTaskCancelled()) {
                return 0;
            }
            AcneView view = targetView;
            Bitmap image = view != null ? view.image : null;
            if (image == null || image.isRecycled()) {
                return 262;
            }
            new Canvas(bitmap).drawBitmap(image, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
            return 0;
        }
    }
}
