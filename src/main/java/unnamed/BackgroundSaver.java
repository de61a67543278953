package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Saves the page after the background tool (ToolListFragment, mode 9): the current page with its background
 * (ratio, blur or template) drawn into the output bitmap. ImageSaver.isBgType() tells this saver from the others.
 */
public final class BackgroundSaver extends ImageSaver {
    public static final String TAG = Strings.decode("", "");
    public static BackgroundSaver instance;

    public BackgroundSaver(Context context, int targetSize) {
        super(context, targetSize);
    }

    @Override
    public String getOutputPath() {
        return TAG;
    }

    @Override
    public int writeBitmap(Bitmap bitmap, int targetSize) {
        synchronized (BackgroundSaver.class) {
            if (isTaskCancelled()) {
                return 0;
            }
            MultiLayerEditor page = EditorUtils.currentPage();
            if (page == null) {
                return 262;
            }
            page.drawToBitmap(bitmap);
            return 0;
        }
    }
}
