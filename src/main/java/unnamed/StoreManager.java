package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Fetches the resources of store items (EditRequest.itemData) into the app's files dir, keyed by the item's key;
 * the result pages ask whether an item is already there and start its download if not.
 */
public final class StoreManager {
    private static StoreManager instance;
    private final Set<String> running = Collections.synchronizedSet(new HashSet<>());

    public static synchronized StoreManager getInstance() {
        if (instance == null) {
            instance = new StoreManager();
        }
        return instance;
    }

    private static File fileOf(String key) {
        return new File(TransitionUtils.getAppContext().getFilesDir(), key);
    }

    /** True when the resource of the item with this key has been saved. */
    public boolean isDownloaded(String key) {
        return key != null && !key.isEmpty() && fileOf(key).exists();
    }

    /** Starts the download of the item's resource (its path) in the background, once per key at a time. */
    public void download(ItemData item) {
        if (item == null || item.key == null || item.key.isEmpty() || !running.add(item.key)) {
            return;
        }
        final String key = item.key;
        final String url = item.path;
        new Thread(() -> {
            try {
                NetworkModule.download(url, fileOf(key).getAbsolutePath());
            } finally {
                running.remove(key);
            }
        }).start();
    }
}
