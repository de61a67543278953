package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

// Small inlined helpers of the resource repository's download code.
public final class InlineHelpers {
    private InlineHelpers() {
    }

    /** Sets the download flag and gives the path of the app-private file the download is written to. */
    public static String flagAndGet(AtomicBoolean flag, boolean value, String fileName) {
        flag.set(value);
        return ResourceRepository.getInternalFile(fileName).getAbsolutePath();
    }

    /** A builder that starts with the given text. */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
