package unnamed;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Download state of the text styles/fonts of the style list: the progress of each running download by key
 * (-1 when it failed), and whether an entry's file is already on disk.
 */
public final class ResourceDownloader {
    public static final ResourceDownloader instance = new ResourceDownloader();
    public static final Map<String, Integer> progressMap = new ConcurrentHashMap<>();

    public static ResourceDownloader getInstance() {
        return instance;
    }

    /** Progress of the running download of key, -1 when it failed, null when none runs. */
    public static Integer getProgress(String key) {
        return key == null ? null : progressMap.get(key);
    }

    /** True for built-in styles (no entry) and for entries whose file is in their directory. */
    public static boolean isDownloaded(ItemEntry2 entry) {
        if (entry == null) {
            return true;
        }
        String fileName = entry.getFileName();
        return fileName != null && entry.dirPath != null && new File(entry.dirPath, fileName).exists();
    }
}
