package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

// Keeps the state of the resource downloads by key (-1 = not running) and the listeners that follow them.
public final class DownloadStatusManager {
    private static volatile DownloadStatusManager instance;

    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
    public final HashMap statusMap = new HashMap<>();

    public static DownloadStatusManager getInstance() {
        if (instance == null) {
            synchronized (DownloadStatusManager.class) {
                if (instance == null) {
                    instance = new DownloadStatusManager();
                }
            }
        }
        return instance;
    }

    public void addListener(PickerListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
