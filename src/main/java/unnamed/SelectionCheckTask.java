package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

// Checks in the background that the picked photos still exist (they may have been deleted while the app was
// away) and hands the ones left to the callback on the main thread.
public final class SelectionCheckTask implements Runnable {
    public final int kind;
    public final ArrayList<GalleryItem> items;
    public final SelectionCheckCallback callback;

    public SelectionCheckTask(int kind, ArrayList<GalleryItem> items, SelectionCheckCallback callback) {
        this.kind = kind;
        this.items = new ArrayList<>(items);
        this.callback = callback;
    }

    @Override
    public void run() {
        ArrayList<GalleryItem> existing = MediaHelper.filterExisting(items);
        ArrayList<GalleryItem> result = existing != null ? existing : new ArrayList<>();
        new Handler(Looper.getMainLooper()).post(() -> callback.onChecked(result));
    }
}
