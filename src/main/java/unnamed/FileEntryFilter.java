package unnamed;

import java.io.File;
import java.io.FileFilter;

/** The entries a folder of the external-files page shows (ExternalFilesFragment): its folders and media files, not hidden ones. */
public final class FileEntryFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        if (file == null || file.isHidden() || file.getName().startsWith(".")) {
            return false;
        }
        return file.isDirectory() || PathUtils2.isMediaFile(file.getName());
    }
}
