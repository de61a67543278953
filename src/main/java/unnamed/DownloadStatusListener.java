package unnamed;

/** Hears the state of a resource group's download (ResourceCache): started, nothing to fetch, failed. */
public interface DownloadStatusListener {
    /** The download of {@code key} started (its folder is ready). */
    void onPathSelected(String key);

    /** Nothing was to be downloaded for {@code key}. */
    void onEmpty(String key);

    /** The download of {@code key} failed; {@code notifyUser}: tell the user. */
    void onFlagChanged(String key, boolean notifyUser);
}
