package unnamed;

import android.app.Activity;

/** Readies the canvas for a save on a worker thread (each item finishes its pending work), then runs onReady on the main thread. */
public final class SavePreparer {
    private SavePreparer() {
    }

    public static void prepare(Activity activity, Runnable onReady) {
        TaskExecutor.execute(() -> {
            try {
                for (EditItem item : new java.util.ArrayList<>(EditorManager.getInstance().items)) {
                    item.prepareForSave();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.runOnUiThread(() -> {
                if (!activity.isFinishing() && onReady != null) {
                    onReady.run();
                }
            });
        });
    }
}
