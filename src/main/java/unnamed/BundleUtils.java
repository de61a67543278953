package unnamed;

import java.util.List;

/** String builders for paths and the last entries of undo/redo stacks. */
public final class BundleUtils {
    private BundleUtils() {
    }

    public static StringBuilder pathBuilder(String start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder().append(start);
    }

    /** The element n places from the end (1 = the last). */
    public static Object lastItem(int n, List list) {
        return list.get(list.size() - n);
    }

    /** A builder holding the percentage; the caller appends the percent sign. */
    public static StringBuilder percentText(int percent) {
        return new StringBuilder().append(percent);
    }
}
