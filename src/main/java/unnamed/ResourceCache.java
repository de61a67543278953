package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import kotlinx.coroutines.CoroutineScope;

/**
 * The state of the resource downloads by key (the repository's download groups): the progress of each running
 * group ({@code taskIds}), the files on their way ({@code tracker}), and the screens that follow them (the
 * download listeners of DownloadStatusManager hear start, end and failure).
 */
public final class ResourceCache {
    public static final String TAG = Strings.decode("", "");
    /** The companion the decompiled callers touch before they fetch the instance. */
    public static final Companion shared = new Companion();
    private static volatile ResourceCache instance;

    public final Context context;
    public final CoroutineScope scope = AppScopes.app;
    /** Progress of the running downloads by key (-1: waiting). */
    public final HashMap<String, Integer> taskIds = new HashMap<>();
    /** The files being downloaded. */
    public final HashSet<String> tracker = new HashSet<>();
    /** The entries the editor kept for the current page (cleared when the page goes). */
    public ArrayList entries;
    public final DownloadStatusListener listener = new DownloadStatusListener() {
        @Override
        public void onPathSelected(String key) {
            synchronized (taskIds) {
                taskIds.put(key, -1);
            }
            for (Object each : new ArrayList<>(DownloadStatusManager.getInstance().listeners)) {
                ((PickerListener) each).onPathSelected(key);
            }
        }

        @Override
        public void onEmpty(String key) {
            commit(key);
        }

        @Override
        public void onFlagChanged(String key, boolean notifyUser) {
            markDeleted(key, notifyUser);
        }
    };

    public ResourceCache() {
        this.context = AppContext.get();
    }

    public static ResourceCache getInstance(Context context) {
        if (instance == null) {
            synchronized (ResourceCache.class) {
                if (instance == null) {
                    instance = new ResourceCache();
                }
            }
        }
        return instance;
    }

    /** The download of {@code key} is complete: it is no longer tracked and the listeners hear it. */
    public void commit(String key) {
        synchronized (taskIds) {
            taskIds.remove(key);
        }
        synchronized (tracker) {
            tracker.remove(key);
        }
        for (Object each : new ArrayList<>(DownloadStatusManager.getInstance().listeners)) {
            ((PickerListener) each).onItemSelected(key);
        }
    }

    /** The download of {@code key} failed (its file is gone): it is no longer tracked and the listeners hear it. */
    public void markDeleted(String key, boolean notifyUser) {
        synchronized (taskIds) {
            taskIds.remove(key);
        }
        synchronized (tracker) {
            tracker.remove(key);
        }
        for (Object each : new ArrayList<>(DownloadStatusManager.getInstance().listeners)) {
            ((PickerListener) each).onFlagChanged(key, notifyUser);
        }
    }

    public void removeEntry(String key, boolean notifyUser) {
        markDeleted(key, notifyUser);
    }

    /** Forgets the state of {@code key} (its cached files were replaced). */
    public void invalidate(String key) {
        synchronized (taskIds) {
            taskIds.remove(key);
        }
    }

    /** The file of {@code key} is complete on the device. */
    public void markCompleted(String key) {
        commit(key);
    }

    /** The files of {@code key} were on the device already. */
    public void onAlreadyDownloaded(String key) {
        commit(key);
    }

    /** {@code key} can't be downloaded now. */
    public void onUnavailable(String key, boolean notifyUser) {
        markDeleted(key, notifyUser);
    }

    /**
     * Downloads the files of the group {@code groupId} (unpacking archives where a task says so); the group's
     * progress (0-100) is kept in taskIds and the group is committed when every file is there, or marked failed
     * (the user told) when one is missing.
     */
    public void submitGroup(String groupId, java.util.List<DownloadTask2> tasks, int size) {
        final int[] done = {0};
        final boolean[] failed = {false};
        for (DownloadTask2 task : tasks) {
            NetworkModule.download(task.url, task.path, path -> {
                boolean ok = path != null;
                if (ok && task.unzip) {
                    java.io.File file = new java.io.File(path);
                    ok = Boolean.TRUE.equals(FileOps.extractTo(file, file.getParentFile()));
                }
                boolean last;
                synchronized (done) {
                    done[0]++;
                    failed[0] |= !ok;
                    last = done[0] >= size;
                    if (!last && groupId != null) {
                        synchronized (taskIds) {
                            taskIds.put(groupId, done[0] * 100 / Math.max(size, 1));
                        }
                    }
                }
                if (groupId == null || !last) {
                    return;
                }
                if (failed[0]) {
                    markDeleted(groupId, true);
                } else {
                    commit(groupId);
                }
            });
        }
    }

    /**
     * Downloads the files (unpacking archives where the task says so); each key is committed when its file is
     * there, or marked failed.
     */
    public void submit(java.util.List<DownloadTask2> tasks) {
        for (DownloadTask2 task : tasks) {
            if (task.key != null) {
                synchronized (taskIds) {
                    taskIds.put(task.key, -1);
                }
                synchronized (tracker) {
                    tracker.add(task.key);
                }
            }
            NetworkModule.download(task.url, task.path, path -> {
                boolean ok = path != null;
                if (ok && task.unzip) {
                    java.io.File file = new java.io.File(path);
                    ok = Boolean.TRUE.equals(FileOps.extractTo(file, file.getParentFile()));
                }
                if (task.key != null) {
                    if (ok) {
                        commit(task.key);
                    } else {
                        markDeleted(task.key, false);
                    }
                }
            });
        }
    }

    public static final class Companion {
        public ResourceCache getConfig() {
            return getInstance(AppContext.get());
        }
    }
}
