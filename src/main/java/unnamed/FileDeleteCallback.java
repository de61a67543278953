/*
 * Handles a Boolean outcome for a named file. On true it commits the name in CutoutHelper's
 * config; on false it deletes the file and marks the name deleted. Kind 0 also deletes the file
 * tree recursively after a successful commit, while other kinds leave the file in place.
 */
package unnamed;

import java.io.File;

public final class FileDeleteCallback implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final String name;
    public final File file;

    public FileDeleteCallback(String name, File file, int kind) {
        this.kind = kind;
        this.name = name;
        this.file = file;
    }

    @Override
    public final void accept(Object arg) {
        boolean result;
        String str;
        File file;
        switch (kind) {
            case 0: {
                // A non-Boolean arg fails the cast with ClassCastException, and a null arg fails
                // unboxing with NullPointerException.
                result = (Boolean) arg;
                file = this.file;
                str = this.name;
                if (result) {
                    CutoutHelper.getConfig().commit(str);
                    PathUtils2.deleteRecursively(file);
                }
                else {
                    // On failure only the single File is deleted, which does nothing for a
                    // non-empty directory, before the name is flagged as deleted.
                    file.delete();
                    CutoutHelper.getConfig().markDeleted(str, true);
                }
                return;
            }
            default: {
                result = (Boolean) arg;
                str = this.name;
                file = this.file;
                if (result) {
                    // Unlike kind 0, a successful result only commits the name and removes no
                    // files.
                    CutoutHelper.getConfig().commit(str);
                }
                else {
                    file.delete();
                    CutoutHelper.getConfig().markDeleted(str, true);
                }
                return;
            }
        }
    }
}
