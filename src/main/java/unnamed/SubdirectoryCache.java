/*
 * Supplies a named subdirectory under the cache base directory, creating it on the first request.
 */
package unnamed;

import java.io.File;

public final class SubdirectoryCache extends ChangeListener {
    public final String subDirName;

    public SubdirectoryCache(String subDirName) {
        this.priority = 50;
        this.subDirName = subDirName;
    }

    /**
     * The path is built and created once, then cached; later calls return cachedPath without
     * checking that the directory still exists.
     */
    @Override
    public final String getDirectory() {
        String absolutePath;
        if (this.cachedPath != null) {
            absolutePath = this.cachedPath;
        } else {
            absolutePath = CacheDirProvider.getBaseDir() + Strings.get("", "") + this.subDirName;
            File file = new File(absolutePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            this.cachedPath = absolutePath;
        }
        return absolutePath;
    }
}
