package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Names of the files the app writes (saved photos, exports): a time stamp, so that each save gets a new file. */
public final class FileNames {
    private FileNames() {
    }

    /**
     * The path (or, with a plain prefix, the display name) of a new file: {@code prefix} followed by the current time
     * (to the millisecond) and {@code extension}.
     */
    public static String createFileName(String prefix, String extension) {
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return prefix + stamp + extension;
    }
}
