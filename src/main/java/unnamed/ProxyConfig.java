package unnamed;

/**
 * The set-up of the video cache proxy: the cache directory (a File), how cached files are named, the disk cache
 * that keeps it within its size, the store of source infos and the header source.
 */
public final class ProxyConfig {
    public final Object cacheDir;
    public final Object fileNameGenerator;
    public final Object diskCache;
    public final Object sourceInfoStorage;
    public final Object headerInjector;

    public ProxyConfig(Object cacheDir, Object fileNameGenerator, Object diskCache, Object sourceInfoStorage, Object headerInjector) {
        this.cacheDir = cacheDir;
        this.fileNameGenerator = fileNameGenerator;
        this.diskCache = diskCache;
        this.sourceInfoStorage = sourceInfoStorage;
        this.headerInjector = headerInjector;
    }
}
