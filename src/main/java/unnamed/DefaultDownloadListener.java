package unnamed;

/**
 * The repository's own download listener: when a download fails and the user is to be told, it says whether the
 * network was the cause (the repository's failure messages).
 */
public final class DefaultDownloadListener implements DownloadStatusListener {
    @Override
    public void onPathSelected(String key) {
    }

    @Override
    public void onEmpty(String key) {
    }

    @Override
    public void onFlagChanged(String key, boolean notifyUser) {
        ResourceRepository.getInstance().onFlagChanged(key, notifyUser);
    }
}
