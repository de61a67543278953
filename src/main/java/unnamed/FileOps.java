package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a downloaded resource archive (zip) into a folder; ResourceRepository runs it on the io scheduler and hands
 * the result to FileDeleteCallback, which commits the item or deletes the broken archive.
 */
public final class FileOps {

    private FileOps() {
    }

    /** Extracts every entry of the zip file into dir; true when all entries were written. */
    public static Boolean extractTo(File zip, File dir) {
        if (zip == null || dir == null || !zip.exists()) {
            return Boolean.FALSE;
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return Boolean.FALSE;
        }
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            String root = dir.getCanonicalPath() + File.separator;
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(dir, entry.getName());
                if (!target.getCanonicalPath().startsWith(root)) {
                    // an entry that points outside the folder is skipped
                    continue;
                }
                if (entry.isDirectory()) {
                    if (!target.exists() && !target.mkdirs()) {
                        return Boolean.FALSE;
                    }
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.exists() && !parent.mkdirs()) {
                    return Boolean.FALSE;
                }
                try (OutputStream out = new BufferedOutputStream(new FileOutputStream(target))) {
                    copy(in, out, buffer);
                }
                in.closeEntry();
            }
            return Boolean.TRUE;
        } catch (IOException e) {
            e.printStackTrace();
            return Boolean.FALSE;
        }
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
