package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The resource repository's second merged callback class (kinds as its callers pass them).
 * As a runnable: kind 0, the pack list was loaded: the packs missing on disk are queued for download; kind 1, the
 * first list was loaded: its missing files are queued; kind 2, the connectivity changed: without a network the
 * listeners hear it (message 240).
 * As a download callback: the config file it saved is loaded and the flag its download call set is cleared:
 * kinds 1, 6 (remote config), 7 (primary list) and 9 (first list) by the loader that reads that file; kinds 0
 * (pattern config), 3 (fifth pack), 4 (background config), 5 and 8, whose loader is not known, by reading every
 * list again (reloadAll).
 */
public final class RepositoryRunnable implements Runnable, Downloader {
    public final ResourceRepository owner;
    public final int kind;

    public RepositoryRunnable(ResourceRepository owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ResourceRepository owner = this.owner;
        switch (kind) {
            case 0:
                owner.queuePackDownloadTasks();
                return;
            case 1:
                owner.queueFileDownloadTasks();
                return;
            default: {
                Context context = ContextHolder.getAppContext();
                if (context != null && !ConfigurationUtils.isNetworkAvailable(context)) {
                    owner.handler.sendEmptyMessage(240);
                }
                return;
            }
        }
    }

    @Override
    public void onFileDownloaded(String result) {
        ResourceRepository owner = this.owner;
        AtomicBoolean flag;
        switch (kind) {
            case 0:
                if (result != null) {
                    load(owner::reloadAll);
                }
                flag = owner.patternLoading;
                break;
            case 1:
                if (result != null) {
                    load(owner::loadItemsW);
                }
                flag = owner.downloadingG2;
                break;
            case 3:
                if (result != null) {
                    load(owner::reloadAll);
                }
                flag = owner.quinaryPackDownloading;
                break;
            case 4:
                if (result != null) {
                    load(owner::reloadAll);
                }
                flag = owner.backgroundLoading;
                break;
            case 5:
                if (result != null) {
                    load(owner::reloadAll);
                }
                flag = owner.downloadingP2;
                break;
            case 6:
                if (result != null) {
                    load(owner::loadRemoteConfig);
                }
                flag = owner.downloadingC;
                break;
            case 7:
                if (result != null) {
                    load(owner::loadPrimaryAssets);
                }
                flag = owner.downloadingW;
                break;
            case 8:
                if (result != null) {
                    load(owner::reloadAll);
                }
                flag = owner.downloadingQ2;
                break;
            default:
                if (result != null) {
                    load(owner::loadFirstListFromFile);
                }
                flag = owner.firstListDownloading;
                break;
        }
        flag.set(false);
    }

    private static void load(Runnable loader) {
        try {
            loader.run();
        } catch (Exception e) {
            FeedbackUtils.reportException(e);
            e.printStackTrace();
        }
    }
}
