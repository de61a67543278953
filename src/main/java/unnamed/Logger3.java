package unnamed;

/** The log of the background work (androidx.work.Logger): tagged lines at its configured level. */
public final class Logger3 {
    private Logger3() {
    }

    public static androidx.work.Logger get() {
        return androidx.work.Logger.get();
    }

    /** The tag with the work library's prefix, cut to the length Android allows. */
    public static String tagWithPrefix(String tag) {
        return androidx.work.Logger.tagWithPrefix(tag);
    }

    public static String createTag(String tag) {
        return androidx.work.Logger.tagWithPrefix(tag);
    }

    public static void warn(String tag, String message) {
        androidx.work.Logger.get().warning(tag, message);
    }
}
