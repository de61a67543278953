/*
 * Declares getters for six File locations and one AppExitInfo store.
 */
package unnamed;

import java.io.File;

public interface AppFileLocations {
    File getBackupFile();

    File getFirstFile();

    File getLogFile();

    AppExitInfo getCacheStore();

    File getSecondFile();

    File getTempFile();

    File getThirdFile();
}
