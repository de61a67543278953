package unnamed;

/**
 * Hears the end of a file download started through NetworkModule: the path of the saved file, or null when the
 * download failed. Called on the main thread.
 */
public interface Downloader {
    void onFileDownloaded(String path);
}
