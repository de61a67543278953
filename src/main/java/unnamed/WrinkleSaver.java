package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Saves the photo of the wrinkle page: the current photo at the output size with the page's last processed picture
 * (editor's current step) drawn over it; without a step the photo is saved as it is.
 */
public final class WrinkleSaver extends ImageSaver {
    public static final String TAG = Strings.decode("", "");
    public static WrinkleSaver instance;
    /** The page's photo item, set by the page before startSave. */
    public Editor editor;

    public WrinkleSaver(Context context, int targetSize) {
        super(context, targetSize);
    }

    @Override
    public String getOutputPath() {
        return TAG;
    }

    @Override
    public int writeBitmap(Bitmap bitmap, int targetSize) {
        synchronized (WrinkleSaver.class) {
            if (isTaskCancelled()) {
                return 0;
            }
            PhotoMaskView photo = EditorUtils.currentPhoto();
            if (photo == null) {
                return 0;
            }
            Bitmap picture = editor != null ? editor.history.current() : null;
            if (!BitmapUtils.isValid(picture)) {
                picture = photo.getDisplayBitmap();
            }
            if (!BitmapUtils.isValid(picture)) {
                return 262;
            }
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(picture, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
            return 0;
        }
    }
}
