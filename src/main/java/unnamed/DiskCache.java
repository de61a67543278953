package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Size limit of the preview-video cache directory (MediaItemAdapter's VideoProxy): after a cached file is used,
 * BackgroundTask kind 2 touches it on {@link #executor} and deletes the oldest files beyond {@link #maxSize}.
 */
public final class DiskCache {
    public static final Logger7 LOG = Logger7.getLogger("LruDiskUsage");
    /** 512 MB. */
    public static final long DEFAULT_MAX_SIZE = 512L * 1024 * 1024;

    public final long maxSize;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public DiskCache() {
        this(DEFAULT_MAX_SIZE);
    }

    public DiskCache(long maxSize) {
        this.maxSize = maxSize;
    }
}
