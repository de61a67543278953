package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;

/**
 * First start of the editor (no saved state): reads the chosen photos from the intent, works out the collage
 * layout on a worker thread, then has the presenter load the photos on the main thread. Photos that come
 * back from the particle/cutout pages are loaded with their flags (16, or 80 for a cutout).
 */
public final class LoadImagesRunnable implements Runnable {
    public final EditImageActivity activity;
    public final boolean fromParticles;
    public final boolean fromShare;
    public final boolean cutoutMode;

    public LoadImagesRunnable(EditImageActivity activity, boolean fromParticles, boolean fromShare, boolean cutoutMode) {
        this.activity = activity;
        this.fromParticles = fromParticles;
        this.fromShare = fromShare;
        this.cutoutMode = cutoutMode;
    }

    @Override
    public void run() {
        final ArrayList<GalleryItem> items = activity.getFileInfos(null);
        if (items == null || items.isEmpty()) {
            activity.runOnUiThread(activity::onSelectedFilesEmpty);
            return;
        }
        final Rect screenRect = ViewUtils.getScreenRect(activity);
        final PointF[][] points = CollageLayouts.getLayoutPoints(activity, items.size());
        final int flags = fromParticles ? (cutoutMode ? 80 : 16) : 0;
        activity.runOnUiThread(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            ((EditImageFragment) activity.presenter).load(items, screenRect, points, activity.getCollageTemplate(),
                    flags, activity.getBitmapCache());
        });
    }
}
