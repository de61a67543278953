package unnamed;

import android.graphics.Rect;

import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageStitchActivity;

/**
 * Replaces the photo of one strip of the stitch page (ImageStitchActivity.replaceImageAt), off the main thread: the
 * strip takes the new gallery photo and loads it, the strips are laid out again in the editor rect, and the page
 * shows the result (or says that the photo could not be read).
 */
public final class ReplaceImageTask implements Runnable {
    public final ImageStitchActivity activity;
    public final int index;
    public final GalleryItem item;
    public final Rect rect;

    public ReplaceImageTask(ImageStitchActivity activity, int index, GalleryItem item, Rect rect) {
        this.activity = activity;
        this.index = index;
        this.item = item;
        this.rect = rect;
    }

    @Override
    public void run() {
        CollageRenderer document = activity.stitchDocument;
        boolean loaded = false;
        if (document != null) {
            StitchItem strip = document.getItem(index);
            if (strip != null) {
                synchronized (document.lock) {
                    strip.setMediaInfo(item);
                    if (document.pendingItems != null && index < document.pendingItems.size()) {
                        document.pendingItems.set(index, item);
                    }
                    loaded = strip.prepare();
                    if (loaded && rect != null) {
                        document.layoutItems(rect);
                    }
                }
            }
        }
        final boolean done = loaded;
        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) {
                return;
            }
            new LoadingTask(activity, false, 0).run();
            if (done && activity.stitchView != null) {
                activity.stitchView.invalidate();
            } else if (!done) {
                FeedbackUtils.showToast(1, activity.getString(photoeditor.ai.photo.editor.photoeditorpro.R.string.a30));
            }
        });
    }
}
