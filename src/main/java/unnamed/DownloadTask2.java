package unnamed;

// One file to download: where from, where to, the resource key it belongs to, and whether it is an archive to unpack.
public final class DownloadTask2 {
    public final String url;
    public final String path;
    public final String key;
    public final boolean unzip;

    public DownloadTask2(String url, String path, String key, boolean unzip) {
        this.url = url;
        this.path = path;
        this.key = key;
        this.unzip = unzip;
    }
}
